package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CallLog;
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
import java.util.Set;

public class PhoneMemoryBackupActivity extends AppCompatActivity {

    /**
     * Loader id accepted by onCreateLoader. Any other id yields no loader.
     */
    private static final int URL_LOADER = 1;

    LinearLayout buttonBackup;
    RotateLoading rotateLoading;
    LinearLayout please_wait_loading;
    RecyclerView rvBackupData;
    BackupListAdapter backupListAdapter;
    ArrayList<String> inputs;
    Animation push_animation;
    ImageView img_back;
    TextView textViewTitle;
    LinearLayout back_btn_liner;

    CardView cv_btn;
    CardView cv_images, cv_audios, cv_videos, cv_apps, cv_other_files;

    Dialog dialog;
    public static RelativeLayout relativeLayoutBackup, relativeLayoutMyBackups;
    public static TextView textViewBackupText;
    public static TextView tv_success;

    public static Activity phone_backup_activity;
    public static File DIR;
    ArrayList<String> appsList;
    ArrayList<String> audioList, videoList, imageList, contactList, filesList;

    int appCount = 0;

    List<PackageInfo> appList;
    File outputFile = null;
    File mediaStorageDir;
    FileOutputStream mFileOutputStream = null;
    String vfile;

    public static TextView textView1, textView2;
    BackupTotal backupTotal;
    Backup backup;
    long imagesSize, videosSize, audiosSize, filesSize;


    TextView images_item, audios_item, videos_item, apps_item, other_files_item;


    ArrayList<BackupList> backupListsData;
    ArrayList<BackupList> backupListsData_img;

    Cursor cursor;
    MyInterstitialAdsManager interstitialAdManager;
    CursorLoader mCursorLoader;

    // Loads the call log through a CursorLoader
    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            try {
                // When this runs on the UI thread, runOnUiThread executes the Runnable at once, so
                // mCursorLoader is assigned before it is returned. Other ids, or no registered
                // activity instance, yield null.
                if (id == URL_LOADER && phone_backup_activity != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCursorLoader = new CursorLoader(PhoneMemoryBackupActivity.this,
                                    CallLog.Calls.CONTENT_URI, null, null, null, null);
                        }
                    });
                    return mCursorLoader;
                }
                return null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // The cursor count is read but not kept.
            data.getCount();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        LoadInterstitialAd();

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        EUGeneralHelper.is_show_open_ad = true;

        // Static fields are set here so that the static BackupDone can reach the dialog views.
        // BackupDone must not run before onCreate.
        phone_backup_activity = PhoneMemoryBackupActivity.this;
        back_btn_liner = findViewById(R.id.back_btn_liner);
        textViewTitle = findViewById(R.id.textview_title);
        rvBackupData = findViewById(R.id.recyclerview_backupdata);
        buttonBackup = findViewById(R.id.floating_backup);
        rotateLoading = findViewById(R.id.rotateloading);
        cv_btn = findViewById(R.id.cv_btn);
        please_wait_loading = findViewById(R.id.please_wait_loading);

        cv_images = findViewById(R.id.cv_images);
        cv_audios = findViewById(R.id.cv_audios);
        cv_videos = findViewById(R.id.cv_videos);
        cv_apps = findViewById(R.id.cv_apps);
        cv_other_files = findViewById(R.id.cv_other_files);

        images_item = findViewById(R.id.images_item);
        audios_item = findViewById(R.id.audios_item);
        videos_item = findViewById(R.id.videos_item);
        apps_item = findViewById(R.id.apps_item);
        other_files_item = findViewById(R.id.other_file_item);

        // Progress / result dialog
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by back or an outside tap. It closes only through the My
        // Backups action below.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_backup_restore);

        textViewBackupText = dialog.findViewById(R.id.textview_message);
        relativeLayoutBackup = dialog.findViewById(R.id.relativelayout_backup_restore);
        relativeLayoutMyBackups = dialog.findViewById(R.id.relativelayout_mybackups);
        tv_success = dialog.findViewById(R.id.tv_success);

        GridLayoutManager gridman = new GridLayoutManager(this, 2);
        rvBackupData.setHasFixedSize(true);
        rvBackupData.setLayoutManager(gridman);
        // Two columns, 20 spacing, edges not included.
        rvBackupData.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));

        String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        mediaStorageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_));
        mediaStorageDir.mkdirs();
        // Backups go to Downloads/app_name_/date, with the date as two-digit day, two-digit month
        // and four-digit year joined by hyphens. Backups made on the same day share one folder.
        mediaStorageDir = new File(mediaStorageDir + "/" + date);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }


        backupListsData = new ArrayList<>();
        backupListsData_img = new ArrayList<>();
        videoList = new ArrayList<>();
        imageList = new ArrayList<>();
        audioList = new ArrayList<>();
        filesList = new ArrayList<>();
        appsList = new ArrayList<>();
        appList = new ArrayList<>();
        AppHelper.nextAct_app_List = new ArrayList<>();
        contactList = new ArrayList<>();

        inputs = new ArrayList<>();

        backupTotal = new BackupTotal();
        backupTotal.execute();

        buttonBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(push_animation);

                // clear() empties whatever list inputs last held, which after the first click is
                // the list getCheckedItems returned.
                inputs.clear();
                // backupListAdapter is not assigned in onCreate. This line relies on it being set
                // before the button is pressed.
                inputs = backupListAdapter.getCheckedItems();
                if (inputs.size() != 0) {

                    Dialog conform_dialog = new Dialog(PhoneMemoryBackupActivity.this, R.style.TransparentBackground);
                    conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    conform_dialog.setContentView(R.layout.dialog_backup);

                    Button dialog_conform_btn_yes = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                    Button dialog_conform_btn_no = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_no);

                    dialog_conform_btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            conform_dialog.dismiss();
                            // The backup runs only after the user confirms. A new Backup task is
                            // created for each confirmation.
                            backup = new Backup();
                            backup.execute();
                        }
                    });

                    dialog_conform_btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            conform_dialog.dismiss();
                        }
                    });

                    conform_dialog.show();

                } else if (inputs.size() == 0) {
                    Toast.makeText(PhoneMemoryBackupActivity.this, "Please select atleast one for Backup!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        relativeLayoutMyBackups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The dialog is closed and running backups are cancelled before the list screen
                // opens.
                CancelAllBackup();
                EUGeneralHelper.is_from_home = false;
                Intent intent = new Intent(PhoneMemoryBackupActivity.this, PhoneMemoryBackupListActivity.class);
                // "selected" 0 picks the first entry on the list screen.
                intent.putExtra("selected", 0);
                startActivity(intent);
            }
        });


        cv_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws IndexOutOfBoundsException if tapped before backupListsData_img has an
                // entry. The list is handed over through a static field, not the intent.
                AppHelper.filelist = backupListsData_img.get(0).getBackupFilesList();

                Intent intent = new Intent(PhoneMemoryBackupActivity.this, FileListActivity.class);
                intent.putExtra("ListTitle", "Images");
                startActivity(intent);
            }
        });


    }

    /**
     * Reports the root backup folder, not the dated subfolder of this run.
     */
    public static void BackupDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Backup done successfully");
        textViewBackupText.setText(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + phone_backup_activity.getResources().getString(R.string.app_name_));
    }

    /**
     * Copies the APK of each non-system installed package into date/app_folder_name as
     * <packageName>.apk.
     */
    private void appBackup_() {
        int flags;
        String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

        // Same dated folder as mediaStorageDir, rebuilt here with this call's own date. The apps
        // go one level deeper, in app_folder_name.
        outputFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_));
        outputFile.mkdirs();
        outputFile = new File(outputFile + "/" + date);
        if (!outputFile.exists()) {
            outputFile.mkdirs();
        }

        outputFile = new File(outputFile.toString() + "/" + getResources().getString(R.string.app_folder_name));
        if (!outputFile.exists()) {
            outputFile.mkdirs();
        }

        PackageManager pm = this.getApplicationContext().getPackageManager();
        appList = pm.getInstalledPackages(0);
        // This is a second, separate query, so AppHelper.nextAct_app_List includes system apps as
        // well as the copied ones.
        AppHelper.nextAct_app_List = pm.getInstalledPackages(0);

        for (int i = 0; i < appList.size(); i++) {
            PackageInfo PInfo = appList.get(i);

            flags = PInfo.applicationInfo.flags;
            // Only user-installed apps are copied
            if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // appCount only grows here. Running this twice in one activity instance counts
                // each app again.
                appCount++;
                // ApplicationInfo.name is the app's Application class name, not its label, and is
                // null when none is declared, so appsList can hold nulls.
                String appname = PInfo.applicationInfo.name;
                appsList.add(appname);

                String name = PInfo.applicationInfo.packageName;
                name = name + ".apk";

                File outputFile2 = new File(outputFile.getPath() + "/" + name);

                try {
                    // Any earlier copy under the same package name is removed first, so each run
                    // writes a fresh file.
                    if (outputFile2.exists()) {
                        outputFile2.delete();
                        outputFile2.createNewFile();
                    } else {
                        outputFile2.createNewFile();
                    }
                    // publicSourceDir is the base APK only. Split APKs of the same app are not
                    // copied.
                    InputStream inputStream = new FileInputStream(new File(PInfo.applicationInfo.publicSourceDir));
                    OutputStream outputStream = new FileOutputStream(outputFile2);

                    byte[] buffer = new byte[9192];
                    int length = 0;
                    // read returns -1 at end of stream, which ends the loop. A zero-length read
                    // would also end it.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }

                    inputStream.close();
                    outputStream.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Writes contacts into date/contact_folder_name/contacts.vcf.
     */
    private void contactBackup_() {

        File contactBackupFile = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.contact_folder_name));
        if (!contactBackupFile.exists()) {
            contactBackupFile.mkdirs();
        }

        vfile = "contacts.vcf";

        String vfile_str = contactBackupFile.toString() + "/" + vfile;

        File vfile_ = new File(vfile_str);

        try {
            // Existing contacts.vcf is deleted and recreated, so each backup of the same day
            // replaces the previous one.
            if (!vfile_.exists()) {
                vfile_.createNewFile();
            } else if (vfile_.exists()) {
                vfile_.delete();
                vfile_.createNewFile();
            }
            // The stream is left open for getVcardString_. If opening fails, mFileOutputStream
            // keeps its previous value, null on the first call, and getVcardString_ still runs.
            mFileOutputStream = new FileOutputStream(vfile_str, false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        getVcardString_();

    }


    /**
     * Copies every video from the internal and then the external media store into
     * date/video_folder_name, and returns the source paths.
     */
    public ArrayList<String> getAllVideoMedia_() {

        // A set, so a path reported by both the internal and the external store is listed once.
        // The returned list has no defined order.
        Set<String> av_video = new HashSet<>();
        Cursor cursor;
        Uri uri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        // A null cursor makes getCount throw inside the try. The exception is printed and the
        // external store is still queried.
        cursor = getContentResolver().query(uri, projection, null, null, null);

        try {
            // The video folder is created only when the store has at least one row, so an empty
            // store leaves no folder behind.
            if (cursor.getCount() != 0) {
                File Videofile = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
                if (!Videofile.exists()) {
                    Videofile.mkdirs();
                }


                cursor.moveToFirst();
                do {
                    // Paths containing the app_name_ string are skipped, so files already under
                    // the Downloads/app_name_ backup tree are not copied into a new backup.
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        av_video.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)));

                        File destF = new File(Videofile.toString() + "/" + sourceF.getName());
                        // The target is keyed by file name only. Of two sources with the same name
                        // in different folders, only the first is copied, though both paths go
                        // into the result.
                        if (!destF.exists()) {
                            copyFile_(sourceF, destF);
                        }

                    }
                } while (cursor.moveToNext());

                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Uri uri_ = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection_ = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        cursor = getContentResolver().query(uri_, projection_, null, null, null);

        try {
            if (cursor.getCount() != 0) {

                File Videofile = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
                if (!Videofile.exists()) {
                    Videofile.mkdirs();
                }

                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        av_video.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)));

                        File destF = new File(Videofile.toString() + "/" + sourceF.getName());
                        if (!destF.exists()) {
                            copyFile_(sourceF, destF);
                        }

                    }
                } while (cursor.moveToNext());

                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<String>(av_video);
    }

    /**
     * Same as getAllVideoMedia_ for images, into date/image_folder_name.
     */
    public ArrayList<String> getAllImageMedia_() {

        Set<String> av_img = new HashSet<>();
        Cursor cursor;
        Uri uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        cursor = getContentResolver().query(uri, projection, null, null, null);

        try {
            if (cursor.getCount() != 0) {
                File ImageFile = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
                if (!ImageFile.exists()) {
                    ImageFile.mkdirs();
                }


                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        av_img.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));

                        File destF = new File(ImageFile.toString() + "/" + sourceF.getName());

                        if (!destF.exists()) {
                            copyFile_(sourceF, destF);
                        }
                    }
                } while (cursor.moveToNext());
                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri uri_ = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection_ = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        cursor = getContentResolver().query(uri_, projection_, null, null, null);
        try {
            if (cursor.getCount() != 0) {
                File ImageFile = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
                if (!ImageFile.exists()) {
                    ImageFile.mkdirs();
                }
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        av_img.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));

                        File destF = new File(ImageFile.toString() + "/" + sourceF.getName());
                        if (!destF.exists()) {
                            copyFile_(sourceF, destF);
                        }
                    }
                } while (cursor.moveToNext());
                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<String>(av_img);
    }

    /**
     * Same as getAllVideoMedia_ for audio, into date/audio_folder_name.
     */
    public ArrayList<String> getAllAudioMedia_() {

        Set<String> av_audio = new HashSet<>();
        Cursor cursor;
        Uri uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        // Images.Media.DISPLAY_NAME is the same column name as the audio display-name column, so
        // the projection is valid for the audio store.
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        cursor = getContentResolver().query(uri, projection, null, null, null);

        try {
            if (cursor.getCount() != 0) {

                File AudioFile = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.audio_folder_name));
                if (!AudioFile.exists()) {
                    AudioFile.mkdirs();
                }
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        av_audio.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));

                        File destF = new File(AudioFile.toString() + "/" + sourceF.getName());

                        if (!destF.exists()) {
                            copyFile_(sourceF, destF);
                        }
                    }
                } while (cursor.moveToNext());
                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri uri_ = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection_ = {MediaStore.Audio.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        cursor = getContentResolver().query(uri_, projection_, null, null, null);
        try {
            if (cursor.getCount() != 0) {

                File AudioFile = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.audio_folder_name));
                if (!AudioFile.exists()) {
                    AudioFile.mkdirs();
                }
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        av_audio.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));

                        File destF = new File(AudioFile.toString() + "/" + sourceF.getName());
                        if (!destF.exists()) {
                            copyFile_(sourceF, destF);
                        }

                    }
                } while (cursor.moveToNext());
                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<String>(av_audio);
    }

}
