/*
 * Wraps an HMS SplashView for the SDK's SplashAd. loadAd inflates the splash layout, locks the
 * orientation and starts the load; showAd adds the inflated view to the AdManager express
 * container; hideAd removes it and sends the finish report with the play time. Load callbacks
 * report the apply result through BasicAPI and store server_eid for that finish report, and a
 * failed load chains its own finish report. The orientation is read from HuaweiSplashActivity's
 * stored activity, so one must have been created before loadAd runs.
 */
package com.valvivio.gsdk.backend.huawei;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import com.syvavik.lw.gsdk_admodule.R;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AudioFocusType;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.valvivio.gsdk.ad.AdManager;
import com.valvivio.gsdk.ad.SplashAd;
import com.valvivio.gsdk.api.APIResponse;
import com.valvivio.gsdk.api.BasicAPI;
import com.valvivio.gsdk.api.IAPICallListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiSplashAd extends SplashAd {

    private static final String TAG = "LWSDK";
    private static final String adPlatform = "huawei_adnet";
    private static final String adType = "splash";

    /**
     * Epoch seconds when showAd added the view; hideAd uses it to compute the play time.
     */
    private long mStartTime = 0;
    private boolean mClick = false;
    /**
     * Set on load failure and cleared on load success; while it is true, hideAd removes the view
     * without reporting.
     */
    private boolean mError = false;

    private long applyTime = 0;
    private String server_eid = "";

    /**
     * loadAd sets this and hideAd clears it; showAd adds the view only while it is non-null.
     */
    private View view = null;

    /**
     * Any configuration other than landscape maps to portrait.
     */
    private int getScreenOrientation() {
        int orientation;
        Configuration config = HuaweiSplashActivity.getActivity().getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        return orientation;
    }

    @Override
    public  void hideAd(){
        // Runs once per loaded view: a clicked ad that is later dismissed reports only once.
        if(view==null) return;
        AdManager.getInstance().getExpressContainer().removeView(view);
        view = null;

        // After a failed load the view is still removed here, but no finish report is sent.
        if (this.mError) return;
        // Seconds the view was on screen: a view added at 100 and hidden at 112 gives 12, which is
        // sent in both duration slots.
        long playTime = System.currentTimeMillis()/1000 - this.mStartTime;
        //视频观看完成结果接口上报
        JSONObject info = new JSONObject();
        BasicAPI.reportFinishAdVideo(this.loc, adPlatform, this.adId, adType, this.mClick?1:0, playTime, playTime, this.server_eid, info, new IAPICallListener() {
            @Override
            public void onSuccess(APIResponse apiResponse) {
                Log.i(TAG, "广告结果上报成功");
            }

            @Override
            public void onFail(int i, String s) {

            }
        });

    }


    @Override
    public void loadAd() {
        this.applyTime = System.currentTimeMillis() / 1000;
        Activity activity = AdManager.getInstance().getActivity();
        // Each load inflates a new view and replaces the stored one.
        this.view = View.inflate(activity, R.layout.splash_ad_view, null);
        SplashView splashView = this.view.findViewById(R.id.splash_ad_view);

        AdParam adParam = new AdParam.Builder().build();
        SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {

            @Override
            public void onAdDismissed() {
                // The listener hears about the close before hideAd removes the view and reports.
                if (listener != null) {
                    listener.onAdClose(HuaweiSplashAd.this);
                }
                HuaweiSplashAd.this.hideAd();
            }

            // When an ad fails to be loaded, record the failure message returned.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i(TAG, "开屏错误码：" + errorCode);
                if(listener!=null){
                    listener.onError(HuaweiSplashAd.this, errorCode, "splash 加载失败");
                }


                HuaweiSplashAd.this.mError = true;

                JSONObject info = new JSONObject();
                try {
                    info.put("error_code", errorCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Apply result 0 marks a failure. The finish report is sent only once the apply
                // report succeeds, so it carries the returned server_eid.
                BasicAPI.reportApplyResult(loc, adPlatform, adId, adType, 0, applyTime, info, new IAPICallListener() {
                    @Override
                    public void onSuccess(APIResponse apiResponse) {
                        JSONObject js = apiResponse.data;
                        if (js != null) {
                            server_eid = js.optString("server_eid", "");
                        }
                        Log.i(TAG, "server_eid:" + HuaweiSplashAd.this.server_eid);

                        BasicAPI.reportFinishAdVideo(loc, adPlatform, adId, adType, 1000, 0f, 0, server_eid, info, new IAPICallListener() {
                            @Override
                            public void onSuccess(APIResponse apiResponse) {

                            }

                            @Override
                            public void onFail(int i, String s) {

                            }
                        });
                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
            }
            // The ad are successfully loaded.
            @Override
            public void onAdLoaded() {
                // Resets the click flag, the error flag and the id so the new load's report does
                // not inherit the previous load's state.
                mClick = false;
                mError = false;
                server_eid = "";
                if(listener != null){
                    listener.onAdLoaded(HuaweiSplashAd.this);
                }
                JSONObject info = new JSONObject();
                // Apply result 1 marks a success. The stored server_eid goes into hideAd's report,
                // or an empty string if this report has not yet returned.
                BasicAPI.reportApplyResult(loc, adPlatform, adId, adType, 1, applyTime, info, new IAPICallListener() {
                    @Override
                    public void onSuccess(APIResponse apiResponse) {

                        JSONObject js = apiResponse.data;
                        if (js != null) {
                            server_eid = js.optString("server_eid", "");
                        }
                        Log.i(TAG, "server_eid:" + server_eid);
                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
            }
        };
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdClick() {
                Log.i(TAG, "广告被点击");
                // Set before hideAd so that the report it sends counts the click as 1.
                HuaweiSplashAd.this.mClick = true;
                if(listener != null){
                    listener.onAdClick(HuaweiSplashAd.this);
                }
                HuaweiSplashAd.this.hideAd();
            }
            @Override
            public void onAdShowed() {
                Log.i(TAG, "广告被展示");
                if(listener != null){
                    listener.onAdShow(HuaweiSplashAd.this);
                }
            }
        });

        // The orientation is locked on the AdManager activity, while getScreenOrientation reads
        // HuaweiSplashActivity's configuration; the result picks both the slogan drawable and the
        // load orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        int orientation = getScreenOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            splashView.setSloganResId(R.drawable.default_slogan);
        } else {
            splashView.setSloganResId(R.drawable.default_slogan_landscape);
        }

        // With this HMS setting, a muted splash does not take audio focus.
        splashView.setAudioFocusType(AudioFocusType.NOT_GAIN_AUDIO_FOCUS_WHEN_MUTE);

        // Loading an ad.
        splashView.load(this.adId, orientation, adParam, loadListener);
    }

    @Override
    public void showAd() {
        if (this.view != null) {
            this.mStartTime = System.currentTimeMillis()/1000;
            AdManager.getInstance().getExpressContainer().addView(this.view);
        }
    }

    /**
     * Does nothing; removing the view is left to hideAd.
     */
    @Override
    public void releaseAd() {

    }
}
