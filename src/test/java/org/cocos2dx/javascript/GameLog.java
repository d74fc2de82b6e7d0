/*
 * Joins every message logged under the bridge's tag into one string, one line each; the result is
 * empty when nothing was sent.
 */
package org.cocos2dx.javascript;

import org.robolectric.shadows.ShadowLog;

/** What the game has received: the scripts that the bridge stand-in logged, in order. */
public class GameLog {
    public static String scripts() {
        StringBuilder scripts = new StringBuilder();
        // This tag must match the one the bridge logs under, or every search in the tests sees
        // nothing.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.append(item.msg).append('\n');
        }
        return scripts.toString();
    }
}
