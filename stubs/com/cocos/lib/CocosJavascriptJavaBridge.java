// Stand-in for the Cocos engine's script bridge (the engine is not rebuilt here): the script that the
// game would evaluate is written to the log under this class's name.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
