/*
 * Manages one HMS BannerView inside the container from AdManager.getExpressContainer. loadAd
 * builds and loads a new view, showAd places it once a load has succeeded, and hideAd or releaseAd
 * take it down. The listener created in loadAd passes kit events on to the inherited listener and
 * makes BasicAPI calls: an apply result when a load ends, and finish reports after a failure, a
 * close or a hide. The fields applyTime, mStartTime, mClick, mError and server_eid are shared
 * between these paths, so each finish report uses values from the latest load and show. loadAd
 * must run before showAd.
 */
package com.valvivio.gsdk.backend.huawei;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.valvivio.gsdk.ad.AdManager;
import com.valvivio.gsdk.ad.BannerAd;
import com.valvivio.gsdk.api.APIResponse;
import com.valvivio.gsdk.api.BasicAPI;
import com.valvivio.gsdk.api.IAPICallListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiBannerAd extends BannerAd {
    /**
     * This is the one banner this object owns. It is null before the first load and after
     * releaseAd or hideAd.
     */
    private BannerView bannerView;
    /**
     * Only the first successful load sets this, and nothing in this class sets it back to false.
     * After one success, showAd depends only on bannerView being non-null.
     */
    private boolean isLoadSuccess;

    private final static String adType = "banner";
    private final static String adPlatform = "huawei_adnet";
    private final static String TAG = "LWSDK";

    /**
     * Holds the seconds since the epoch at the last showAd call. The close and hide paths subtract
     * it from the current time to get the display length.
     */
    private long mStartTime;
    /**
     * Records whether the banner was clicked since the last successful load. It is sent as 1 or 0
     * in the finish report.
     */
    private boolean mClick;
    private boolean mError;
    /**
     * Holds the seconds since the epoch at the last loadAd call. It is passed with the apply
     * result for either load outcome.
     */
    private long applyTime;
    /**
     * Filled from the data of an apply-result response and cleared by each successful load. Every
     * finish report passes it, so a report sent before that response arrives carries an empty
     * value.
     */
    private String server_eid;

    public HuaweiBannerAd() {
        isLoadSuccess = false;
        bannerView = null;
        mStartTime = 0;
        mClick = false;
        mError = false;
        applyTime = 0;
        server_eid = "";
    }

    @Override
    public void loadAd(float display_x, float display_y) {
        final Activity curActivity = AdManager.getInstance().getActivity();
        // The time is stamped even when no activity is available, although in that case nothing
        // else happens.
        applyTime = System.currentTimeMillis()/1000;
        if (curActivity != null) {
            // A banner from an earlier load is taken off the screen and destroyed first.
            releaseAd();
            bannerView = new BannerView(curActivity);
            bannerView.setAdId(adId);
            // display_x picks the size: zero or more gives BANNER_SIZE_360_57, and a negative
            // value such as -1 gives BANNER_SIZE_360_144. display_y is not read here.
            if (display_x >= 0) {
                bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
            } else {
                bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_144);
            }
            AdParam adParam = new AdParam.Builder().build();
            bannerView.loadAd(adParam);

            AdListener adListener = new AdListener() {

                @Override
                public void onAdFailed(int errorCode) {
                    // Until a later load succeeds, onAdClosed and hideAd send no finish report,
                    // because the failure path below already sends one.
                    mError = true;
                    Log.i(TAG, "banner 加载失败， code:" + errorCode);
                    if (listener != null) {
                        listener.onError(HuaweiBannerAd.this, errorCode, "banner 加载失败");
                    }

                    // The error code goes into the extra JSON. That JSON is sent with both the
                    // failed apply result and the finish call chained after it.
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("error_code", errorCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Outcome 0 passes on a failed load. The finish call is made inside this
                    // call's success callback so that it can carry the server_eid from the
                    // response, and it is not made if this call fails.
                    BasicAPI.reportApplyResult(loc, adPlatform, adId, adType, 0, applyTime, jo, new IAPICallListener() {
                        @Override
                        public void onSuccess(APIResponse rsp) {
                            JSONObject data = rsp.data;
                            if (data != null) {
                                server_eid = data.optString("server_eid", "");
                            }
                            Log.i(TAG, "server_eid:" + server_eid);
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
                public void onAdLoaded() {
                    Log.i(TAG, "banner 加载完成");
                    // Resetting these flags keeps clicks or an error from an earlier load out of
                    // this load's finish report. server_eid stays empty until the apply response
                    // below fills it.
                    isLoadSuccess = true;
                    mClick = false;
                    mError = false;
                    server_eid = "";
                    if (listener != null) {
                        listener.onAdLoaded(HuaweiBannerAd.this);
                    }

                    JSONObject jo = new JSONObject();
                    // Outcome 1 passes on a successful load. The server_eid returned here is kept
                    // for the finish report sent on close or hide.
                    BasicAPI.reportApplyResult(loc, adPlatform, adId, adType, 1, applyTime, jo, new IAPICallListener() {
                        @Override
                        public void onSuccess(APIResponse rsp) {
                            JSONObject data = rsp.data;
                            if (data != null) {
                                server_eid = data.optString("server_eid", "");
                            }
                            Log.i(TAG, "server_eid:" + server_eid);
                        }
                        @Override
                        public void onFail(int errorCode, String message) {
                        }
                    });
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "banner 被展示");
                    if (listener != null) {
                        listener.onAdShow(HuaweiBannerAd.this);
                    }
                }

                @Override
                public void onAdClicked() {
                    Log.i(TAG, "banner 被点击");
                    // The click is only recorded for the finish report; the inherited listener
                    // gets no click event from the banner.
                    mClick = true;
                }


                @Override
                public void onAdLeave() {
                }


                @Override
                public void onAdClosed() {
                    Log.i(TAG, "banner 被关闭");
                    if (listener != null) {
                        listener.onAdClose(HuaweiBannerAd.this);
                    }
                    if (mError) {
                        return;
                    }

                    // The length is in whole seconds. For example, showAd at 1000 and a close at
                    // 1012 gives 12, which is passed as both time arguments.
                    long endTime = System.currentTimeMillis() / 1000;
                    long displayTimeLen = endTime - mStartTime;

                    // 调用上报接口
                    JSONObject jo = new JSONObject();
                    BasicAPI.reportFinishAdVideo(loc, adPlatform, adId, adType, mClick?1:0, displayTimeLen, displayTimeLen, server_eid, jo, new IAPICallListener() {
                        @Override
                        public void onSuccess(APIResponse rsp) {
                            Log.i(TAG, "广告结果上报成功");
                        }
                        @Override
                        public void onFail(int errorCode, String message) {
                        }
                    });
                }
            };
            bannerView.setAdListener(adListener);
        }
    }

    @Override
    public void releaseAd() {
        // This removes and destroys the view without a listener callback or a finish report.
        if (bannerView != null) {
            AdManager.getInstance().getExpressContainer().removeView(bannerView);
            bannerView.destroy();
            // With the field set to null, showAd does nothing until another loadAd creates a new
            // view.
            bannerView = null;
        }
    }

    @Override
    public void showAd(float display_x, float display_y) {
        // Each call that passes this check restarts mStartTime. A repeated call applies the layout
        // again but adds the view only once, because of the getParent check.
        if (isLoadSuccess && bannerView != null) {
            mStartTime = System.currentTimeMillis()/1000;
            Activity curActivity = AdManager.getInstance().getActivity();
            // In landscape the banner gets a fixed frame of 1200 by 140 pixels; in portrait it
            // wraps its content. In both cases, a display_y of zero or more places it at the
            // bottom centre and a negative value at the top centre.
            if (curActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(1200, 140);
                if (display_y >= 0) {
                    frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                } else {
                    frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                }
                bannerView.setLayoutParams(frameLayoutParams);

                if (bannerView.getParent() == null) {
                    AdManager.getInstance().getExpressContainer().addView(bannerView);
                }
            } else {
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (display_y >= 0) {
                    frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                } else {
                    frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                }
                bannerView.setLayoutParams(frameLayoutParams);

                if (bannerView.getParent() == null) {
                    AdManager.getInstance().getExpressContainer().addView(bannerView);
                }
            }
        }
    }

    @Override
    public void hideAd() {
        // Unlike releaseAd, this path also calls the listener's onAdClose and sends a finish
        // report built the same way as in onAdClosed.
        if (bannerView != null && !mError) {
            AdManager.getInstance().getExpressContainer().removeView(bannerView);
            bannerView.destroy();
            bannerView = null;

            if (listener != null) {
                listener.onAdClose(HuaweiBannerAd.this);
            }

            long endTime = System.currentTimeMillis() / 1000;
            long displayTimeLen = endTime - mStartTime;

            // 调用上报接口
            JSONObject jo = new JSONObject();
            BasicAPI.reportFinishAdVideo(loc, adPlatform, adId, adType, mClick?1:0, displayTimeLen, displayTimeLen, server_eid, jo, new IAPICallListener() {
                @Override
                public void onSuccess(APIResponse rsp) {
                    Log.i(TAG, "广告结果上报成功");
                }
                @Override
                public void onFail(int errorCode, String message) {
                }
            });
        }
    }
}
