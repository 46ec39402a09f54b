/*
 * Callbacks carry the RewardVideoAd they concern. onAdVerify's flag is separate from onAdClose, so
 * a close alone says nothing about the reward.
 */
package com.valvivio.gsdk.ad;

/**
 * What a rewarded video backend tells the game; onAdVerify says whether the reward is earned.
 */
public interface IRewardVideoAdListener {
    void onAdLoaded(RewardVideoAd ad);

    void onAdShow(RewardVideoAd ad);

    void onAdVerify(RewardVideoAd ad, boolean verified);

    void onAdClose(RewardVideoAd ad);

    void onError(RewardVideoAd ad, int code, String msg);
}
