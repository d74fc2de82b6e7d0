/*
 * Starts AppActivity under Robolectric and checks what onCreate leaves behind: the static
 * activity, a WeChat API, and the engine's layout, which must hold the GL surface first and a
 * RelativeLayout after it, so the RelativeLayout is drawn over the game.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start; also the README's start command, so it prints the log. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startSetsActivityWxApiAndBannerContainerOverTheGame() {
        // This sends Robolectric's captured log to standard output, so the bridge's scripts print
        // while the test runs.
        ShadowLog.stream = System.out;
        AppActivity started = Robolectric.setupActivity(AppActivity.class);

        assertSame(started, AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
        ViewGroup engineLayout = (ViewGroup) started.getGLSurfaceView().getParent();
        // Index 0 is added in the engine's own onCreate. Index 1 can only come from
        // AppActivity.onCreate, which runs after super.onCreate.
        assertTrue(engineLayout.getChildAt(0) instanceof GLSurfaceView);
        assertTrue(engineLayout.getChildAt(1) instanceof RelativeLayout);
    }
}
