// Stand-in for the Huawei ads kit's banner: an empty ad id fails to load with code 1, any other
// loads a placeholder. Once loaded and on screen it is opened; a tap is a click; its close
// button closes it.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.Placeholder;

public class BannerView extends FrameLayout {
    private String adId;
    private BannerAdSize adSize;
    private AdListener adListener;
    private boolean loaded = false;
    private boolean destroyed = false;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * The size is stored but never used here, while the real banner sizes itself by it.
     */
    public void setBannerAdSize(BannerAdSize size) {
        this.adSize = size;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            if (adId == null || adId.isEmpty()) {
                adListener.onAdFailed(1);
                return;
            }
            loaded = true;
            removeAllViews();
            addView(Placeholder.make(getContext(), "Banner " + adId, 0xFF1565C0,
                    () -> adListener.onAdClicked(),
                    () -> {
                        setVisibility(View.GONE);
                        adListener.onAdClosed();
                    }));
            adListener.onAdLoaded();
            if (isAttachedToWindow()) {
                opened();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed) {
            opened();
        }
    }

    private void opened() {
        adListener.onAdOpened();
        adListener.onAdImpression();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
