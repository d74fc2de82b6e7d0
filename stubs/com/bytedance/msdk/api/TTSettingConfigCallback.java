/*
 * Stand-in for the ad mediation SDK, an ad service that is not here (see StandInAd).
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
