/*
 * Stores the ad id, placement and listener for subclasses. Subclasses implement loading at a
 * desired width and height, showing and releasing. Unlike the banner base, it has no hide step.
 */
package com.valvivio.gsdk.ad;

/**
 * Base for interstitial ad backends: the ad unit id, placement and listener that they read.
 */
public abstract class InteractionAd {
    protected String adId;
    protected String loc;
    protected IInteractionAdListener listener;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setListener(IInteractionAdListener listener) {
        this.listener = listener;
    }

    public abstract void loadAd(float desiredWidth, float desiredHeight);
    public abstract void showAd();
    public abstract void releaseAd();
}
