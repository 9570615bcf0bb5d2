package zp.go;

/**
 * Static, so it outlives any one activity; tests reset it before each launch.
 */
public class AdExt {
    /**
     * banner 广告显示后为 true
     */
    public static boolean isAdReady;
}
