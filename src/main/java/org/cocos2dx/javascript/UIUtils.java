/*
 * One helper that converts dp into whole device pixels.
 */
package org.cocos2dx.javascript;

import android.content.Context;

public class UIUtils {
    /**
     * dp to pixels by the display's density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 makes the truncation round to the nearest pixel. For example, 45 dp at density
        // 2.75 is 123.75, which gives 124.
        return (int) (dpValue * scale + 0.5f);
    }
}
