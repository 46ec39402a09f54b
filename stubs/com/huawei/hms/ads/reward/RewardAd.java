// Stand-in for the Huawei ads kit's rewarded ad: an empty ad id fails to load with code 1, any
// other loads. show puts a placeholder dialog on screen (opened); closing it after it showed
// grants the reward, then closes. With no activity the show fails.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Placeholder;

public class RewardAd {
    public static final int ERROR_NO_ACTIVITY = 2;

    private final String adId;
    private boolean loaded = false;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adId == null || adId.isEmpty()) {
                listener.onRewardAdFailedToLoad(1);
                return;
            }
            loaded = true;
            listener.onRewardedLoaded();
        });
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (activity == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRewardAdFailedToShow(ERROR_NO_ACTIVITY));
            return;
        }
        loaded = false;
        boolean[] showed = {false};
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(Placeholder.make(activity, "Reward video " + adId, 0xFFEF6C00, null,
                () -> {
                    dialog.dismiss();
                    if (showed[0]) {
                        listener.onRewarded(new Reward());
                    }
                    listener.onRewardAdClosed();
                }));
        dialog.setOnShowListener(d -> {
            showed[0] = true;
            listener.onRewardAdOpened();
        });
        dialog.show();
    }
}
