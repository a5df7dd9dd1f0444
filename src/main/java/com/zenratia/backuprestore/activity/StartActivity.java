/*
 * Runs the app's home screen. It shows free and total space for internal storage and, when
 * present, a removable SD card. Taps on three cards lead to the phone backup, SD card backup or
 * saved backups screens: each click records an action name, checks storage permission through
 * PermissionClass, and then either opens the matching screen through NextProcessScreen or requests
 * permission, with onRequestPermissionsResult resuming the stored action. Storage figures are
 * gathered once in onCreate by getAllSizes into static fields, then formatted by readableFileSize
 * and shown on read-only seek bars. A Play Billing client checks for and sells a remove-ads
 * product, storing a REMOVE_ADS flag in FastSave that onResume reads to show or hide the ads and
 * the ad-free icon.
 */
package com.zenratia.backuprestore.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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
import com.zenratia.backuprestore.EUGeneralClass;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.FireBaseInitializeApp;
import com.zenratia.backuprestore.PermissionClass;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.classes.AppHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rb.exit.nativelibrary.MyExitView;

/**
 * Implements PurchasesUpdatedListener so the billing client built in InAppBillingSetup reports
 * purchase results to onPurchasesUpdated.
 */
public class StartActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    PermissionClass permissionClass;
    /**
     * Action names stored in action_name by the card clicks and compared case-insensitively in
     * NextProcessScreen to pick the screen to open.
     */
    String PHONE_BACKUP ="phone_backup", SD_CARD_BACKUP ="sdcard_backup", MY_BACKUP ="my_backup";

    /**
     * Holds the last chosen action. It is empty until a card is clicked, and in that case
     * NextProcessScreen matches no branch and opens nothing.
     */
    String action_name ="";
    TextView tv_internal_free,tv_internal_memory,tv_external_free,tv_external_memory;
    SeekBar internal_SeekBar,external_SeekBar;
    CardView card_view_phone_memory_backup, card_view_sdcard_backup,card_view_my_backups;
    ImageView img_ad_free,iv_settings;
    RelativeLayout rel_main,rel_header,rel_main_layout,rel_banner,rel_rect_banner;
    RelativeLayout ad_layout;
    /**
     * Set to this activity in onCreate and passed to EUGeneralClass.ExitDialog on back press.
     * Being static, it refers to the most recently created instance.
     */
    public static Activity start_activity;
    String internal_free_space;
    /**
     * Numeric part of the formatted free-space text, or 0 when that text does not parse as a
     * number; extfree below plays the same role for the card.
     */
    float intfree;
    String external_free_space;
    float extfree;
    /**
     * True on the phone backup path and false on the SD card path, set in NextProcessScreen just
     * before that backup screen starts.
     */
    public static boolean isPhoneMemory;

    boolean sdcard_available;
    /**
     * Byte counts filled by getAllSizes: the Internal group from the data directory, the Os group
     * from the system root directory and the Sdcard group from the card path. Being static, they
     * stay 0 until the first successful call in the process.
     */
    static long TotalInternalMemory;
    static long FreeInternalMemory;
    static long UsedInternalMemory;

    static long TotalSdcardMemory;
    static long FreeSdcardMemory;
    static long UsedSdcardMemory;
    static long TotalOsMemory;
    static long FreeOsMemory;
    static long UsedOsMemory;
    Animation push_animation;

    //in-app
    private BillingClient mBillingClient;

    /**
     * Builds the PermissionClass helper with this activity at construction time, before onCreate
     * runs; the click handlers below then use PermissionClass's static methods.
     */
    public StartActivity() {
        this.permissionClass = new PermissionClass(StartActivity.this);
    }
    /**
     * Result of the SD card check that is repeated on each SD card click.
     */
    boolean is_sdcard_available = false;
    /**
     * Request code that lets onActivityResult recognise the return from the install-unknown-apps
     * settings screen.
     */
    int MANAGE_UNKNOWN_APP_SOURCES_REQUEST_CODE = 1001;



    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        start_activity = StartActivity.this;

        //ads
        EUGeneralHelper.is_show_open_ad = false;

        //exit native ad
        MyExitView.init(this);

        // 7.0 Nougat file uri exposure code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);

        //in-app billing
        InAppBillingSetup();

        // The consent check stores EEA_USER, which Settings and HomeActivity read.
        if (FireBaseInitializeApp.IsGooglePlayUser()
                && !FastSave.getInstance().getBoolean(EUGeneralHelper.ADS_CONSENT_SET_KEY, false)) {
            // Runs only for Play users whose ADS_CONSENT_SET_KEY is not yet true, so it is skipped
            // once that flag has been stored.
            EUGeneralClass.DoConsentProcess(this, StartActivity.this);
        }

        rel_main = findViewById(R.id.app_rel_main);
        rel_header = findViewById(R.id.app_rel_header);
        rel_main_layout = findViewById(R.id.app_main_layout);
        // Kept as a field so HideViews can hide the whole ad container later.
        ad_layout = findViewById(R.id.ad_layout);
        rel_banner = findViewById(R.id.rel_banner);
        rel_rect_banner = findViewById(R.id.rel_rect_banner);

        img_ad_free = findViewById(R.id.iv_ad_free);
        iv_settings = findViewById(R.id.iv_setting);

        tv_internal_free= findViewById(R.id.tv_internal_free);
        tv_internal_memory = findViewById(R.id.tv_internal_memory);
        tv_external_free = findViewById(R.id.tv_external_free);
        tv_external_memory = findViewById(R.id.tv_external_memory);


        internal_SeekBar = findViewById(R.id.internal_SeekBar);
        external_SeekBar = findViewById(R.id.external_SeekBar);

        card_view_phone_memory_backup = findViewById(R.id.cardview_phone_memory_backup);
        card_view_sdcard_backup = findViewById(R.id.cardview_sdcard_backup);
        card_view_my_backups = findViewById(R.id.cardview_my_backups);

        //seekbar move protect
        internal_SeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //return true to disable seekbar
                return true;
            }
        });
        external_SeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //return true to disable seekbar
                return true;
            }
        });

        card_view_phone_memory_backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cleared for the backup-creation cards; the My Backups card sets it to true
                // instead.
                AppHelper.from_backup = false;

                action_name = PHONE_BACKUP;
                // With permission, the screen opens at once. Without it, the result of the request
                // arrives in onRequestPermissionsResult, which continues from the action_name set
                // just above.
                if (PermissionClass.HasPermission()) {
                    //call next screen
                    NextProcessScreen();
                } else {
                    PermissionClass.RequestPermissions();
                }
            }
        });

        card_view_sdcard_backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppHelper.from_backup = false;

                action_name = SD_CARD_BACKUP;

                if (PermissionClass.HasPermission()) {
                    // Checked again on every click rather than reusing sdcard_available from
                    // onCreate, so a card inserted or removed since launch is noticed. The three
                    // tests accept only a real path string.
                    String sdcardPath = isRemovableSDCardAvailable();
                    if (sdcardPath != null && !sdcardPath.isEmpty() && !sdcardPath.equals("null")) {
                        is_sdcard_available = true;
                    } else {
                        is_sdcard_available = false;
                    }
                    if (is_sdcard_available) {
                        //call next screen
                        if (EUGeneralHelper.isSdkHigherThan29()) {
                            // The screen opens only when EUGeneralHelper.isSdkHigherThan29 returns
                            // true; otherwise a click with a card present opens nothing.
                            NextProcessScreen();
                        }
                    } else {
                        Toast.makeText(StartActivity.this,"SdCard not exists in your phone!",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    PermissionClass.RequestPermissions();
                }
            }
        });

        card_view_my_backups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the install permission check, so the value is already in place even
                // when the flow stops at ConformDialog.
                AppHelper.from_backup = true;

                // Below Android O (API 26) this click opens nothing. From O on, restoring uses the
                // per-app install-unknown-apps permission, so ConformDialog is shown first when
                // canRequestPackageInstalls is false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!getPackageManager().canRequestPackageInstalls()) {
                        ConformDialog();
                    } else {
                        MyBackupProcess();
                    }
                }

            }
        });

        //for sdcard filepath getting
        String sdcardPath = isRemovableSDCardAvailable();
        // Decides once at start whether to show card figures. When no card is found, the external
        // label says so and the external free text and bar are left untouched.
        if (sdcardPath != null && !sdcardPath.isEmpty() && !sdcardPath.equals("null")) {
            sdcard_available = true;
        } else {
            tv_external_memory.setText("No SD Card Found!");
            sdcard_available = false;
        }

        // Must run before the texts below, since they format the static byte counts it fills.
        getAllSizes(sdcard_available);
        tv_internal_free.setText(readableFileSize(FreeInternalMemory));
        tv_internal_memory.setText("Total "+readableFileSize(TotalInternalMemory));

        // Reads back the formatted text, e.g. "901.94 GB", so the number can be split from the
        // unit on whitespace.
        internal_free_space = tv_internal_free.getText().toString();

        String[] values = internal_free_space.split("\\s+");
        //901.94 GB = [0]901.94, [1]GB

        //for check number only protect
        if (values[0] != null) {
            // The "#,##0.##" pattern in readableFileSize can emit a grouping comma, as in
            // "1,000.5", which Float.parseFloat rejects, so such a value falls back to 0.
            if (isNumeric(values[0])) {
                intfree = Float.parseFloat(values[0]);
            } else {
                intfree = 0f;
            }
        } else {
            intfree = 0f;
        }

        String[] totalvalues = internal_free_space.split("\\s+");
        String   value1 = totalvalues[0];
        float totalintfree;
        if (value1 != null) {
            if (isNumeric(value1)) {
                totalintfree = Float.parseFloat(totalvalues[0]);
            } else {
                totalintfree = 1f;
            }
        } else {
            totalintfree = 1f;
        }
        // The share is taken from the byte counts, since the free and total texts may be in
        // different units. With no total the bar stays at 0.
        float percentage = TotalInternalMemory > 0 ? (FreeInternalMemory * 100f) / TotalInternalMemory : 0f;
        // Worked example: 32 GB free of 128 GB total gives 25.0, which the int cast truncates to
        // progress 25.
        int percent = (int)percentage;
        internal_SeekBar.setProgress(percent);



        // Runs only when a card was found. Unlike the internal bar, the card bar rounds: 10 GB
        // free of 64 GB gives 15.625, shown as 16.
        if (sdcard_available) {
            tv_external_free.setText(readableFileSize(FreeSdcardMemory));
            tv_external_memory.setText("Total "+readableFileSize(TotalSdcardMemory));
            // Same split as for internal storage; extfree falls back to 0 when the first token is
            // not a plain number.
            external_free_space = tv_external_free.getText().toString();

            //for check number only protect
            String[] extvalues = external_free_space.split("\\s+");
            //901.94 GB = [0]901.94, [1]GB
            if (extvalues[0] != null) {
                if (isNumeric(extvalues[0])) {
                    extfree = Float.parseFloat(extvalues[0]);
                } else {
                    extfree = 0f;
                }
            } else {
                extfree = 0f;
            }

            // Progress is the free share of the card in percent.
            external_SeekBar.setProgress(TotalSdcardMemory > 0 ? Math.round((FreeSdcardMemory * 100f) / TotalSdcardMemory) : 0);
        }

        // Opens the purchase prompt. ShowHideAdFreeIcon and HideViews hide this icon once
        // REMOVE_ADS is stored.
        img_ad_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //in-app show dialog
                ConformPurchaseDialog();
            }
        });

        iv_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, InfoActivity.class));
            }
        });


        //disclaimer dialog show
        Boolean is_disclaimer_conf = FastSave.getInstance().getBoolean("DISCLAIMER", false);
        // Shown on each launch until the user taps Okay, which saves DISCLAIMER as true.
        if (!is_disclaimer_conf) {
            DisclaimerDialog();
        }

    }

    /**
     * True when Float.parseFloat accepts the string: "901.94" passes, while "GB" or "1,000.5" does
     * not.
     */
    public static boolean isNumeric(String str) {
        try {
            Float.parseFloat(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //install unknown apps press show dialog
    private void ConformDialog() {
        // Reuses the dialog_rate layout and overwrites its header, message and button texts for
        // the install permission prompt.
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_message = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        txt_header.setText("Install Unknown Apps");
        txt_message.setText("This function will redirect you to device 'Install unknown apps' screen. Allow this permission for use of app in better way.");
        btn_yes.setText("Continue");
        btn_no.setText("Cancel");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The package: URI opens the settings page for this app only, and the result
                    // comes back to onActivityResult with MANAGE_UNKNOWN_APP_SOURCES_REQUEST_CODE.
                    // The dialog is dismissed whether or not the settings screen could be started.
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, MANAGE_UNKNOWN_APP_SOURCES_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads canRequestPackageInstalls again instead of using resultCode. When installs are now
        // allowed, the My Backups flow continues as if the card had been clicked; otherwise a
        // toast asks for the permission.
        if (requestCode == MANAGE_UNKNOWN_APP_SOURCES_REQUEST_CODE) {
            if (getPackageManager().canRequestPackageInstalls()) {
                MyBackupProcess();
            } else {
                Toast.makeText(this, "Please enable Install unknown apps permission for better use of app!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shared by the My Backups click and onActivityResult. It sets the action first so that a
     * permission grant handled in onRequestPermissionsResult resumes into MyBackupScreen.
     */
    private void MyBackupProcess() {
        action_name = MY_BACKUP;

        if (PermissionClass.HasPermission()) {
            //call next screen
            NextProcessScreen();
        } else {
            PermissionClass.RequestPermissions();
        }
    }

    /**
     * Dispatches on action_name and sets AppHelper.select_act to the matching key before the next
     * activity is started, so the value is already in place when that activity opens.
     */
    private void NextProcessScreen() {
        if (action_name.equalsIgnoreCase(PHONE_BACKUP)) {
            isPhoneMemory = true;
            AppHelper.select_act = "phone_backup";
            PhoneMemoryBackupScreen();
        } else if (action_name.equalsIgnoreCase(SD_CARD_BACKUP)) {
            // Only the phone and SD branches set isPhoneMemory; MY_BACKUP leaves its last value.
            isPhoneMemory = false;
            AppHelper.select_act = "sd_card_backup";
            SDCardBackupScreen();
        } else if (action_name.equalsIgnoreCase(MY_BACKUP)) {
            AppHelper.select_act = "my_backup";
            MyBackupScreen();
        }

    }

    private void PhoneMemoryBackupScreen() {
        Intent intent = new Intent(this, PhoneMemoryBackupActivity.class);
        startActivity(intent);
    }

    private void SDCardBackupScreen() {
        Intent intent = new Intent(this, SDCardBackupActivity.class);
        startActivity(intent);
    }
    private void MyBackupScreen() {
        // Sets is_from_home and passes selected = 0 as an intent extra to MyBackupToolsActivity.
        EUGeneralHelper.is_from_home = true;
        Intent intent = new Intent(this, MyBackupToolsActivity.class);
        intent.putExtra("selected", 0);
        startActivity(intent);
    }

    private void DisclaimerDialog() {
        // Same dialog style as ConformDialog, but with the Cancel button hidden, so Okay is the
        // only visible button.
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_disclaimer);
        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_message = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        txt_header.setText("Disclaimer");
        txt_message.setText("'Phone Backup & Restore' app get list of apps from the phone for backup to be taken. \n'Phone Backup & Restore' app get file list of files like document, excel sheet, pdf, powerpoint, and more. We have to use 'MANAGE_EXTERNAL_STORAGE' permission for getting file list for Android 11 or later. \n'Phone Backup & Restore' app after getting backup of any app, when user need to restore app then apk is installed in the phone which is unistalled. We have to use 'REQUEST_INSTALL_PACKAGES' permission for installing apk for Android 8 or later. \nWithout all 3 permissions our app core functionality not working. \nDo you want to continue ?");
        btn_yes.setText("Okay");
        btn_no.setText("Cancel");

        btn_no.setVisibility(View.GONE);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //remember the accepted disclaimer so it is not shown again
                FastSave.getInstance().saveBoolean("DISCLAIMER",true);
                conform_dialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionClass.HasPermission()) {
            NextProcessScreen();
        } else {
            if(!PermissionClass.checkRequestPermissionRationale()) {
                PermissionClass.openSettingDialog();
            }
        }
    }



    /**
     * Returns the absolute path of the second directory from getExternalFilesDirs(null), which
     * Android lists for secondary external storage such as a removable card. Returns null when
     * that directory is absent or on any exception.
     */
    public String isRemovableSDCardAvailable() {
        String sdcard_path = null;
        try {
            String secondaryStorage = System.getenv("SECONDARY_STORAGE");
            String externalStorageDocomo = System.getenv("EXTERNAL_STORAGE_DOCOMO");
            String externalSdcardStorage = System.getenv("EXTERNAL_SDCARD_STORAGE");
            String externalSdStorage = System.getenv("EXTERNAL_SD_STORAGE");
            String externalStorage = System.getenv("EXTERNAL_STORAGE");

            Map<Integer, String> rv = new HashMap<>();
            rv.put(0, secondaryStorage);
            rv.put(1, externalStorageDocomo);
            rv.put(2, externalSdcardStorage);
            rv.put(3, externalSdStorage);
            rv.put(4, externalStorage);

            //Context.getExternalFilesDirs() is added in API 19
            File[] externalFilesDirs = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                externalFilesDirs = this.getExternalFilesDirs(null);
            }

            //the second external files dir lies on the removable sd card
            for (int idx = 0; idx < rv.size(); ++idx) {
                // Needs more than one entry and a non-null second entry; the platform puts null
                // entries in the array for storage that is not currently available.
                if ((externalFilesDirs != null) && (externalFilesDirs.length > 1) && (externalFilesDirs[1] != null)) {
                    sdcard_path = externalFilesDirs[1].getAbsolutePath();
                } else {
                    sdcard_path = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sdcard_path;
    }

    /**
     * Picks the unit from the base-1024 logarithm and formats with at most two decimals. Example:
     * 1536 gives a log of 1.058, so group 1, and 1536/1024 = 1.5, so the result is "1.5 KB". Zero
     * or a negative size gives "0" with no unit.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Fills the static size fields by multiplying StatFs block counts by block size, using
     * available blocks for the free figures. Any exception is printed, and fields not yet assigned
     * at that point keep their earlier values.
     */
    private void getAllSizes(boolean isSDPresent) {
        StatFs stat;
        try {

            StatFs internalstat = new StatFs(Environment.getRootDirectory().getPath());
            File internalpath = Environment.getDataDirectory();
            stat = new StatFs(internalpath.getPath());
            StatFs sdstat = null;
            if (isSDPresent) {
                // Resolves the card path again rather than taking it as a parameter. If StatFs
                // fails on that path, sdstat stays null and the card figures are skipped.
                String SDCARD = isRemovableSDCardAvailable();
                File sdcardpath = new File(SDCARD);
                try {
                    sdstat = new StatFs(sdcardpath.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Byte totals as long products, e.g. 1,000,000 blocks of 4096 bytes gives
            // 4,096,000,000 bytes, beyond the int range.
            long Total_internal = internalstat.getBlockCountLong() * internalstat.getBlockSizeLong();
            long Free_internal = internalstat.getAvailableBlocksLong() * internalstat.getBlockSizeLong();

            TotalOsMemory = Total_internal;
            FreeOsMemory = Free_internal;

            long Used_internal = Total_internal - Free_internal;
            UsedOsMemory = Used_internal;


            long Total = stat.getBlockCountLong() * stat.getBlockSizeLong();
            long Free = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
            TotalInternalMemory = Total;
            FreeInternalMemory = Free;
            long Used = Total - Free;
            UsedInternalMemory = Used;
            if (isSDPresent && sdstat != null) {
                long Total_sdcard_memory = sdstat.getBlockCountLong() * sdstat.getBlockSizeLong();
                long Free_sdcard_memory = sdstat.getAvailableBlocksLong() * sdstat.getBlockSizeLong();
                TotalSdcardMemory = Total_sdcard_memory;
                FreeSdcardMemory = Free_sdcard_memory;
                long used_ext_memory = Total_sdcard_memory - Free_sdcard_memory;
                UsedSdcardMemory = used_ext_memory;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds the client with this activity as the purchases listener and with pending one-time
     * purchases enabled, starts the connection, then asks for products already owned.
     */
    private void InAppBillingSetup() {
        // Establish connection to billing client

        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build();

        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        queryPurchases();
    }

    /**
     * Same dialog layout as ConformDialog. Purchase calls InAppPurchase, printing any exception,
     * and the dialog is closed either way.
     */
    private void ConformPurchaseDialog() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_message = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        txt_header.setText("In-App Purchase");
        txt_message.setText("With purchasing this item all ads from application will be removed.");
        btn_yes.setText("Purchase");
        btn_no.setText("Cancel");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InAppPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * Looks up the remove-ads INAPP product asynchronously and, in the callback, launches the Play
     * purchase flow for it. The purchase outcome arrives later in onPurchasesUpdated, not here.
     */
    private void InAppPurchase() {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        // process returned productDetailsList

                        for(ProductDetails productDetails: productDetailsList) {
                            // Only the entry whose ID equals REMOVE_ADS_PRODUCT_ID starts a
                            // billing flow.
                            String productId = productDetails.getProductId();
                            if (EUGeneralHelper.REMOVE_ADS_PRODUCT_ID.equals(productId)) {

                                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                        ImmutableList.of(

                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(productDetails)
                                                        .build()
                                        );

                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();

                                // Launch the billing flow
                                BillingResult billingResult1 = mBillingClient.launchBillingFlow((Activity) StartActivity.this, billingFlowParams);
                                int responseCode  = billingResult1.getResponseCode();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Restores the entitlement for earlier buyers: any owned INAPP purchase listing
     * REMOVE_ADS_PRODUCT_ID sets REMOVE_ADS to true. This method only ever stores true, so when no
     * such purchase is found, the stored value is left as it was.
     */
    private void queryPurchases() {
        // Query for existing in-app products that have been purchased.
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult,
                                                         List<Purchase> purchases) {
                        // A null list ends the query without touching the flag.
                        if (purchases == null) {
                            return;
                        }
                        if (!purchases.isEmpty()) {
                            // Mark ads as removed if the remove-ads product was bought.
                            for (Purchase purchase : purchases) {
                                List<String> skuType = purchase.getProducts();
                                if(skuType.contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                }
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Called by the billing client after launchBillingFlow. OK results go through
        // handlePurchase, one purchase at a time. A cancellation is ignored. ITEM_ALREADY_OWNED
        // grants the flag and hides the ads directly. Any other response code does nothing.
        int responseCode = billingResult.getResponseCode();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // User cancelled the purchase flow: nothing to do.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }

    /**
     * Acts only on the PURCHASED state, so pending purchases wait for a later update. An
     * unacknowledged purchase is acknowledged first, and the flag is set only when that call
     * returns OK; an already acknowledged purchase that contains the remove-ads product is granted
     * at once.
     */
    private void handlePurchase(Purchase purchase) {

        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){

            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    //Purchase Successful
                    Log.e("result",billingResult.getResponseCode()+"::"+billingResult.getDebugMessage());

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();
                    }
                }
            };


            //if item is purchased and not acknowledged
            if(!purchase.isAcknowledged()){
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
            else if(purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)){
                //if purchase is acknowledged
                // Grant entitlement to the user and hide ads
                FastSave.getInstance().saveBoolean("REMOVE_ADS", true);

                HideViews();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the purchase flow or a settings screen
        // refreshes the ad views and the ad-free icon.
        AdMobConsent();
    }

    private void AdMobConsent() {
        EUGeneralHelper.is_ad_closed = true;
        AdsProcess();
        ShowHideAdFreeIcon();
    }

    private void ShowHideAdFreeIcon() {
        // The icon is visible only for Play users who have not stored REMOVE_ADS as true.
        if (FireBaseInitializeApp.IsGooglePlayUser()) {
            //in app purchase remove using condition
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                img_ad_free.setVisibility(View.VISIBLE);
            } else {
                img_ad_free.setVisibility(View.GONE);
            }
        } else {
            img_ad_free.setVisibility(View.GONE);
        }
    }

    private void AdsProcess() {
        // Non-Play users get the ad container and the icon hidden instead of loaded ads.
        if (FireBaseInitializeApp.IsGooglePlayUser()) {
            LoadBannerOrRectBanner();
        } else {
            HideViews();
        }
    }

    private void LoadBannerOrRectBanner() {

        // Waits for a layout pass because view heights read as 0 before measurement. A new
        // listener is added on each resume, and each one removes itself after its first run.
        rel_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ensure we only actually do this once
                rel_main.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int mainlayoutHeight = rel_main.getHeight();
                int bottomlayoutHeight = rel_main_layout.getHeight();
                int rel_main_padding = getResources().getDimensionPixelSize(R.dimen.normalPadding);
                int rel_header_height = rel_header.getHeight();

                //show rectangle ad if the free space fits it, otherwise a banner
                if (mainlayoutHeight - bottomlayoutHeight - rel_main_padding - rel_header_height > getResources().getDimensionPixelSize(R.dimen.ad_rectangle_height)) {
                    LoadBannerRectangleAd();
                    rel_banner.setVisibility(View.GONE);
                } else {
                    LoadBannerAd();
                    rel_rect_banner.setVisibility(View.GONE);
                }
            }
        });


    }

    private void LoadBannerAd() {

        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, ad_layout);
    }
    private void LoadBannerRectangleAd() {

        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerRectangleAd(this, ad_layout);
    }

    /**
     * Hides the ad container and the ad-free icon. It is used for non-Play users and after the
     * remove-ads product is granted.
     */
    private void HideViews() {
        ad_layout.setVisibility(View.GONE);
        img_ad_free = findViewById(R.id.iv_ad_free);
        img_ad_free.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // When nothing is purchased and the device is online, a Play user gets the MyExitView exit
        // screen with the rectangle ad ID. Every other case shows EUGeneralClass.ExitDialog.
        // super.onBackPressed is not called here.
        Boolean isPurchased = FireBaseInitializeApp.IsAdPurchased();
        if (!isPurchased) {
            //ad is viewable
            if (EUGeneralClass.isOnline(StartActivity.this)) {
                Boolean isShowAd = FireBaseInitializeApp.IsGooglePlayUser();
                //if user from google play market then show google ads
                if (isShowAd) {
                    MyExitView.OpenExitScreen(isPurchased, isShowAd, EUGeneralHelper.ad_mob_banner_rectangle_ad_id);
                } else {
                    //not from google play market then show exit dialog
                    EUGeneralClass.ExitDialog(StartActivity.this, start_activity);
                }
            } else {
                EUGeneralClass.ExitDialog(StartActivity.this, start_activity);
            }
        } else {
            //ads purchased then show exit dialog
            EUGeneralClass.ExitDialog(StartActivity.this, start_activity);
        }

    }


}
