// Stand-in for the Google Mobile Ads SDK class of this name (no registry here serves it): only the
// members that this app calls. A request carries nothing, since no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /**
         * The device id is ignored here, unlike the SDK, which marks that device for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
