/*
 * Connects the game's script with Android. The script calls the static methods, and each ad call
 * is handed to the UI thread with runOnUiThread. The listener methods turn each callback into a
 * window.<function>(...) script, which is evaluated on the GL thread. Every static field is set in
 * onCreate, so no static method may run before the first onCreate. A WeChat login marks ReqState
 * as pending before the request goes out, so the state is already set when the answer comes back.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MBannerView;
import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher. The game's script calls the static methods; the listener methods hand each result
 * back to the script on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate. Every static method reaches the UI and GL threads through this field, and a
     * later onCreate replaces it.
     */
    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * -1: nothing pending; 0: a WeChat login is pending (WXEntryActivity reads it).
     */
    public static int ReqState = -1;
    /**
     * Both ad views are rebuilt on each onCreate and are used only through the static methods
     * below.
     */
    private static MBannerView bannerView;
    private static MInterstitialView interstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        // The API is registered with the same app id it was created with; weiXinLogin later sends
        // through this registered instance.
        wxApi.registerApp(AppConfig.wxAppId);
        bannerView = new MBannerView();
        // Only the banner gets a createView step here; the interstitial is created and then only
        // loaded or shown.
        bannerView.createView();
        interstitialView = new MInterstitialView();
    }

    /**
     * Puts the view over the game's surface.
     */
    public void addSplashView(View view) {
        mFrameLayout.addView(view);
    }

    public static void weiXinLogin() {
        // Set before sendReq, so the state is already pending by the time any answer arrives.
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is WeChat's scope for authorising access to the user's profile; the
        // answer carries a code, and listener_weiXin passes that code to the game.
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    public static void loadBanner(float x, float y, float width, boolean autoShow) {
        // The call is queued to the UI thread, so from another thread it returns before the view
        // changes; on the UI thread itself Android runs it at once.
        activity.runOnUiThread(() -> bannerView.loadView(x, y, width, autoShow));
    }

    public static void showBanner(float x, float y) {
        activity.runOnUiThread(() -> bannerView.showView(x, y));
    }

    public static void hideBanner() {
        activity.runOnUiThread(() -> bannerView.hideView());
    }

    public static void closeBanner() {
        activity.runOnUiThread(() -> bannerView.closeView());
    }

    public static void showBannerAuto() {
        activity.runOnUiThread(() -> bannerView.showAuto());
    }

    public static void hideBannerAuto() {
        activity.runOnUiThread(() -> bannerView.hideAuto());
    }

    public static void loadInsertAd(boolean autoShow) {
        activity.runOnUiThread(() -> interstitialView.loadView(autoShow));
    }

    public static void showInsertAd() {
        activity.runOnUiThread(() -> interstitialView.showView());
    }

    public static void listener_weiXin(String code) {
        callGame("listener_weiXin", code);
    }

    public static void listenerMSDK_Banner(String type) {
        callGame("listenerMSDK_Banner", type);
    }

    public static void listenerMSDK_Banner(String type, String data) {
        callGame("listenerMSDK_Banner", type, data);
    }

    public static void listenerMSDK_InsertAd(String type) {
        callGame("listenerMSDK_InsertAd", type);
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        callGame("listenerMSDK_InsertAd", type, data);
    }

    /**
     * Calls the game's function with the arguments in double quotes, as the data holds single ones.
     */
    private static void callGame(String function, String... args) {
        // The arguments go in unescaped, so none may hold a double quote. Example:
        // ("listenerMSDK_Banner", "loadSuccess", "{'adId':'1'}") gives
        // window.listenerMSDK_Banner("loadSuccess","{'adId':'1'}"), and a single "abc" gives
        // window.listener_weiXin("abc") with no separator.
        final String script = "window." + function + "(\"" + String.join("\",\"", args) + "\")";
        // The script is built before the hop, so the lambda captures a finished, final string.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
