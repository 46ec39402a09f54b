/*
 * Stores the ad id, placement and listener for subclasses, which implement load, show, hide and
 * release with no arguments. The fields stay null until their setters run.
 */
package com.valvivio.gsdk.ad;

/**
 * Base for splash ad backends: the ad unit id, placement and listener that they read.
 */
public abstract class SplashAd {
    protected String adId;
    protected String loc;
    protected ISplashAdListener listener;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setListener(ISplashAdListener listener) {
        this.listener = listener;
    }

    public abstract void loadAd();
    public abstract void showAd();
    public abstract void hideAd();
    public abstract void releaseAd();
}
