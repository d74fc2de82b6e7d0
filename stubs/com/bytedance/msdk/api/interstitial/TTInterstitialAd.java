/*
 * Stand-in for the ad mediation SDK's interstitial, an ad service that is not here (see
 * StandInAd): ready from a successful load until shown; showAd opens a dialog holding a green
 * placeholder, and closing the dialog reports the close.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTInterstitialAd extends StandInAd {
    private boolean ready = false;
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        load(adSlot, error -> {
            ready = error == null;
            if (ready) {
                callback.onInterstitialLoad();
            } else {
                callback.onInterstitialLoadFail(error);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(0xFF2E7D32, () -> listener.onInterstitialShow(),
                () -> listener.onInterstitialAdClick(), dialog::dismiss));
        dialog.setOnDismissListener(d -> listener.onInterstitialClosed());
        dialog.show();
    }
}
