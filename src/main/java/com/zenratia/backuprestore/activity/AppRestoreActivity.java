/*
 * Loads the backed-up files from the Apps folders into a static list on a background task, shows
 * the chosen app's name and icon, and on confirmation runs a second task that picks that app's APK
 * from the list and starts an install flow when it is not installed. The two tasks share the
 * static appList and apks. The static methods reach the screen through appRestoreActivity, so each
 * depends on the latest onCreate having set those fields. A non-cancelable progress dialog built
 * in onCreate is shown for the restore and switched to its finished state by RestoreDone, while a
 * second dialog offers to launch the app.
 */
package com.zenratia.backuprestore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import androidx.core.content.FileProvider;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.classes.AppHelper;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the app whose package name arrives in the "package" extra, and can reinstall its backed-up
 * APK. The APKs come from folders in AppHelper.restore whose path contains "Apps".
 */
public class AppRestoreActivity extends AppCompatActivity {

    ImageView img_back;
    RotateLoading rotateLoading;
    LinearLayout Restore_file, lin_open_app;
    ImageView main_image;
    TextView document_path;
    Animation push_animation;
    /**
     * Started once per onCreate to fill appList, which the restore later reads.
     */
    BackupTotal backupTotal;
    String packageName;
    /**
     * Set in onCreate and read by the static loadBackupAPK and checkInstallApp for the package
     * manager, packageName and starting activities.
     */
    public static AppRestoreActivity appRestoreActivity;
    /**
     * Absolute paths of every file found in the matching folders; filled by BackupTotal and
     * scanned by loadBackupAPK.
     */
    static ArrayList<String> appList;
    /**
     * Replaced by the result of loadBackupAPK: the matching APK paths, at most one per folder,
     * since each folder can hold only one file named <package>.apk.
     */
    static ArrayList<String> apks;
    /**
     * Shared progress dialog, static so the static RestoreApks task and RestoreDone can reach it.
     */
    public static Dialog dialog;
    public static TextView tv_success;

    public static TextView textViewBackupText,textView1;
    public static RelativeLayout relativeLayoutBackup,relativeLayoutMyBackups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_restore);

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        // Fresh lists on each onCreate; they are static, so a new instance replaces the lists the
        // static task and methods read.
        appList = new ArrayList<>();
        apks=new ArrayList<>();

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        rotateLoading = (RotateLoading) findViewById(R.id.rotateloading);
        main_image = (ImageView) findViewById(R.id.main_image_view);
        // Must be assigned before any restore runs, because the static restore methods dereference
        // it.
        appRestoreActivity = this;
        Restore_file = (LinearLayout) findViewById(R.id.Restore_file);
        lin_open_app = (LinearLayout) findViewById(R.id.open_doc);
        document_path = (TextView) findViewById(R.id.document_path);
        packageName = getIntent().getStringExtra("package");

        // execute() runs onPreExecute at once on this thread, and it needs rotateLoading and both
        // lists, so those are set above this call.
        backupTotal = new BackupTotal();
        backupTotal.execute();

        document_path.setText(packageName);
        try {
            // With a null packageName, "" + packageName is the string "null", which normally names
            // no installed package, so NameNotFoundException is caught and the layout's own image
            // stays.
            Drawable icon = getPackageManager().getApplicationIcon("" + packageName);
            main_image.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Restore_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 v.startAnimation(push_animation);

                final Dialog conform_dialog = new Dialog(AppRestoreActivity.this, R.style.TransparentBackground);
                conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                conform_dialog.setContentView(R.layout.dialog_restore);

                Button buttonok = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                Button buttoncancel = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_no);

                buttonok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();

                        // A new task per confirmation, because an AsyncTask instance can be
                        // executed only once. With the default serial executor its doInBackground
                        // runs after BackupTotal's, so appList is filled by then.
                        restoreApks = new RestoreApks();
                        restoreApks.execute();
                    }
                });

                buttoncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();
                    }
                });

                conform_dialog.show();
            }
        });

        lin_open_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 v.startAnimation(push_animation);

                ConformDialog();
            }
        });

        // Built once here and kept hidden until RestoreApks shows it; setCancelable(false) means
        // back presses and outside taps don't close it, only the MyBackups layout does.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_backup_restore);
         textViewBackupText = dialog.findViewById(R.id.textview_message);
        relativeLayoutBackup = dialog.findViewById(R.id.relativelayout_backup_restore);
        relativeLayoutMyBackups = dialog.findViewById(R.id.relativelayout_mybackups);
        tv_success = dialog.findViewById(R.id.tv_success);

        relativeLayoutMyBackups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                dialog.cancel();
            }
        });
    }

    /**
     * Reuses the dialog_rate layout and overwrites its header, message and button texts to ask
     * whether to open the app.
     */
    private void ConformDialog() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button buttonok = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button buttoncancel = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView tv_header = (TextView) conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView tv_message = (TextView) conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        tv_header.setText("Open App");
        tv_message.setText("Do you want to open this app?");

        buttonok.setText("Open");
        buttoncancel.setText("Cancel");

        buttonok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, so a backed-up but uninstalled app shows the toast
                // instead.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    startActivity(launchIntent);// null pointer check in case package name was not found
                } else {
                    String error = packageName + " Error, Please Try Again...";
                    Toast.makeText(AppRestoreActivity.this, error, Toast.LENGTH_SHORT).show();
                }
                conform_dialog.dismiss();
            }
        });

        buttoncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * onPreExecute and onPostExecute touch the spinner on the main thread, while doInBackground
     * only reads and cleans the file system.
     */
    class BackupTotal extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appList.clear();
            apks.clear();

            rotateLoading.setVisibility(View.VISIBLE);
            rotateLoading.start();
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (isCancelled()) {
                return null;
            }

            // AppHelper.restore holds folder paths; contains("Apps") is a case-sensitive substring
            // test, so ".../MyApps" also matches while ".../apps" does not.
            for (int ii = 0; ii < AppHelper.restore.size(); ii++) {
                String folder = AppHelper.restore.get(ii);

                if (folder.contains("Apps")) {
                    // Starts as an empty array, so a path that is not a directory also reaches the
                    // length-0 branch below.
                    File[] apkFiles = new File[0];
                    // appList was cleared once in onPreExecute, so every matching folder's
                    // entries are kept. With restore = [".../A/Apps", ".../B/Apps"], appList holds
                    // the files of both.
                    File destination = new File(folder);
                    if (destination.isDirectory())
                        apkFiles = destination.listFiles();
                    // listFiles() returns null on an I/O error, and such a folder is skipped
                    // without deleting it.
                    if (apkFiles != null) {
                        if (apkFiles.length > 0) {
                            for (int j = 0; j < apkFiles.length; j++) {
                                appList.add(apkFiles[j].getAbsolutePath());
                            }
                        } else if (apkFiles.length == 0) {
                            // Reached only for an empty listing; File.delete() removes a directory
                            // only when it is empty and returns false rather than throwing.
                            destination.delete();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Stops the spinner whether or not any file was found.
            rotateLoading.stop();
            rotateLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it reaches the screen only through the static fields, which must come from a live
     * onCreate.
     */
    public static class RestoreApks extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the main thread before doInBackground and shows the non-cancelable dialog
            // with the restore message.
            textViewBackupText.setText("Restoring apps");
            dialog.show();

            apks.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (isCancelled()) {
                return null;
            }

            // The list cleared in onPreExecute is replaced by the new list loadBackupAPK builds;
            // that call may also start install or settings activities.
            apks = loadBackupAPK();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Calls RestoreDone on the main thread; the success text is set the same way whether
            // apks is empty or not.
            if (dialog != null) {

                RestoreDone();
            }
        }
    }

    /**
     * Holds the latest restore task started from the confirmation dialog.
     */
    RestoreApks restoreApks;

    /**
     * Switches the shared dialog to its finished state by showing both layouts and the success
     * text, using the static views from the latest onCreate.
     */
    public static void RestoreDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Restore done successfully");
    }

    /**
     * Returns the path of the chosen package's APK (<package>.apk) when it is non-empty and the
     * package manager can parse it, installed or not. When that package is not installed, it
     * starts an install flow.
     */
    public static ArrayList<String> loadBackupAPK() {
        ArrayList<String> backupFiles = new ArrayList();
        // appList must already be filled by BackupTotal; an empty list returns an empty result and
        // starts nothing.
        for (int i = 0; i < appList.size(); i++) {
            File apk = new File(appList.get(i));
            // File.length() is 0 for a missing file as well as an empty one. Only the APK of the
            // package this screen shows is taken.
            if (apk.length() > 0 && apk.getName().equals(appRestoreActivity.packageName + ".apk")) {
                String archiveFilePath = apk.getPath();
                // getPackageArchiveInfo parses the APK file without installing it and returns null
                // when the file is not a valid package, in which case the path is not added.
                PackageInfo info = appRestoreActivity.getPackageManager().getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
                if (info != null) {
                    ApplicationInfo appInfo = info.applicationInfo;
                    // Pointing sourceDir and publicSourceDir at the archive lets this
                    // ApplicationInfo load resources such as the label or icon from the APK file.
                    appInfo.sourceDir = archiveFilePath;
                    appInfo.publicSourceDir = archiveFilePath;
                    backupFiles.add(archiveFilePath);
                    // The install flow starts only when checkInstallApp finds no non-system
                    // package with that name; an installed app is only listed.
                    if (!checkInstallApp(new File(archiveFilePath))) {
                        File file = new File(archiveFilePath);
                        // This default intent opens this app's unknown-sources setting and is used
                        // only on API 26+ while installs can't be requested yet; in that branch
                        // nothing is installed during this call.
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", appRestoreActivity.getPackageName())));
                        if (Build.VERSION.SDK_INT >= 26) {
                            if (!appRestoreActivity.getPackageManager().canRequestPackageInstalls()) {
                                appRestoreActivity.startActivityForResult(intent, 0);
                            } else {
                                // API 26+ with permission: a content URI from FileProvider under
                                // the authority <this app's package>.provider is opened with
                                // ACTION_VIEW and the APK MIME type, and the read grant lets the
                                // installer open it.
                                Uri uri = FileProvider.getUriForFile(appRestoreActivity.getBaseContext(), appRestoreActivity.getApplicationContext().getPackageName() + ".provider", file);
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                appRestoreActivity.startActivity(intent);
                            }
                        } else if (Build.VERSION.SDK_INT >= 24) {
                            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                            Uri uri = FileProvider.getUriForFile(appRestoreActivity.getApplicationContext(), "com.zenratia.backuprestore.provider", file);
                            appRestoreActivity.grantUriPermission(appRestoreActivity.getApplicationContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            appRestoreActivity.grantUriPermission(appRestoreActivity.getApplicationContext().getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.setDataAndType(uri, "application/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            appRestoreActivity.startActivity(intent);
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            appRestoreActivity.startActivity(intent);
                        }
                    }
                }
            }
        }

        // Holds every parsable matching APK path, whether or not an install flow was started for
        // it.
        return backupFiles;
    }

    /**
     * True when a non-system installed app's package name equals the file name without its
     * extension, which is how backups name their APKs: "/x/Apps/com.example.app.apk" gives
     * "com.example.app". Callers pass only ".apk" paths, so lastIndexOf(".") is never -1 here.
     */
    public static boolean checkInstallApp(File file) {
        final PackageManager packageManager = appRestoreActivity.getPackageManager();
        boolean found = false;
        // Flags 0 asks only for basic PackageInfo for each installed package the package manager
        // returns.
        List<PackageInfo> pkgAppsList = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pkgAppsList.size(); i++) {
            PackageInfo info = pkgAppsList.get(i);
            // System apps are skipped, so a backup of a preinstalled app always counts as not
            // installed.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // The file stem is recomputed for each package, though it does not depend on info.
                String filename = file.toString().substring(file.toString().lastIndexOf("/") + 1);
                filename = filename.substring(0, filename.lastIndexOf("."));
                String applicationName = info.applicationInfo.loadLabel(packageManager).toString();
                // Logs each non-system package checked before a match at error level, loading its
                // label from the package manager.
                Log.e("Filename : ", filename + " " + applicationName);
                // Compares against the package name, not the label, and the first match ends the
                // loop.
                if (filename.equals(info.packageName) == true) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the banner each time the screen resumes.
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, (RelativeLayout) findViewById(R.id.ad_layout));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity by default; BackScreen then sets
        // EUGeneralHelper.is_show_open_ad and removes the exit animation.
        super.onBackPressed();

        BackScreen();
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;

        AppRestoreActivity.this.finish();
        // Zero for both animation resources suppresses the closing transition.
        overridePendingTransition(0, 0);
    }
}
