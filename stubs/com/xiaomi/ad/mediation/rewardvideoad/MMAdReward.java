// Stand-in for the MiMo ad SDK's reward (the ad SDK is not served); the app reads nothing from it.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
