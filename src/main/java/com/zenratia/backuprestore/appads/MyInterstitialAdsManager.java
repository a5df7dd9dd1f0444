/*
 * Each instance holds at most one loaded interstitial. The load is asynchronous, so a show
 * requested before it completes, or after a failed load, goes straight to onFailedInterstitialAd.
 * Subclasses supply the two callbacks, and one of them answers each ShowInterstitialAd call
 * whether or not the ad appears.
 */
package com.zenratia.backuprestore.appads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenratia.backuprestore.EUGeneralHelper;

/**
 * Starts loading an interstitial when created. ShowInterstitialAd shows it and reports
 * onSuccessInterstitialAd once it is closed; with no ad to show it reports onFailedInterstitialAd.
 */
public abstract class MyInterstitialAdsManager {

    private InterstitialAd interstitial_ad;

    public MyInterstitialAdsManager(Activity activity) {
        // When CanShowAd is false the field stays null, so every later show reports failure at
        // once.
        if (AdNetworkClass.CanShowAd(activity)) {
            InterstitialAd.load(
                    activity,
                    EUGeneralHelper.ad_mob_interstitial_ad_id,
                    AdNetworkClass.GetAdRequest(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitial_ad = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load leaves nothing to show.
                            interstitial_ad = null;
                        }
                    });
        }
    }

    public void ShowInterstitialAd(Activity activity) {
        if (interstitial_ad == null) {
            onFailedInterstitialAd();
            return;
        }
        // The callback is attached before show, so both a dismissal and a failure to show are
        // caught.
        interstitial_ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onSuccessInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                onFailedInterstitialAd();
            }
        });
        // An interstitial shows once.
        InterstitialAd ad = interstitial_ad;
        // Clearing the field before showing means a second call, even while this ad is on screen,
        // reports failure instead of reusing the same ad.
        interstitial_ad = null;
        ad.show(activity);
    }

    public abstract void onSuccessInterstitialAd();

    public abstract void onFailedInterstitialAd();
}
