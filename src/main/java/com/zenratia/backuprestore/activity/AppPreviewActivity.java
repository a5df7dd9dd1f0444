/*
 * Shows one installed app, named by the "package" intent extra, with its icon and package name,
 * and lets the user launch it or copy its APK into a dated folder under the public Downloads
 * directory. A backup runs from a yes/no prompt into the Backup AsyncTask. That task shows a
 * progress dialog, calls appBackup_ on a background thread, then reads copy_failed to either show
 * the folder path through BackupDone or dismiss with a toast. Static fields hold the activity and
 * the dialog views so that the static BackupDone can reach them, so it must only run after
 * onCreate has set them. Leaving the screen goes through the interstitial ad manager, whose
 * callbacks both end in BackScreen.
 */
package com.zenratia.backuprestore.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.appads.MyInterstitialAdsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppPreviewActivity extends AppCompatActivity {
    ImageView back_img,main_image;
    TextView document_path;
    Animation push_animation;
    /**
     * Holds only the single package name added in onCreate.
     */
    ArrayList<String> Selected_package_list;
    LinearLayout backup_image,lin_open_app;
    /**
     * Cleared in onPreExecute and then replaced with the full installed-package list inside
     * appBackup_.
     */
    List<PackageInfo> appList;
    Backup backup;
    Dialog dialog;
    File mediaStorageDir;
    String  packageName;
    /**
     * Counts matched non-system packages during one backup run and is reset to 0 in onPreExecute.
     */
    int appCount = 0;
    /** Set when writing the APK copy throws; Backup then shows the failure toast. */
    boolean copy_failed;
    /**
     * Reused step by step in appBackup_: first the app's Downloads folder, then its date
     * subfolder, then the app-folder subfolder that receives the APK.
     */
    File outputFile = null;
    /**
     * These statics point at the most recently created instance and its dialog views, which lets
     * static BackupDone use them without a reference.
     */
    public static TextView textView1;
    public static TextView textView2;
    public static TextView textViewBackupText;
    public static RelativeLayout relativeLayoutBackup, relativeLayoutMyBackups;
    public static AppPreviewActivity appPreviewActivity;
    MyInterstitialAdsManager interstitialAdManager;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_preview);

        // Created before any click handler exists, so onBackPressed finds a non-null manager and
        // routes through the ad instead of calling BackScreen directly.
        LoadInterstitialAd();

        push_animation = AnimationUtils.loadAnimation(AppPreviewActivity.this, R.anim.view_push);
        appPreviewActivity = AppPreviewActivity.this;

        back_img =findViewById(R.id.img_back);
        main_image =findViewById(R.id.main_image_view);
        backup_image =findViewById(R.id.backup_image);
        lin_open_app =findViewById(R.id.open_doc);
        document_path=findViewById(R.id.document_path);
        Selected_package_list = new ArrayList<>();
        // This one value drives the icon lookup, the launch intent and the match in appBackup_.
        packageName = getIntent().getStringExtra("package");
        Selected_package_list.add(packageName);
        document_path.setText(packageName);
        try {
            // If the extra is missing, packageName + "" becomes the text "null". The lookup then
            // throws NameNotFoundException and the image keeps its layout default.
            Drawable icon = getPackageManager().getApplicationIcon(packageName+"");
            main_image.setImageDrawable(icon);

        }  catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //---------------->on Click<------------------------//
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });
        lin_open_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConformDialog();
            }
        });
        backup_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The deletedialog layout serves here as the confirmation before a backup. Yes
                // dismisses it and starts a new Backup task each time, while No only dismisses.
                final Dialog delete_dialog = new Dialog(AppPreviewActivity.this, R.style.TransparentBackground);
                delete_dialog.setContentView(R.layout.deletedialog);
                delete_dialog.getWindow().getAttributes().windowAnimations = R.style.customDialogAnimation;
                TextView Yes_del = delete_dialog.findViewById(R.id.Yes_del);
                TextView No_del = delete_dialog.findViewById(R.id.No_del);

                Yes_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete_dialog.dismiss();
                        backup = new Backup();
                        backup.execute();
                    }
                });

                No_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete_dialog.dismiss();
                    }
                });

                delete_dialog.show();
            }
        });
        // Built once and reused by every Backup run. Because it is not cancelable, back cannot
        // close it during a copy, and the my-backups view below is the way to close it afterwards.
        dialog = new Dialog(AppPreviewActivity.this, R.style.MyDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_backup_restore);
        textViewBackupText = dialog.findViewById(R.id.textview_message);
        relativeLayoutBackup = dialog.findViewById(R.id.relativelayout_backup_restore);
        relativeLayoutMyBackups = dialog.findViewById(R.id.relativelayout_mybackups);

        // The day-month-year name puts every backup made on the same day into one folder, and a
        // new day gives a new folder.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        // Creates Downloads/<app_name_>/<date> at startup. appBackup_ repeats these steps before
        // copying, so the folder also exists if the date changed while the screen stayed open.
        mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_));
        mediaStorageDir.mkdirs();
        mediaStorageDir = new File(mediaStorageDir + "/" + date);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        appList = new ArrayList<>();

        relativeLayoutMyBackups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                dialog.cancel();
            }
        });

    }

    /**confirm dialog  open/cancel**/
    private void ConformDialog() {
        final Dialog conform_dialog = new Dialog(AppPreviewActivity.this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txtHeader = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txtMessage = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        txtHeader.setText("Open App");
        txtMessage.setText("Do you want to open this app?");
        btnYes.setText("Open");
        btnNo.setText("Cancel");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns null when the package is not installed or has no launcher entry, and the
                // toast covers that case.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    startActivity(launchIntent);//null pointer check in case package name was not found
                } else {
                    Toast.makeText(AppPreviewActivity.this, packageName + " Error, Please Try Again...", Toast.LENGTH_SHORT).show();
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

    /**
     * Reveals the result views and writes the base Downloads/<app_name_> path, without the date or
     * app-folder parts.
     */
    public static void BackupDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        textViewBackupText.setVisibility(View.VISIBLE);
        textViewBackupText.setText("Path : " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + appPreviewActivity.getResources().getString(R.string.app_name_));
    }

    @SuppressLint("StaticFieldLeak")
    class Backup extends AsyncTask<Integer, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Resetting these per run keeps a failure or list from an earlier run from carrying
            // over.
            appCount = 0;
            appList.clear();
            copy_failed = false;
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            textViewBackupText.setText(values[0]);
            textViewBackupText.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Integer... voids) {
            // Cancellation is checked only once, before the copy starts; a cancel during
            // appBackup_ is not seen.
            if (isCancelled()) {
                return null;
            }
            //single user app Backup
            publishProgress("Backing up apps");
            appBackup_();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (dialog != null) {
                if (copy_failed) {
                    dialog.dismiss();
                    Toast.makeText(AppPreviewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    BackupDone();
                }
            }

        }
    }

    /**single  App Backup Method.... **/
    private void appBackup_() {

        String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        outputFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_));
        outputFile.mkdirs();
        outputFile = new File(outputFile + "/" + date);
        if (!outputFile.exists()) {
            outputFile.mkdirs();
        }
        // The final target becomes Downloads/<app_name_>/<date>/<app_folder_name>/<package>.apk.
        outputFile = new File(outputFile.toString() + "/" + getResources().getString(R.string.app_folder_name));
        if (!outputFile.exists()) {
            outputFile.mkdirs();
        }
        // Flags 0 asks for the plain package list. The loop below only looks for the entry whose
        // package name is the one this screen shows.
        appList = getApplicationContext().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < appList.size(); i++) {
            final PackageInfo packageInfo = appList.get(i);
            // Only the exact package match is copied, and system apps fail the flag check below.
            // For a system app nothing is written, copy_failed stays false, and onPostExecute
            // still calls BackupDone.
            if (packageName.equals(packageInfo.applicationInfo.packageName + "")) {
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    appCount++;
                    final String apkName = packageInfo.applicationInfo.packageName.toString() + ".apk";

                    final File apkFile = new File(outputFile.getPath() + "/" + apkName);
                    try {
                        // A file left by an earlier backup on the same day is deleted and
                        // recreated, so the new copy replaces it.
                        if (apkFile.exists()) {
                            apkFile.delete();
                            apkFile.createNewFile();
                        } else {
                            apkFile.createNewFile();
                        }
                        // publicSourceDir points to the base APK only, so split APKs are not
                        // copied.
                        // Both streams are closed when the copy ends, also when it throws.
                        try (InputStream inputStream = new FileInputStream(new File(packageInfo.applicationInfo.publicSourceDir));
                             OutputStream outputStream = new FileOutputStream(apkFile)) {
                            // Each read fills up to 9192 bytes and writes exactly len of them. The
                            // loop ends when read returns -1 at end of file.
                            byte[] buff = new byte[9192];
                            int len;
                            while ((len = inputStream.read(buff)) > 0) {
                                outputStream.write(buff, 0, len);
                            }
                        }
                    } catch (FileNotFoundException e) {
                        // Either exception sets copy_failed, which onPostExecute reads after the
                        // background work ends. A partly written APK may stay on disk.
                        e.printStackTrace();
                        copy_failed = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        copy_failed = true;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume through AdMobConsent, which only calls
        // LoadBannerAd.
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        RelativeLayout adContainerView = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, adContainerView);
    }

    private void LoadInterstitialAd() {
        // Both callbacks call BackScreen, so the screen closes whether the ad loads or fails.
        interstitialAdManager = new MyInterstitialAdsManager(AppPreviewActivity.this) {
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
    public void onBackPressed() {
        // With a manager, finishing is left to its callbacks; only without one does the screen
        // finish here directly.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        // Passing 0, 0 removes the exit animation.
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // The shared flag is set before finish(), and the transition is then cleared a second time
        // for this exit path.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
