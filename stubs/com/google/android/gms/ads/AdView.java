// Stand-in for the Google Mobile Ads SDK banner (no registry here serves it, and the ad service is
// not rebuilt): an empty View whose every load fails, as the service does without a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View here, where the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    /** The code this stand-in reports: no ad, since there is no network. */
    private static final int NO_NETWORK = 1;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here. The SDK keeps the size and unit id, and its loadAd fails until both are set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Reports the failure posted, so that a listener set right after this call still gets it. */
    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_NETWORK);
                }
            }
        });
    }
}
