// Stand-in for the Cocos2d-x JS bridge (the engine is not rebuilt): logs each script that the game's
// JS would be given.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString: " + value);
    }
}
