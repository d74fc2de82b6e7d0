/*
 * Tests the interstitial through AppActivity's static calls. With autoShow the loaded ad opens at
 * once; without it, only showInsertAd opens it, and a shown ad does not open again. Each report to
 * the game is looked up in GameLog, and the dialog is found through ShadowDialog.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MInterstitialViewTest {
    @Before
    public void start() {
        Robolectric.setupActivity(AppActivity.class);
    }

    @Test
    public void autoShowLoadShowsTheAdAndReportsToTheGame() {
        AppActivity.loadInsertAd(true);
        idle();

        // The latest dialog is the one the ad opened, because nothing else in the test shows a
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_InsertAd(\"loadSuccess\")"));
        // The show report carries the ad id, ecpm and platform id as single-quoted data.
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_InsertAd(\"show\","
                + "\"{'adId':'946660730','ecpm':'0','platformId':0}\")"));

        // Child 0 of the dialog's content is the ad's root view, and its child 1 is the close
        // button.
        ViewGroup ad = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ad.performClick();
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_InsertAd(\"click\")"));
        ad.getChildAt(1).performClick();
        // A dialog's dismiss listener is delivered through a posted message, so the close report
        // only arrives after idle().
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_InsertAd(\"close\")"));
    }

    @Test
    public void withoutAutoShowNothingShowsUntilTheGameAsksOnce() {
        AppActivity.loadInsertAd(false);
        idle();
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_InsertAd(\"loadSuccess\")"));
        // Loading without autoShow must open no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        AppActivity.showInsertAd();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(GameLog.scripts().contains("window.listenerMSDK_InsertAd(\"show\""));

        // Once shown the ad is no longer ready: another show opens nothing.
        dialog.dismiss();
        AppActivity.showInsertAd();
        // The same dialog is still the latest, so the second call opened no new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // This counts log items, so exactly one show report may exist even though showInsertAd was
        // called twice.
        assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .filter(item -> item.msg.contains("\"show\"")).count());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
