/*
 * Stand-in for the ad mediation SDK, an ad service that is not here: what its banner and
 * interstitial share. An ad loads on the main looper and fails when its ad unit id is empty or its
 * slot's image size is not positive. It shows a placeholder, one solid colour with the word 广告,
 * and reports being shown, clicked and closed.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class StandInAd {
    protected final Activity activity;
    private final String adUnitId;

    protected StandInAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper: null when the ad loaded, else why it did not. */
    protected void load(AdSlot adSlot, Consumer<AdError> answer) {
        AdError error = null;
        if (adUnitId == null || adUnitId.isEmpty()) {
            error = new AdError(40001, "ad unit id is empty");
        } else if (adSlot.getImgAcceptedWidth() <= 0 || adSlot.getImgAcceptedHeight() <= 0) {
            error = new AdError(40002, "image size is not positive");
        }
        final AdError result = error;
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(result));
    }

    /** onShow runs each time the placeholder comes on screen; onClose is its close button. */
    protected View placeholder(int color, Runnable onShow, Runnable onClick, Runnable onClose) {
        LinearLayout view = new LinearLayout(activity) {
            private boolean shown = false;

            @Override
            protected void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                // Checked once the current change is done, as a parent may hide it at once.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (isShown() && !shown) {
                        onShow.run();
                    }
                    shown = isShown();
                });
            }
        };
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onClick.run());
        TextView word = new TextView(activity);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        view.addView(word);
        if (onClose != null) {
            Button close = new Button(activity);
            close.setText("关闭");
            close.setOnClickListener(v -> onClose.run());
            view.addView(close);
        }
        return view;
    }

    public int getAdNetworkPlatformId() {
        // A fixed 0 here; the SDK reports the ad network that served the ad.
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        // Always "0" here, where the SDK reports the loaded ad's eCPM.
        return "0";
    }
}
