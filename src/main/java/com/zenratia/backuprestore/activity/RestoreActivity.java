/*
 * Lists the data categories found in a chosen backup and restores the ones the user ticks. On
 * create, BackupTotal scans each folder path in AppHelper.restore on a worker thread. It builds
 * one BackupList per category with an item count and a total size, and hands them to the grid
 * adapter. The restore button confirms the checked titles and runs Restore, which copies media and
 * documents into public folders, opens the contacts vCard, and notes whether call logs or apps
 * were chosen. Restore's result then starts ImportTask, RestoreApks or RestoreDone. Static views,
 * lists, flags and restore_activity are shared with the static task and helpers, so onCreate must
 * run before any of them.
 */
package com.zenratia.backuprestore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.adapter.BackupListAdapter;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.BackupList;
import com.zenratia.backuprestore.classes.GridSpacingItemDecoration;
import com.zenratia.backuprestore.parser.ImportTask;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scanning, restoring and the finished-state display all run through the shared fields below, so a
 * new instance overwrites the static ones left by an earlier instance.
 */
public class RestoreActivity extends AppCompatActivity {

    /**
     * textViewBackupText and tv_success live inside the progress dialog. They are static so that
     * RestoreApks and RestoreDone, which have no instance, can set their text.
     */
    public static TextView textViewBackupText, textView1, textView2, tv_success;

    public static LottieAnimationView lottieAnimationViewSuccess;

    /**
     * Built once in onCreate and not cancelable. Restore shows it, ImportTask receives it, and
     * only the My Backups layout inside it closes it.
     */
    public static Dialog dialog;
    /**
     * Set in Restore.doInBackground when "Apps" is among the checked titles; Restore.onPostExecute
     * reads it to decide whether RestoreApks runs.
     */
    public static boolean apps;
    /**
     * Set when "Call Logs" is checked; Restore.onPostExecute reads it together with calllogList.
     */
    boolean calllogs = false;

    /**
     * Collects one "restore at" line per media category that had items, each followed by a blank
     * line; RestoreDone shows the text for a phone-memory restore.
     */
    static String restore_paths = "";
    static String restore_date = "";
    /** Set when a media copy throws; RestoreDone then reports the failure instead of success. */
    static boolean restore_failed;
    /**
     * Paths of parseable APKs, filled from loadBackupAPK's return value by RestoreApks.
     */
    static ArrayList<String> apks;
    /**
     * Absolute paths of every entry in every Apps folder scanned. It is static because the static
     * loadBackupAPK reads it.
     */
    static ArrayList<String> appList;

    /**
     * Filled by BackupTotal. The adapter receives these same list objects inside each BackupList,
     * and the restore methods read them, so the scan must finish before any restore.
     */
    ArrayList<String> videoList, imageList, audioList, filesList, contactList, calllogList;
    /**
     * Byte totals summed per category during the scan, shown through readableFileSize.
     */
    long videosSize, imagesSize, audiosSize, filesSize;
    /**
     * One entry per category folder found, sorted by title before it reaches the adapter.
     */
    ArrayList<BackupList> backupListsData;

    RecyclerView recyclerViewBackupdata;
    BackupListAdapter backupListAdapter;

    /**
     * Disabled while BackupTotal runs, because its click handler needs backupListAdapter, which
     * exists only after the scan.
     */
    LinearLayout buttonRestore;

    RotateLoading rotateLoading;
    TextView no_item_found_txt;
    private Animation push_animation;
    /**
     * The live instance, used as the Context by the static task and helpers for package manager
     * calls, toasts and starting activities.
     */
    public static RestoreActivity restore_activity;
    /**
     * "PhoneMemory" or "SDCard" from the launching intent. It picks the text RestoreDone shows;
     * any other value leaves the dialog text as it was.
     */
    static String restoreFrom;
    /**
     * The single calllog.xml file handed to ImportTask.
     */
    File DIR;
    TextView textViewTitle, tv_date;
    public static RelativeLayout relativeLayoutBackup, relativeLayoutMyBackups;

    ImageView img_back;

    /**
     * Titles of the checked categories, such as "Images" or "Call Logs", taken from the adapter
     * when the restore button is pressed.
     */
    ArrayList<String> inputs;
    /**
     * Task handles are kept so CancelAllTask can stop whichever one is running when the user
     * leaves.
     */
    BackupTotal backupTotal;
    Restore restore;
    RestoreApks restoreApks;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore);

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        img_back = (ImageView) findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });

        EUGeneralHelper.is_show_open_ad = true;
        // Must be set before any task starts, since the static helpers read the Context through
        // this field.
        restore_activity = this;
        Intent intent = getIntent();
        restoreFrom = intent.getStringExtra("RestoreFrom");

        textViewTitle = (TextView) findViewById(R.id.textview_title);
        tv_date = (TextView) findViewById(R.id.tv_date);
        recyclerViewBackupdata = (RecyclerView) findViewById(R.id.recyclerview_backupdata);
        buttonRestore = (LinearLayout) findViewById(R.id.floating_restore);
        rotateLoading = (RotateLoading) findViewById(R.id.rotateloading);
        no_item_found_txt = (TextView) findViewById(R.id.no_item_found_txt);

        // The backup date is shown in parentheses next to the title and also stored in AppHelper
        // for other code to read.
        tv_date.setText(" (" + getIntent().getStringExtra("RestoreDate") + ")");
        AppHelper.Restore_date = restore_date = getIntent().getStringExtra("RestoreDate");

        // The white background and the missing title bar make the dialog a full panel. RestoreDone
        // later reveals the result layout and the My Backups layout inside it.
        dialog = new Dialog(RestoreActivity.this, R.style.MyDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back cannot dismiss the dialog mid-restore; the My Backups layout is the way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_backup_restore);
        textViewBackupText = (TextView) dialog.findViewById(R.id.textview_message);

        relativeLayoutBackup = (RelativeLayout) dialog.findViewById(R.id.relativelayout_backup_restore);
        relativeLayoutMyBackups = (RelativeLayout) dialog.findViewById(R.id.relativelayout_mybackups);
        tv_success = (TextView) dialog.findViewById(R.id.tv_success);

        // Two columns of category cards.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerViewBackupdata.setHasFixedSize(true);
        recyclerViewBackupdata.setLayoutManager(gridLayoutManager);
        recyclerViewBackupdata.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));

        backupListsData = new ArrayList<>();
        videoList = new ArrayList<>();
        imageList = new ArrayList<>();
        audioList = new ArrayList<>();
        filesList = new ArrayList<>();
        appList = new ArrayList<>();
        contactList = new ArrayList<>();
        calllogList = new ArrayList<>();
        apks = new ArrayList<>();

        inputs = new ArrayList<>();

        // Sorts the backup folder paths in plain String order, so folders are scanned in a fixed,
        // name-based order.
        Collections.sort(AppHelper.restore, new Comparator<String>() {
            public int compare(String a, String b) {
                return a.compareTo(b);
            }
        });

        backupTotal = new BackupTotal();
        // The scan starts at once; the restore button stays disabled until it finishes.
        backupTotal.execute();

        buttonRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                arg0.startAnimation(push_animation);
                inputs.clear();
                // The adapter supplies the checked titles; Restore reads this field later on its
                // worker thread.
                inputs = backupListAdapter.getCheckedItems();

                // The confirm dialog appears only when at least one category is checked; otherwise
                // a toast asks for a selection.
                if (inputs.size() != 0) {
                    final Dialog conform_dialog = new Dialog(RestoreActivity.this, R.style.TransparentBackground);
                    conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    conform_dialog.setContentView(R.layout.dialog_restore);

                    Button yes_btn = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                    Button no_btn = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_no);

                    yes_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            conform_dialog.dismiss();
                            // A fresh Restore is created on each confirm because an AsyncTask
                            // instance can run only once.
                            restore = new Restore();
                            restore.execute();
                        }
                    });

                    no_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            conform_dialog.dismiss();
                        }
                    });
                    conform_dialog.show();
                } else if (inputs.size() == 0) {
                    Toast.makeText(RestoreActivity.this, "Please select at least one for restore!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Closing the result dialog also leaves the activity, going through onBackPressed so
        // running tasks are cancelled.
        relativeLayoutMyBackups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                arg0.startAnimation(push_animation);
                dialog.cancel();
                onBackPressed();
            }
        });
    }

    /**
     * Scans the backup folders off the UI thread and builds the category list that the grid shows.
     */
    class BackupTotal extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Totals and lists are reset so a second run does not add to the first one's counts.
            videosSize = 0;
            imagesSize = 0;
            audiosSize = 0;
            filesSize = 0;
            backupListsData.clear();
            videoList.clear();
            imageList.clear();
            audioList.clear();
            filesList.clear();
            appList.clear();
            contactList.clear();
            calllogList.clear();
            apks.clear();

            // Keeps the button inactive until onPostExecute creates the adapter, and shows the
            // spinner meanwhile.
            buttonRestore.setEnabled(false);
            buttonRestore.setClickable(false);
            rotateLoading.setVisibility(View.VISIBLE);
            rotateLoading.start();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (isCancelled()) {
                return null;
            }

            // Matching uses a substring of the whole path, and the checks are independent, so a
            // single path can feed more than one category.
            for (int i = 0; i < AppHelper.restore.size(); i++) {
                String path = AppHelper.restore.get(i);

                // A readable folder adds one "Videos" entry with its item count and total size. An
                // empty folder is deleted but still listed, with 0 items and size "0". A null
                // listing from listFiles adds no entry.
                if (path.contains("Videos")) {
                    File[] videos = new File[0];
                    videoList.clear();
                    File videosFolder = new File(path);
                    if (videosFolder.isDirectory()) {
                        videos = videosFolder.listFiles();
                    }
                    if (videos != null) {
                        if (videos.length > 0) {
                            for (int i1 = 0; i1 < videos.length; i1++) {
                                videoList.add(videos[i1].getAbsolutePath());
                                File f = new File(videos[i1].getAbsolutePath());
                                // getFileSize gives 0 for subdirectories, so they add to the item
                                // count but not to the size.
                                long filesize = getFileSize(f);
                                videosSize = videosSize + filesize;
                            }
                        } else if (videos.length == 0) {
                            videosFolder.delete();
                        }
                        // The title "Videos" is the string Restore later matches to choose
                        // videosRestore.
                        backupListsData.add(new BackupList("Videos", readableFileSize(videosSize), String.valueOf(videoList.size()), false, videoList));
                    }
                }

                // Same scan as for videos, feeding imageList and imagesSize under the title
                // "Images".
                if (path.contains("Images")) {
                    File[] images = new File[0];
                    imageList.clear();
                    File imagesFolder = new File(path);
                    if (imagesFolder.isDirectory()) {
                        images = imagesFolder.listFiles();
                    }
                    if (images != null) {
                        if (images.length > 0) {
                            for (int i1 = 0; i1 < images.length; i1++) {
                                imageList.add(images[i1].getAbsolutePath());
                                File f = new File(images[i1].getAbsolutePath());
                                long filesize = getFileSize(f);
                                imagesSize = imagesSize + filesize;
                            }
                        } else if (images.length == 0) {
                            imagesFolder.delete();
                        }
                        backupListsData.add(new BackupList("Images", readableFileSize(imagesSize), String.valueOf(imageList.size()), false, imageList));
                    }
                }

                // Same scan as for videos, feeding audioList and audiosSize under the title
                // "Audios".
                if (path.contains("Audios")) {
                    File[] audios = new File[0];
                    audioList.clear();
                    File audiosFolder = new File(path);
                    if (audiosFolder.isDirectory()) {
                        audios = audiosFolder.listFiles();
                    }
                    if (audios != null) {
                        if (audios.length > 0) {
                            for (int i1 = 0; i1 < audios.length; i1++) {
                                audioList.add(audios[i1].getAbsolutePath());
                                File f = new File(audios[i1].getAbsolutePath());
                                long filesize = getFileSize(f);
                                audiosSize = audiosSize + filesize;
                            }
                        } else if (audios.length == 0) {
                            audiosFolder.delete();
                        }
                        backupListsData.add(new BackupList("Audios", readableFileSize(audiosSize), String.valueOf(audioList.size()), false, audioList));
                    }
                }


                // Same scan as for videos, feeding filesList and filesSize under the title
                // "Files".
                if (path.contains("Files")) {
                    File[] files = new File[0];
                    filesList.clear();
                    File filesFolder = new File(path);
                    if (filesFolder.isDirectory()) {
                        files = filesFolder.listFiles();
                    }
                    if (files != null) {
                        if (files.length > 0) {
                            for (int i1 = 0; i1 < files.length; i1++) {
                                filesList.add(files[i1].getAbsolutePath());
                                File f = new File(files[i1].getAbsolutePath());
                                long filesize = getFileSize(f);
                                filesSize = filesSize + filesize;
                            }
                        } else if (files.length == 0) {
                            filesFolder.delete();
                        }
                        backupListsData.add(new BackupList("Files", readableFileSize(filesSize), String.valueOf(filesList.size()), false, filesList));
                    }
                }

                // Apps are counted but not sized, so their size column shows "-". loadBackupAPK
                // later filters these paths to .apk files.
                if (path.contains("Apps")) {
                    File[] apps = new File[0];
                    // Not cleared per folder: loadBackupAPK offers the APKs of every Apps folder.
                    File appsFolder = new File(path);
                    if (appsFolder.isDirectory()) {
                        apps = appsFolder.listFiles();
                    }
                    if (apps != null) {
                        if (apps.length > 0) {
                            for (int i1 = 0; i1 < apps.length; i1++) {
                                appList.add(apps[i1].getAbsolutePath());
                            }
                        } else if (apps.length == 0) {
                            appsFolder.delete();
                        }
                        backupListsData.add(new BackupList("Apps", "-", String.valueOf(appList.size()), false, appList));
                    }
                }

                // Only entries whose path contains "contacts.vcf" are kept. The card shows "-" for
                // both size and count, and contactsRestore acts only when exactly one match
                // exists.
                if (path.contains("Contacts")) {
                    File[] contact = new File[0];
                    contactList.clear();
                    File contactsFolder = new File(path);
                    if (contactsFolder.isDirectory()) {
                        contact = contactsFolder.listFiles();
                    }
                    if (contact != null) {
                        if (contact.length > 0) {
                            for (int i1 = 0; i1 < contact.length; i1++) {
                                if (contact[i1].getAbsolutePath().contains("contacts.vcf"))
                                    contactList.add(contact[i1].getAbsolutePath());
                            }
                        } else if (contact.length == 0) {
                            contactsFolder.delete();
                        }
                        backupListsData.add(new BackupList("Contacts", "-", "-", false, contactList));
                    }
                }

                // Only paths containing "calllog.xml" are kept. Restore.onPostExecute imports only
                // when exactly one is found, and the title "Call Logs" with its space is what
                // Restore matches.
                if (path.contains("CallLogs")) {
                    File[] calllog = new File[0];
                    calllogList.clear();
                    File callLogsFolder = new File(path);
                    if (callLogsFolder.isDirectory()) {
                        calllog = callLogsFolder.listFiles();
                    }
                    if (calllog != null) {
                        if (calllog.length > 0) {
                            for (int i1 = 0; i1 < calllog.length; i1++) {
                                if (calllog[i1].getAbsolutePath().contains("calllog.xml"))
                                    calllogList.add(calllog[i1].getAbsolutePath());
                            }
                        } else if (calllog.length == 0) {
                            callLogsFolder.delete();
                        }
                        backupListsData.add(new BackupList("Call Logs", "-", "-", false, calllogList));
                    }
                }
            }

            // String order on titles puts the cards as Apps, Audios, Call Logs, Contacts, Files,
            // Images, Videos.
            Collections.sort(backupListsData, new Comparator<BackupList>() {
                @Override
                public int compare(BackupList b1, BackupList b2) {
                    return b1.getbTitle().compareTo(b2.getbTitle());
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter is created on the UI thread only after the worker has finished filling
            // backupListsData.
            backupListAdapter = new BackupListAdapter(RestoreActivity.this, backupListsData);
            recyclerViewBackupdata.setAdapter(backupListAdapter);
            rotateLoading.stop();
            rotateLoading.setVisibility(View.GONE);
            buttonRestore.setEnabled(true);
            buttonRestore.setClickable(true);

            // The "no item" message shows only when no category folder could be listed.
            if (backupListsData.size() > 0)
                no_item_found_txt.setVisibility(View.GONE);
            else
                no_item_found_txt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the checked restores on a worker thread, showing progress text in the shared dialog,
     * then picks the next step on the UI thread.
     */
    class Restore extends AsyncTask<Integer, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // These are static, so a restore earlier in the run must not leave its apps flag, its
            // "restore at" lines or its failure behind.
            apps = false;
            restore_paths = "";
            restore_failed = false;
            // The dialog stays up through ImportTask or RestoreApks until RestoreDone switches it
            // to its result view.
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Each publishProgress string from doInBackground replaces the dialog message on the
            // UI thread.
            textViewBackupText.setText(progress[0]);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            // Each checked title runs every category whose name it contains. Copies happen in the
            // order of the checked list.
            for (int i = 0; i < inputs.size(); i++) {
                if (inputs.get(i).contains("Videos")) {
                    publishProgress("Restoring videos");
                    videosRestore();
                }
                if (inputs.get(i).contains("Images")) {
                    publishProgress("Restoring images");
                    imagesRestore();
                }
                if (inputs.get(i).contains("Audios")) {
                    publishProgress("Restoring audios");
                    audiosRestore();
                }
                if (inputs.get(i).contains("Files")) {
                    publishProgress("Restoring files");
                    filesRestore();
                }
                if (inputs.get(i).contains("Contacts")) {
                    publishProgress("Restoring contacts");
                    // Opens the vCard in a viewer app, which handles the actual import.
                    contactsRestore();
                }
                if (inputs.get(i).contains("Call Logs")) {
                    // Call logs and apps are only flagged here; onPostExecute starts them after
                    // the copies are done.
                    calllogs = true;
                }
                if (inputs.get(i).contains("Apps")) {
                    apps = true;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (dialog != null) {
                // Call logs win. With exactly one calllog.xml, ImportTask gets the dialog and the
                // file, and neither RestoreApks nor RestoreDone is started from here.
                if (calllogs && calllogList.size() == 1) {
                    DIR = new File(calllogList.get(0));
                    new ImportTask(dialog, DIR, restore_activity).execute();
                } else if (apps) {
                    restoreApks = new RestoreApks();
                    restoreApks.execute();
                } else {
                    // With neither call logs nor apps to process, the dialog goes straight to its
                    // finished state.
                    RestoreDone();
                }
            }
        }
    }

    /**
     * Static so that it needs no activity instance; it works only through the static fields and
     * restore_activity.
     */
    public static class RestoreApks extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            textViewBackupText.setText("Restoring apps");
            apks.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (isCancelled()) {
                return null;
            }
            // The returned list replaces apks; loadBackupAPK also launches the install screens as
            // it goes.
            apks = loadBackupAPK();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (dialog != null) {
                // RestoreDone runs here on the UI thread once the APK pass ends.
                RestoreDone();
            }
        }
    }

    /**
     * Walks appList and keeps non-empty files ending in ".apk" that the package manager can parse.
     * Their paths are returned whether installed or not. For each one not yet installed it opens
     * an install flow that depends on the platform level.
     */
    public static ArrayList<String> loadBackupAPK() {
        ArrayList<String> apkPath = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            File file = new File(appList.get(i));
            // A missing file also has length 0, so it is skipped here too.
            if (file.length() > 0) {
                if (file.getPath().endsWith(".apk")) {
                    PackageManager pm = restore_activity.getPackageManager();
                    String apkPathSrc = file.getPath();
                    // Returns null for files that are not valid package archives, which are then
                    // ignored.
                    PackageInfo pi = pm.getPackageArchiveInfo(apkPathSrc, PackageManager.GET_ACTIVITIES);
                    if (pi != null) {
                        ApplicationInfo info = pi.applicationInfo;
                        info.sourceDir = apkPathSrc;
                        info.publicSourceDir = apkPathSrc;
                        apkPath.add(apkPathSrc);
                        boolean isInstalled = checkInstallApp(new File(apkPathSrc));
                        if (!isInstalled) {
                            File mFile = new File(apkPathSrc);
                            // Points the unknown-sources settings screen at this app's own
                            // package.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", restore_activity.getPackageName())));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // On Android 8 and later, an app without install permission sends
                                // the user to settings instead of the installer. That APK is not
                                // offered again in this pass, and the check repeats for each APK.
                                if (!restore_activity.getPackageManager().canRequestPackageInstalls()) {
                                    restore_activity.startActivityForResult(intent, 0);
                                } else {
                                    // The authority must match the FileProvider declared for this
                                    // app. The "com.zenratia.backuprestore.provider" string used below
                                    // and in contactsRestore must name the same provider.
                                    Uri uri = FileProvider.getUriForFile(restore_activity.getBaseContext(), restore_activity.getApplicationContext().getPackageName() + ".provider", mFile);
                                    // The installer reads the APK through a content URI from the
                                    // FileProvider, with read access granted by flag, rather than
                                    // through a file path.
                                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    mIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                                    mIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                                    // NEW_TASK starts the installer in its own task, and one
                                    // installer screen opens per uninstalled APK.
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    restore_activity.startActivity(mIntent);
                                }
                            } else {
                                // Android 7.x uses ACTION_INSTALL_PACKAGE with a content URI from
                                // the named provider authority.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    Intent mIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                                    Uri uri = FileProvider.getUriForFile(restore_activity.getApplicationContext(), "com.zenratia.backuprestore.provider", mFile);
                                    // These grants go to this app's own package; the installer
                                    // gets read access through the flags on the intent.
                                    restore_activity.grantUriPermission(restore_activity.getApplicationContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    restore_activity.grantUriPermission(restore_activity.getApplicationContext().getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    mIntent.setDataAndType(uri, "application/*");
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    restore_activity.startActivity(mIntent);
                                } else {
                                    // Below Android 7 a plain file URI is passed to the package
                                    // installer.
                                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                                    mIntent.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    restore_activity.startActivity(mIntent);
                                }
                            }
                        }
                    }
                }
            }
        }
        return apkPath;
    }

    /**
     * Treats an APK as installed when a non-system app's package name equals the APK file name
     * without extension, which is how backups name it. For example, ".../Apps/com.example.notes.apk"
     * gives "com.example.notes".
     */
    public static boolean checkInstallApp(File backupApk) {
        // Only the package names of installed apps are compared, not versions or signatures.
        PackageManager packageManager = restore_activity.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo pInfo = packageInfoList.get(i);
            // System apps are skipped, so an APK whose package is a system app is treated as not
            // installed.
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String path = backupApk.toString();
                // The last slash cuts "com.example.notes.apk" out of the path, and the last dot
                // trims it to "com.example.notes". Callers pass only names ending in ".apk", so
                // the dot is always found.
                String backupFileName = path.substring(path.lastIndexOf("/") + 1).substring(0, path.substring(path.lastIndexOf("/") + 1).lastIndexOf("."));
                String appName = pInfo.packageName;
                // Logs every compared pair at error level.
                Log.e("Filename : ", backupFileName + " " + appName);
                if (backupFileName.equals(appName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Acts only when the scan found exactly one contacts.vcf; with none or several, nothing
     * happens.
     */
    private void contactsRestore() {
        if (contactList.size() == 1) {
            File vcardFile = new File(contactList.get(0));

            Uri vcardUri;

            // Android 8 and later builds the authority from the package name plus ".provider", 7.x
            // uses the literal authority, and older versions use a file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vcardUri = FileProvider.getUriForFile(restore_activity.getBaseContext(), restore_activity.getApplicationContext().getPackageName() + ".provider", vcardFile);
            } else if (Build.VERSION.SDK_INT >= 24) {
                vcardUri = FileProvider.getUriForFile(restore_activity.getApplicationContext(), "com.zenratia.backuprestore.provider", vcardFile);
            } else {
                vcardUri = Uri.fromFile(vcardFile);
            }

            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(vcardUri, "text/x-vcard");
            // Lets the receiving app read the content URI for this one request.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);
        }
    }

    /**
     * Copies backed-up files into the public Documents folder. A file whose name already exists
     * there is skipped, not overwritten. An exception stops the rest of this category and marks
     * the restore as failed.
     */
    private void filesRestore() {
        // Creates the public Documents folder if it does not exist yet.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        try {
            if (filesList.size() > 0) {
                // The location line is added once when there are files, even if every file is then
                // skipped because it already exists.
                restore_paths = restore_paths + "All Documents restore at :" + mediaStorageDir.getAbsolutePath() + "\n\n";
            }
            for (int i = 0; i < filesList.size(); i++) {
                File srcFile = new File(filesList.get(i));
                File destFile = new File(mediaStorageDir.toString() + "/" + srcFile.getName());
                // For example, if the backup holds "report.pdf" and Documents already has
                // "report.pdf", the existing file stays untouched.
                if (!destFile.exists()) {
                    copyFile(srcFile, destFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            restore_failed = true;
        }
    }

    /**
     * Same flow as filesRestore, but into the public Music folder: existing names are skipped, and
     * an exception ends the category and sets restore_failed.
     */
    private void audiosRestore() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        try {
            if (audioList.size() > 0) {
                restore_paths = restore_paths + "All Audio restore at :" + mediaStorageDir.getAbsolutePath() + "\n\n";
            }
            for (int i = 0; i < audioList.size(); i++) {
                File srcFile = new File(audioList.get(i));
                File destFile = new File(mediaStorageDir.toString() + "/" + srcFile.getName());
                if (!destFile.exists()) {
                    copyFile(srcFile, destFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            restore_failed = true;
        }
    }

    /**
     * Same flow as filesRestore, but into the public Pictures folder, recording an "All Image"
     * line.
     */
    private void imagesRestore() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        try {
            if (imageList.size() > 0) {
                restore_paths = restore_paths + "All Image restore at :" + mediaStorageDir.getAbsolutePath() + "\n\n";
            }
            for (int i = 0; i < imageList.size(); i++) {
                File srcFile = new File(imageList.get(i));
                File destFile = new File(mediaStorageDir.toString() + "/" + srcFile.getName());
                if (!destFile.exists()) {
                    copyFile(srcFile, destFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            restore_failed = true;
        }
    }

    /**
     * Same flow as filesRestore, but into the public Movies folder, recording an "All Video" line.
     */
    private void videosRestore() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        try {
            if (videoList.size() > 0) {
                restore_paths = restore_paths + "All Video restore at :" + mediaStorageDir.getAbsolutePath() + "\n\n";
            }
            for (int i = 0; i < videoList.size(); i++) {
                File srcFile = new File(videoList.get(i));
                File destFile = new File(mediaStorageDir.toString() + "/" + srcFile.getName());
                if (!destFile.exists()) {
                    copyFile(srcFile, destFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            restore_failed = true;
        }
    }

    /**
     * Copies the whole source over the destination. FileOutputStream truncates an existing file
     * first. When the copy throws, the destination is deleted, and both channels are closed in
     * the finally block.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // Copies from position 0 for the source's full size as read when the channel opens.
            destination.transferFrom(source, 0, source.size());
        } catch (IOException e) {
            // An empty or partial copy left here would be skipped as done by a later run.
            destFile.delete();
            throw e;
        } finally {
            // Each channel is closed only if it was opened, so a failure opening the source leaves
            // nothing to close.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Returns the absolute path of the app's second external files directory, or null when the
     * list has only one entry, the entry is null, or the platform is below KitKat.
     */
    public static String isRemovableSDCardAvailable() {

        Map<Integer, String> externalLocations = new HashMap<Integer, String>();
        String strDirectory = null;

        String sec_store = System.getenv("SECONDARY_STORAGE");
        String docomo_store = System.getenv("EXTERNAL_STORAGE_DOCOMO");
        String sd_store = System.getenv("EXTERNAL_SDCARD_STORAGE");
        String ext_sd_store = System.getenv("EXTERNAL_SD_STORAGE");
        String ext_store = System.getenv("EXTERNAL_STORAGE");

        externalLocations.put(0, sec_store);
        externalLocations.put(1, docomo_store);
        externalLocations.put(2, sd_store);
        externalLocations.put(3, ext_sd_store);
        externalLocations.put(4, ext_store);

        File[] appsExtDirs = null;

        // getExternalFilesDirs exists only from KitKat, so older devices get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            appsExtDirs = restore_activity.getExternalFilesDirs(null);
        }

        // The second external files dir, if present, lies on the removable card
        for (int i = 0; i < externalLocations.size(); i++) {
            if (appsExtDirs != null && appsExtDirs.length > 1) {
                File appsExtDir = appsExtDirs[1];
                if (appsExtDir != null) {
                    strDirectory = appsExtDir.getAbsolutePath();
                }
            }
        }
        // RestoreDone puts this result in front of the app-name folder for an SD-card restore.
        return strDirectory;
    }

    /**
     * Formats a byte count using 1024-based units with up to two decimals and a thousands
     * separator. For 1536, log10(1536)/log10(1024) is about 1.06, which truncates to 1, and
     * 1536/1024 gives "1.5 KB". For 1000 the group is 0, giving "1,000 B". Zero or negative sizes
     * give "0" with no unit.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Returns the size in bytes. Directories and missing files give 0.
     */
    public static long getFileSize(File file) {
        return file.isFile() ? file.length() : 0;
    }

    /**
     * Switches the progress dialog to its finished state, or, when a copy failed, closes it with
     * the failure toast. It must run on the UI thread, since it changes views.
     */
    public static void RestoreDone() {
        // A failed copy closes the dialog with a toast, so the success layouts never show.
        if (restore_failed) {
            dialog.dismiss();
            Toast.makeText(restore_activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shows the result layouts, including the My Backups layout whose click closes the dialog
        // and the activity.
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);

        // For phone memory, the message lists each category's target folder from restore_paths.
        if (restoreFrom.equals("PhoneMemory")) {
            tv_success.setText("Restore done successfully");
            textViewBackupText.setText(restore_paths);
        } else if (restoreFrom.equals("SDCard")) {
            tv_success.setText("Restore done from path");
            // For an SD card, the message shows the removable directory followed by the app-name
            // folder.
            textViewBackupText.setText(isRemovableSDCardAvailable() + "/" + restore_activity.getResources().getString(R.string.app_name_));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the banner ad again on every resume.
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(RestoreActivity.this, (RelativeLayout) findViewById(R.id.ad_layout));
    }

    /**
     * Cancelling first means a task still running cannot reach onPostExecute. AsyncTask calls
     * onCancelled instead, so RestoreDone and the next task in the chain do not start.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CancelAllTask();
        BackScreen();
    }

    /**
     * Closes the screen with no transition animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Only tasks in the RUNNING state are cancelled; pending or finished ones are left alone.
     * cancel(true) also interrupts the worker thread.
     */
    private void CancelAllTask() {
        if (backupTotal != null) {
            if (backupTotal.getStatus() == AsyncTask.Status.RUNNING) {
                backupTotal.cancel(true);
            }
        }
        if (restore != null) {
            if (restore.getStatus() == AsyncTask.Status.RUNNING) {
                restore.cancel(true);
            }
        }
        if (restoreApks != null) {
            if (restoreApks.getStatus() == AsyncTask.Status.RUNNING) {
                restoreApks.cancel(true);
            }
        }
    }
}
