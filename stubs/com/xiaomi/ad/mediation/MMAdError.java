// Stand-in for the MiMo ad SDK's error (the ad SDK is not served); the stand-in ads never fail.
package com.xiaomi.ad.mediation;

public class MMAdError {
}
