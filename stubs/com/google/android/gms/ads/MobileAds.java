// Stand-in for the Google Mobile Ads SDK: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    // There is no ad service to start.
    public static void initialize(Context context) {
    }
}
