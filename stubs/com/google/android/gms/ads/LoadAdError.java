// Stand-in for Google Mobile Ads, which is not served here: every load ends in this error.
package com.google.android.gms.ads;

public class LoadAdError {
}
