/*
 * Backs up a phone's media, documents and user-installed apps into a dated folder on the second
 * storage volume, after first scanning what is there. onCreate builds the folder and starts
 * BackupTotal, which fills four path lists, their byte totals and an app count, then gives five
 * category rows to the grid adapter and enables the backup button. A confirmed press runs Backup,
 * which calls one copy method per checked title, and each copies through copyFile_ into targets
 * named by backupFile. The dialog views and copy_failed are static so the static BackupDone and
 * copyFile_ can reach them.
 */
package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.adapter.BackupListAdapter;
import com.zenratia.backuprestore.appads.MyInterstitialAdsManager;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.BackupList;
import com.zenratia.backuprestore.classes.GridSpacingItemDecoration;
import com.victor.loading.rotate.RotateLoading;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Both AsyncTasks are inner classes, so they read and replace this activity's lists, counters and
 * views directly. The order matters: BackupTotal must finish before Backup can start, because the
 * backup button stays disabled until BackupTotal's onPostExecute has created the adapter that the
 * button handler asks for checked items.
 */
public class SDCardBackupActivity extends AppCompatActivity {

    /**
     * Loader id that CancelAllBackup passes to destroyLoader when the screen is torn down while
     * sdcard_backup_activity is still set.
     */
    private static final int URL_LOADER = 1;

    TextView textViewTitle;
    ImageView img_back;
    /**
     * Press animation played on the back arrow; loaded once in onCreate and reused for every
     * click.
     */
    Animation push_animation;

    LinearLayout buttonBackup;
    RecyclerView recyclerViewBackupdata;

    BackupListAdapter backupListAdapter;
    /**
     * Rows for the category grid, rebuilt from scratch by each scan: BackupTotal clears the list
     * in onPreExecute and adds exactly five entries in onPostExecute before handing it to a new
     * BackupListAdapter.
     */
    ArrayList<BackupList> backupListsData;

    /**
     * Static handle to the live screen. onCreate sets it, BackupDone reads it to reach string
     * resources, and CancelAllBackup sets it back to null, using a non-null value as the sign that
     * the loader still has to be destroyed.
     */
    public static Activity sdcard_backup_activity;
    /** Set when a copy throws; the Backup task then shows the failure toast. */
    static boolean copy_failed;

    /**
     * Static so the static BackupDone can write the outcome into the progress dialog; they are
     * views of dialog, looked up in onCreate after the dialog's content is set.
     * Backup.onProgressUpdate writes each step into textViewBackupText, and BackupDone later
     * replaces that text with the backup path.
     */
    public static TextView textViewBackupText, tv_success;
    /**
     * Only BackupDone changes their visibility, making both visible once a run ends without a copy
     * failure; tapping relativeLayoutMyBackups leaves this screen for the backup list.
     */
    public static RelativeLayout relativeLayoutBackup, relativeLayoutMyBackups;

    /**
     * Scan task started once from onCreate; kept so CancelAllBackup can cancel it while its status
     * is RUNNING.
     */
    BackupTotal backupTotal;
    /**
     * Holds only the latest run; a new Backup is created on each confirmation because an AsyncTask
     * instance executes once.
     */
    Backup backup;

    RotateLoading rotateLoading;
    CardView cv_btn;

    /**
     * Titles of the rows the user checked, replaced on each press of the backup button and read by
     * Backup.doInBackground to pick the categories to copy.
     */
    ArrayList<String> inputs;

    /**
     * Installed packages from PackageManager, refilled by countApps and backupApps and cleared by
     * each task's onPreExecute.
     */
    List<PackageInfo> appList;
    /**
     * Progress dialog for one backup run: Backup.onPreExecute shows it, BackupDone leaves it open
     * with the result, a copy failure dismisses it, and opening the backup list cancels it.
     */
    Dialog dialog;

    /**
     * Root of the backup tree as returned by isRemovableSDCardAvailable; static because BackupDone
     * prints it in the result text and backupApps builds the apps folder from it.
     */
    public static String sdcardPath;
    public static File DIR;
    /**
     * Dated media folder, sdcardPath/app_name_/dd-MM-yyyy, fixed once in onCreate. backupVideos,
     * backupImages, backupAudios and backupFiles each create their own subfolder under it, so
     * every run started from this screen writes into the same folders.
     */
    File mediaStorageDir;

    /**
     * Path lists, one per category. BackupTotal fills them and passes them into the grid rows;
     * Backup clears them and then replaces each with the list returned by the copy method it runs.
     */
    ArrayList<String> videoList, audioList, imageList, filesList;

    /**
     * Byte totals for the grid rows, summed by the getAll*Media methods and reset to 0 in
     * BackupTotal.onPreExecute so a rescan does not add onto an earlier total.
     */
    long videosSize, imagesSize, audiosSize, filesSize;

    /**
     * Count of user-installed packages. countApps adds to it during the scan and backupApps adds
     * to it during a backup; each task's onPreExecute resets it to 0 first, so the value always
     * reflects a single pass.
     */
    int appCount = 0;
    /**
     * Apps folder of the latest backupApps call, sdcardPath/app_name_/date/app_folder_name; each
     * APK copy is written inside it.
     */
    File outputFile = null;

    /**
     * Header counters, set from the list sizes and appCount when the scan ends.
     */
    TextView images_item, audios_item, videos_item, apps_item, other_files_item;

    /**
     * Interstitial wrapper created in LoadInterstitialAd; onBackPressed asks it to show an ad, and
     * both of its callbacks lead to BackScreen.
     */
    MyInterstitialAdsManager interstitialAdManager;

    /**
     * Wires the views, builds the progress dialog, creates the dated folder, starts the scan and
     * installs the two click handlers. The backup button can only do its work after the scan,
     * because BackupTotal.onPreExecute disables it and its onPostExecute enables it again once the
     * adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        push_animation = AnimationUtils.loadAnimation(SDCardBackupActivity.this, R.anim.view_push);

        // Runs before any click handler is installed, so onBackPressed always finds
        // interstitialAdManager set.
        LoadInterstitialAd();

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation starts on the tapped view and onBackPressed runs right away, so
                // the screen may start finishing while the animation is still playing.
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        // Flag shared through EUGeneralHelper; this screen sets it true here and again in
        // BackScreen and CancelAllBackup.
        EUGeneralHelper.is_show_open_ad = true;

        // Published before any task starts, so BackupDone can read resources through it when a
        // backup finishes.
        sdcard_backup_activity = this;

        textViewTitle = findViewById(R.id.textview_title);
        recyclerViewBackupdata = findViewById(R.id.recyclerview_backupdata);
        buttonBackup = findViewById(R.id.floating_backup);
        rotateLoading = findViewById(R.id.rotateloading);
        cv_btn = findViewById(R.id.cv_btn);

        images_item = findViewById(R.id.images_item);
        audios_item = findViewById(R.id.audios_item);
        videos_item = findViewById(R.id.videos_item);
        apps_item = findViewById(R.id.apps_item);
        other_files_item = findViewById(R.id.other_file_item);

        // The same layout is used by other backup screens, so the title is set in code.
        textViewTitle.setText("SD Card Backup");

        // One dialog is reused for every run of this screen; building it here lets the static
        // result views below be looked up once.
        dialog = new Dialog(SDCardBackupActivity.this, R.style.MyDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key does not close it while Backup is copying; it only
        // closes by dismiss after a failure or by cancel when the user opens the backup list.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_backup_restore);

        // Looked up on the dialog rather than on the activity layout, since these views live in
        // dialog_backup_restore.
        textViewBackupText = dialog.findViewById(R.id.textview_message);
        relativeLayoutBackup = dialog.findViewById(R.id.relativelayout_backup_restore);
        relativeLayoutMyBackups = dialog.findViewById(R.id.relativelayout_mybackups);
        tv_success = dialog.findViewById(R.id.tv_success);

        // Two columns; with the five rows BackupTotal always builds, the grid shows three rows,
        // the last holding only the Apps entry.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        recyclerViewBackupdata.setHasFixedSize(true);
        recyclerViewBackupdata.setLayoutManager(gridLayoutManager);
        recyclerViewBackupdata.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));

        // Day-month-year with two-digit day and month, so each calendar day gets its own folder
        // and several runs on one day share it.
        String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

        // Evaluated once per screen; the media folders below and the apps folder in backupApps are
        // all built under this value.
        sdcardPath = isRemovableSDCardAvailable();

        // mkdirs also creates missing parents; the exists test skips the call when the folder is
        // already there from an earlier run.
        mediaStorageDir = new File(sdcardPath + "/"+getResources().getString(R.string.app_name_));
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs();

        // mediaStorageDir is reassigned to its dated child, so every later use sees only the dated
        // folder.
        mediaStorageDir = new File(mediaStorageDir + "/" + currentDateTimeString);
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs();

        // The lists must exist before BackupTotal runs, because its onPreExecute calls clear on
        // each of them, as Backup.onPreExecute does later.
        backupListsData = new ArrayList<>();
        videoList = new ArrayList<String>();
        imageList = new ArrayList<String>();
        audioList = new ArrayList<String>();
        filesList = new ArrayList<String>();
        appList = new ArrayList<>();

        // Empty until the first press of the backup button replaces it with the adapter's checked
        // items.
        inputs = new ArrayList<String>();
        // Shared with other screens through AppHelper; the scan and the apps backup both overwrite
        // it with every installed package, system ones included.
        AppHelper.nextAct_app_List = new ArrayList<PackageInfo>();

        // execute runs onPreExecute synchronously on this thread before the background work
        // starts, so the lists above must already exist at this point.
        backupTotal = new BackupTotal();
        backupTotal.execute();

        buttonBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the list from the previous press before the reference is replaced; the
                // size checks below only look at the new list.
                inputs.clear();

                // backupListAdapter is set by now because the button is enabled only after
                // BackupTotal.onPostExecute has created it.
                inputs = backupListAdapter.getCheckedItems();

                // An empty selection shows a toast instead of the confirmation; the else-if
                // condition is the exact opposite, so exactly one branch runs on each press.
                if (inputs.size() != 0) {

                    // A fresh confirmation dialog is built on every press; only its yes button
                    // starts a backup.
                    final Dialog conform_dialog = new Dialog(SDCardBackupActivity.this,
                            R.style.TransparentBackground);
                    conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    conform_dialog.setContentView(R.layout.dialog_backup);

                    Button dialog_btn_yes = conform_dialog
                            .findViewById(R.id.dialog_conform_btn_yes);
                    Button dialog_btn_no = conform_dialog
                            .findViewById(R.id.dialog_conform_btn_no);

                    dialog_btn_yes.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            conform_dialog.dismiss();

                            // A new Backup is needed per run because executing a finished
                            // AsyncTask again throws. The field now points at this run, so
                            // CancelAllBackup can cancel only the most recent one.
                            backup = new Backup();
                            backup.execute();
                        }
                    });
                    // No only closes the dialog; inputs keeps the checked titles until the next
                    // press replaces them.
                    dialog_btn_no.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            conform_dialog.dismiss();
                        }
                    });

                    conform_dialog.show();
                } else if (inputs.size() == 0) {
                    Toast.makeText(SDCardBackupActivity.this, "Please select at least one for Backup!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the saved-backups list. CancelAllBackup cancels any running task and finishes this
        // screen before the intent is sent, so the list is started from a finishing activity.
        relativeLayoutMyBackups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                CancelAllBackup();
                EUGeneralHelper.is_from_home = false;
                Intent intentBackupList = new Intent(SDCardBackupActivity.this, SDCardBackupListActivity.class);
                // The list screen receives the integer extra selected set to 1.
                intentBackupList.putExtra("selected", 1);
                startActivity(intentBackupList);
            }
        });
    }

    // ---------------- BACKUP COMPLETE -------------------

    public static void BackupDone() {
        // Static so it can run without an activity reference; it reaches resources through
        // sdcard_backup_activity, so it must run before CancelAllBackup clears that field.
        // Backup.onPostExecute calls it only when copy_failed is false.
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Backup done successfully");
        // Shows the root folder sdcardPath/app_name_, not the dated subfolder, and overwrites the
        // last progress message in the same TextView.
        textViewBackupText.setText(sdcardPath + "/"+sdcard_backup_activity.getResources().getString(R.string.app_name_));
    }

    // --------------------- BACKUP APPS ----------------------------

    private void backupApps() {

        // The date is taken again at backup time instead of reusing the one from onCreate, so if
        // the day changes between opening the screen and running the backup, apps go under the new
        // day while media stay under the day the screen opened.
        String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

        // Apps go under sdcardPath/app_name_/dd-MM-yyyy/app_folder_name, which is the same dated
        // root that onCreate uses for media.
        outputFile = new File(sdcardPath + "/" + getResources().getString(R.string.app_name_));
        // Each level, root, dated folder and apps folder, is created in turn with the same
        // exists-then-mkdirs step.
        if (!outputFile.exists())
            outputFile.mkdirs();

        outputFile = new File(outputFile + "/" + currentDateTimeString);
        if (!outputFile.exists())
            outputFile.mkdirs();

        // outputFile now holds the final apps folder, used for every APK path built in the loop
        // below.
        outputFile = new File(outputFile.toString() + "/" + getResources().getString(R.string.app_folder_name));
        if (!outputFile.exists())
            outputFile.mkdirs();

        // Uses the application context's PackageManager, so the lookup does not depend on this
        // activity's lifetime.
        final PackageManager pm = getApplicationContext().getPackageManager();
        // Flag 0 still fills applicationInfo, which the FLAG_SYSTEM test and publicSourceDir below
        // rely on.
        appList = pm.getInstalledPackages(0);

        // Queried a second time, so AppHelper gets a separate list from appList.
        AppHelper.nextAct_app_List = pm.getInstalledPackages(0);

        int i = 0;

        // Walks every installed package; only those without FLAG_SYSTEM are copied.
        for (i = 0; i < appList.size(); i++) {
            PackageInfo packageInfo = appList.get(i);

            File outFile = null;
            // only user-installed apps are copied, system apps are skipped
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                // Counted before the copy, so the total includes apps whose copy fails below.
                appCount++;

                // The name is the package name plus .apk; for example com.example.notes becomes
                // com.example.notes.apk, so two runs on the same day write to the same file.
                String fileName = packageInfo.applicationInfo.packageName.toString() + ".apk";

                outFile = new File(outputFile.getPath() + "/" + fileName);


                try {
                    // An existing copy is deleted and recreated, so APKs are always copied fresh,
                    // unlike media and files, which are skipped when a copy already exists.
                    if (outFile.exists()) {
                        outFile.delete();
                        outFile.createNewFile();
                    } else {
                        outFile.createNewFile();
                    }

                    // publicSourceDir is the package's base APK path; only that one file is copied
                    // for each app.
                    InputStream is = new FileInputStream(new File(packageInfo.applicationInfo.publicSourceDir));
                    OutputStream os = new FileOutputStream(outFile);

                    // Copies in 1024-byte chunks; read returns -1 at the end of the file, which
                    // stops the loop.
                    byte[] buffer = new byte[1024];
                    int length = 0;

                    while ((length = is.read(buffer)) > 0) {
                        os.write(buffer, 0, length);
                    }

                    is.close();
                    os.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    // --------------------- BACKUP APPS ---------------------------

    // ---------------- GET ALL VIDEOS -------------------------

    public ArrayList<String> backupVideos() {

        // Copies every video the MediaStore lists, internal volume first, then external, into the
        // video folder under mediaStorageDir, and returns the distinct source paths that passed
        // the app_name_ filter.
        File file;

        // A set, so a path listed by both volumes appears once in the result; the returned order
        // follows HashSet iteration, not cursor order.
        HashSet<String> videoItemHs = new HashSet<>();
        // Internal volume first; the external pass further down repeats every step against
        // EXTERNAL_CONTENT_URI.
        Uri uri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        // The same projection is reused for the external query; DATA, the file path, is the column
        // read on every row.
        Cursor c = this.getContentResolver().query(uri, projection, null, null, null);
        try {
            // A null cursor makes getCount throw, which the catch turns into a printed trace; the
            // external pass below still runs.
            if (c.getCount() != 0) {

                // Folder name comes from the video_folder_name string; it is created only when
                // this volume returned at least one row.
                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
                if (!file.exists())
                    file.mkdirs();
                // moveToFirst is safe because getCount was non-zero, and the do-while then visits
                // each row once.
                c.moveToFirst();
                do {

                    // files already inside the backup folder are skipped
                    if (!c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        // Recorded before the copy, so the path is returned even when the copy is
                        // skipped because a target exists or the copy fails.
                        videoItemHs.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                        File file_a = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        // /a/clip.mp4 and /b/clip.mp4 both go into the same folder: the first as
                        // clip.mp4, the second as clip (1).mp4 (see backupFile).
                        File file_b = backupFile(file, file_a);
                        // Targets already written are left alone, so a second run on the same day
                        // copies only videos it has not copied yet. A copy that throws leaves this
                        // loop through the catch, so the remaining rows of this volume are not
                        // visited.
                        if (!file_b.exists())
                            copyFile_(file_a, file_b);

                    }
                } while (c.moveToNext());
                c.close();
            } else {
                c.close();
            }
        } catch (Exception e) {
            // Ends the internal pass only; the external query below runs regardless.
            e.printStackTrace();
        }

        // Same steps and the same target folder; a path already copied in the internal pass is
        // found again here, stays once in the set, and is not recopied because its target exists.
        Uri uri_ = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor videoCursor = this.getContentResolver().query(uri_, projection, null, null, null);

        try {
            // The folder File is rebuilt for this pass because the external volume may have rows
            // even when the internal one had none.
            if (videoCursor.getCount() != 0) {

                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
                if (!file.exists())
                    file.mkdirs();
                videoCursor.moveToFirst();
                do {

                    // contains matches the app_name_ text anywhere in the path and is
                    // case-sensitive, so any path holding that exact text is skipped, not only
                    // paths under sdcardPath.
                    if (!videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        videoItemHs.add(videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                        File file_a = new File(videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        File file_b = backupFile(file, file_a);
                        if (!file_b.exists())
                            copyFile_(file_a, file_b);

                    }
                } while (videoCursor.moveToNext());
                videoCursor.close();
            } else {
                videoCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Copied into a new list that Backup stores in videoList.
        return new ArrayList<>(videoItemHs);
    }

    // ---------------- GET ALL VIDEOS -------------------------


    // ----------------- GET All Images --------------------------------

    public ArrayList<String> backupImages() {

        File file;

        // Same flow as backupVideos with the Images table and the image folder; the set again
        // removes paths reported by both volumes.
        HashSet<String> imageItemHs = new HashSet<>();
        // Internal volume first, then EXTERNAL_CONTENT_URI below, both writing into the same image
        // folder.
        Uri uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        // A null cursor fails at getCount inside the try, so the method still reaches the external
        // pass.
        Cursor c = this.getContentResolver().query(uri, projection, null, null, null);
        try {
            if (c.getCount() != 0) {

                // Created only when this volume has images; an empty volume leaves no image folder
                // behind.
                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
                if (!file.exists())
                    file.mkdirs();
                c.moveToFirst();
                do {

                    // Copies made by earlier runs carry app_name_ in their path and are skipped
                    // here, so backups are not copied into themselves.
                    if (!c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        imageItemHs.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));

                        File file_a = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        // Two images with the same file name from different folders get different
                        // targets from backupFile, so neither copy overwrites the other.
                        File file_b = backupFile(file, file_a);
                        if (!file_b.exists())
                            copyFile_(file_a, file_b);

                    }
                } while (c.moveToNext());
                c.close();
            } else {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The external volume is queried with the same projection and copied into the same folder.
        Uri uri_ = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor imageCursor = this.getContentResolver().query(uri_, projection, null, null, null);

        try {
            // Checked before moveToFirst, so an empty external volume closes its cursor without
            // creating anything.
            if (imageCursor.getCount() != 0) {

                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
                if (!file.exists())
                    file.mkdirs();
                imageCursor.moveToFirst();
                do {

                    // Same filter and same exists test as the internal pass; only paths not yet
                    // copied reach copyFile_.
                    if (!imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        imageItemHs.add(imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));

                        File file_a = new File(imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        File file_b = backupFile(file, file_a);
                        // A copy that throws ends this loop via the catch below, and the method
                        // returns the paths gathered up to that point.
                        if (!file_b.exists())
                            copyFile_(file_a, file_b);

                    }
                } while (imageCursor.moveToNext());
                imageCursor.close();
            } else {
                imageCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Backup stores this list in imageList.
        return new ArrayList<>(imageItemHs);
    }

    // ----------------- GET All Images --------------------------------

    // ----------------------- GET ALL AUDIOS --------------------------

    public ArrayList<String> backupAudios() {

        File file;

        // Same flow as backupVideos with the Audio table and the audio folder.
        HashSet<String> audioItemHs = new HashSet<>();
        // Internal volume first; its audio rows go into the same folder as the external ones found
        // later.
        Uri uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        // A failing query is absorbed by the catch below, and the external pass still runs.
        Cursor c = this.getContentResolver().query(uri, projection, null, null, null);
        try {
            if (c.getCount() != 0) {

                // Created only when the internal volume lists audio.
                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.audio_folder_name));
                if (!file.exists())
                    file.mkdirs();
                c.moveToFirst();
                do {

                    // The string resource is read again on every row; its value does not change
                    // during the loop.
                    if (!c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        audioItemHs.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));

                        File file_a = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        // Target chosen by backupFile; a target that already exists means this
                        // audio was copied in an earlier run of the same day and is skipped.
                        File file_b = backupFile(file, file_a);
                        if (!file_b.exists())
                            copyFile_(file_a, file_b);

                    }
                } while (c.moveToNext());
                c.close();
            } else {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // External pass, same folder and same rules.
        Uri uri_ = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor audioCursor = this.getContentResolver().query(uri_, projection, null, null, null);

        try {
            // An empty cursor is only closed; nothing is created.
            if (audioCursor.getCount() != 0) {

                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.audio_folder_name));
                if (!file.exists())
                    file.mkdirs();
                audioCursor.moveToFirst();
                do {

                    // Rows whose path holds app_name_ are passed over, which keeps earlier backups
                    // out of both the list and the copy.
                    if (!audioCursor.getString(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        audioItemHs.add(audioCursor.getString(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));

                        File file_a = new File(audioCursor.getString(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        File file_b = backupFile(file, file_a);
                        // copyFile_ sets copy_failed before rethrowing, so a failure here turns
                        // the whole run's ending into the failure toast.
                        if (!file_b.exists())
                            copyFile_(file_a, file_b);

                    }
                } while (audioCursor.moveToNext());
                audioCursor.close();
            } else {
                audioCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Backup stores this list in audioList.
        return new ArrayList<>(audioItemHs);
    }

    // ----------------------- GET ALL AUDIOS --------------------------

  // Gathers document files of known types from the internal and external storage and copies
  // each one that is not yet there into the backup folder.
  public ArrayList<String> backupFiles() {
    // Every block below targets the same file_folder_name folder, so documents from any directory
    // and of any extension land side by side in one flat folder and the source layout is not kept.
    // The method returns only after all internal and external blocks have run.
    File file;
    Cursor cursor;
    // Raw set of path strings shared by every block of both volumes, so a path matched by more
    // than one block, or on both volumes, is returned once.
    HashSet hashSet = new HashSet();
    // Volume name internal; the external volume gets its own content URI further down and every
    // block is repeated against it.
    Uri contentUri = MediaStore.Files.getContentUri("internal");
    // getMimeTypeFromExtension returns null for an extension the platform map does not know; the
    // whole block is then skipped, with no query and no folder.
    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      // A null projection returns every column, of which only DATA is read. The MIME type is bound
      // through selectionArgs, so the query keeps rows whose MIME_TYPE equals it exactly.
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        // A null cursor makes getCount throw; the catch prints it and the method goes on to the
        // next extension.
        if (!(cursor.getCount() == 0)) {
          // Created lazily, only when some extension actually has rows, so a device with no
          // matching documents gets no files folder.
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          // moveToFirst follows a non-zero count, so the first getString reads a real row.
          cursor.moveToFirst();
          do {
            // Paths containing the app_name_ text are passed over, which keeps copies from earlier
            // runs out of both the returned list and the copy step.
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              // The path is added before the directory and exists checks. So the returned list
              // holds every matched row that passed the app_name_ filter, including directories
              // and files that were not copied on this run because their copy was already there.
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              // The target keeps the source's name unless another source took it. For example,
              // /a/report.pdf and /b/report.pdf map to <backup folder>/report.pdf and
              // report (1).pdf (see backupFile). Targets are never overwritten, so a source edited
              // after its first backup keeps the older copy until that target is removed.
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        // An exception from copyFile_ lands here and ends this extension's loop; rows after the
        // failing one are neither listed nor copied in this block, while the later extension
        // blocks still run.
        exception.printStackTrace();
      }
    }
    // Same steps as the pdf block, run for the next extension. The variable is reused, and every
    // block runs regardless of whether earlier ones found rows or failed. Because blocks run in a
    // fixed order, an earlier block keeps a shared name and a later one gets a numbered name.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
    // doc rows and docx rows match different MIME values, so report.doc and report.docx both keep
    // their names, since the full names differ and there is no clash to number.
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // If two extensions map to one MIME type, their blocks return the same rows; the set keeps
    // each path once and the exists test skips the copy, so the repeat only costs another query.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // backupFile is called twice per copy, once for the exists test and once for the target;
    // nothing is written between the two calls, so both give the same file.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Each block reassigns file to the same folder path, so the mkdirs call runs only the first
    // time an extension has rows.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Archives are copied whole as single files; nothing inside them is opened or unpacked.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // A null sort order returns rows in the provider's default order, and that order decides which
    // of two same-named files keeps the plain name.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // A failure here still sets copy_failed for the whole run, so the run ends with the failure
    // toast even when every later copy succeeds.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // For example, with /x/page.xhtml listed both here and in a later block, the second visit
    // finds the path in the set and its target present, so nothing further happens.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The cursor variable is reused for every block and replaced by each new query.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Paths are compared as exact strings in the set, so the same file reached through two
    // different path spellings would be listed twice.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Directory rows that match a MIME type are listed but never copied, because the isDirectory
    // check guards copyFile_.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The folder check runs once per extension with rows, not once per row.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // contains is case-sensitive, so the app_name_ filter only skips paths holding that text in
    // exactly the same case.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // All blocks run one after another on the Backup worker thread, so up to 35 queries run
    // against this volume.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The pptx block follows ppt, so a .pptx file sharing a base name with an earlier .ppt still
    // keeps its own name, since the extensions differ.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Rows skipped by the app_name_ filter are neither counted nor copied; all other rows of this
    // MIME type are listed.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Each row's path is read from DATA several times; every read returns the same string for the
    // current row.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Nothing is filtered by size, so an empty matching file is still listed and copied.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // A copy that already exists from an earlier run of the same day is never compared with its
    // source, so only missing targets are written.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Like every block, a failure inside the loop stops this extension only; the cursor of this
    // block is not used again.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The local uri alias always points at the internal volume in this half of the method.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // A large archive is copied in one transferFrom call inside copyFile_, on the Backup worker
    // thread.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The returned list is built from the set at the end, so rows added by this block appear in
    // HashSet order, mixed with those of other extensions.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // A file found by an earlier block and copied there is skipped here because its target already
    // exists.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The block is independent of the ones before it: a failed query or copy above does not stop
    // this one from running.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Rows are matched by MIME type, not by the file name's extension, so the result depends on
    // the MIME value the media store recorded for each file.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // These are APK files lying on storage, separate from backupApps, which copies the APKs of
    // installed packages into the apps folder.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same steps as the pdf block, with the query bound to the MIME value found for c.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // A file whose MIME value matches both this and an earlier query is handled once; the set and
    // the exists test absorb the second visit.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // If the map has no MIME value for h, the block is skipped before any query.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same flow; rows listed here join the same set that the external pass fills later.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Skipped entirely when the extension has no MIME mapping, leaving the set unchanged.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Matching files go into the same flat folder as every other extension, next to documents,
    // archives and code files.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Last internal block; after it, the same list of extensions runs against the external volume.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The external volume is scanned after the internal one, with the same extensions in the same
    // order, into the same folder. A file found here whose path was already copied in the internal
    // pass is not copied again because its target exists, but its path is still listed.
    Uri contentUri_external = MediaStore.Files.getContentUri("external");
    // The external pass uses its own MIME variable, filled in the same order as the internal list,
    // and writes to the same folder, so a name already taken internally makes a same-named
    // external file get a numbered target.
    String mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        // A null or empty external cursor skips straight to the next extension without creating
        // the folder.
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        // An exception ends only this external pdf loop; the other external blocks still run.
        exception.printStackTrace();
      }
    }
    // Paths already listed by the internal doc block are not re-added, since add on a present path
    // leaves the set unchanged.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same as the internal ppt block but on the external volume; targets written internally are
    // not overwritten.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Each extension issues a second query here, so every extension costs up to two queries per
    // run.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // A failed copy sets copy_failed, and the run ends with the failure toast even if the internal
    // pass went well.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Archives from the external volume are copied whole into the same files folder.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // An xml path seen in the internal pass appears once in the returned list.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same steps as every block; only the bound MIME value changes.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // If no MIME value is known for xhtml, this external block is skipped just like its internal
    // counterpart.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // When html and htm give one MIME value, this block and the next find the same rows; the
    // second adds nothing new.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same steps as the html block; rows already in the set are not listed again.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Directory rows are listed but not copied, exactly as on the internal volume.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same flow; the folder exists from an earlier block, so mkdirs is skipped.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The selection string is rebuilt for each block but is identical every time.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Rows under any folder whose path contains app_name_ are skipped, including the backup root
    // itself.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow; a .pptx and a .ppt with one base name still get distinct targets, since
    // their names differ.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The exists test before copyFile_ is what keeps a rerun on the same day from copying the same
    // file again.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same steps; failures stay local to this extension's loop.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Files are matched on their recorded MIME value, so one whose extension says cer but whose
    // recorded MIME differs is not found here.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow, into the same files folder.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow; rows are visited in the provider's default order.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same steps; the set removes duplicates across blocks and volumes.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Archives are copied whole; nothing is unpacked.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Skipped when there is no MIME mapping for deb.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same flow; a target left from an earlier run of the day is kept as is.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow, bound to the csv MIME value.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow, bound to the mdb MIME value.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // APK files from shared storage are copied here as documents; installed apps are handled
    // separately by backupApps.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow for c.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow for cpp.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow for h.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow for java.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow for cur.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Same external flow for ico.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Last block of the method; after it the set holds every listed path from both volumes.
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!backupFile(file, file2).exists())
                  copyFile_(file2, backupFile(file, file2));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // Copies the set into a new list that Backup stores in filesList; the list is raw because the
    // set is raw.
    return new ArrayList(hashSet);
  }

    /**
     * Copies one file through FileChannels. Called by all four media and document methods; it
     * creates the target first, so an existing empty file is not the sign of a finished copy once
     * a failure has removed it. On IOException it removes the target, sets the static copy_failed
     * and rethrows to the calling loop.
     */
    public static void copyFile_(File sourceFile, File destFile) throws IOException {
        if (!destFile.exists()) {
            // createNewFile only makes an empty file here; FileOutputStream below would also
            // create it, so this step only matters if the stream open fails later.
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            // Opening the source throws FileNotFoundException, an IOException, when the path is
            // missing or is a directory, which sends the call into the catch below.
            source           = new FileInputStream(sourceFile).getChannel();
            destination      = new FileOutputStream(destFile).getChannel();
            // Transfers size() bytes starting at position 0 of the destination.
            destination.transferFrom(source, 0, source.size());
        } catch (IOException e) {
            // An empty or partial copy left here would be skipped as done by a later run.
            destFile.delete();
            copy_failed = true;
            throw e;
        } finally {
            // Closed in finally, so both channels are released on success and on failure; a
            // channel that was never opened is still null and is skipped.
            if (source != null)      source.close();
            if (destination != null) destination.close();
        }
    }

    /** The copy of source in folder, named as the phone backup names it (see its backupName). */
    File backupFile(File folder, File source) {
        // Builds the target File from the folder and the name that
        // PhoneMemoryBackupActivity.backupName returns for this folder and source.
        return new File(folder, PhoneMemoryBackupActivity.backupName(folder, source));
    }

    /**
     * Formats a byte count for the grid rows. digitGroups is the power of 1024 below size: 1536
     * gives log10(1536)/log10(1024) = 1.06, so 1, and 1536/1024 = 1.5 prints as 1.5 KB; 500 gives
     * 0 and prints 500 B; 5,000,000 gives 2 and prints 4.77 MB.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            // Zero and negative sizes print a bare 0 without a unit, so an empty category shows 0
            // rather than 0 B.
            return "0";
        } else {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            int digitGroups      = (int) (Math.log10(size) / Math.log10(1024));
            // The pattern keeps at most two decimals and groups thousands using the default
            // locale's separators.
            return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
    }

    /**
     * Counts packages without FLAG_SYSTEM for the Apps row. It adds to appCount rather than
     * setting it, so the value is right only because BackupTotal.onPreExecute resets appCount
     * first.
     */
    private void countApps(){

        PackageManager pm = getApplicationContext().getPackageManager();
        appList           = pm.getInstalledPackages(0);
        // AppHelper gets a second list of all packages, system ones included, not only the counted
        // user apps.
        AppHelper.nextAct_app_List = pm.getInstalledPackages(0);

        // count only user-installed (non-system) apps
        for(int i=0; i<appList.size(); i++) {

            if((appList.get(i).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ) {

                appCount = appCount + 1 ;
            }
        }

    }

    /**
     * Reads the stream to its end into one byte array, 1024 bytes at a time; the caller keeps
     * ownership of the stream and must close it.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        // read returns -1 only at end of stream, so a zero-length read keeps the loop going.
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /*************************************************************************************************************************************************
     Getting all media path
     ***************************************************************************************************************************************************/
    public ArrayList<String> getAllVideoMedia() {
        // Scan-only counterpart of backupVideos: same two volumes and same app_name_ filter, but
        // nothing is copied, and the size of each distinct file is added to videosSize.
        Set<String> allVideos = new HashSet<>();
        Uri videos;
        String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};

        //internal storage files
        videos = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        Cursor cursorInternal = getContentResolver().query(videos, projection, null, null, null);


        try {
            // An empty cursor is closed at once; a null one throws at getCount and is absorbed by
            // the catch, so the external pass still runs.
            if (cursorInternal.getCount() == 0) {
                cursorInternal.close();
            } else {
                cursorInternal.moveToFirst();

                do {
                    if (!cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        // add returns false for a path already in the set, so a video reported by
                        // both volumes is sized only once.
                        boolean added = allVideos.add(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        // getFileSize returns 0 for a missing path or a directory, so such rows
                        // are counted in the list size but add nothing to the total.
                        long size = added ? getFileSize(new File(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)))) : 0;
                        // The running total lives in a field, so a value left from a previous scan
                        // would be added onto; BackupTotal.onPreExecute resets it before each
                        // scan.
                        videosSize = videosSize + size;
                    }

                } while (cursorInternal.moveToNext());
                cursorInternal.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //external storage files
        videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // External pass into the same set and the same running total.
        Cursor cursor = getContentResolver().query(videos, projection, null, null, null);

        try {
            if (cursor.getCount() == 0) {
                cursor.close();
            } else {

                cursor.moveToFirst();

                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        // For example, if /x/clip.mp4 of 2 MB appears on both volumes, the
                        // internal pass adds 2 MB and this pass adds 0.
                        boolean added = allVideos.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        long size = added ? getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)))) : 0;
                        videosSize = videosSize + size;

                    }


                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list order follows the set, not the cursor; BackupTotal stores it and shows its
        // size.
        return new ArrayList<>(allVideos);
    }

    public ArrayList<String> getAllImageMedia() {
        // Same scan as getAllVideoMedia for images, summing into imagesSize.
        Set<String> allImages = new HashSet<>();
        Uri images;
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};

        //internal storage files
        images = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        // Internal volume first; a failing query goes to the catch and the external pass still
        // runs.
        Cursor cursorInternal = getContentResolver().query(images, projection, null, null, null);


        try {
            if (cursorInternal.getCount() == 0) {
                cursorInternal.close();
            } else {
                cursorInternal.moveToFirst();

                do {
                    if (!cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            // A path already in the set is not sized again, so the image total
                            // counts each file once.
                            boolean added = allImages.add(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                            long size = added ? getFileSize(new File(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)))) : 0;
                            imagesSize = imagesSize + size;

                    }

                } while (cursorInternal.moveToNext());
                cursorInternal.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //external storage files
        images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // External pass into the same set, so the Images count is the number of distinct paths
        // across both volumes.
        Cursor cursor = getContentResolver().query(images, projection, null, null, null);

        try {
            if (cursor.getCount() == 0) {
                cursor.close();
            } else {

                cursor.moveToFirst();

                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                            // Sized only when newly added; directories and missing files
                            // contribute 0 through getFileSize.
                            boolean added = allImages.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        long size = added ? getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)))) : 0;
                        imagesSize = imagesSize + size;

                    }


                } while (cursor.moveToNext());

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // BackupTotal stores this in imageList and uses its size for the row and the header.
        return new ArrayList<>(allImages);
    }

    public ArrayList<String> getAllAudioMedia() {
        // Same scan for audio, summing into audiosSize.
        Set<String> allAudio = new HashSet<>();
        Uri audio;
        String[] projection = new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};

        //internal storage files
        audio = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        // Internal volume first, then external, into one set.
        Cursor cursorInternal = getContentResolver().query(audio, projection, null, null, null);


        try {
            if (cursorInternal.getCount() == 0) {
                cursorInternal.close();
            } else {
                cursorInternal.moveToFirst();

                do {
                    if (!cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        // The add result decides whether the file is sized, which keeps duplicates
                        // from inflating audiosSize.
                        boolean added = allAudio.add(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        long size = added ? getFileSize(new File(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)))) : 0;
                        audiosSize = audiosSize + size;
                    }

                } while (cursorInternal.moveToNext());
                cursorInternal.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //external storage files
        audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // External pass; a path already seen internally adds 0 bytes.
        Cursor cursor = getContentResolver().query(audio, projection, null, null, null);

        try {
            if (cursor.getCount() == 0) {
                cursor.close();
            } else {

                cursor.moveToFirst();

                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        // Same rule as above: only first-seen paths are sized.
                        boolean added = allAudio.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        long size = added ? getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)))) : 0;
                        audiosSize = audiosSize + size;

                    }

                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // BackupTotal stores this in audioList.
        return new ArrayList<>(allAudio);
    }

    /*************************************************************************************************************************************************
    Getting all media path end
     ***************************************************************************************************************************************************/

    /**
     * Collects the paths of document-type files from the internal and external
     * media stores, skipping paths that contain the app name, and adds the sizes
     * of the non-directory entries to {@code filesSize}.
     */
    public ArrayList<String> getAllFilesMedia() {
        // Read-only counterpart of backupFiles: same two volumes, the same 35 extensions in the
        // same order and the same app_name_ filter, so the Files count shown matches the paths
        // backupFiles later visits if storage does not change in between. Nothing is created or
        // copied here.
        HashSet<String> names = new HashSet<>();
        String mimeType, selection;
        String[] selectionArgs;
        Cursor cursor;
        Uri uri;

        // pdf
        uri = MediaStore.Files.getContentUri("internal");
        // A null MIME value skips the block, exactly as in backupFiles, so both methods leave out
        // the same extensions.
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        if (mimeType != null) {
            // Selection and arguments are rebuilt for each extension; only the bound MIME value
            // differs.
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            // Null projection returns all columns; only DATA is read.
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                // Zero rows only close the cursor; a null cursor throws here and the catch moves
                // on to the next extension.
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    // Runs until moveToNext returns false, which visits the rows exactly as the
                    // do-while in backupFiles does.
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            // Adding a path the set already holds leaves the set unchanged and
                            // returns false, so that path is not sized again.
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Directories still go into the result list, but they are not sized.
                            // Only entries that are not directories, met for the first time, add
                            // to filesSize.
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        // moveToNext returns false after the last row, ending the loop.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                // Stops this extension only; later blocks keep adding to names and filesSize.
                e.printStackTrace();
            }
        }

        //doc
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        // Same steps as the pdf block; uri still points at the internal volume.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ppt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        // If two extensions share a MIME value, the second block meets only paths already in
        // names, so it adds nothing to the list or to filesSize.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xls
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        // Same steps; filesSize keeps growing across all blocks and both volumes.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //txt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        // Same steps for txt.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //zip
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        // An archive is sized as one file; its contents are not examined.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xml
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        // Same steps for xml.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //docx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        // docx and doc match different MIME values, so each is queried and counted separately.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xhtml
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        // Same steps for xhtml.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //html
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        // Same steps for html; rows also matched by the htm block are counted once.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //htm
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        // Same steps for htm.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //odt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        // For example, a 40 KB file met here for the first time adds 40960 bytes; met again in a
        // later block it adds nothing.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ods
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        // Same steps for ods.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //pps
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        // Same steps for pps.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //odp
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        // Same steps for odp.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //pptx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        // Same steps for pptx.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xlsx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        // Same steps for xlsx.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rtf
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        // Same steps for rtf.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cer
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        // Same steps for cer.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //css
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        // Same steps for css.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rss
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        // Same steps for rss.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //tex
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        // Same steps for tex.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rar
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        // Same steps for rar.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //deb
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        // Same steps for deb.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //tar
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        // Same steps for tar.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //csv
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        // Same steps for csv.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //mdb
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        // Same steps for mdb.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //apk
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        // APK files on storage are counted here as documents; the Apps row counts installed
        // packages separately through countApps.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //c
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        // Same steps for c.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cpp
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        // Same steps for cpp.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //h
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        // Same steps for h.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //java
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        // Same steps for java.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cur
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        // Same steps for cur.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ico
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        // Same steps for ico.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //msi
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        // Last internal block; uri is switched to the external volume right after it.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //external
        uri = MediaStore.Files.getContentUri("external");
        //pdf
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        // From here on uri is the external content URI; paths already counted in the internal pass
        // are neither listed nor sized again.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //doc
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        // Same external steps for doc.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ppt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        // Same external steps for ppt.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xls
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        // Same external steps for xls.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //txt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        // Same external steps for txt.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //zip
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        // Same external steps for zip.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xml
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        // Same external steps for xml.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //docx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        // Same external steps for docx.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xhtml
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        // Same external steps for xhtml.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //html
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        // Same external steps for html.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //htm
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        // Same external steps for htm.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //odt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        // Same external steps for odt.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ods
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        // Same external steps for ods.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //pps
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        // Same external steps for pps.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //odp
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        // Same external steps for odp.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //pptx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        // Same external steps for pptx.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xlsx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        // Same external steps for xlsx.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rtf
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        // Same external steps for rtf.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cer
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        // Same external steps for cer.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //css
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        // Same external steps for css.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rss
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        // Same external steps for rss.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //tex
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        // Same external steps for tex.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rar
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        // Same external steps for rar.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //deb
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        // Same external steps for deb.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //tar
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        // Same external steps for tar.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //csv
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        // Same external steps for csv.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //mdb
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        // Same external steps for mdb.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //apk
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        // Same external steps for apk.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //c
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        // Same external steps for c.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cpp
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        // Same external steps for cpp.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //h
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        // Same external steps for h.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //java
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        // Same external steps for java.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cur
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        // Same external steps for cur.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ico
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        // Same external steps for ico.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //msi
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        // Last external block; after it names holds every distinct path from both volumes.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (added && !file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // BackupTotal stores this in filesList; its size, directories included, is the Files
        // count.
        return new ArrayList<>(names);
    }

    // Returns the path of the second external files directory (removable storage), or null if there is none.
    public String isRemovableSDCardAvailable() {
        // Environment values are read into the map below, but the returned path comes only from
        // getExternalFilesDirs.
        String secondaryStoragePath = System.getenv("SECONDARY_STORAGE");
        String externalStorageDocomo = System.getenv("EXTERNAL_STORAGE_DOCOMO");
        String extSdCard = System.getenv("EXTERNAL_SDCARD_STORAGE");
        String externalStorage = System.getenv("EXTERNAL_SD_STORAGE");
        String externalStorageOnly = System.getenv("EXTERNAL_STORAGE");
        File[] getExternalPath = null;
        Map<Integer, String> externalStorageLocations = new HashMap<>();
        // The map always holds five entries, so the loop below runs five times.
        externalStorageLocations.put(0, secondaryStoragePath);
        externalStorageLocations.put(1, externalStorageDocomo);
        externalStorageLocations.put(2, extSdCard);
        externalStorageLocations.put(3, externalStorage);
        externalStorageLocations.put(4, externalStorageOnly);

        String path = null;
        // getExternalFilesDirs exists only from KitKat on; on older releases getExternalPath stays
        // null and the method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Returns one app-specific files directory per storage volume, with the primary volume
            // at index 0; an entry is null when its volume is not available. These directories
            // belong to the app and the system removes them when the app is uninstalled.
            getExternalPath = getExternalFilesDirs(null);

        }

        int length = externalStorageLocations.size();
        for (int i = 0; i < length; i++) {
            // Index 1 is the second volume; fewer than two entries or a null entry there gives
            // null.
            if (getExternalPath == null || getExternalPath.length <= 1 || getExternalPath[1] == null) {
                path = null;
            } else {
                path = getExternalPath[1].getAbsolutePath();
            }

        }

        // The last pass decides the value, and every pass computes the same one, so the result is
        // entry 1's absolute path or null.
        return path;

    }

    private void LoadInterstitialAd() {

        // Anonymous subclass; both callbacks close the screen through BackScreen, whether or not
        // the ad could be shown.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                SDCardBackupActivity.this.BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                // A failed or missing ad still closes the screen, so the user is never left on it
                // after pressing back.
                BackScreen();
            }
        };
    }

    @Override
    public void onBackPressed() {

        // Always true after onCreate, so the ad manager is asked to show an ad and its callbacks
        // decide when BackScreen runs.
        if (interstitialAdManager != null) {
            // super.onBackPressed is not called; leaving the screen goes through BackScreen and
            // CancelAllBackup instead.
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }

        // Any running scan or backup is cancelled and the screen finishes; a loaded ad shows over it.
        CancelAllBackup();
        // Disables the exit animation so the next screen or the ad appears without a transition.
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // Set true before finishing, as CancelAllBackup also does.
        EUGeneralHelper.is_show_open_ad = true;
        // finish may already have been called by CancelAllBackup; a second call on a finishing
        // activity has no further effect.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Tears the screen down: destroys the loader, drops the static handle, cancels whichever task
     * is running and finishes. Called from back, from the My Backups tap, and indirectly after
     * ads.
     */
    private void CancelAllBackup() {
        if (sdcard_backup_activity != null) {
            // Destroying a loader id with nothing registered under it is allowed, so this is safe
            // to call whether or not a loader was started.
            getLoaderManager().destroyLoader(URL_LOADER);
        }
        // After this, BackupDone can no longer reach resources through the static handle, so a
        // backup must not complete through onPostExecute afterwards; cancelling below prevents
        // that for the running task.
        sdcard_backup_activity = null;
        // Only a RUNNING task is cancelled; a PENDING or FINISHED one is left as it is.
        if (backupTotal != null && backupTotal.getStatus() == AsyncTask.Status.RUNNING) {
            // true interrupts the worker thread. A cancelled AsyncTask calls onCancelled instead
            // of onPostExecute, so the scan's grid and adapter are never built.
            backupTotal.cancel(true);

        }
        if (backup != null && backup.getStatus() == AsyncTask.Status.RUNNING) {
            // The interrupt makes an in-progress FileChannel transfer in copyFile_ fail with an
            // IOException, which deletes that partial target and sets copy_failed; onPostExecute
            // does not run for a cancelled task, so no message appears.
            backup.cancel(true);
        }

        EUGeneralHelper.is_show_open_ad = true;
        // Finishes even when called from onBackPressed while the ad manager is about to call
        // BackScreen.
        finish();
        overridePendingTransition(0, 0);
    }


    /**
     * Runs one backup for the titles in inputs: resets counters and lists, shows the progress
     * dialog, runs the copy methods on a worker thread while posting step names, and ends with
     * BackupDone or the failure toast.
     */
    class Backup extends AsyncTask<Integer, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared at the start of each run, since a failure from a previous run would
            // otherwise turn this run's ending into the failure toast.
            copy_failed = false;
            // Reset because backupApps adds to appCount for every user app it meets.
            appCount = 0;
            videoList.clear();
            imageList.clear();
            audioList.clear();
            filesList.clear();

            // Cleared because backupApps refills both from PackageManager.
            appList.clear();
            AppHelper.nextAct_app_List.clear();

            // Shown on the UI thread before doInBackground starts, so the dialog is up before any
            // copy begins.
            dialog.show();

        }

        @Override
        protected void onProgressUpdate(String... values) {

            super.onProgressUpdate(values);
            // Only the first value is shown; each call passes one step name.
            textViewBackupText.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Integer... integers) {


            // Each checked title is tested against all five names with contains, so the categories
            // run in the order the adapter returned the titles.
            for (int i = 0; i < inputs.size(); i++) {
                // Titles match the row names BackupTotal uses: Videos, Images, Audios, Files,
                // Apps.
                if (inputs.get(i).contains("Videos")) {
                    publishProgress("Backing up videos");
                    // Replaces the list instead of filling the cleared one, so videoList
                    // afterwards is the list backupVideos built.
                    videoList = backupVideos();

                }
                if (inputs.get(i).contains("Images")) {
                    publishProgress("Backing up images");

                    imageList = backupImages();

                }
                if (inputs.get(i).contains("Audios")) {
                    publishProgress("Backing up audios");

                    audioList = backupAudios();

                }
                if (inputs.get(i).contains("Files")) {
                    publishProgress("Backing up files");

                    filesList = backupFiles();

                }
                // Apps are read from PackageManager again at this point, not from the scan, so
                // packages installed since the scan are included.
                if (inputs.get(i).contains("Apps")) {
                    publishProgress("Backing up apps");

                    // backupApps returns nothing; its only results are the written APKs and the
                    // updated appCount.
                    backupApps();

                }
            }

            // Void result; the outcome is carried by copy_failed, which onPostExecute reads.
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // BackupDone runs only when the task was not cancelled, because a cancelled AsyncTask
            // calls onCancelled instead of onPostExecute. A failed copy closes the dialog with the
            // failure toast instead.
            if (dialog != null) {
                // Only copyFile_ sets the flag, so failures in backupApps do not reach this
                // branch.
                if (copy_failed) {
                    dialog.dismiss();
                    Toast.makeText(SDCardBackupActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    BackupDone();
                }
            }
        }
    }

    /**
     * Returns the size in bytes. Directories and missing paths give 0.
     */
    public static long getFileSize(File f) {
        long s = 0;
        // isFile is false for directories and missing paths, which keeps length from being read
        // for them.
        if (f.isFile()) {
            s = f.length();
        }

        return s;
    }

    /**
     * Scans all categories to fill the grid: resets totals and lists and locks the button, gathers
     * paths, sizes and the app count off the UI thread, then builds the five rows, sets the
     * adapter and unlocks the button.
     */
    class BackupTotal extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared so the five rows added in onPostExecute are the only ones.
            backupListsData.clear();

            // Totals reset here because the getAll*Media methods add onto the fields.
            videosSize = 0;
            imagesSize = 0;
            audiosSize = 0;
            filesSize = 0;
            // countApps adds to appCount, so it must start from 0.
            appCount = 0;
            videoList.clear();
            imageList.clear();
            audioList.clear();
            filesList.clear();

            // Cleared because countApps refills both from PackageManager.
            appList.clear();
            AppHelper.nextAct_app_List.clear();

            // Disabled until onPostExecute creates the adapter, since the button handler calls
            // getCheckedItems on it.
            buttonBackup.setEnabled(false);
            buttonBackup.setClickable(false);
            // The spinner shows while the scan runs; cv_btn stays hidden until the rows are ready.
            rotateLoading.setVisibility(View.VISIBLE);
            rotateLoading.start();
            cv_btn.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Each call returns a new list that replaces the field, so the lists cleared above are
            // dropped, not refilled.
            videoList = getAllVideoMedia();
            imageList = getAllImageMedia();
            audioList = getAllAudioMedia();
            // The slowest step: up to 70 queries, one per extension and volume.
            filesList = getAllFilesMedia();

            // Counted last; it reads PackageManager and touches no storage.
            countApps();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // Builds the rows in a fixed order, Videos, Images, Audios, Files, Apps, one per index
            // from 0 to 4.
            for (int i = 0; i < 5; i++) {

                if (i == 0) {

                    // Each row gets its title, its formatted size, its count as text, false for
                    // every row, and the list of paths found.
                    backupListsData.add(new BackupList("Videos", readableFileSize(videosSize), String.valueOf(videoList.size()), false, videoList));

                }
                if (i == 1) {

                    backupListsData.add(new BackupList("Images", readableFileSize(imagesSize), String.valueOf(imageList.size()), false, imageList));

                }
                if (i == 2) {

                    backupListsData.add(new BackupList("Audios", readableFileSize(audiosSize), String.valueOf(audioList.size()), false, audioList));

                }
                if (i == 3) {

                    backupListsData.add(new BackupList("Files", readableFileSize(filesSize), String.valueOf(filesList.size()), false, filesList));

                }
                if (i == 4) {

                    // The Apps row shows - for size and has no path list; its count is appCount.
                    backupListsData.add(new BackupList("Apps", "-", String.valueOf(appCount), false, null));
                }

            }

            // Header counts match the row counts, since both come from the same list sizes and
            // appCount.
            images_item.setText(String.valueOf(imageList.size()));
            audios_item.setText(String.valueOf(audioList.size()));
            videos_item.setText(String.valueOf(videoList.size()));
            apps_item.setText(String.valueOf(appCount));
            other_files_item.setText(String.valueOf(filesList.size()));

            // A new adapter per scan, built on the five rows; the button handler reads the checked
            // titles from this adapter.
            backupListAdapter = new BackupListAdapter(SDCardBackupActivity.this, backupListsData);
            recyclerViewBackupdata.setAdapter(backupListAdapter);


            // Spinner stopped and hidden before the button is shown and enabled.
            rotateLoading.stop();
            rotateLoading.setVisibility(View.GONE);
            cv_btn.setVisibility(View.VISIBLE);
            // From here the backup button works, because backupListAdapter now exists.
            buttonBackup.setEnabled(true);
            buttonBackup.setClickable(true);
        }
    }

}
