// Stand-in for the Huawei ads kit's native ad: its title, description, call to action, ad source
// and three solid images are made from its ad id; it has no video.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    public static final int CREATIVE_TYPE_IMAGE = 2;
    private static final int[] COLORS = {0xFFC62828, 0xFF00838F, 0xFFF9A825};

    private final String adId;
    private final AdListener adListener;
    private final List<Image> images = new ArrayList<>();
    private final VideoOperator videoOperator = new VideoOperator();
    private DislikeAdListener dislikeListener;

    NativeAd(String adId, AdListener adListener) {
        this.adId = adId;
        this.adListener = adListener;
        for (int i = 0; i < COLORS.length; i++) {
            images.add(new Image(Uri.parse("ad://" + adId + "/image/" + i), new ColorDrawable(COLORS[i])));
        }
    }

    public String getTitle() {
        return "Title " + adId;
    }

    public String getDescription() {
        return "Description " + adId;
    }

    /**
     * The call to action is fixed here, while the real ad returns the text supplied with the ad.
     */
    public String getCallToAction() {
        return "Open";
    }

    public String getAdSource() {
        return "Source " + adId;
    }

    public List<Image> getImages() {
        return images;
    }

    public MediaContent getMediaContent() {
        return new MediaContent(images.get(0).getDrawable());
    }

    public int getCreativeType() {
        return CREATIVE_TYPE_IMAGE;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public void setDislikeAdListener(DislikeAdListener listener) {
        dislikeListener = listener;
    }

    void click() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    void dislike() {
        if (dislikeListener != null) {
            dislikeListener.onAdDisliked();
        }
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
