/*
 * Stand-in for the Cocos engine's script bridge (the game's script can't run here): it logs the
 * script it is given, under its own tag, so a run shows what the game would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
