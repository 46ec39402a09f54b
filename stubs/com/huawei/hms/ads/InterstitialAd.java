// Stand-in for the Huawei ads kit's interstitial: an empty ad id fails to load with code 1, any
// other loads. show puts a placeholder dialog on screen (opened); a tap is a click; its close
// button closes it.
package com.huawei.hms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adId;
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (adId == null || adId.isEmpty()) {
                adListener.onAdFailed(1);
                return;
            }
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(Placeholder.make(activity, "Interstitial " + adId, 0xFF6A1B9A,
                () -> adListener.onAdClicked(),
                () -> {
                    dialog.dismiss();
                    adListener.onAdClosed();
                }));
        dialog.setOnShowListener(d -> {
            adListener.onAdOpened();
            adListener.onAdImpression();
        });
        dialog.show();
    }
}
