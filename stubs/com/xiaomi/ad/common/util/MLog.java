// Stand-in for the MiMo ad SDK's logger (the ad SDK is not served): it writes to android.util.Log.
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
