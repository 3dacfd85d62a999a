// Stand-in for the Google Mobile Ads SDK class of this name (no registry here serves it): only the
// members that this app calls.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
