// Stand-in for Google Mobile Ads, which is not served here: the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** No ad fills it, so it measures empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Does nothing here, unlike the real AdView, which fetches an ad and shows it.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
