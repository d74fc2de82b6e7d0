/*
 * Tests the WeChat login round trip under Robolectric. weiXinLogin marks a request as pending, and
 * answer() then starts WXEntryActivity with a SendAuth response packed as WeChat would send it.
 * The checks read what reached the game through GameLog and the shared static ReqState.
 */
package com.zenvezo.gzdmx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The test plays WeChat: it answers by starting WXEntryActivity with the intent WeChat sends. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Before
    public void start() {
        // This is needed because weiXinLogin and the answer's handling reach AppActivity's static
        // activity and wxApi, which only onCreate sets.
        Robolectric.setupActivity(AppActivity.class);
    }

    @Test
    public void successAfterLoginHandsTheCodeToTheGame() {
        AppActivity.weiXinLogin();
        assertEquals(0, AppActivity.ReqState);

        WXEntryActivity entry = answer(0);

        assertTrue(GameLog.scripts().contains("window.listener_weiXin(\"abc\")"));
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelOrNoPendingLoginHandsNothing() {
        AppActivity.weiXinLogin();
        // -2 is the WeChat SDK's user-cancel code, so no code may reach the game, and the pending
        // state must still be cleared.
        WXEntryActivity entry = answer(-2);
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());

        // This is a success answer with no login pending, because ReqState is back at -1.
        answer(0);

        // An empty log means neither the cancel nor the unrequested success sent any script.
        assertEquals("", GameLog.scripts());
    }

    private static WXEntryActivity answer(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // 0 is the WeChat SDK's success code; any other value is treated as not successful.
        resp.errCode = errCode;
        // The code is always "abc", so a successful handoff shows up as
        // window.listener_weiXin("abc").
        resp.code = "abc";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // These extras go with the response so the intent carries WeChat's package, an SDK version
        // and the checksum from com.tencent.mm.opensdk.channel.a.a.a for that same package and
        // version.
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putInt("_mmessage_sdkVersion", 1);
        extras.putByteArray("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(null, 1, "com.tencent.mm"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
        // setup() runs create, start and resume, so the answer has been handled before the
        // activity is returned.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
