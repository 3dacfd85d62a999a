// Stand-in for the Google Mobile Ads SDK class of this name (no registry here serves it): only the
// members that this app calls.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Carries no width or height here, unlike the SDK's full-width smart banner.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
