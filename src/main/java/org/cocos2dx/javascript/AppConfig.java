/*
 * Holds the build-wide constants: the log tag, package and version identifiers, third-party SDK
 * keys, and ad slot IDs with the base sizes for banner and interstitial ads. Almost every field is
 * final. wxAppId and VERTICAL are plain statics, so they can be reassigned at runtime.
 */
package org.cocos2dx.javascript;

public class AppConfig {
    /**
     * Every log call in the WeChat entry activity and the ad classes uses this tag, so filtering
     * on it collects their output together.
     */
    public final static String TAG = "AD_TAG";
    public final static Boolean isDebugLog = false;
    public static boolean VERTICAL = true;

    public final static String GamePackageName = "com.zenvezo.gzdmx"; //包名
    public final static String GameName = "狗子的梦想"; // 游戏名字
    public final static String GameCode = "10";//游戏名 code
    public final static String GameCodeName = "2.0.10";//游戏version
    public final static String AppName = "狗子的梦想";//App名字
    public static String wxAppId = "YOUR_WX_APP_ID";
    public final static String AppId = "YOUR_APP_ID";
    public final static String AppKey = "";
    public final static String PublicKey = "";
    public final static String Organization = "YOUR_SHUMEI_ORGANIZATION"; //数美ID
    public final static String shumeisetAppId = "YOUR_SHUMEI_APP_ID"; //数美ID
    public final static String fairguardkey = "YOUR_FAIRGUARD_KEY";//顶象key

    public final static String UMInitId = "YOUR_UMENG_APP_KEY"; //友盟ID

    public final static String JLInitId = "YOUR_JL_INIT_ID"; //极光ID
    public final static String JLChannel = "gouzidemengxiang";   //渠道包

    //开屏广告
    public final static String ASplash_CSJ_Code_ID = "";  //穿山甲多媒体ID
    public final static String ASplash_CSJ_AD_ID = "693079";  //穿山甲广告ID
    public final static String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";  //穿山甲聚合ID
    public final static String ASplashID = "887558331";  //默认开屏ID
    //NativeExpressID
    public final static String ANativeID = "";
    //Banner
    public final static String ABannerID = "946660729";
    /**
     * The ad classes don't use these two as pixel sizes; they set the banner's aspect ratio.
     * MBannerView.loadView computes height = width / 600 * 90, so a 400-wide banner gets 60.
     */
    public final static int ABannerWidth = 600;
    public final static int ABannerHeight = 90;
    //插屏
    public final static String AInterstitialID = "946660730";
    /**
     * These are passed unchanged as the image size of every interstitial ad slot.
     */
    public final static int AInsertWidth = 600;
    public final static int AInsertHeight = 900;
    //激励
    public final static String ARewardedVideoID = "946660731";
    //全屏
    public final static String FullvideoID = "946660733";
}
