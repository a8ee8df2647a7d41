// Stand-in for Google Mobile Ads, which is not served here: no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores width, unlike the real method, which sizes the banner from it.
        return new AdSize();
    }
}
