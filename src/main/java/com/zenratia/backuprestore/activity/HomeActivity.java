/*
 * Runs the home screen of a backup app, where each of three cards checks runtime permissions with
 * Dexter, records its destination in action_name, and then either shows a loaded interstitial ad
 * or calls BackScreen() at once. action_name is the state that ties a card tap to the later
 * asynchronous steps: the storage permission result, the ad's dismiss or failure callback, and the
 * back button all route through BackScreen(), which opens the recorded screen or finishes. On
 * every resume, AdMobConsent() reads FastSave flags to decide whether to load a native ad and an
 * interstitial, start the consent process, or hide the ad area. An interstitial is shown only when
 * GOOGLE_PLAY_STORE_USER_ONLY is true and REMOVE_ADS is false.
 */
package com.zenratia.backuprestore.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zenratia.backuprestore.EUGeneralClass;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields below carry state between the click handlers, the permission callbacks and the ad
 * callbacks, all of which run on this one activity instance.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Looked up in onCreate and used only to attach the three click listeners.
     */
    CardView cardviewPhoneMemoryBackup, cardviewSdCardBackup, cardviewMyBackups;

    /**
     * Starts as BACK, so a BackScreen() call made before any card tap finishes the activity. Each
     * card tap that gets its permissions granted overwrites it, and BackScreen() compares it
     * ignoring case.
     */
    String action_name = "back";
    /**
     * These four tags are the only values BackScreen() recognises. Any other value in action_name
     * makes it do nothing.
     */
    String BACK = "back";
    String PHONE_BACKUP = "phone_backup";
    String SDCARD_BACKUP = "sdcard_backup";
    String MY_BACKUP = "my_backup";

    /**
     * Recomputed from WRITE_EXTERNAL_STORAGE on each granted card tap and read only right after it
     * is set.
     */
    boolean hasStoragePermission;
    /**
     * Set again on each SD card tap from the result of isRemovableSDCardAvailable().
     */
    boolean sdcard_Aval = false;
    /**
     * Request code for the fallback WRITE_EXTERNAL_STORAGE request. onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    final int READ_WRITE_HOME = 1001;

    /**
     * Holds the native ad most recently bound by PopulateAdMobNativeAdView, so that onPause and
     * onDestroy can release it.
     */
    NativeAd ad_mob_native_ad;
    RelativeLayout rel_native_ad;
    /**
     * Both requests are rebuilt on every load, so a change to SHOW_NON_PERSONALIZE_ADS takes
     * effect at the next onResume.
     */
    AdRequest native_ad_request, interstitial_adRequest;
    /**
     * Null until the load callback delivers an ad. It is reset to null when the load fails, when
     * the ad is shown and when showing fails, and ShowAdMobInterstitialAd reads null as nothing to
     * show.
     */
    InterstitialAd ad_mob_interstitial;

    /**
     * Public and static, so any class can reach the most recently created HomeActivity through it.
     */
    public static Activity home_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Assigned first, before the layout's listeners exist, so the static reference is set as
        // soon as the screen is created.
        home_activity = HomeActivity.this;

        // Allow file:// URIs to be passed to other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The method is called by reflection with a null receiver because it is static.
                // Any exception, for example when the method cannot be found, is printed and
                // startup carries on.
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        cardviewPhoneMemoryBackup = findViewById(R.id.cardview_phone_memory_backup);
        cardviewSdCardBackup = findViewById(R.id.cardview_sdcard_backup);
        cardviewMyBackups = findViewById(R.id.cardview_my_backups);

        // Phone memory backup flow.
        cardviewPhoneMemoryBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs once all five permissions have been answered. If any of them
                // is denied, onPermissionsChecked does nothing, so the tap has no visible effect.
                Dexter.withContext(HomeActivity.this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,android.Manifest.permission.READ_CALL_LOG,Manifest.permission.WRITE_CALL_LOG)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    // Set before branching, so every later path, including the
                                    // asynchronous permission result and the ad dismissal,
                                    // navigates to the phone backup screen.
                                    action_name = PHONE_BACKUP;
                                    // WRITE_EXTERNAL_STORAGE is not in the Dexter list, so it is
                                    // checked separately here.
                                    hasStoragePermission = ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                                    if (hasStoragePermission) {
                                        // Ad gate: with GOOGLE_PLAY_STORE_USER_ONLY true and
                                        // REMOVE_ADS false, ShowAdMobInterstitialAd runs, and it
                                        // falls back to BackScreen() when no ad is ready. Any
                                        // other combination of the two flags navigates straight
                                        // away.
                                        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                                            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                                                ShowAdMobInterstitialAd();
                                            } else {
                                                BackScreen();
                                            }
                                        } else {
                                            BackScreen();
                                        }
                                    } else {
                                        // Without write permission, a true result from
                                        // isSdkHigherThan29() goes ahead through the same ad gate.
                                        // Otherwise the system is asked for the permission, and
                                        // the flow continues in onRequestPermissionsResult.
                                        if (EUGeneralHelper.isSdkHigherThan29())
                                        {
                                            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                                                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                                                    ShowAdMobInterstitialAd();
                                                } else {
                                                    BackScreen();
                                                }
                                            } else {
                                                BackScreen();
                                            }
                                        }else {
                                            // The answer arrives later, but action_name is already
                                            // PHONE_BACKUP, so a grant leads to the correct
                                            // screen.
                                            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_WRITE_HOME);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continues straight to the system dialog without showing any
                                // explanation to the user.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });

        // SD card backup flow: the same as the phone flow, except that it first needs a removable
        // volume.
        cardviewSdCardBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withContext(HomeActivity.this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,android.Manifest.permission.READ_CALL_LOG,Manifest.permission.WRITE_CALL_LOG)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    // A result that is null, empty or the literal text "null" all
                                    // count as no SD card.
                                    String sdExtStore = isRemovableSDCardAvailable();
                                    if (sdExtStore!=null && !sdExtStore.isEmpty() && !sdExtStore.equals("null")) {
                                        sdcard_Aval = true;
                                    } else {
                                        sdcard_Aval = false;
                                    }

                                    // action_name changes only when a card is present. Otherwise
                                    // it keeps its previous value, and only the error toast is
                                    // shown.
                                    if (sdcard_Aval) {
                                        action_name = SDCARD_BACKUP;
                                        hasStoragePermission = ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                                        if (hasStoragePermission) {
                                            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                                                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                                                    ShowAdMobInterstitialAd();
                                                } else {
                                                    BackScreen();
                                                }
                                            } else {
                                                BackScreen();
                                            }
                                        } else {
                                            if (EUGeneralHelper.isSdkHigherThan29())
                                            {
                                                if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                                                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                                                        ShowAdMobInterstitialAd();
                                                    } else {
                                                        BackScreen();
                                                    }
                                                } else {
                                                    BackScreen();
                                                }
                                            }else {
                                                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_WRITE_HOME);
                                            }
                                        }
                                    } else {
                                        if (!sdcard_Aval) {
                                            EUGeneralClass.ShowErrorToast(HomeActivity.this,"SdCard not exists in your phone!");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });

        // My backups flow: the same permission and ad steps as the phone flow, ending at the
        // backup list.
        cardviewMyBackups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withContext(HomeActivity.this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,android.Manifest.permission.READ_CALL_LOG,Manifest.permission.WRITE_CALL_LOG)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    // Recorded before any branch, so every path that later reaches
                                    // BackScreen() opens MyBackupActivity.
                                    action_name = MY_BACKUP;
                                    hasStoragePermission = ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                                    if (hasStoragePermission) {
                                        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                                            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                                                ShowAdMobInterstitialAd();
                                            } else {
                                                BackScreen();
                                            }
                                        } else {
                                            BackScreen();
                                        }
                                    } else {
                                        if (EUGeneralHelper.isSdkHigherThan29())
                                        {
                                            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                                                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                                                    ShowAdMobInterstitialAd();
                                                } else {
                                                    BackScreen();
                                                }
                                            } else {
                                                BackScreen();
                                            }
                                        }else {
                                            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_WRITE_HOME);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });
    }

    // Returns the path of the second external files dir (removable SD card), or null
    public String isRemovableSDCardAvailable()
    {
        // The values of the storage environment variables are read and stored in external_storage.
        String path = null;
        String secondaryStorage = System.getenv("SECONDARY_STORAGE");
        String docomoStorage = System.getenv("EXTERNAL_STORAGE_DOCOMO");
        String sdcardStorage = System.getenv("EXTERNAL_SDCARD_STORAGE");
        String sdStorage = System.getenv("EXTERNAL_SD_STORAGE");
        String primaryStorage = System.getenv("EXTERNAL_STORAGE");
        Map<Integer, String> external_storage = new HashMap<Integer, String>();
        external_storage.put(0, secondaryStorage);
        external_storage.put(1, docomoStorage);
        external_storage.put(2, sdcardStorage);
        external_storage.put(3, sdStorage);
        external_storage.put(4, primaryStorage);

        File[] externalDirs = null;

        // getExternalFilesDirs returns one app-specific directory per storage volume, with the
        // primary volume at index 0. An entry can be null while its volume is unavailable. Before
        // KitKat, externalDirs stays null, and the method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            externalDirs = getExternalFilesDirs(null);
        }

        for (int i = 0; i < external_storage.size(); i++) {
            // For example, with two entries, the primary directory and a directory on a second
            // volume, the second entry's absolute path is returned. With a single entry, or a null
            // second entry, path is null.
            if (externalDirs != null && externalDirs.length > 1 && externalDirs[1] != null) {

                path = externalDirs[1].getAbsolutePath();
            } else {
                path = null;
            }

        }

        // Non-null only when a second storage volume reported a files directory.
        return path;
    }

    /**
     * Completes the WRITE_EXTERNAL_STORAGE request made from the card handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_WRITE_HOME) {
            // The permission is checked again here instead of reading grantResults, so the result
            // does not depend on array order or on an empty result array from a cancelled request.
            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Same ad gate as the card handlers. action_name still holds the destination
                // chosen by the tap.
                if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                    if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                        ShowAdMobInterstitialAd();
                    } else {
                        BackScreen();
                    }
                } else {
                    BackScreen();
                }
            } else {
                // Nothing else changes, so tapping the card again repeats the request.
                Toast.makeText(HomeActivity.this, "Please allow permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from a backup screen, so ads are requested
        // again each time the screen comes back.
        AdMobConsent();
    }

    /**
     * Decision order: REMOVE_ADS hides the ad area, being offline hides it, EEA users without
     * stored consent go to DoConsentProcess instead of loading ads, and everyone else loads ads.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(this, HomeActivity.this);
                    }
                } else {
                    AdsProcess();
                }
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Loads both ad kinds only when GOOGLE_PLAY_STORE_USER_ONLY is set. Otherwise the native ad
     * area is hidden.
     */
    private void AdsProcess()
    {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY",false)) {
            LoadAdMobNativeAd();
            LoadAdMobInterstitialAd();
        }else {
            HideViews();
        }
    }

    /**
     * Hides the whole native ad container, looking it up again on each call.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * Builds an AdLoader for the native ad unit. The ad arrives asynchronously through the
     * listener below.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, EUGeneralHelper.ad_mob_native_ad_id);
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad_mob_native_ad) {
                        FrameLayout frameLayout =
                                findViewById(R.id.native_ad_layout);
                        // A fresh NativeAdView is inflated for each loaded ad and filled before it
                        // is attached.
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);
                        PopulateAdMobNativeAdView(ad_mob_native_ad, adView);
                        // Clearing the frame first means only the newest ad is shown, even after
                        // repeated loads on resume.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
        // Video assets start muted.
        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

        builder.withNativeAdOptions(adOptions);

        // A failed load is only logged. The frame keeps whatever content it already had.
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        Log.e("Unified Native:", "Failed to load native ad!");
                    }
                })
                .build();
        // The npa extra, which the AdMob adapter reads as a request for non-personalized ads, is
        // attached only when SHOW_NON_PERSONALIZE_ADS is true.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
            native_ad_request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            native_ad_request = new AdRequest.Builder().build();
        }
        // The load runs asynchronously, and results come back to the listeners built above.
        adLoader.loadAd(native_ad_request);
    }

    /**
     * Binds one loaded native ad to its view and keeps it in ad_mob_native_ad, replacing the
     * previous reference.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ad_mob_native_ad = nativeAd;
        // Suppresses the lint cast warning for the later cast of this view to MediaView.
        @SuppressLint("WrongViewCast")
        View mediaView = adView.findViewById(R.id.ad_media);
        View headlineView = adView.findViewById(R.id.ad_headline);
        View bodyView = adView.findViewById(R.id.ad_body);
        View starRatingView = adView.findViewById(R.id.ad_stars);
        View priceView = adView.findViewById(R.id.ad_price);
        View storeView = adView.findViewById(R.id.ad_store);
        View advertiserView = adView.findViewById(R.id.ad_advertiser);
        View ctaView = adView.findViewById(R.id.ad_call_to_action);
        View iconView = adView.findViewById(R.id.ad_app_icon);

        // Registering each asset view lets the SDK attribute impressions and clicks to the right
        // parts of the layout.
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setStarRatingView(starRatingView);
        adView.setPriceView(priceView);
        adView.setStoreView(storeView);
        adView.setAdvertiserView(advertiserView);
        adView.setCallToActionView(ctaView);
        adView.setMediaView((MediaView) mediaView);

        ((TextView) headlineView).setText(nativeAd.getHeadline());

        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) ctaView).setText(nativeAd.getCallToAction());

        // A missing icon is removed with GONE. Missing price, store, rating or advertiser are set
        // to INVISIBLE, which keeps their space.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            priceView.setVisibility(View.INVISIBLE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            ((TextView) priceView).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            storeView.setVisibility(View.INVISIBLE);
        } else {
            storeView.setVisibility(View.VISIBLE);
            ((TextView) storeView).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            starRatingView.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) starRatingView)
                    .setRating(nativeAd.getStarRating().floatValue());
            starRatingView.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
            advertiserView.setVisibility(View.VISIBLE);
        }

        // These lines run after the null checks, so they set the final visibility: body, store and
        // price end up GONE, and star rating and advertiser end up VISIBLE, whatever the checks
        // above chose.
        bodyView.setVisibility(View.GONE);
        starRatingView.setVisibility(View.VISIBLE);
        advertiserView.setVisibility(View.VISIBLE);
        storeView.setVisibility(View.GONE);
        priceView.setVisibility(View.GONE);

        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native ad most recently bound, if one was ever loaded.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The native ad is destroyed whenever the screen pauses. Because onResume starts a new
        // load, a fresh ad replaces it when the screen returns.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    /**
     * Loads one interstitial into ad_mob_interstitial, using the same non-personalized choice as
     * the native ad.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                interstitial_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                interstitial_adRequest = new AdRequest.Builder().build();
            }
            // Asynchronous: until a callback fires, the field keeps its previous value, which may
            // be null.
            InterstitialAd.load(
                    this,
                    EUGeneralHelper.ad_mob_interstitial_ad_id,
                    interstitial_adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                            ad_mob_interstitial = mInterstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            ad_mob_interstitial = null;
                        }
                    });
        } catch (Exception e) {
            // Any exception thrown while building or starting the load is printed, and the screen
            // works without an interstitial.
            e.printStackTrace();
        }
    }

    /**
     * Shows the ad only when one is loaded and the app process is at least STARTED, meaning in the
     * foreground. In every other case it navigates at once.
     */
    private void ShowAdMobInterstitialAd() {
        if (ad_mob_interstitial != null) {
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                DisplayInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * Attaches the callbacks that drive navigation once the ad is closed or fails, then shows the
     * ad.
     */
    private void DisplayInterstitialAd() {
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.e("TAG", "The ad was dismissed.");
                            // Navigation after an ad happens here, once the user closes it, or on a failed show.
                            BackScreen();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("TAG", "The ad failed to show.");
                            // Clearing the field sends later taps straight to BackScreen() until a
                            // new ad loads.
                            ad_mob_interstitial = null;
                            BackScreen();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad appears, so each loaded interstitial is
                            // shown at most once. The next one loads on a later onResume.
                            ad_mob_interstitial = null;
                            Log.e("TAG", "The ad was shown.");
                        }
                    });
        }
        // Once shown, control returns through the callbacks above rather than here.
        ad_mob_interstitial.show(HomeActivity.this);
    }

    /**
     * Sends the user to the screen recorded in action_name.
     */
    private void BackScreen() {
        if (action_name.equalsIgnoreCase(BACK)) {
            // Only a back press (BACK) ends the activity. The card destinations start another
            // activity and keep this one in the back stack.
            finish();
        }
        else if (action_name.equalsIgnoreCase(PHONE_BACKUP)) {
            PhoneMemoryBackupScreen();
        }
        else if (action_name.equalsIgnoreCase(SDCARD_BACKUP)) {
            SDCardBackupScreen();
        }
        else if (action_name.equalsIgnoreCase(MY_BACKUP)) {
            MyBackupScreen();
        }
    }

    private void PhoneMemoryBackupScreen()
    {
        // Opens the phone memory backup screen on top of this one.
        Intent intent = new Intent(HomeActivity.this, PhoneMemoryBackupActivity.class);
        startActivity(intent);
    }

    private void SDCardBackupScreen()
    {
        // Opens the SD card backup screen on top of this one.
        Intent intent = new Intent(HomeActivity.this, SDCardBackupActivity.class);
        startActivity(intent);
    }

    private void MyBackupScreen()
    {
        Intent intent = new Intent(HomeActivity.this, MyBackupActivity.class);
        // Passes selected = 0 to MyBackupActivity.
        intent.putExtra("selected",0);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Setting BACK makes BackScreen(), whether called directly or after the ad is dismissed,
        // call finish().
        action_name = BACK;
        // The activity is left only through BackScreen(): directly when no ad applies, or after
        // the interstitial closes or fails. super.onBackPressed() is never called.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY",false)) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS",false)) {
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }
}
