/*
 * Settings screen that shows the app version and rows for ad removal, GDPR consent reset, sharing,
 * rating and the privacy policy. It also runs the one-time Play Billing purchase and the ads
 * around it. SetView builds the billing client, restores past purchases and prepares an
 * interstitial before looking up views. The purchase path runs through the confirmation dialog,
 * InAppPurchase, launchBillingFlow, onPurchasesUpdated and handlePurchase. Every successful path
 * stores "REMOVE_ADS" in FastSave and calls HideViews. Each onResume chooses between a native and
 * a banner ad from the space left after layout, and leaving the screen goes through an
 * interstitial whose callbacks call BackScreen.
 */
package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.common.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.zenratia.backuprestore.EUGeneralClass;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.FireBaseInitializeApp;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.appads.MyInterstitialAdsManager;

import java.util.List;

/**
 * Implementing PurchasesUpdatedListener lets the billing client built with setListener(this)
 * deliver purchase results to onPurchasesUpdated.
 */
public class InfoActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    RelativeLayout rel_ad_free, rel_share_app, rel_rate_us, rel_privacy, rel_user_consent;
    View view_below_ad_free, view_below_user_consent;
    TextView txt_version_name;
    /**
     * Static handle to the latest instance, set in SetView and not cleared anywhere in this class.
     */
    public static Activity info_activity;
    // Ad Network
    ConsentInformation mConsentInformation;
    /**
     * Built in InAppBillingSetup; queryPurchases, InAppPurchase and handlePurchase all use it, so
     * SetView must run before any of them.
     */
    private BillingClient mBillingClient;
    /**
     * Loaded from the FastSave key "EEA_USER", defaulting to false when the key was never saved.
     */
    boolean is_eea_user = false;
    /**
     * Created in LoadInterstitialAd; onBackPressed checks it for null because an exception earlier
     * in SetView would leave it unset.
     */
    MyInterstitialAdsManager interstitialAdManager;
    // for ads...
    RelativeLayout setting_main_layout, info_rel_header, ad_layout, rel_banner, rel_main;
    //Native ad layout
    FrameLayout frame_native_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    // set view...
    private void SetView() {
        // The whole setup sits in one try block, mainly for the checked NameNotFoundException from
        // getPackageInfo; any exception skips every later step, including attaching the row
        // listeners, and is only printed.
        try {
            setContentView(R.layout.activity_info);
            info_activity = this;
            EUGeneralHelper.is_show_open_ad = true;
            // In-App Purchase Setup...
            InAppBillingSetup();
            // Start Loading Interstitial Ads...
            LoadInterstitialAd();

            // set view ids...
            rel_main = findViewById(R.id.rel_main);
            info_rel_header = findViewById(R.id.info_rel_header);
            setting_main_layout = findViewById(R.id.setting_main_layout);
            ad_layout = findViewById(R.id.ad_layout);
            rel_banner = findViewById(R.id.rel_banner);
            frame_native_layout = findViewById(R.id.native_ad_layout);

            rel_ad_free = findViewById(R.id.setting_rel_ad_free);
            rel_user_consent = findViewById(R.id.setting_rel_user_consent);
            rel_share_app = findViewById(R.id.setting_rel_share_app);
            rel_rate_us = findViewById(R.id.setting_rel_rate_us);
            rel_privacy = findViewById(R.id.setting_rel_privacy);
            view_below_ad_free = findViewById(R.id.setting_view_2);
            view_below_user_consent = findViewById(R.id.setting_view_3);

            txt_version_name = findViewById(R.id.setting_txt_version);


            // Flags value 0 requests only the basic package info for this app's own package.
            PackageInfo pInfo = InfoActivity.this.getPackageManager().
                    getPackageInfo(getPackageName(), 0);
            String version;
            // When versionName is null, the version label is hidden instead of showing empty text.
            if (pInfo.versionName != null) {
                version = pInfo.versionName;
                txt_version_name.setVisibility(View.VISIBLE);
                txt_version_name.setText(version);

            } else {
                txt_version_name.setVisibility(View.GONE);
            }

            // Check if EEA User or Not for GDPR Consent
            CheckUMPUser();

            // Every row except the privacy row sets is_show_open_ad to false before opening a
            // dialog or leaving the app; the privacy row leaves the flag unchanged.
            rel_ad_free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EUGeneralHelper.is_show_open_ad = false;
                    ConformPurchaseDialog();
                }
            });

            rel_user_consent.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    EUGeneralHelper.is_show_open_ad = false;
                    ConformResetDialog();
                }
            });

            rel_share_app.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    EUGeneralHelper.is_show_open_ad = false;
                    EUGeneralClass.ShareApp(InfoActivity.this);
                }
            });

            rel_rate_us.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    EUGeneralHelper.is_show_open_ad = false;
                    EUGeneralClass.RateApp(InfoActivity.this);
                }
            });

            rel_privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivacyPolicyScreen();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Privacy Policy Page...
    private void PrivacyPolicyScreen() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    private void LicenseScreen() {
        Intent intent = new Intent(this, LicenseActivity.class);
        startActivity(intent);
    }
    // User Consent Messaging Platform Checking  EEA User or Not
    private void CheckUMPUser() {
        // The consent information fetched here is used only by the reset dialog; the reset row is
        // shown only when "EEA_USER" was saved as true.
        mConsentInformation = UserMessagingPlatform.getConsentInformation(this);
        is_eea_user = FastSave.getInstance().getBoolean("EEA_USER", false);
        if (is_eea_user == false) {
            rel_user_consent.setVisibility(View.GONE);
            view_below_user_consent.setVisibility(View.GONE);
        } else {
            rel_user_consent.setVisibility(View.VISIBLE);
            view_below_user_consent.setVisibility(View.VISIBLE);
        }
    }
    // Functions...
    // GDPR Consent Reset Dialog with Yes or No confirmation...
    public void ConformResetDialog() {
        // Both confirmation dialogs reuse the dialog_rate layout and overwrite its header, message
        // and button texts.
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txtHeader = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txtMessage = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        txtHeader.setText("Reset GDPR Consent");
        txtMessage.setText("This will reset the state of the GDPR Consent so that you can simulate a user's first install experience.\nAre you sure you want to reset?");
        btnYes.setText("Reset");
        btnNo.setText("Cancel");

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only if consent information was fetched; the dialog is
                // dismissed either way.
                if (mConsentInformation != null) {
                    mConsentInformation.reset();
                    Toast.makeText(InfoActivity.this, "GDPR Consent reset successfully!", Toast.LENGTH_SHORT).show();
                }
                conform_dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }


    // In App Purchase.....................
    private void InAppBillingSetup() {
        // Pending one-time purchases are enabled, so a purchase may first reach handlePurchase in
        // the PENDING state, where it is skipped.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build(); // you can enable Prepaid Plans also
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases(pendingPurchasesParams).setListener(this).build();
        // Both connection callbacks are empty, so neither the setup result nor a disconnect
        // triggers any action or retry.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
        // The purchase query is issued straight after startConnection, not from
        // onBillingSetupFinished.
        queryPurchases();
    }

    // confirm purchase dialog...
    private void ConformPurchaseDialog() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txtHeader = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txtMessage = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        txtHeader.setText("In-App Purchase");
        txtMessage.setText("With purchasing this item all ads from application will be removed.");
        btnYes.setText("Purchase");
        btnNo.setText("Cancel");

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // InAppPurchase only starts an asynchronous query, so the dialog closes right
                    // away; only synchronous exceptions are caught here.
                    InAppPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    // In App Purchase...
    private void InAppPurchase() {
        // Requests details for a single product, EUGeneralHelper.REMOVE_ADS_PRODUCT_ID, as an
        // INAPP type.
        ImmutableList productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)  // your in app product id
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        // If the returned list is empty, for example when the product ID is not found, nothing
        // launches and the user gets no message.
        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                for (ProductDetails productDetails : productDetailsList) {
                    String purchase_product_id = productDetails.getProductId();
                    // Only the matching product starts the billing flow; its outcome arrives later
                    // in onPurchasesUpdated, not here.
                    if (EUGeneralHelper.REMOVE_ADS_PRODUCT_ID.equals(purchase_product_id)) {
                        ImmutableList productDetailsParamsList =
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .build()
                                );

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();
                        // Launch the billing flow
                        BillingResult billingResult1 = mBillingClient.launchBillingFlow(InfoActivity.this, billingFlowParams);
                        int responseCode = billingResult1.getResponseCode();
                    }
                }
            }
        });
    }

    // Check Purchased data or not...
    private void queryPurchases() {
        // Restores ad removal each time the screen is created: any owned INAPP purchase containing
        // the product ID sets "REMOVE_ADS" and hides the ad-related views.
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        // A null result returns early; an empty result changes nothing, so a
                        // previously saved "REMOVE_ADS" flag is never cleared here.
                        if (purchases == null) {
                            return;
                        }
                        if (!purchases.isEmpty()) {
                            for (Purchase purchase : purchases) {
                                // Purchases of the type INAPP are returned by the
                                // queryPurchasesAsync with ProductType.INAPP
                                List<String> arr = purchase.getProducts();
                                boolean isPurchaseRemoveAds = arr.contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID);
                                if (isPurchaseRemoveAds) {
                                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                    HideViews();
                                }
                            }
                        }
                    }
                }
        );

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // With OK and a list, each purchase goes through handlePurchase; USER_CANCELED does
        // nothing; ITEM_ALREADY_OWNED grants ad removal without examining the list; other response
        // codes are ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // item already owned, treat as purchased
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }

    // Handling Purchase Data if Status is "Purchased" then call for "Acknowledge"...
    private void handlePurchase(Purchase purchase) {
        // Only PURCHASED purchases are processed, so a PENDING one waits until a later update
        // reports it as purchased.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Ad removal is granted only when acknowledgement returns OK; every response code is
            // logged together with its debug message.
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.e("result", billingResult.getResponseCode() + "::" + billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // if purchase is acknowledged
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();
                    }
                }
            };
            // Acknowledge purchase and grant the item to the user
            if (!purchase.isAcknowledged()) {
                // An unacknowledged purchase is acknowledged by its token, and the grant happens
                // in the listener without checking the product ID.
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            } else {
                // An already acknowledged purchase is granted at once, but only if its products
                // include the remove-ads ID.
                boolean is_remove_ads = purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID);
                if (is_remove_ads) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    HideViews();
                }
            }
        }
    }

    // ADS Functions...
    @Override
    public void onResume() {
        super.onResume();
        // The ad decision is re-run every time the screen returns to the foreground.
        AdMobConsent();
    }
    private void AdMobConsent() {
        // Ads load only when all three checks pass: not purchased, online and a Google Play user;
        // every other combination calls HideViews.
        if(!FireBaseInitializeApp.IsAdPurchased()) {
            if (EUGeneralClass.isOnline(this)) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {
                    // Banner or Native ads...
                    LoadBannerOrNativeAd();
                } else {
                    HideViews();
                }
            } else {
                HideViews();
            }
        }
        else{
            HideViews();
        }
    }

    // Load Banner or Native Ad Screen Height wise...
    private void LoadBannerOrNativeAd() {
        //Create a ViewTreeObserver and pass layout listener on it
        rel_main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    // Runs once after layout, because the listener removes itself first; without
                    // that, each later layout pass would load another ad.
                    @Override
                    public void onGlobalLayout() {
                        // when the view tree has been completely display on window
                        // remove the listener so it wont be called repeatedly
                        rel_main.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // and get the height
                        int LayoutHeight = rel_main.getHeight();
                        int SettingsHeight = setting_main_layout.getHeight();
                        int MarginHeight = getResources().getDimensionPixelSize(R.dimen.normalPadding);
                        int HeaderHeight = info_rel_header.getHeight();
                        // Free space is the root height minus the settings list, one normalPadding
                        // margin and the header. For example, 1800 − (900 + 32 + 150) = 718.
                        int TotalHeight = LayoutHeight - (SettingsHeight + MarginHeight + HeaderHeight);
                        int NativeHeight = getResources().getDimensionPixelSize(R.dimen.ad_native_height);
                        // The test is strictly greater: with a native height of 600, 718 loads the
                        // native ad and hides the banner; exactly 600 falls back to the banner.
                        if (TotalHeight > NativeHeight) {
                            LoadNativeAd();
                            rel_banner.setVisibility(View.GONE);
                        }
                        else{
                            LoadBannerAd();
                            frame_native_layout.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    // load small banner ad...
    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    // Load Small Native...
    private void LoadNativeAd() {
        RelativeLayout ad_layout_view = findViewById(R.id.ad_layout);
        // layout_native_ad is inflated with no parent and passed to AdNetworkClass together with
        // the native frame and the ad container.
        AdNetworkClass.ShowNativeAd(
                InfoActivity.this,
                findViewById(R.id.native_ad_layout),
                ad_layout_view, (NativeAdView)
                        getLayoutInflater().inflate(R.layout.layout_native_ad, null));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Native ad pause and destroy go through static AdNetworkClass calls, so they act on
        // whatever native ad that class holds.
        AdNetworkClass.PauseNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdNetworkClass.DestroyNativeAd();
    }

    /**
     * The consent-reset row is hidden here as well, so after a purchase EEA users lose that row
     * too; every billing success path and every no-ad branch of AdMobConsent calls this method.
     */
    private void HideViews() {
        ad_layout.setVisibility(View.GONE);
        rel_ad_free.setVisibility(View.GONE);
        view_below_ad_free.setVisibility(View.GONE);
        rel_user_consent.setVisibility(View.GONE);
        view_below_user_consent.setVisibility(View.GONE);
    }

    private void LoadInterstitialAd() {
        // The screen closes through BackScreen once the interstitial is closed, or at once when
        // there is none to show.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                BackScreen();
            }
        };
    }

    @Override
    public void onBackPressed(){
        // The interstitial is shown when the manager exists; otherwise BackScreen runs. The
        // transition animation is turned off.
        if(interstitialAdManager !=null) {
            // The screen does not close here; it finishes later, when the manager calls
            // onSuccessInterstitialAd or onFailedInterstitialAd.
            interstitialAdManager.ShowInterstitialAd(this);
        }
        else{
            BackScreen();
        }
        overridePendingTransition(0,0);
    }

    private void BackScreen()
    {
        // Sets the flag back to true, finishes the activity and turns off the exit transition,
        // matching FileListActivity's BackScreen.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0,0);
    }
}
