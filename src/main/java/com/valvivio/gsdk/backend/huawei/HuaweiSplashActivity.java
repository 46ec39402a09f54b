/*
 * Runs the launch splash. If the data_cache flag isShowPrivacy is set, it loads a
 * HuaweiActivitySplashAd and arms a 10-second timeout; otherwise it goes straight to jump. An ad
 * close, an ad error, or a timeout that finds the window focused calls jump. jump passes through
 * LWSDK.showPrivacy and, on its success, starts the activity named by the main_activity meta-data
 * and finishes this one. hasPaused keeps jump to one run: jump and onStop set it, and onRestart
 * clears it and then jumps again.
 */
package com.valvivio.gsdk.backend.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavik.lw.gsdk_admodule.R;
import com.valvivio.gsdk.LWSDK;
import com.valvivio.gsdk.ad.ISplashAdListener;
import com.valvivio.gsdk.ad.SplashAd;
import com.valvivio.gsdk.api.APIResponse;
import com.valvivio.gsdk.api.IAPICallListener;

public class HuaweiSplashActivity extends Activity {

    /**
     * The latest created instance, set in onCreate; HuaweiSplashAd reads it through getActivity to
     * pick the screen orientation.
     */
    private static Activity activity;

    private static final int msgTimeOut = 1001;
    /**
     * Timeout delay in milliseconds, which is 10 seconds.
     */
    private static final int timeOut = 10 * 1000;

    private boolean hasPaused = false;


    private HuaweiActivitySplashAd ad = null;

    /**
     * Any message reaching this handler runs jump, but only while the window has focus; a timeout
     * that arrives while the window is unfocused is dropped and not posted again.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if(hasWindowFocus()){
                jump();
            }
            return false;
        }
    });

    public static Activity getActivity() {
        return activity;
    }

    private void jump(){
        // A second caller, such as a timeout arriving after the ad closed, returns here.
        if(hasPaused) return;
        hasPaused = true;
        try{
            if(activity!=null){
                // 显示隐私条款
                LWSDK.showPrivacy(activity, new IAPICallListener() {
                    @Override
                    public void onSuccess(APIResponse apiResponse) {
                        try{
                            // Any failure here, such as a missing meta-data key or an unknown
                            // class, is printed and the splash stays up.
                            Class clz = Class.forName(HuaweiSplashActivity.this.getPackageManager().getActivityInfo(HuaweiSplashActivity.this.getComponentName(), PackageManager.GET_META_DATA).metaData.getString("main_activity"));
                            Intent resultIntent = new Intent(activity, clz);
                            // NEW_TASK together with CLEAR_TASK starts the main activity in a
                            // cleared task, so the splash is not left behind it.
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(resultIntent);
                            activity.finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    private void loadAd(){
        ad = new HuaweiActivitySplashAd();
        ISplashAdListener listener = new ISplashAdListener() {
            @Override
            public void onAdLoaded(SplashAd splashAd) {

            }

            @Override
            public void onAdShow(SplashAd splashAd) {

            }

            @Override
            public void onAdClick(SplashAd splashAd) {

            }

            @Override
            public void onAdClose(SplashAd splashAd) {
                jump();
            }

            @Override
            public void onError(SplashAd splashAd, int i, String s) {
                jump();
            }
        };
        if(ad!=null){
            ad.setListener(listener);
            ad.setAdId(LWSDK.getSplashID());
            ad.loadAd();
            // Removing the old message first keeps at most one timeout pending if loadAd runs
            // again.
            timeoutHandler.removeMessages(msgTimeOut);
            timeoutHandler.sendEmptyMessageDelayed(msgTimeOut, timeOut);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_ad_view);
        activity = this;
        if(getSharedPreferences("data_cache", Context.MODE_PRIVATE).getBoolean("isShowPrivacy", false)){
            loadAd();
        }else{
            jump();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hasPaused = false;
        jump();
    }

    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(msgTimeOut);
        hasPaused = true;
        super.onStop();
    }

    /**
     * Any message sent to this handler, whatever its code, runs the same focus-gated jump.
     */
    public Handler getHandler() {
        return timeoutHandler;
    }
}
