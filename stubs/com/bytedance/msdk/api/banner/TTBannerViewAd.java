/*
 * Stand-in for the ad mediation SDK's banner, an ad service that is not here (see StandInAd): once
 * loaded, getBannerView() is a blue placeholder of the slot's image size in dp.
 */
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTBannerViewAd extends StandInAd {
    private boolean allowShowCloseBtn = false;
    private TTAdBannerListener listener;
    private View bannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /**
     * Does nothing here; the SDK refreshes the banner at this interval.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        allowShowCloseBtn = allow;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
        load(adSlot, error -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
                return;
            }
            float density = activity.getResources().getDisplayMetrics().density;
            bannerView = placeholder(0xFF1565C0, () -> listener.onAdShow(), () -> listener.onAdClicked(),
                    allowShowCloseBtn ? () -> listener.onAdClosed() : null);
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                    (int) (adSlot.getImgAcceptedWidth() * density), (int) (adSlot.getImgAcceptedHeight() * density)));
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        bannerView = null;
    }
}
