/*
 * Each callback passes back the banner it concerns, so one listener can serve several banners.
 */
package com.valvivio.gsdk.ad;

/**
 * What a banner ad backend tells the game.
 */
public interface IBannerAdListener {
    void onAdLoaded(BannerAd ad);

    void onAdShow(BannerAd ad);

    void onAdClose(BannerAd ad);

    void onError(BannerAd ad, int code, String msg);
}
