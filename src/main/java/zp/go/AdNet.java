/*
 * Checks the active network through Adp.context and keeps the answer in isClose for other code to
 * read.
 */
package zp.go;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdNet {
    /**
     * 没有网络时为 true，插屏广告不再显示
     */
    public static boolean isClose;

    /**
     * 检查网络连接，需在 Adp.init 设置 context 之后调用
     */
    public static boolean isAdScreenNeedClose() {
        ConnectivityManager cm = (ConnectivityManager) Adp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network and a network that is not yet connected both count as closed.
        isClose = info == null || !info.isConnected();
        return isClose;
    }
}
