/*
 * Callbacks carry the SplashAd they concern, and onError adds a code and a message from the
 * backend.
 */
package com.valvivio.gsdk.ad;

/**
 * What a splash ad backend tells the game.
 */
public interface ISplashAdListener {
    void onAdLoaded(SplashAd ad);

    void onAdShow(SplashAd ad);

    void onAdClick(SplashAd ad);

    void onAdClose(SplashAd ad);

    void onError(SplashAd ad, int code, String msg);
}
