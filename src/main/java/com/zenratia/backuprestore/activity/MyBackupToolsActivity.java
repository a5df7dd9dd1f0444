/*
 * Lets the user choose phone memory or SD card as the place to browse backups, and picks which ad
 * layout to show. Each storage card sets StartActivity.isPhoneMemory and opens the matching list
 * screen; the SD card one first asks isRemovableSDCardAvailable for a path. On every resume the ad
 * logic checks purchase, connectivity and Google Play status, then measures the free space after
 * layout to choose a native or banner ad. Back presses go through an interstitial ad whose close
 * or failure callbacks finish the screen through BackScreen.
 */
package com.zenratia.backuprestore.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenratia.backuprestore.EUGeneralClass;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.FireBaseInitializeApp;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.appads.MyInterstitialAdsManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyBackupToolsActivity extends AppCompatActivity {

    /**
     * The view_push animation, played on the back button as it is tapped.
     */
    Animation push_animation;

    //RelativeLayout
    RelativeLayout rel_main, rel_header, rel_main_layout, ad_layout, rel_banner;

    CardView cv_internal_memory, cv_external_memory;
    ImageView img_back;

    MyInterstitialAdsManager interstitialAdManager;

    //Native Ad
    FrameLayout frame_native_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_backup_tools);

        //Set Animation
        push_animation = AnimationUtils.loadAnimation(MyBackupToolsActivity.this, R.anim.view_push);

        rel_main = findViewById(R.id.app_rel_main);
        rel_header = findViewById(R.id.app_rel_header);
        rel_main_layout = findViewById(R.id.app_main_layout);

        ad_layout = findViewById(R.id.ad_layout);
        rel_banner = findViewById(R.id.rel_banner);

        frame_native_layout = findViewById(R.id.native_ad_layout);

        //Load Interstitial Ad
        LoadInterstitialAd();


        cv_internal_memory = findViewById(R.id.cv_internal_memory);
        cv_external_memory = findViewById(R.id.cv_external_memory);
        // The interstitial manager is created just above, so it exists before any back press can
        // reach onBackPressed.
        img_back = findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // Goes through the interstitial path in onBackPressed instead of finishing
                // directly.
                onBackPressed();
            }
        });

        cv_internal_memory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartActivity.isPhoneMemory records which storage was picked: true for phone
                // memory, false for SD card.
                StartActivity.isPhoneMemory = true;
                Intent intent = new Intent(MyBackupToolsActivity.this, PhoneMemoryBackupListActivity.class);
                startActivity(intent);
            }
        });

        cv_external_memory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity.isPhoneMemory = false;
                String sdcard = isRemovableSDCardAvailable();

                // Null, an empty string or the literal text "null" all count as no card; the
                // screen then stays put and shows a toast.
                if (sdcard == null || sdcard.isEmpty() || sdcard.equals("null")) {

                    Toast.makeText(MyBackupToolsActivity.this, "No SD Card available in your device!", Toast.LENGTH_SHORT).show();

                } else {

                    Intent intent = new Intent(MyBackupToolsActivity.this, SDCardBackupListActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Returns the absolute path of the second app-specific external files directory, where Android
     * lists secondary volumes such as a removable card, or null when fewer than two entries exist
     * or that entry is null. The five environment values fill the map, whose size sets the number
     * of loop passes; each pass computes the same value from sdcardFilePath.
     */
    public String isRemovableSDCardAvailable() {
        String sdcardPath = null;

        //Storage paths from environment variables
        String secondStorage = System.getenv("SECONDARY_STORAGE");
        String docomoStorage = System.getenv("EXTERNAL_STORAGE_DOCOMO");
        String sdcardStorage = System.getenv("EXTERNAL_SDCARD_STORAGE");
        String sdStorage = System.getenv("EXTERNAL_SD_STORAGE");
        String primaryStorage = System.getenv("EXTERNAL_STORAGE");

        Map<Integer, String> map = new HashMap<>();
        map.put(0, secondStorage);
        map.put(1, docomoStorage);
        map.put(2, sdcardStorage);
        map.put(3, sdStorage);
        map.put(4, primaryStorage);

        //Filepath variable
        File[] sdcardFilePath = null;

        //From KitKat on, get the app's external files directories
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // getExternalFilesDirs lists the primary external directory first and other volumes
            // after it; an entry is null when its volume is not available.
            sdcardFilePath = getExternalFilesDirs(null);
        }

        int i = 0;

        while (i < map.size()) {

            // Fetch removable sd card file path from sdcardFilePath variable.

            if (sdcardFilePath != null && sdcardFilePath.length > 1 && sdcardFilePath[1] != null) {
                sdcardPath = sdcardFilePath[1].getAbsolutePath();

            } else {
                sdcardPath = null;
            }

            i++;
        }
        //return removable sd card file path
        return sdcardPath;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked again on each resume, so a purchase or a change in connectivity takes effect
        // when the user returns.
        AdMobConsent();
    }


    private void AdMobConsent() {

        // Purchased users and offline devices get no ad; HideViews collapses the ad container.
        if (!FireBaseInitializeApp.IsAdPurchased()) {

            if (EUGeneralClass.isOnline(MyBackupToolsActivity.this)) {

                //Load Ad
                AdsProcess();

            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {


        // Ads load only when FireBaseInitializeApp reports a Google Play user; otherwise the
        // container is hidden as well.
        if (FireBaseInitializeApp.IsGooglePlayUser()) {

            //Load Native Or Banner Ad
            LoadBannerOrNativeAd();
        } else {
            HideViews();
        }
    }

    private void LoadBannerOrNativeAd() {

        // View heights are zero before layout, so the choice waits for a global layout pass; the
        // listener removes itself, so it runs once per resume.
        rel_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                rel_main.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = rel_main.getHeight();
                int layout_height = rel_main_layout.getHeight();
                int padding = getResources().getDimensionPixelSize(R.dimen.normalPadding);

                // Free space is the root height less content, padding and header: for example a
                // root of 1800 px with content 1200, padding 30 and header 150 leaves 420, so a
                // native ad height of 400 fits and the banner is hidden, while 450 would not fit
                // and the banner is shown instead.
                if ((height - layout_height - padding - rel_header.getHeight()) > getResources().getDimensionPixelSize(R.dimen.ad_native_height)) {

                    //Load Native ad
                    LoadNativeAd();

                    rel_banner.setVisibility(View.GONE);
                } else {
                    //Load Banner ad
                    LoadBannerAd();

                    frame_native_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void LoadBannerAd() {

        // The same ad_layout container that HideViews collapses and that LoadNativeAd passes as
        // its shimmer layout.
        RelativeLayout rel_banner_ad_layout = findViewById(R.id.ad_layout);

        //Show Unified Banner Ad
        AdNetworkClass.ShowBannerAd(MyBackupToolsActivity.this, rel_banner_ad_layout);
    }

    private void LoadNativeAd() {

        RelativeLayout rel_shimmer_ad_layout = findViewById(R.id.ad_layout);
        FrameLayout fl_native_ad_layout = findViewById(R.id.native_ad_layout);

        // Inflated with no parent; AdNetworkClass gets it along with the native frame and the
        // ad_layout container.
        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);

        //Show Unified Native Ad
        AdNetworkClass.ShowNativeAd(MyBackupToolsActivity.this, fl_native_ad_layout, rel_shimmer_ad_layout, nativeAdView);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Passes the pause on to AdNetworkClass's native ad, as onDestroy does for destruction.
        AdNetworkClass.PauseNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AdNetworkClass.DestroyNativeAd();
    }

    private void HideViews() {


        // Only ad_layout is hidden; rel_banner and the native frame keep their own visibility.
        ad_layout.setVisibility(View.GONE);
    }

    private void LoadInterstitialAd() {

        // The screen finishes once the interstitial is closed, or at once when there is none to
        // show.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {

                //Go back screen
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {

                //Go back screen
                BackScreen();
            }
        };
    }

    @Override
    public void onBackPressed() {

        // With a manager, finishing waits for one of its callbacks; without one, the screen leaves
        // at once.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(MyBackupToolsActivity.this);
        } else {
            BackScreen();
        }

        // Runs straight after the request, before an interstitial callback has finished the
        // screen; BackScreen calls it again after finish.
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {

        //Set is show open ad = true
        EUGeneralHelper.is_show_open_ad = true;

        // The shared open-ad flag is set back to true before the screen closes.
        finish();
        overridePendingTransition(0, 0);
    }
}
