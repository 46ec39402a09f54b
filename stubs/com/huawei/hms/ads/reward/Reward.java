// Stand-in for the Huawei ads kit: the reward a rewarded ad grants.
package com.huawei.hms.ads.reward;

/**
 * Carries no name or amount in this stub, unlike the real reward.
 */
public class Reward {
}
