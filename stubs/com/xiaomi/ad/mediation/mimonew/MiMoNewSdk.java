// Stand-in for the MiMo ad SDK's entry point (an ad service, not rebuilt): there is no ad server to
// reach, so init reports success at once.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
            IMediationConfigInitListener listener) {
        listener.onSuccess();
    }
}
