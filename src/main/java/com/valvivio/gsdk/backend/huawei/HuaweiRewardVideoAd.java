/*
 * Adapts the HMS reward ad to the SDK's RewardVideoAd. loadAd builds a fresh RewardAd and loads
 * it, and showAd plays it once loaded, so loadAd must run before showAd. Load and show callbacks
 * are forwarded to listener and reported through BasicAPI. A load's apply-result report stores
 * server_eid, which later finish reports carry, and a failed load chains its own finish report
 * after the apply report. mVideoError is set by either kind of failure and cleared by a successful
 * load, and while set it stops the reward-time report.
 */
package com.valvivio.gsdk.backend.huawei;

import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.valvivio.gsdk.ad.AdManager;
import com.valvivio.gsdk.ad.AdModule;
import com.valvivio.gsdk.ad.IRewardVideoAdListener;
import com.valvivio.gsdk.ad.RewardVideoAd;
import com.valvivio.gsdk.api.APIResponse;
import com.valvivio.gsdk.api.BasicAPI;
import com.valvivio.gsdk.api.IAPICallListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiRewardVideoAd extends RewardVideoAd {

    /**
     * Each loadAd call replaces this, and it is null before the first one, so showAd can use it
     * only after a load has been started.
     */
    private RewardAd rewardAd;

    /**
     * Epoch seconds when the ad opened; onRewarded subtracts it from the current time to get the
     * watch time.
     */
    private long mVideoStartTime = 0;
    /**
     * The reward-time finish report sends this as 1 when true and 0 when false.
     */
    private boolean mVideoClick = false;
    /**
     * A load or show failure sets this and a successful load clears it; while it is true,
     * onRewarded skips its finish report.
     */
    private boolean mVideoError = false;

    /**
     * Epoch seconds when the latest load started, sent with the apply-result report whether the
     * load succeeds or fails.
     */
    private long applyTime = 0;
    /**
     * Event id returned by the apply-result report. Each successful load empties it; it stays empty
     * until that load's report succeeds and is passed on to every finish report.
     */
    private String server_eid = "";

    @Override
    public void loadAd() {
        // 激励视频广告
        rewardAd=new RewardAd(AdManager.getInstance().getActivity(), adId);

        // 判断是否已达到加载成功及以后的状态
        if(!rewardAd.isLoaded()) {
            // 加载激励广告
            applyTime = System.currentTimeMillis() / 1000;
            RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
                // 激励广告加载失败
                @Override
                public void onRewardAdFailedToLoad(int errorCode) {
                    Log.i("LWSDK", "激励视频加载失败,errCoode:" + errorCode);
                    mVideoError = true;
                    if (listener != null) {
                        listener.onError(HuaweiRewardVideoAd.this, errorCode, "激励视频加载失败");
                    }else{
                        Log.e("LWSDK","激励视频listener为空");
                    }

                    // Each error code is reported once. The first failure with a code stores true
                    // under it, and later failures with that code return here after the listener
                    // has been told. If rewardAdErrorList is null, every failure is reported.
                    if (AdModule.getInstance().rewardAdErrorList != null && AdModule.getInstance().rewardAdErrorList.get(errorCode) != null && AdModule.getInstance().rewardAdErrorList.get(errorCode)) return;
                    if (AdModule.getInstance().rewardAdErrorList != null) {
                        AdModule.getInstance().rewardAdErrorList.put(errorCode, true);
                    }

                    JSONObject info = new JSONObject();
                    try {
                        info.put("error_code", errorCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Apply result 0 marks a failure. The finish report is sent only from this
                    // success callback so that it carries the new server_eid, and if the apply
                    // report fails no finish report follows.
                    BasicAPI.reportApplyResult(loc,"huawei_adnet", adId, "reward_video", 0, applyTime, info, new IAPICallListener() {
                        @Override
                        public void onSuccess(APIResponse apiResponse) {
                            JSONObject js = apiResponse.data;
                            if (js != null) {
                                // If data is null, server_eid keeps its earlier value; a missing
                                // key gives an empty string.
                                server_eid = js.optString("server_eid", "");
                            }
                            Log.i("LWSDK", "激励视频server_eid:" + server_eid);

                            // Sends the same fixed values as the show-failure report in showAd,
                            // reusing the same error_code info.
                            BasicAPI.reportFinishAdVideo(loc,"huawei_adnet", adId, "reward_video", 1000, 0f, 0, server_eid, info, new IAPICallListener() {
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

                // 激励广告加载成功
                @Override
                public void onRewardedLoaded() {
                    // Clearing the error lets onRewarded report again for this freshly loaded ad.
                    mVideoError = false;
                    server_eid = "";
                    if(listener != null){
                        listener.onAdLoaded(HuaweiRewardVideoAd.this);
                    }else{
                        Log.e("LWSDK","激励视频listener为空");
                    }

                    Log.i("LWSDK", "激励视频加载完成");

                    JSONObject info = new JSONObject();

                    Log.i("LWSDK", "AdId:" + adId);
                    // Apply result 1 marks a success. No finish report is sent here; the stored id
                    // waits for the show-phase reports.
                    BasicAPI.reportApplyResult(loc,"huawei_adnet", adId, "reward_video", 1, applyTime, info, new IAPICallListener() {
                        @Override
                        public void onSuccess(APIResponse apiResponse) {

                            JSONObject js = apiResponse.data;
                            if (js != null) {
                                server_eid = js.optString("server_eid", "");
                            }
                            Log.i("LWSDK", "激励视频server_eid:" + server_eid);
                        }

                        @Override
                        public void onFail(int i, String s) {
                            Log.i("LWSDK", "广告申请结果上报失败，code：" + i + "，msg：" + s);
                        }
                    });
                }
            };

            // Results arrive through the listener above rather than as a return value.
            rewardAd.loadAd(new AdParam.Builder().build(), rewardAdLoadListener);
        }else{
            if(listener != null){
                listener.onAdLoaded(this);
            }else{
                Log.e("LWSDK","激励视频listener为空");
            }
        }

    }

    @Override
    public void showAd() {
        // If the ad is not loaded yet, nothing happens and the listener is not called.
        if(rewardAd.isLoaded()){
            // 展示激励广告
            rewardAd.show(AdManager.getInstance().getActivity(), new RewardAdStatusListener(){
                // 激励广告关闭
                @Override
                public void onRewardAdClosed() {
                    super.onRewardAdClosed();
                    Log.i("LWSDK", "激励视频关闭, Loc: " + loc);
                    if(listener != null){
                        listener.onAdClose(HuaweiRewardVideoAd.this);
                    }else{
                        Log.e("LWSDK","激励视频listener为空");
                    }
                }

                //激励广告打开失败
                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    Log.e("LWSDK", "激励视频播放失败, Loc: " + loc +" errorCode: " + errorCode);
                    // Setting the error means a reward callback after this failure sends no
                    // watch-time report. This failure report uses whatever server_eid the last
                    // load stored and has no apply report of its own.
                    mVideoError = true;
                    if(listener != null){
                        listener.onError(HuaweiRewardVideoAd.this, errorCode, "激励视频播放失败");
                    }else{
                        Log.e("LWSDK","激励视频listener为空");
                    }

                    JSONObject info = new JSONObject();
                    try {
                        info.put("error_code", errorCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BasicAPI.reportFinishAdVideo(loc,"huawei_adnet", adId, "reward_video", 1000, 0f, 0, server_eid, info, new IAPICallListener() {
                        @Override
                        public void onSuccess(APIResponse apiResponse) {

                        }

                        @Override
                        public void onFail(int i, String s) {

                        }
                    });
                }

                //展示激励广告被打开
                @Override
                public void onRewardAdOpened() {
                    Log.i("LWSDK", "激励视频展示, Loc: " + loc);
                    mVideoStartTime = System.currentTimeMillis()/1000;
                    if(listener != null){
                        listener.onAdShow(HuaweiRewardVideoAd.this);
                    }else{
                        Log.e("LWSDK","激励视频listener为空");
                    }
                }

                //激励广告奖励
                @Override
                public void onRewarded(Reward reward) {
                    Log.i("LWSDK", "激励视频验证, Loc: " + loc);
                    if(listener != null){
                        // The verify callback fires before the mVideoError check, so the listener
                        // is told even when the finish report is skipped.
                        HuaweiRewardVideoAd.this.listener.onAdVerify(HuaweiRewardVideoAd.this, true);
                    }else{
                        Log.e("LWSDK","激励视频listener为空");
                    }

                    if (mVideoError) return;
                    // Whole seconds from open to reward: an ad opened at 1000 and rewarded at 1030
                    // gives 30, which is passed in both duration slots of the report.
                    long watchTime = System.currentTimeMillis()/1000 - mVideoStartTime;
                    //视频观看完成结果接口上报
                    JSONObject info = new JSONObject();
                    BasicAPI.reportFinishAdVideo(loc,"huawei_adnet", adId, "reward_video", mVideoClick?1:0, watchTime, watchTime, server_eid, info, new IAPICallListener() {
                        @Override
                        public void onSuccess(APIResponse apiResponse) {
                            Log.i("LWSDK", "广告结果上报成功");
                        }

                        @Override
                        public void onFail(int i, String s) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Does nothing; the RewardAd stays referenced until the next loadAd replaces it.
     */
    @Override
    public void releaseAd() {

    }
}
