/*
 * Abstract base for one native ad slot. It holds the ad id, platform, location tag, listener and
 * size, and declares the calls a backend implements: init for display options, then loadAd,
 * showAd, hideAd and releaseAd. The setters and getters only store and return these fields.
 */
package com.valvivio.gsdk.ad;

public abstract class mNativeAd {
    protected String adId;
    protected String platform;
    protected String loc;
    protected INativeAdListener listener;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Stays 0 until a subclass assigns it; the Huawei backend's loadAd copies its arguments here.
     */
    protected float width, height;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAdId() {
        return adId;
    }

    public String getLoc() {
        return loc;
    }

    public String getPlatform() {
        return platform;
    }

    public void setListener(INativeAdListener listener) {
        this.listener = listener;
    }

    public abstract void loadAd(float width, float height);
    public abstract void showAd(float x, float y);
    public abstract void hideAd();
    public abstract void releaseAd();

    public abstract void init(int nativeViewType, boolean showCover, boolean closeButtonInLeft, boolean closeButtonClickToWatchAd, int closeButtonShowTime, boolean fullScreenClick);
}
