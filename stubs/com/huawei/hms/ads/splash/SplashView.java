// Stand-in for the Huawei ads kit's splash view: it shows its slogan until an ad shows. An empty
// ad id fails to load with code 1, any other loads a placeholder that shows once the view is on
// screen; a tap is a click; it dismisses itself 3 s after showing, or at once by its close button.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Placeholder;

public class SplashView extends FrameLayout {
    public static final long SHOW_TIME = 3000;

    private SplashAdDisplayListener displayListener;
    private SplashAdLoadListener loadListener;
    private String adId;
    private boolean loaded = false;
    private boolean shown = false;
    private boolean dismissed = false;
    private final Runnable dismiss = this::dismiss;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        this.displayListener = listener;
    }

    /**
     * The type is ignored in this stub, while the real splash view uses it to decide whether the
     * ad takes audio focus.
     */
    public void setAudioFocusType(int type) {
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        this.adId = adId;
        this.loadListener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adId == null || adId.isEmpty()) {
                listener.onAdFailedToLoad(1);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            showIfReady();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIfReady();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(dismiss);
        super.onDetachedFromWindow();
    }

    private void showIfReady() {
        if (!loaded || shown || !isAttachedToWindow()) {
            return;
        }
        shown = true;
        addView(Placeholder.make(getContext(), "Splash " + adId, 0xFF2E7D32,
                () -> {
                    if (displayListener != null) {
                        displayListener.onAdClick();
                    }
                }, dismiss));
        if (displayListener != null) {
            displayListener.onAdShowed();
        }
        postDelayed(dismiss, SHOW_TIME);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        removeCallbacks(dismiss);
        removeAllViews();
        loadListener.onAdDismissed();
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
