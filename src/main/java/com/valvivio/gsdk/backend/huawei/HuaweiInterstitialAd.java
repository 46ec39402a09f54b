/*
 * Loads and shows an HMS InterstitialAd through the activity from AdManager. loadAd creates a new
 * ad object, starts the load and attaches a listener that passes kit events on to the inherited
 * listener and makes BasicAPI apply-result and finish calls. showAd displays the ad only when it
 * has finished loading and an activity is available. The fields applyTime, mVideoStartTime,
 * mVideoClick, mVideoError and server_eid are shared between the load callbacks and the close
 * callback, so the close report uses values from the latest load and opening.
 */
package com.valvivio.gsdk.backend.huawei;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.valvivio.gsdk.ad.AdManager;
import com.valvivio.gsdk.ad.InteractionAd;
import com.valvivio.gsdk.api.APIResponse;
import com.valvivio.gsdk.api.BasicAPI;
import com.valvivio.gsdk.api.IAPICallListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiInterstitialAd extends InteractionAd {

    /**
     * A new object replaces this one on every loadAd. It is null before the first load and after
     * releaseAd.
     */
    private InterstitialAd interstitialAd;

    public HuaweiInterstitialAd() {
        interstitialAd = null;
        mVideoStartTime = 0;
        mVideoClick = false;
        mVideoError = false;
        applyTime = 0;
        server_eid = "";
    }

    /**
     * Holds the seconds since the epoch when the kit reported the ad opened, not when showAd was
     * called. onAdClosed subtracts it to get the play length.
     */
    private long mVideoStartTime;
    /**
     * Set by a click and cleared by each successful load. It is sent as 1 or 0 in the close
     * report.
     */
    private boolean mVideoClick;
    /**
     * A failed load sets this and a successful one clears it. While it is set, onAdClosed sends no
     * finish report, because the failure path already sent one.
     */
    private boolean mVideoError;
    /**
     * Holds the seconds since the epoch at the last loadAd call. It is passed with the apply
     * result for either outcome.
     */
    private long applyTime;
    /**
     * Filled from the data of an apply-result response and cleared by each successful load. A
     * close report sent before that response arrives carries an empty value.
     */
    private String server_eid;

    private final static String adType = "interstitial";
    private final static String adPlatform = "huawei_adnet";

    @Override
    public void loadAd(float desiredWidth, float desiredHeight) {
        applyTime = System.currentTimeMillis()/1000;
        // Each call builds a new ad object, and any earlier one is dropped without a call to it.
        interstitialAd = new InterstitialAd(AdManager.getInstance().getActivity());
        interstitialAd.setAdId(adId);
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.i("LWSDK","插屏广告加载开始: " + adId + " "+ loc);
        AdListener adListener = new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Resetting these flags keeps a click or an error from an earlier load
                            // out of this load's close report.
                            mVideoClick = false;
                            mVideoError = false;
                            server_eid = "";
                            if (listener != null) {
                                listener.onAdLoaded(HuaweiInterstitialAd.this);
                            }

                            JSONObject jo = new JSONObject();
                            // Outcome 1 passes on a successful load. The returned server_eid is
                            // kept for the close report.
                            BasicAPI.reportApplyResult(loc, adPlatform, adId, adType, 1, applyTime, jo, new IAPICallListener() {
                                @Override
                                public void onSuccess(APIResponse rsp) {
                                    JSONObject data = rsp.data;
                                    if (data != null) {
                                        server_eid = data.optString("server_eid", "");
                                    }
                                    Log.i("LWSDK","插屏屏广告server_eid:" + server_eid);
                                }
                                @Override
                                public void onFail(int errorCode, String message) {
                                }
                            });
                            Log.i("LWSDK", "插屏广告加载完成");
                        }

                        @Override
                        public void onAdFailed(int errorCode) {
                            Log.e("LWSDK", "插屏广告加载失败, code:" + errorCode);

                            mVideoError = true;
                            if (listener != null) {
                                listener.onError(HuaweiInterstitialAd.this, errorCode, "插屏广告加载失败");
                            }

                            // The error code goes into the extra JSON sent with both the failed
                            // apply result and the finish call that follows it.
                            JSONObject jo = new JSONObject();
                            try {
                                jo.put("error_code", errorCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Outcome 0 passes on a failed load. The finish call is chained inside
                            // the success callback so that it carries the returned server_eid, and
                            // it is skipped if this call fails.
                            BasicAPI.reportApplyResult(loc, adPlatform, adId, adType, 0, applyTime, jo, new IAPICallListener() {
                                @Override
                                public void onSuccess(APIResponse rsp) {
                                    JSONObject data = rsp.data;
                                    if (data != null) {
                                        server_eid = data.optString("server_eid", "");
                                    }
                                    Log.i("LWSDK","server_eid:" + server_eid);
                                    // 加载失败，上报结果
                                    BasicAPI.reportFinishAdVideo(loc, adPlatform, adId, adType, 1000,
                                            0, 0, server_eid, jo, new IAPICallListener() {
                                                @Override
                                                public void onSuccess(APIResponse rsp) {
                                                }
                                                @Override
                                                public void onFail(int errorCode, String message) {
                                                }
                                            });
                                }

                                @Override
                                public void onFail(int errorCode, String message) {
                                }
                            });
                        }

                        @Override
                        public void onAdOpened() {
                            Log.i("LWSDK", "插屏广告展示, Loc: " + loc);
                            mVideoStartTime = System.currentTimeMillis() / 1000;
                            if (listener != null) {
                                listener.onAdShow(HuaweiInterstitialAd.this);
                            } else {
                                Log.e("LWSDK", "插屏广告listener为空");
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            Log.i("LWSDK", "插屏广告点击, Loc: " + loc);
                            if (listener != null) {
                                listener.onAdClick(HuaweiInterstitialAd.this);
                            } else {
                                Log.e("LWSDK", "插屏广告listener为空");
                            }
                            // The click is recorded after the listener has been told, and it shows
                            // up in the close report as 1.
                            mVideoClick = true;
                        }

                        @Override
                        public void onAdLeave() {
                        }

                        @Override
                        public void onAdClosed() {
                            Log.i("LWSDK", "插屏广告关闭, Loc: " + loc);
                            if (listener != null) {
                                listener.onAdClose(HuaweiInterstitialAd.this);
                            } else {
                                Log.e("LWSDK", "插屏广告listener为空");
                            }
                            if (mVideoError) {
                                return;
                            }

                            // For example, if the ad opens at 500 and closes at 530, a play length
                            // of 30 seconds is passed as both time arguments.
                            long videoEndTime = System.currentTimeMillis() / 1000;
                            long videoPlayTimeLen = videoEndTime - mVideoStartTime;

                            // 调用上报接口
                            JSONObject jo = new JSONObject();
                            BasicAPI.reportFinishAdVideo(loc, adPlatform, adId, adType, mVideoClick?1:0, videoPlayTimeLen, videoPlayTimeLen, server_eid, jo, new IAPICallListener() {
                                @Override
                                public void onSuccess(APIResponse rsp) {
                                    Log.i("LWSDK", "广告结果上报成功");
                                }
                                @Override
                                public void onFail(int errorCode, String message) {
                                }
                            });
                        }

                        @Override
                        public void onAdImpression() {

                        }
                    };
        interstitialAd.setAdListener(adListener);
    }

    @Override
    public void releaseAd() {
        // Only the reference is dropped; the ad object itself receives no call here.
        interstitialAd = null;
    }

    @Override
    public void showAd() {
        Activity curActivity = AdManager.getInstance().getActivity();
        // When any of these conditions is false, the call does nothing and the listener is not
        // told.
        if (interstitialAd != null && interstitialAd.isLoaded() && curActivity != null) {
            interstitialAd.show(curActivity);
        }
    }

}
