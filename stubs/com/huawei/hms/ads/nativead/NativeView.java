// Stand-in for the Huawei ads kit's native view: it holds the views of an ad's parts. Once an ad
// is set, a tap on the view or its call to action is the ad's click, and a choices control in
// its corner dislikes the ad. The download button cannot be registered.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AppDownloadButton;

public class NativeView extends FrameLayout {
    private View titleView;
    private View descriptionView;
    private View adSourceView;
    private View callToActionView;
    private MediaView mediaView;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setDescriptionView(View view) {
        descriptionView = view;
    }

    public View getDescriptionView() {
        return descriptionView;
    }

    public void setAdSourceView(View view) {
        adSourceView = view;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    /**
     * This stub never calls onAdImpression for the ad, while the real native view reports the
     * impression once the ad is shown.
     */
    public void setNativeAd(NativeAd ad) {
        setOnClickListener(v -> ad.click());
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> ad.click());
        }
        TextView choices = new TextView(getContext());
        choices.setText("AdChoices");
        choices.setTextColor(Color.WHITE);
        choices.setBackgroundColor(0xFF616161);
        choices.setContentDescription("AdChoices");
        choices.setOnClickListener(v -> ad.dislike());
        addView(choices, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public boolean register(AppDownloadButton button) {
        return false;
    }
}
