/*
 * Stores the ad id, placement and listener for subclasses, whose load, show and release take no
 * size or position. The fields stay null until their setters run.
 */
package com.valvivio.gsdk.ad;

/**
 * Base for rewarded video backends: the ad unit id, placement and listener that they read.
 */
public abstract class RewardVideoAd {
    protected String adId;
    protected String loc;
    protected IRewardVideoAdListener listener;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setListener(IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public abstract void loadAd();
    public abstract void showAd();
    public abstract void releaseAd();
}
