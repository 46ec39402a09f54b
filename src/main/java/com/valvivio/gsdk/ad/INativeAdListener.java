/*
 * Callbacks carry the mNativeAd they concern, and onError adds a code and a message.
 */
package com.valvivio.gsdk.ad;

/**
 * What a native ad backend tells the game.
 */
public interface INativeAdListener {
    void onAdLoaded(mNativeAd ad);

    void onAdShow(mNativeAd ad);

    void onAdClick(mNativeAd ad);

    void onAdClose(mNativeAd ad);

    void onError(mNativeAd ad, int code, String msg);
}
