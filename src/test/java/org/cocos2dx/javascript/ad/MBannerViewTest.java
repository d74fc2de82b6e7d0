/*
 * Drives the banner only through AppActivity's static calls, as the game would. Each test then
 * checks the view placed in the container over the game surface and the scripts sent back. The
 * ad's load answer and its show check are posted to the main looper, so tests call idle() before
 * looking. Positions and sizes are given in dp and compared in pixels, with one pixel of tolerance
 * for rounding.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MBannerViewTest {
    private ViewGroup container;
    private float density;

    @Before
    public void start() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // Child 1 of the engine's layout is the container that AppActivityTest expects onCreate to
        // add.
        container = (ViewGroup) ((ViewGroup) activity.getGLSurfaceView().getParent()).getChildAt(1);
        // For example, at density 2 the x of 10 dp is expected as 20 px.
        density = activity.getResources().getDisplayMetrics().density;
    }

    @Test
    public void loadPlacesTheBannerAndTellsTheGame() {
        AppActivity.loadBanner(10, 20, 300, true);
        idle();

        View banner = container.getChildAt(0);
        assertEquals(10 * density, banner.getX(), 1);
        assertEquals(20 * density, banner.getY(), 1);
        assertEquals(300 * density, banner.getLayoutParams().width, 1);
        // The height is never passed in, yet the banner must come out 45 dp tall.
        assertEquals(45 * density, banner.getLayoutParams().height, 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Only the prefix up to the ad id is checked, so the rest of the load data is not pinned.
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_Banner(\"loadSuccess\",\"{'adId':'946660729',"));
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_Banner(\"show\")"));
    }

    @Test
    public void hiddenUntilShownThenMovedOrKept() {
        AppActivity.loadBanner(10, 20, 300, true);
        // This is queued before the load answer runs, so the banner must arrive hidden.
        AppActivity.hideBannerAuto();
        idle();
        assertEquals(View.GONE, container.getVisibility());
        // Matching just "show" catches any show report, with or without data.
        assertFalse(GameLog.scripts().contains("\"show\""));

        AppActivity.showBanner(30, 40);
        idle();
        View banner = container.getChildAt(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(30 * density, banner.getX(), 1);
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_Banner(\"show\")"));

        // No idle() is needed here, because the test runs on the main thread and runOnUiThread
        // then runs at once.
        AppActivity.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
        // -999 for both coordinates must keep the earlier position: y stays at 40 dp.
        AppActivity.showBanner(-999, -999);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(40 * density, banner.getY(), 1);
    }

    @Test
    public void showWhileLoadingMovesTheComingBanner() {
        AppActivity.loadBanner(10, 20, 300, true);
        // The show runs while the load is still pending, so its position must carry over to the
        // banner that arrives later.
        AppActivity.showBanner(30, 40);
        idle();

        assertEquals(30 * density, container.getChildAt(0).getX(), 1);
    }

    @Test
    public void clickAndCloseReachTheGame() {
        AppActivity.loadBanner(10, 20, 300, true);
        idle();
        ViewGroup banner = (ViewGroup) container.getChildAt(0);

        banner.performClick();
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_Banner(\"click\")"));
        // Child 1 is the close button, after the ad's text; closing must also empty the container.
        banner.getChildAt(1).performClick();
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_Banner(\"close\")"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void zeroWidthFails() {
        // A width of 0 makes the slot's image size not positive, so the load fails with code 40002
        // and nothing is added.
        AppActivity.loadBanner(10, 20, 0, true);
        idle();

        assertTrue(GameLog.scripts().contains("window.listenerMSDK_Banner(\"loadFail\","
                + "\"{'code':'40002','message':'image size is not positive'}\")"));
        assertEquals(0, container.getChildCount());
    }

    private static void idle() {
        // Runs the main looper's queued tasks, such as the posted load answer and the show check
        // that follows it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
