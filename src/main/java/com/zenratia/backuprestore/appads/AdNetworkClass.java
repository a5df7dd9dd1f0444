/*
 * Every entry point first asks CanShowAd and then builds its request with GetAdRequest, so the
 * purchase, network, installer and consent preferences are checked on each call. Banners are new
 * AdViews added into the given layout. A native ad is loaded through an AdLoader and bound into a
 * NativeAdView the caller supplies. The loaded native ad sits in one static field shared by all
 * screens, so loading on one screen destroys the ad held for the previous one, and callers pause
 * or destroy it through the static helpers.
 */
package com.zenratia.backuprestore.appads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenratia.backuprestore.EUGeneralClass;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.FireBaseInitializeApp;
import com.zenratia.backuprestore.R;

/**
 * Loads the banner and native ads into a screen's ad layout. The layout is hidden whenever no ad
 * can show: ads purchased, offline, not a Play store install, or the load failed.
 */
public class AdNetworkClass {

    /**
     * Only the latest native ad is kept, and it is destroyed before being replaced so its
     * resources are freed.
     */
    private static NativeAd native_ad;

    static boolean CanShowAd(Context context) {
        // The checks short-circuit in this order: a purchase skips the network and installer
        // checks, and each call that reaches IsGooglePlayUser rewrites its stored flag.
        return !FireBaseInitializeApp.IsAdPurchased()
                && EUGeneralClass.isOnline(context)
                && FireBaseInitializeApp.IsGooglePlayUser();
    }

    static AdRequest GetAdRequest() {
        // The consent flow writes this flag; until it does, the read gives false and the request
        // is personalised.
        if (FastSave.getInstance().getBoolean(EUGeneralHelper.SHOW_NON_PERSONALIZE_ADS_KEY, false)) {
            Bundle extras = new Bundle();
            // The npa extra set to 1 is how the AdMob adapter is asked for non-personalised ads.
            extras.putString("npa", "1");
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        return new AdRequest.Builder().build();
    }

    public static void ShowBannerAd(Activity activity, RelativeLayout ad_layout) {
        LoadBanner(activity, ad_layout, EUGeneralHelper.ad_mob_banner_ad_id, AdSize.BANNER);
    }

    public static void ShowBannerRectangleAd(Activity activity, RelativeLayout ad_layout) {
        LoadBanner(activity, ad_layout, EUGeneralHelper.ad_mob_banner_rectangle_ad_id, AdSize.MEDIUM_RECTANGLE);
    }

    private static void LoadBanner(Activity activity, final RelativeLayout ad_layout, String ad_unit_id, AdSize ad_size) {
        if (!CanShowAd(activity)) {
            HideAdLayout(ad_layout);
            return;
        }
        // A banner from an earlier resume is replaced, not stacked.
        for (int i = ad_layout.getChildCount() - 1; i >= 0; i--) {
            // The loop runs from the last child back to the first, so removing a view does not
            // shift the indices still to visit; children that are not AdViews stay in place.
            if (ad_layout.getChildAt(i) instanceof AdView) {
                ((AdView) ad_layout.getChildAt(i)).destroy();
                ad_layout.removeViewAt(i);
            }
        }
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(ad_unit_id);
        adView.setAdSize(ad_size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the empty AdView is removed and the layout hidden, so no blank space
                // is left.
                ad_layout.removeView(adView);
                HideAdLayout(ad_layout);
            }
        });
        ad_layout.addView(adView);
        // The layout is shown before the load completes, reserving the space while the banner
        // loads.
        ad_layout.setVisibility(View.VISIBLE);
        adView.loadAd(GetAdRequest());
    }

    public static void ShowNativeAd(Activity activity, final FrameLayout native_ad_layout, final RelativeLayout ad_layout, final NativeAdView nativeAdView) {
        if (!CanShowAd(activity)) {
            HideAdLayout(ad_layout);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, EUGeneralHelper.ad_mob_native_ad_id)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The previous ad, whether from this screen or another, is destroyed
                        // before the new one takes the static field.
                        DestroyNativeAd();
                        native_ad = nativeAd;
                        TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
                        Button ctaView = nativeAdView.findViewById(R.id.ad_call_to_action);
                        headlineView.setText(nativeAd.getHeadline());
                        ctaView.setText(nativeAd.getCallToAction());
                        nativeAdView.setHeadlineView(headlineView);
                        nativeAdView.setCallToActionView(ctaView);
                        // The headline and button are registered before setNativeAd so the SDK
                        // treats them as the ad's clickable assets.
                        nativeAdView.setNativeAd(nativeAd);
                        // Clearing the container first keeps nativeAdView from being added a
                        // second time when this screen reloads, which addView would reject while
                        // the view still has that parent.
                        native_ad_layout.removeAllViews();
                        native_ad_layout.addView(nativeAdView);
                        ad_layout.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        HideAdLayout(ad_layout);
                    }
                })
                .build();
        adLoader.loadAd(GetAdRequest());
    }

    public static void PauseNativeAd() {
        // Ads without media content have nothing to pause.
        if (native_ad != null && native_ad.getMediaContent() != null) {
            native_ad.getMediaContent().getVideoController().pause();
        }
    }

    public static void DestroyNativeAd() {
        if (native_ad != null) {
            // Nulling the field makes repeated calls do nothing and lets PauseNativeAd skip.
            native_ad.destroy();
            native_ad = null;
        }
    }

    public static void HideAdLayout(RelativeLayout ad_layout) {
        // GONE rather than INVISIBLE, so the hidden layout takes no space.
        ad_layout.setVisibility(View.GONE);
    }
}
