/*
 * Each callback carries the interstitial it concerns, and onError adds the backend's code and
 * message.
 */
package com.valvivio.gsdk.ad;

/**
 * What an interstitial ad backend tells the game.
 */
public interface IInteractionAdListener {
    void onAdLoaded(InteractionAd ad);

    void onAdShow(InteractionAd ad);

    void onAdClick(InteractionAd ad);

    void onAdClose(InteractionAd ad);

    void onError(InteractionAd ad, int code, String msg);
}
