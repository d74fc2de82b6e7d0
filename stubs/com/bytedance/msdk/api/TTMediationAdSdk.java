/*
 * Stand-in for the ad mediation SDK, an ad service that is not here (see StandInAd).
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTMediationAdSdk {
    private static boolean configLoaded = false;

    /** Nothing to ask for: the manifest's permissions are granted at install. */
    public static void requestPermissionIfNecessary(Context context) {
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /** The mediation config loads on the main looper, then the callback runs. */
    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            callback.configLoad();
        });
    }
}
