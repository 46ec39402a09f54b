/*
 * Loads a splash ad from the HMS Ads kit into a SplashView in the activity returned by
 * HuaweiSplashActivity.getActivity. The load, failure, dismissal, show and click callbacks are
 * passed on to the inherited listener, each behind a null check. All of the work happens in
 * loadAd; showAd, hideAd and releaseAd have empty bodies.
 */
package com.valvivio.gsdk.backend.huawei;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;

import com.syvavik.lw.gsdk_admodule.R;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AudioFocusType;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.valvivio.gsdk.ad.SplashAd;

public class HuaweiActivitySplashAd extends SplashAd {

    private final static String adType = "splash";

    private final static String adPlatform = "huawei_adnet";
    private final static String TAG = "LWSDK";

    /**
     * Gives the orientation code passed to SplashView.load: landscape, or portrait for every other
     * orientation, including an undefined one.
     */
    private int getScreenOrientation() {
        // This reads the activity without a null check, which holds because its one caller,
        // loadAd, only calls it inside its non-null branch.
        Activity activity = HuaweiSplashActivity.getActivity();
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            // 横屏
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else{
            // 竖屏
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    public void loadAd() {
        // When no splash activity is available, nothing is loaded and the listener is not told.
        Activity curActivity = HuaweiSplashActivity.getActivity();
        if (curActivity != null) {
            // The layout of the activity must contain a view with the id splash_ad_view, because
            // splashView is used below without a null check.
            SplashView splashView = curActivity.findViewById(R.id.splash_ad_view);
            // No options are set on the builder, so the request uses default parameters.
            AdParam adParam = new AdParam.Builder().build();
            // 创建开屏广告的加载监听器。
            SplashView.SplashAdLoadListener adLoadListener =
                    new SplashView.SplashAdLoadListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            if (listener != null) {
                                listener.onError(HuaweiActivitySplashAd.this, errorCode, "splash 加载失败");
                            }
                        }

                        public void onAdLoaded() {
                            if (listener != null) {
                                listener.onAdLoaded(HuaweiActivitySplashAd.this);
                            }
                        }

                        @Override
                        public void onAdDismissed() {
                            // A dismissal from the kit reaches the listener as onAdClose, the same
                            // event the other ad types use for closing.
                            if (listener != null) {
                                listener.onAdClose(HuaweiActivitySplashAd.this);
                            }
                        }

                    };

            // The display listener is attached before load is called, so show and click events
            // from this load reach it.
            splashView.setAdDisplayListener(new SplashAdDisplayListener() {
                @Override
                public void onAdShowed() {
                    // 广告曝光事件
                    Log.i(TAG, "广告被展示");
                    if (listener != null) {
                        listener.onAdShow(HuaweiActivitySplashAd.this);
                    }
                }

                @Override
                public void onAdClick() {
                    // 广告被点击事件
                    Log.i(TAG, "广告被点击");
                    if (listener != null) {
                        listener.onAdClick(HuaweiActivitySplashAd.this);
                    }
                }
            });

            // The orientation is locked before it is read, so the orientation code passed to load
            // still matches the screen while the splash is up.
            curActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            int currentOrientation = getScreenOrientation();
            splashView.setAudioFocusType(AudioFocusType.NOT_GAIN_AUDIO_FOCUS_WHEN_MUTE);
            // The inherited adId goes together with the orientation code, and the load result
            // arrives through adLoadListener above.
            splashView.load(adId, currentOrientation, adParam, adLoadListener);
        }
    }

    /**
     * The class keeps no reference to the SplashView, so showAd, hideAd and releaseAd have nothing
     * to act on.
     */
    public void showAd() {
        // no implement
    }

    public void hideAd() {
        // no implement
    }


    public void releaseAd() {
        // no implement
    }

}
