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
import android.os.Bundle;
import android.provider.MediaStore;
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
import java.util.HashSet;
import java.util.List;

public class SDCardBackupActivity extends AppCompatActivity {

    private static final int URL_LOADER = 1;

    TextView textViewTitle;
    ImageView img_back;
    Animation push_animation;

    LinearLayout buttonBackup;
    RecyclerView recyclerViewBackupdata;

    BackupListAdapter backupListAdapter;
    ArrayList<BackupList> backupListsData;

    public static Activity sdcard_backup_activity;

    public static TextView textViewBackupText, tv_success;
    public static RelativeLayout relativeLayoutBackup, relativeLayoutMyBackups;

    BackupTotal backupTotal;
    Backup backup;

    RotateLoading rotateLoading;
    CardView cv_btn;

    ArrayList<String> inputs;

    List<PackageInfo> appList;
    Dialog dialog;

    public static String Sdcard_aval;
    public static File DIR;
    File mediaStorageDir;

    ArrayList<String> videoList, audioList, imageList, filesList;

    long videosSize, imagesSize, audiosSize, filesSize;

    int appCount = 0;
    File outputFile = null;

    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        push_animation = AnimationUtils.loadAnimation(SDCardBackupActivity.this, R.anim.view_push);

        LoadInterstitialAd();

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        EUGeneralHelper.is_show_open_ad = true;

        // BackupDone is static and reads resources through this reference, so it is only usable
        // once onCreate has run.
        sdcard_backup_activity = this;

        textViewTitle = (TextView) findViewById(R.id.textview_title);
        recyclerViewBackupdata = (RecyclerView) findViewById(R.id.recyclerview_backupdata);
        buttonBackup = (LinearLayout) findViewById(R.id.floating_backup);
        rotateLoading = (RotateLoading) findViewById(R.id.rotateloading);
        cv_btn = (CardView) findViewById(R.id.cv_btn);

        textViewTitle.setText("SD Card Backup");

        dialog = new Dialog(SDCardBackupActivity.this, R.style.MyDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed with back, so the user leaves it through its own
        // controls.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_backup_restore);

        textViewBackupText = (TextView) dialog.findViewById(R.id.textview_message);
        relativeLayoutBackup = (RelativeLayout) dialog.findViewById(R.id.relativelayout_backup_restore);
        relativeLayoutMyBackups = (RelativeLayout) dialog.findViewById(R.id.relativelayout_mybackups);
        tv_success = (TextView) dialog.findViewById(R.id.tv_success);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        recyclerViewBackupdata.setHasFixedSize(true);
        recyclerViewBackupdata.setLayoutManager(gridLayoutManager);
        // The span count of 2 matches the GridLayoutManager above.
        recyclerViewBackupdata.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));

        // The date has day resolution, so every backup made on the same day shares one folder.
        String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

        Sdcard_aval = isRemovableSDCardAvailable();

        mediaStorageDir = new File(Sdcard_aval + "/"+getResources().getString(R.string.app_name_));
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs();

        // From here on mediaStorageDir points at the dated folder, and the media methods build
        // their category folders under it.
        mediaStorageDir = new File(mediaStorageDir + "/" + currentDateTimeString);
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs();

        backupListsData = new ArrayList<>();
        videoList = new ArrayList<String>();
        imageList = new ArrayList<String>();
        audioList = new ArrayList<String>();
        filesList = new ArrayList<String>();
        appList = new ArrayList<>();

        inputs = new ArrayList<String>();
        AppHelper.nextAct_app_List = new ArrayList<PackageInfo>();

        backupTotal = new BackupTotal();
        backupTotal.execute();

        buttonBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputs.clear();

                // inputs now holds the adapter's list, so the clear above acts only on the
                // previous list.
                inputs = backupListAdapter.getCheckedItems();

                if (inputs.size() != 0) {

                    final Dialog conform_dialog = new Dialog(SDCardBackupActivity.this,
                            R.style.TransparentBackground);
                    conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    conform_dialog.setContentView(R.layout.dialog_backup);

                    Button dialog_btn_yes = (Button) conform_dialog
                            .findViewById(R.id.dialog_conform_btn_yes);
                    Button dialog_btn_no = (Button) conform_dialog
                            .findViewById(R.id.dialog_conform_btn_no);

                    dialog_btn_yes.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The confirmation dialog is closed before the backup task starts.
                            conform_dialog.dismiss();

                            backup = new Backup();
                            backup.execute();
                        }
                    });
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

        relativeLayoutMyBackups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Running backups are cancelled before the list screen opens, so it does not show
                // a copy that is still in progress.
                dialog.cancel();
                CancelAllBackup();
                EUGeneralHelper.is_from_home = false;
                Intent intentBackupList = new Intent(SDCardBackupActivity.this, SDCardBackupListActivity.class);
                intentBackupList.putExtra("selected", 1);
                startActivity(intentBackupList);
            }
        });
    }

    // ---------------- BACKUP COMPLETE -------------------

    public static void BackupDone() {
        // These are views of the progress dialog set up in onCreate, so this must run on the UI
        // thread after onCreate.
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Backup done successfully");
        // The path shown is the app root, not the dated subfolder the files went into.
        textViewBackupText.setText(Sdcard_aval + "/"+sdcard_backup_activity.getResources().getString(R.string.app_name_));
    }

    // --------------------- BACKUP APPS ----------------------------

    private void appBackup_() {

        String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

        // Apps go under Sdcard_aval/app_name_/dd-MM-yyyy/app_folder_name, which is the same dated
        // root that onCreate uses for media.
        outputFile = new File(Sdcard_aval + "/" + getResources().getString(R.string.app_name_));
        if (!outputFile.exists())
            outputFile.mkdirs();

        outputFile = new File(outputFile + "/" + currentDateTimeString);
        if (!outputFile.exists())
            outputFile.mkdirs();

        outputFile = new File(outputFile.toString() + "/" + getResources().getString(R.string.app_folder_name));
        if (!outputFile.exists())
            outputFile.mkdirs();

        final PackageManager pm = getApplicationContext().getPackageManager();
        appList = pm.getInstalledPackages(0);

        // This is a second call, so nextAct_app_List gets its own list, separate from appList. It
        // includes system apps even though only user apps are copied.
        AppHelper.nextAct_app_List = pm.getInstalledPackages(0);

        int i = 0;

        for (i = 0; i < appList.size(); i++) {
            PackageInfo packageInfo = appList.get(i);

            File outFile = null;
            // only user-installed apps are copied, system apps are skipped
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                // appCount is never reset, so it keeps growing across repeated calls on the same
                // activity instance.
                appCount++;

                // The APK is named after the package, so a second backup on the same day
                // overwrites that day's copy.
                String fileName = packageInfo.applicationInfo.packageName.toString() + ".apk";

                outFile = new File(outputFile.getPath() + "/" + fileName);


                try {
                    // Delete-then-create leaves an empty file, and the FileOutputStream below also
                    // truncates it, so both branches start from zero bytes.
                    if (outFile.exists()) {
                        outFile.delete();
                        outFile.createNewFile();
                    } else {
                        outFile.createNewFile();
                    }

                    InputStream is = new FileInputStream(new File(packageInfo.applicationInfo.publicSourceDir));
                    OutputStream os = new FileOutputStream(outFile);

                    // Copying is done in 1 KB chunks.
                    byte[] buffer = new byte[1024];
                    int length = 0;

                    // read returns -1 at end of stream and at least 1 otherwise for a 1024-byte
                    // buffer, so the > 0 test stops only at the end.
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

    public ArrayList<String> getAllVideoMedia_() {

        File file;

        // The set merges the internal and external passes so a path found by both queries appears
        // once; the returned list has no defined order.
        HashSet<String> videoItemHs = new HashSet<>();
        Uri uri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        Cursor c = this.getContentResolver().query(uri, projection, null, null, null);
        try {
            // An empty result skips the pass. moveToFirst is needed because the do-while reads the
            // current row before any move.
            if (c.getCount() != 0) {

                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
                if (!file.exists())
                    file.mkdirs();
                // The destination folder is created only when there are rows, so a category with
                // no media gets no folder.
                c.moveToFirst();
                do {

                    // files already inside the backup folder are skipped
                    if (!c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        videoItemHs.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                        File file_a = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        // Files are matched by name alone, so /a/clip.mp4 and /b/clip.mp4 both go
                        // into the same folder: only the first one is copied, the second is
                        // skipped by the exists check, yet both paths still end up in the returned
                        // list.
                        File file_b = new File(file.toString() + "/" + file_a.getName());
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

        Uri uri_ = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor videoCursor = this.getContentResolver().query(uri_, projection, null, null, null);

        try {
            if (videoCursor.getCount() != 0) {

                // The folder is checked again because the internal pass may have found no rows and
                // so never created it.
                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
                if (!file.exists())
                    file.mkdirs();
                videoCursor.moveToFirst();
                do {

                    // As in the internal pass, a path is left out if it contains the app_name_
                    // string anywhere, not only under the backup folder.
                    if (!videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        videoItemHs.add(videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                        File file_a = new File(videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        File file_b = new File(file.toString() + "/" + file_a.getName());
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


        // The result lists every distinct source path that was found, whether or not a copy was
        // made for it.
        return new ArrayList<>(videoItemHs);
    }

    // ---------------- GET ALL VIDEOS -------------------------


    // ----------------- GET All Images --------------------------------

    public ArrayList<String> getAllImageMedia_() {

        File file;

        HashSet<String> imageItemHs = new HashSet<>();
        // This mirrors the video method, using the image columns and the image folder.
        Uri uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor c = this.getContentResolver().query(uri, projection, null, null, null);
        try {
            if (c.getCount() != 0) {

                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
                if (!file.exists())
                    file.mkdirs();
                c.moveToFirst();
                do {

                    if (!c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        imageItemHs.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));

                        File file_a = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        File file_b = new File(file.toString() + "/" + file_a.getName());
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

        Uri uri_ = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor imageCursor = this.getContentResolver().query(uri_, projection, null, null, null);

        try {
            if (imageCursor.getCount() != 0) {

                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
                if (!file.exists())
                    file.mkdirs();
                imageCursor.moveToFirst();
                do {

                    if (!imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        imageItemHs.add(imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));

                        File file_a = new File(imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        File file_b = new File(file.toString() + "/" + file_a.getName());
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


        return new ArrayList<>(imageItemHs);
    }

    // ----------------- GET All Images --------------------------------

    // ----------------------- GET ALL AUDIOS --------------------------

    public ArrayList<String> getAllAudioMedia_() {

        File file;

        HashSet<String> audioItemHs = new HashSet<>();
        // This mirrors the video method, using the audio columns and the audio folder.
        Uri uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        Cursor c = this.getContentResolver().query(uri, projection, null, null, null);
        try {
            if (c.getCount() != 0) {

                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.audio_folder_name));
                if (!file.exists())
                    file.mkdirs();
                c.moveToFirst();
                do {

                    if (!c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        audioItemHs.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));

                        File file_a = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        File file_b = new File(file.toString() + "/" + file_a.getName());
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

        Uri uri_ = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor audioCursor = this.getContentResolver().query(uri_, projection, null, null, null);

        try {
            if (audioCursor.getCount() != 0) {

                file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.audio_folder_name));
                if (!file.exists())
                    file.mkdirs();
                audioCursor.moveToFirst();
                do {

                    if (!audioCursor.getString(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        audioItemHs.add(audioCursor.getString(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));

                        File file_a = new File(audioCursor.getString(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        File file_b = new File(file.toString() + "/" + file_a.getName());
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


        return new ArrayList<>(audioItemHs);
    }

    // ----------------------- GET ALL AUDIOS --------------------------

}
