/*
 * Manages one mediation-SDK banner ad inside a full-screen overlay container on the game activity.
 * createView must run first, because closeView, showView, hideView and the load callbacks all use
 * the container it builds. loadView stores the position, size and auto-show flag, tears down any
 * earlier banner, and then loads, either right away or from the config callback once the SDK
 * config is ready. When the ad loads, its view is placed at the stored dp position and made
 * visible or hidden according to autoShow. Load results, shows, clicks and closes are reported to
 * AppActivity.listenerMSDK_Banner.
 */
package org.cocos2dx.javascript.ad;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

public class MBannerView {

    /**
     * Stays null until loadBannerAd runs and becomes null again after closeView; while it is null,
     * showView and hideView only log.
     */
    private TTBannerViewAd mTTBannerViewAd = null;

    /**
     * The SDK's rendered banner view, set in onAdLoaded. While it is null, showView stores
     * coordinates without moving anything.
     */
    private View slotView  = null;
    private RelativeLayout mExpressContainer;
    private boolean autoShow = true;
    /**
     * -999 marks a coordinate as not given; showView ignores any call that passes it.
     */
    private float showX  = -999;
    private float showY = -999;
    /**
     * Pixel size for the ad slot request; loadView overwrites both fields before every load.
     */
    private int showWidth = 600;
    private int showHeight = 150;

    public void createView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mExpressContainer = new RelativeLayout(AppActivity.activity);
        mExpressContainer.setLayoutParams(params);
        AppActivity.activity.addSplashView(mExpressContainer);

        AppActivity.activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);

        AppActivity.activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // Asks the mediation SDK to request any runtime permissions it still needs from the
        // activity.
        TTMediationAdSdk.requestPermissionIfNecessary(AppActivity.activity);
    }

    public void loadView(float x,float y,float width,boolean _autoShow) {
        autoShow = _autoShow;
        showX = x;
        showY = y;
        // Float division keeps the configured 600:90 ratio, so a width of 300 gives 300 / 600 * 90
        // = 45.
        float height = width / AppConfig.ABannerWidth * AppConfig.ABannerHeight;
        Log.e(AppConfig.TAG, "调用加载banner广告 "+width+"  "+height);
        // The casts truncate, so a width of 333.7 becomes 333.
        showWidth = (int)width;
        showHeight = (int)height;
        // Any earlier banner is destroyed first, so only one TTBannerViewAd exists at a time.
        closeView();
        loadAdWithCallback();
    }
    public void closeView(){
        Log.e(AppConfig.TAG, "销毁 banner");
        if(mTTBannerViewAd!=null){
            mTTBannerViewAd.destroy();
            mTTBannerViewAd = null;
        }
        // Clearing both references makes showView and hideView report that no banner exists until
        // the next successful load.
        slotView = null;
        mExpressContainer.removeAllViews();
    }
    public void showView(float x,float y){
        if(mTTBannerViewAd != null){
            // Both coordinates must differ from -999 to move the banner; otherwise the last
            // position is kept and the container is only made visible.
            if(x != -999&&y != -999){
                showX = x;
                showY = y;
                // Stored positions are in dp and are converted to pixels for the view; with no view
                // yet, onAdLoaded places it there.
                if(slotView != null){
                    slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                    slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                }
            }
            mExpressContainer.setVisibility(RelativeLayout.VISIBLE);
            Log.e(AppConfig.TAG, "显示 banner");
        }
        else{
            Log.e(AppConfig.TAG, "显示 banner 不存在");
        }
    }
    public void hideView(){
        if(mTTBannerViewAd!=null){
            // GONE hides the container but keeps the loaded ad, so showView can bring it back
            // without a reload.
            mExpressContainer.setVisibility(RelativeLayout.GONE);
            Log.e(AppConfig.TAG, "隐藏 banner");
        }
        else{
            Log.e(AppConfig.TAG, "隐藏 banner 不存在");
        }
    }
    public void showAuto(){
        // This only affects the next onAdLoaded; it does not show a banner that has already
        // loaded.
        autoShow = true;
    }
    public void hideAuto(){
        autoShow = false;
    }

    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {
        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "banner onAdOpened");
        }


        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "banner onAdLeftApplication");

        }

        @Override
        public void onAdClosed() {
            Log.d(AppConfig.TAG, "banner onAdClosed");
            // The ad is destroyed before "close" reaches the game, so the game must call loadView
            // again to get another banner.
            closeView();
            AppActivity.listenerMSDK_Banner("close");
        }

        @Override
        public void onAdClicked() {
            Log.d(AppConfig.TAG, "banner onAdClicked");
            AppActivity.listenerMSDK_Banner("click");
        }

        @Override
        public void onAdShow() {
            Log.d(AppConfig.TAG, "banner onAdShow");
            AppActivity.listenerMSDK_Banner("show");
        }
    };

    /**
     * The callback reads the fields when it fires, so it loads with the size and position stored
     * by the latest loadView.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            // 在config 回调中加载广告
            Log.e(AppConfig.TAG,"Banner load ad 在config 回调中加载广告");
            loadBannerAd();
        }
    };

    /**
     * 加载Banner广告 config配置
     */
    private void loadAdWithCallback() {
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG,"Banner load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        } else {
            Log.e(AppConfig.TAG,"Banner load ad 当前config配置不存在，正在请求config配置....");
            //此处进行config 配置请求，完成后进行广告加载
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 请求banner广告
     */
    private void loadBannerAd() {
        mTTBannerViewAd = new TTBannerViewAd(AppActivity.activity,AppConfig.ABannerID);

        mTTBannerViewAd.setRefreshTime(30);
        mTTBannerViewAd.setAllowShowCloseBtn(true);
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);
        //请求广告，对请求回调的广告作渲染处理
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(AdSlot.TYPE_EXPRESS_AD)
                .setBannerSize(6)
                //设置图片大小
                .setImageAdSize(showWidth,showHeight)
                .build();
        // On failure the game receives a single-quoted string holding the error code and message.
        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(final AdError adError) {
                Log.e(AppConfig.TAG,"Banner load banner ad error : " + adError.code + ", " + adError.message);
                mExpressContainer.removeAllViews();
                AppActivity.listenerMSDK_Banner("loadFail","{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }


            @Override
            public void onAdLoaded() {
                // Old views are removed first, so repeated loads don't stack banners in the
                // container.
                mExpressContainer.removeAllViews();
                if (mTTBannerViewAd != null) {
                    slotView = mTTBannerViewAd.getBannerView();
                    if (slotView != null) {
                        // 把第三方的banner添加到自己的容器中
                        mExpressContainer.addView(slotView);
                        // Stored positions are in dp; dip2px converts them to pixels for the
                        // view's coordinates.
                        slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                        slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                    }
                    if(autoShow){
                        mExpressContainer.setVisibility(RelativeLayout.VISIBLE);
                        Log.e(AppConfig.TAG,"广告Banner渲染成功  显示 "+showX+"  "+showY);
                    }
                    else{
                        mExpressContainer.setVisibility(RelativeLayout.GONE);
                        Log.e(AppConfig.TAG,"广告Banner渲染成功  隐藏 "+showX+"  "+showY);
                    }
                }

                Log.i(AppConfig.TAG,"banner load success ");
                int adNetworkPlatformId = mTTBannerViewAd.getAdNetworkPlatformId();//穿山甲SDK的各adn平台id
                String adNetworkRitId = mTTBannerViewAd.getAdNetworkRitId();//穿山甲SDK中获取adn配置的代码位id
                String adPreEcpm = mTTBannerViewAd.getPreEcpm();//穿山甲SDK提供的预估ecpm
                Log.e(AppConfig.TAG,"banner广告  信息 adNetworkPlatformId: "+adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+adPreEcpm);
                // The success payload has adId and ecpm as quoted values and platformId as a bare
                // number.
                AppActivity.listenerMSDK_Banner("loadSuccess","{'adId':'"+adNetworkRitId+"','ecpm':'"+adPreEcpm+"','platformId':"+adNetworkPlatformId+"}");
            }
        });
    }
}
