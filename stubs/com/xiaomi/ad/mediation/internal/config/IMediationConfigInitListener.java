// Stand-in for the MiMo ad SDK's init callback (the ad SDK is not served).
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int error);
}
