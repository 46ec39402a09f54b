/*
 * The base only stores the ad id, placement and listener given by its setters. Subclasses
 * implement load, show, hide and release, and load and show take display coordinates. The fields
 * stay null until their setters run.
 */
package com.valvivio.gsdk.ad;

/**
 * Base for banner ad backends: the ad unit id, placement and listener that they read.
 */
public abstract class BannerAd {
    protected String adId;
    protected String loc;
    protected IBannerAdListener listener;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public abstract void loadAd(float display_x, float display_y);
    public abstract void showAd(float display_x, float display_y);
    public abstract void hideAd();
    public abstract void releaseAd();
}
