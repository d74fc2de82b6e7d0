/*
 * Loads and shows a single interstitial ad through the mediation SDK and reports each stage to
 * AppActivity.listenerMSDK_InsertAd. loadView waits for the SDK config when it is not yet loaded,
 * and then loadInteractionAd creates a fresh ad object and requests it. Every show attempt is
 * gated on isLoadSuccess together with the ad's isReady. With autoShow set, a successful load
 * shows the ad at once; otherwise the game calls showView later. The display listener is attached
 * only when the ad is shown.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {

    /**
     * Replaced with a new instance on every load.
     */
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set only by the load callbacks and not cleared after a show, so it stays true until the next
     * load ends; showView still requires isReady as well.
     */
    private boolean isLoadSuccess = false;

    public boolean autoShow = true;
    /*插屏广告*/
    public void loadView(Boolean _autoShow){
        // The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed here.
        autoShow = _autoShow;
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG,"load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG,"load ad 当前config配置不存在，正在请求config配置....");
            //此处进行config 配置请求，完成后进行广告加载
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
    public void showView(){
        if(mInterstitialAd!=null){
            Log.e(AppConfig.TAG,"isLoadSuccess="+isLoadSuccess+",mInterstitialAd.isload="+mInterstitialAd.isReady());
        }
        // Any failed, pending or not-ready load makes this a no-op that only logs.
        if (isLoadSuccess && mInterstitialAd!=null && mInterstitialAd.isReady()) {
            // The listener is set before showAd so the show, click and close events reach the
            // game.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);
        }
        else{
            Log.d(AppConfig.TAG,"显示插屏失败");
        }
    }
    //开始调用插屏广告前，先注册config监听
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            //在config 回调中加载广告
            Log.e(AppConfig.TAG,"load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            //展示后自动调用
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");
            // The network details are read from the ad instance current at show time.
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();//穿山甲SDK的各adn平台id
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();//穿山甲SDK中获取adn配置的代码位id
            String adPreEcpm = mInterstitialAd.getPreEcpm();//穿山甲SDK提供的预估ecpm
            Log.e(AppConfig.TAG,"插屏广告  信息 adNetworkPlatformId: "+adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+adPreEcpm);
            AppActivity.listenerMSDK_InsertAd("show","{'adId':'"+adNetworkRitId+"','ecpm':'"+adPreEcpm+"','platformId':"+adNetworkPlatformId+"}");
        }

        @Override
        public void onInterstitialAdClick() {
            //广告点击调用
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            //广告点击关闭后调用
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };


    private void loadInteractionAd() {
        //初始化广告对象
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        //设置广告参数
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        //setAdStyleType(AdSlot.TYPE_EXPRESS_AD)代表原生模板广告
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(AdSlot.TYPE_EXPRESS_AD)
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();

        //请求广告
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                /**广告加载失败*/
                isLoadSuccess = false;
                Log.e(AppConfig.TAG,"调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_InsertAd("loadFail","{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }

            @Override
            public void onInterstitialLoad() {
                //广告数据加载成功回调
                isLoadSuccess = true;
                Log.e(AppConfig.TAG,"调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG,"缓存结果："+(mInterstitialAd.isReady()?"有":"没有"));
                // isLoadSuccess was just set, so the check really depends on isReady. A loaded ad
                // that isn't ready is reported as loadFail with no payload.
                if (isLoadSuccess && mInterstitialAd!=null && mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    if(autoShow){
                        // showView checks the same conditions again before it displays the ad.
                        showView();
                    }
                }
                else{
                    Log.e(AppConfig.TAG,"插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }


        });
    }
}
