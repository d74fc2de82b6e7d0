/*
 * Builds a new muted video option each time it is called, so callers never share one instance.
 */
package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptionUtil {
    /**
     * The interstitial's video option: muted, so an ad does not sound over the game.
     */
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder()
                .setMuted(true)
                .build();
    }
}
