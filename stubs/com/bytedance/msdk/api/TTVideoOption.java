/*
 * Stand-in for the ad mediation SDK, an ad service that is not here (see StandInAd).
 */
package com.bytedance.msdk.api;

public class TTVideoOption {
    public static class Builder {
        /**
         * The flag is ignored here, while the SDK plays the video ad muted.
         */
        public Builder setMuted(boolean muted) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
