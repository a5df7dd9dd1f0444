// Stand-in for the Google Mobile Ads SDK: no ad ever loads. Names the AdMob adapter whose network
// extras (for example "npa") an AdRequest carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
