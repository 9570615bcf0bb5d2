// Stand-in for the Cocos engine's helper (the engine is not rebuilt here): there is no game thread,
// so the runnable runs on the caller's thread.
package com.cocos.lib;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
