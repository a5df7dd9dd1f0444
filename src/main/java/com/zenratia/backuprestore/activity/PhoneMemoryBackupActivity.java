package com.zenratia.backuprestore.activity;

import android.annotation.SuppressLint;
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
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
import com.zenratia.backuprestore.appads.AdNetworkClass;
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
    /** Set when a copy throws; the Backup task then shows the failure toast. */
    static boolean copy_failed;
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

                    Button dialog_conform_btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                    Button dialog_conform_btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);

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
                // A tap before the totals task has filled backupListsData_img does nothing. The
                // list is handed over through a static field, not the intent.
                if (backupListsData_img.isEmpty()) {
                    return;
                }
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
    private void backupApps() {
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

                File apkCopy = new File(outputFile.getPath() + "/" + name);

                try {
                    // Any earlier copy under the same package name is removed first, so each run
                    // writes a fresh file.
                    if (apkCopy.exists()) {
                        apkCopy.delete();
                        apkCopy.createNewFile();
                    } else {
                        apkCopy.createNewFile();
                    }
                    // publicSourceDir is the base APK only. Split APKs of the same app are not
                    // copied.
                    InputStream inputStream = new FileInputStream(new File(PInfo.applicationInfo.publicSourceDir));
                    OutputStream outputStream = new FileOutputStream(apkCopy);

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
    private void backupContacts() {

        File contactFolder = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.contact_folder_name));
        if (!contactFolder.exists()) {
            contactFolder.mkdirs();
        }

        vfile = "contacts.vcf";

        String vcfPath = contactFolder.toString() + "/" + vfile;

        File vcfFile = new File(vcfPath);

        try {
            // Existing contacts.vcf is deleted and recreated, so each backup of the same day
            // replaces the previous one.
            if (!vcfFile.exists()) {
                vcfFile.createNewFile();
            } else if (vcfFile.exists()) {
                vcfFile.delete();
                vcfFile.createNewFile();
            }
            // The stream is left open for writeContactVcards. If opening fails, mFileOutputStream
            // keeps its previous value, null on the first call, and writeContactVcards still runs.
            mFileOutputStream = new FileOutputStream(vcfPath, false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        writeContactVcards();

    }


    /**
     * Copies every video from the internal and then the external media store into
     * date/video_folder_name, and returns the source paths.
     */
    public ArrayList<String> backupVideos() {

        // A set, so a path reported by both the internal and the external store is listed once.
        // The returned list has no defined order.
        Set<String> videoPaths = new HashSet<>();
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
                File videoFolder = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
                if (!videoFolder.exists()) {
                    videoFolder.mkdirs();
                }


                cursor.moveToFirst();
                do {
                    // Paths containing the app_name_ string are skipped, so files already under
                    // the Downloads/app_name_ backup tree are not copied into a new backup.
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        videoPaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)));

                        File destF = new File(videoFolder.toString() + "/" + backupName(videoFolder, sourceF));
                        // The target is named by backupName. Of two sources with the same name in
                        // different folders, the second goes under a numbered name; a target that
                        // already holds a same-sized copy is not copied again.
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

                File videoFolder = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
                if (!videoFolder.exists()) {
                    videoFolder.mkdirs();
                }

                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        videoPaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)));

                        File destF = new File(videoFolder.toString() + "/" + backupName(videoFolder, sourceF));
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

        return new ArrayList<String>(videoPaths);
    }

    /**
     * Same as backupVideos for images, into date/image_folder_name.
     */
    public ArrayList<String> backupImages() {

        Set<String> imagePaths = new HashSet<>();
        Cursor cursor;
        Uri uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        cursor = getContentResolver().query(uri, projection, null, null, null);

        try {
            if (cursor.getCount() != 0) {
                File imageFolder = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
                if (!imageFolder.exists()) {
                    imageFolder.mkdirs();
                }


                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        imagePaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));

                        File destF = new File(imageFolder.toString() + "/" + backupName(imageFolder, sourceF));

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
                File imageFolder = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
                if (!imageFolder.exists()) {
                    imageFolder.mkdirs();
                }
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        imagePaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));

                        File destF = new File(imageFolder.toString() + "/" + backupName(imageFolder, sourceF));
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

        return new ArrayList<String>(imagePaths);
    }

    /**
     * Same as backupVideos for audio, into date/audio_folder_name.
     */
    public ArrayList<String> backupAudios() {

        Set<String> audioPaths = new HashSet<>();
        Cursor cursor;
        Uri uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        cursor = getContentResolver().query(uri, projection, null, null, null);

        try {
            if (cursor.getCount() != 0) {

                File audioFolder = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.audio_folder_name));
                if (!audioFolder.exists()) {
                    audioFolder.mkdirs();
                }
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        audioPaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));

                        File destF = new File(audioFolder.toString() + "/" + backupName(audioFolder, sourceF));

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
        String[] projection_ = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        cursor = getContentResolver().query(uri_, projection_, null, null, null);
        try {
            if (cursor.getCount() != 0) {

                File audioFolder = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.audio_folder_name));
                if (!audioFolder.exists()) {
                    audioFolder.mkdirs();
                }
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        audioPaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));

                        File sourceF = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));

                        File destF = new File(audioFolder.toString() + "/" + backupName(audioFolder, sourceF));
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

        return new ArrayList<String>(audioPaths);
    }

    /* Looks up document and archive files of known types on internal and external storage,
     * copies each one not yet present into the backup folder and returns their paths. */
    public ArrayList<String> backupFiles() {
        // Paths go into a set, so a file matched twice is returned once. This covers two
        // extensions that share one MIME type, and a path seen by both the internal and the
        // external query. The set has no order, so the order of the returned list is unspecified.
        Set<String> mediaFileList = new HashSet<>();
        // "internal" selects the internal media volume. Every block up to the external section
        // queries this URI.
        Uri internalUri = MediaStore.Files.getContentUri("internal");

        //get all pdf files on device
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        // getMimeTypeFromExtension returns null when the platform has no mapping for the
        // extension. The whole block is then skipped, including folder creation.
        if (mimeType != null) {
            // A one-element array, matching the single "?" in the selection. The count of
            // placeholders and arguments must stay equal or the query fails.
            String[] selectionArgs = {mimeType};
            // The type is bound through selectionArgs to the single "?" and not pasted into the
            // SQL. Matching is on the MIME type stored in the media table, not on the file name,
            // so a file ending in .pdf but stored under another type is not found. A null
            // projection returns all columns, and a null sort order leaves row order to the
            // provider.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            // The try covers reading, folder creation and copying for this one type, so a failure
            // here does not stop the types that follow.
            try {
                // The do-while below reads a row before it tests moveToNext, so it must not start
                // on an empty cursor: with no rows, moveToFirst returns false and getString would
                // throw. This check also keeps the backup folder from being created when nothing
                // matched.
                if (cursor.getCount() != 0) {
                    // The folder path is built only after at least one row matched, from
                    // mediaStorageDir, "/" and the folder name resource; a root of /data/x and a
                    // name of Docs give /data/x/Docs. mediaStorageDir must be set before this
                    // method runs. If it is null, toString throws, the catch below takes it, and
                    // this type adds nothing.
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        // mkdirs also creates any missing parent. It can run once per matching
                        // type, but after the first success exists() is true and the call is
                        // skipped.
                        mediaFolder.mkdirs();
                    }
                    // The result is not checked because the non-zero count above guarantees a
                    // first row.
                    cursor.moveToFirst();
                    // Each pass handles one row. moveToNext at the bottom returns false after the
                    // last row, which ends the loop.
                    do {
                        // skip paths containing the app name
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            // The path is recorded before the directory and existence checks. The
                            // result therefore lists every matched path outside the excluded name,
                            // including directories and files skipped as already backed up, not
                            // only the files copied on this call.
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Built from the same DATA string just added to the set, the absolute
                            // path of the file in the media table.
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // copy only files that are not in the backup folder yet
                            if (!file.isDirectory()) {
                                // The backup folder is flat. The target is the backup folder plus
                                // the name from backupName, so of Download/report.pdf and
                                // Documents/report.pdf the second reached goes to
                                // <backup folder>/report (1).pdf unless the sizes match. Both are
                                // copied, and both paths are returned.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    // backupFiles returns only after copyFile_ has been
                                    // called for every new name on both volumes. Its return value
                                    // is never consulted by the caller.
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    // Closing on the non-empty branch releases the cursor before the next type
                    // opens its own.
                    cursor.close();
                } else {
                    // An empty result still holds an open cursor, so it is closed here as well.
                    cursor.close();
                }
            } catch (Exception e) {
                // Anything thrown while reading rows or copying ends this type's loop at that row.
                // Paths added before it stay in the set, and the next type is still queried.
                e.printStackTrace();
            }

        }

        //get all doc files on device
        String mimeType1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        // "doc" gets its own lookup; a missing mapping skips only this block.
        if (mimeType1 != null) {
            String[] selectionArgs = {mimeType1};

            // Same internal URI as the pdf block. Rows add to the same set, so a path already
            // added earlier is not stored twice.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                // The same empty-cursor guard. With no "doc" rows, neither the folder nor the loop
                // is touched.
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));

                            if (!file.isDirectory()) {
                                // Existence is checked on every row just before copying. A
                                // same-sized copy made earlier in this same loop, or by the pdf
                                // block, also counts, so it is skipped.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                // A failure while handling "doc" rows leaves the paths from the pdf block in the
                // set.
                e.printStackTrace();
            }

        }

        //get all ppt files on device
        String mimeType2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        // "ppt" and "pps" are queried separately. If both resolve to one type, the later query
        // finds the same rows and adds nothing new.
        if (mimeType2 != null) {
            String[] selectionArgs = {mimeType2};
            // Internal volume, exact equality on the stored type string, with no wildcard.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Rows that are folders are returned but never copied.
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all xls files on device
        String mimeType3 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        // "xls" and "xlsx" are looked up independently. A missing mapping for one does not skip
        // the other.
        if (mimeType3 != null) {
            String[] selectionArgs = {mimeType3};
            // The query result is limited to rows whose stored type equals the mapping of "xls".
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all txt files on device
        String mimeType4 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        // The plain text lookup. A null here skips this block and nothing else.
        if (mimeType4 != null) {
            String[] selectionArgs = {mimeType4};
            // The selection is an exact equality test on the stored type string, so a row stored
            // under a related text type is not returned here.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        // The excluded-name test runs before anything is stored, so text files on
                        // a path containing that string never reach the set.
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all zip files on device
        String mimeType5 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        // Archives go into the same flat folder as documents. a.zip and a.pdf differ in name, so
        // both are kept.
        if (mimeType5 != null) {
            String[] selectionArgs = {mimeType5};
            // Internal volume query for the "zip" mapping; the rows share the set with every other
            // type.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    // The target name keeps the extension from the source, so the
                                    // backed-up file keeps its original name, numbered on a clash.
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all xml files on device
        String mimeType6 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        // If "xml" has no mapping, this block is skipped.
        if (mimeType6 != null) {
            String[] selectionArgs = {mimeType6};
            // Every row whose stored type equals the "xml" mapping is matched, wherever it sits on
            // the volume, apart from paths holding the excluded name.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  docx files on device
        String mimeType8 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        // "docx" has its own lookup, separate from "doc". A device can return rows for one and not
        // the other.
        if (mimeType8 != null) {
            String[] selectionArgs = {mimeType8};
            // Internal volume query for the "docx" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // A newer file with a name already in the backup folder is not
                                // copied over it; unless the sizes match it gets a numbered name.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  xhtml files on device
        String mimeType9 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        // "xhtml" is looked up on its own. If it shares a type with another extension in this
        // list, the repeated rows are absorbed by the set and the exists check.
        if (mimeType9 != null) {
            String[] selectionArgs = {mimeType9};
            // Internal volume query for the "xhtml" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  html files on device
        String mimeType10 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        // "html" and "htm" are separate lookups. When both resolve to the same type, the "htm"
        // block below sees the same rows again.
        if (mimeType10 != null) {
            String[] selectionArgs = {mimeType10};
            // Internal volume query for the "html" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  htm files on device
        String mimeType11 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        // If "htm" shares its type with "html", every row here was already handled. The set
        // ignores the repeated paths and the exists check skips every copy.
        if (mimeType11 != null) {
            String[] selectionArgs = {mimeType11};
            // Internal volume query for the "htm" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  odt files on device
        String mimeType12= MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        // A missing mapping for "odt" skips only this block.
        if (mimeType12!= null) {
            String[] selectionArgs = {mimeType12};
            // Internal volume query for the "odt" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Folder rows under this type are kept in the result but not copied.
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  ods files on device
        String mimeType13= MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        // "ods" is looked up separately from "xls" and "xlsx".
        if (mimeType13!= null) {
            String[] selectionArgs = {mimeType13};
            // Internal volume query for the "ods" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  pps files on device
        String mimeType14= MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        // A null mapping for "pps" skips this block. The "ppt" block above is unaffected either
        // way.
        if (mimeType14!= null) {
            String[] selectionArgs = {mimeType14};
            // Internal volume query for the "pps" mapping; rows already seen under "ppt" add
            // nothing.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  odp files on device
        String mimeType15= MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        // "odp" gets its own lookup and its own query.
        if (mimeType15!= null) {
            String[] selectionArgs = {mimeType15};
            // Internal volume query for the "odp" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  pptx files on device
        String mimeType16= MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        // "pptx" is separate from "ppt" and "pps".
        if (mimeType16!= null) {
            String[] selectionArgs = {mimeType16};
            // Internal volume query for the "pptx" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // A same-sized copy already in the backup folder from any earlier
                                // block is not copied again.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  xlsx files on device
        String mimeType17= MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        // "xlsx" is separate from "xls" and "ods".
        if (mimeType17!= null) {
            String[] selectionArgs = {mimeType17};
            // Internal volume query for the "xlsx" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  rtf files on device
        String mimeType18= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        // If "rtf" has no mapping, the block is skipped without creating the folder.
        if (mimeType18!= null) {
            String[] selectionArgs = {mimeType18};
            // Internal volume query for the "rtf" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  cer files on device
        String mimeType19= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        // "cer" files are treated like the document types: listed and copied by name.
        if (mimeType19!= null) {
            String[] selectionArgs = {mimeType19};
            // Internal volume query for the "cer" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // A "cer" file whose name is already in the backup folder leaves
                                // that copy as it is.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  css files on device
        String mimeType20= MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        // A null mapping for "css" skips this block.
        if (mimeType20!= null) {
            String[] selectionArgs = {mimeType20};
            // Internal volume query for the "css" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  rss files on device
        String mimeType21= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        // "rss" is looked up on its own; a null result skips only this block.
        if (mimeType21!= null) {
            String[] selectionArgs = {mimeType21};
            // Internal volume query for the "rss" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  tex files on device
        String mimeType22= MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        // If the platform has no mapping for "tex", nothing is queried for it.
        if (mimeType22!= null) {
            String[] selectionArgs = {mimeType22};
            // Internal volume query for the "tex" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  rar files on device
        String mimeType23= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        // "rar" is looked up separately from "zip" and "tar".
        if (mimeType23!= null) {
            String[] selectionArgs = {mimeType23};
            // Internal volume query for the "rar" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // Archive names collide like any other: a second file with the
                                // same name is copied under a numbered name.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  deb files on device
        String mimeType24= MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        // A missing mapping for "deb" skips this block.
        if (mimeType24!= null) {
            String[] selectionArgs = {mimeType24};
            // Internal volume query for the "deb" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  tar files on device
        String mimeType25= MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        // "tar" gets its own lookup.
        if (mimeType25!= null) {
            String[] selectionArgs = {mimeType25};
            // Internal volume query for the "tar" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  csv files on device
        String mimeType26= MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        // "csv" is looked up separately from the spreadsheet types.
        if (mimeType26!= null) {
            String[] selectionArgs = {mimeType26};
            // Internal volume query for the "csv" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // A name already copied from "txt" or another block counts only
                                // when the full name, extension included, is the same.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  mdb files on device
        String mimeType27= MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        // A null mapping for "mdb" skips this block.
        if (mimeType27!= null) {
            String[] selectionArgs = {mimeType27};
            // Internal volume query for the "mdb" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  apk files on device
        String mimeType28= MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        // "apk" files go through the same listing and copying as the document types.
        if (mimeType28!= null) {
            String[] selectionArgs = {mimeType28};
            // Internal volume query for the "apk" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        // The excluded-name test applies to "apk" rows as to every other type.
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  c files on device
        String mimeType29= MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        // Single-letter extensions such as "c" and "h" are looked up like the rest, and each
        // resolves or skips on its own.
        if (mimeType29!= null) {
            String[] selectionArgs = {mimeType29};
            // Internal volume query for the "c" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  cpp files on device
        String mimeType30= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        // "cpp" is separate from "c" and "h". If they share a type, repeated rows are absorbed by
        // the set and the exists check.
        if (mimeType30!= null) {
            String[] selectionArgs = {mimeType30};
            // Internal volume query for the "cpp" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  h files on device
        String mimeType31= MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        // A null mapping for "h" skips this block.
        if (mimeType31!= null) {
            String[] selectionArgs = {mimeType31};
            // Internal volume query for the "h" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  java files on device
        String mimeType32= MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        // "java" has its own lookup.
        if (mimeType32!= null) {
            String[] selectionArgs = {mimeType32};
            // Internal volume query for the "java" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  cur files on device
        String mimeType33= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        // If "cur" has no mapping, this block is skipped.
        if (mimeType33!= null) {
            String[] selectionArgs = {mimeType33};
            // Internal volume query for the "cur" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  ico files on device
        String mimeType34= MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        // "ico" is looked up on its own, separately from "cur".
        if (mimeType34!= null) {
            String[] selectionArgs = {mimeType34};
            // Internal volume query for the "ico" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all  msi files on device
        String mimeType35= MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        // The last internal type; after it the same list is queried on the external volume.
        if (mimeType35!= null) {
            String[] selectionArgs = {mimeType35};
            // Internal volume query for the "msi" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                // Whatever this block throws, the external section below still runs.
                e.printStackTrace();
            }
        }


        // same file types again, now on external storage
        Uri externalUri = MediaStore.Files.getContentUri("external");

        //get all pdf files on device
        String mimeType42 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        // The external blocks run only after every internal block. When a name exists on both
        // volumes, the internal file keeps the plain name and the external one, unless of the
        // same size, gets a numbered name.
        if (mimeType42 != null) {
            String[] selectionArgs = {mimeType42};

            // Same type as the internal pdf block, now on the external URI. A path the internal
            // query already returned is not added to the set again.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                // Each volume has its own count, so the backup folder may first be created here if
                // nothing matched internally.
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }
        //get all doc files on device
        String mimeType44 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        // The same mapping is looked up a second time for the external volume. A null here means
        // the internal "doc" block was skipped too.
        if (mimeType44 != null) {
            String[] selectionArgs = {mimeType44};
            // External volume query for the "doc" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // An external "doc" file whose name was already copied from the
                                // internal volume goes under a numbered name here.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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

        }

        //get all ppt files on device
        String mimeType45 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        // External lookup for "ppt"; it is null exactly when the internal one was.
        if (mimeType45 != null) {
            String[] selectionArgs = {mimeType45};
            // External volume query for the "ppt" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all xls files on device
        String mimeType46 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        // External lookup for "xls".
        if (mimeType46 != null) {
            String[] selectionArgs = {mimeType46};
            // External volume query for the "xls" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }


        //get all txt files on device
        String mimeType47 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        // External lookup for "txt".
        if (mimeType47 != null) {
            String[] selectionArgs = {mimeType47};
            // External volume query for the "txt" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        // The excluded-name test is the same on both volumes.
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }


        //get all zip files on device
        String mimeType48 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        // External lookup for "zip".
        if (mimeType48 != null) {
            String[] selectionArgs = {mimeType48};
            // External volume query for the "zip" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    // An external archive is copied unless a same-sized file of
                                    // that name was copied from the internal volume or earlier in
                                    // this section.
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }


        //get all xml files on device
        String mimeType49 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        // External lookup for "xml".
        if (mimeType49 != null) {
            String[] selectionArgs = {mimeType49};
            // External volume query for the "xml" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  docx files on device
        String mimeType50 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        // External lookup for "docx".
        if (mimeType50 != null) {
            String[] selectionArgs = {mimeType50};
            // External volume query for the "docx" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // On a name clash across volumes the file copied first, normally
                                // the internal one, keeps the plain name.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  xhtml files on device
        String mimeType51 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        // External lookup for "xhtml".
        if (mimeType51 != null) {
            String[] selectionArgs = {mimeType51};
            // External volume query for the "xhtml" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  html files on device
        String mimeType52 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        // External lookup for "html".
        if (mimeType52 != null) {
            String[] selectionArgs = {mimeType52};
            // External volume query for the "html" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  htm files on device
        String mimeType53= MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        // External lookup for "htm". If it shares a type with "html", its rows repeat the "html"
        // block's.
        if (mimeType53!= null) {
            String[] selectionArgs = {mimeType53};
            // External volume query for the "htm" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  odt files on device
        String mimeType54= MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        // External lookup for "odt".
        if (mimeType54!= null) {
            String[] selectionArgs = {mimeType54};
            // External volume query for the "odt" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  ods files on device
        String mimeType55= MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        // External lookup for "ods".
        if (mimeType55!= null) {
            String[] selectionArgs = {mimeType55};
            // External volume query for the "ods" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Folder rows on the external volume are returned but not copied.
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  pps files on device
        String mimeType56= MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        // External lookup for "pps".
        if (mimeType56!= null) {
            String[] selectionArgs = {mimeType56};
            // External volume query for the "pps" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  odp files on device
        String mimeType57= MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        // External lookup for "odp".
        if (mimeType57!= null) {
            String[] selectionArgs = {mimeType57};
            // External volume query for the "odp" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  pptx files on device
        String mimeType58= MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        // External lookup for "pptx".
        if (mimeType58!= null) {
            String[] selectionArgs = {mimeType58};
            // External volume query for the "pptx" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  xlsx files on device
        String mimeType59= MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        // External lookup for "xlsx".
        if (mimeType59!= null) {
            String[] selectionArgs = {mimeType59};
            // External volume query for the "xlsx" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // A file whose name is already in the backup folder is not copied
                                // over; one of another size goes under a numbered name.
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  rtf files on device
        String mimeType60= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        // External lookup for "rtf".
        if (mimeType60!= null) {
            String[] selectionArgs = {mimeType60};
            // External volume query for the "rtf" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  cer files on device
        String mimeType61= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        // External lookup for "cer".
        if (mimeType61!= null) {
            String[] selectionArgs = {mimeType61};
            // External volume query for the "cer" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  css files on device
        String mimeType62= MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        // External lookup for "css".
        if (mimeType62!= null) {
            String[] selectionArgs = {mimeType62};
            // External volume query for the "css" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  rss files on device
        String mimeType63= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        // External lookup for "rss".
        if (mimeType63!= null) {
            String[] selectionArgs = {mimeType63};
            // External volume query for the "rss" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  tex files on device
        String mimeType64= MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        // External lookup for "tex".
        if (mimeType64!= null) {
            String[] selectionArgs = {mimeType64};
            // External volume query for the "tex" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  rar files on device
        String mimeType65= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        // External lookup for "rar".
        if (mimeType65!= null) {
            String[] selectionArgs = {mimeType65};
            // External volume query for the "rar" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  deb files on device
        String mimeType66= MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        // External lookup for "deb".
        if (mimeType66!= null) {
            String[] selectionArgs = {mimeType66};
            // External volume query for the "deb" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  tar files on device
        String mimeType67= MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        // External lookup for "tar".
        if (mimeType67!= null) {
            String[] selectionArgs = {mimeType67};
            // External volume query for the "tar" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  csv files on device
        String mimeType68= MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        // External lookup for "csv".
        if (mimeType68!= null) {
            String[] selectionArgs = {mimeType68};
            // External volume query for the "csv" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  mdb files on device
        String mimeType69= MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        // External lookup for "mdb".
        if (mimeType69!= null) {
            String[] selectionArgs = {mimeType69};
            // External volume query for the "mdb" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  apk files on device
        String mimeType70= MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        // External lookup for "apk".
        if (mimeType70!= null) {
            String[] selectionArgs = {mimeType70};
            // External volume query for the "apk" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  c files on device
        String mimeType71= MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        // External lookup for "c".
        if (mimeType71!= null) {
            String[] selectionArgs = {mimeType71};
            // External volume query for the "c" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  cpp files on device
        String mimeType72= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        // External lookup for "cpp".
        if (mimeType72!= null) {
            String[] selectionArgs = {mimeType72};
            // External volume query for the "cpp" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  h files on device
        String mimeType73= MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        // External lookup for "h".
        if (mimeType73!= null) {
            String[] selectionArgs = {mimeType73};
            // External volume query for the "h" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  java files on device
        String mimeType74= MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        // External lookup for "java".
        if (mimeType74!= null) {
            String[] selectionArgs = {mimeType74};
            // External volume query for the "java" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  cur files on device
        String mimeType75= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        // External lookup for "cur".
        if (mimeType75!= null) {
            String[] selectionArgs = {mimeType75};
            // External volume query for the "cur" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  ico files on device
        String mimeType76= MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        // External lookup for "ico".
        if (mimeType76!= null) {
            String[] selectionArgs = {mimeType76};
            // External volume query for the "ico" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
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
        }

        //get all  msi files on device
        String mimeType77= MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        // The last external type, the same list in the same order as the internal section.
        if (mimeType77!= null) {
            String[] selectionArgs = {mimeType77};
            // External volume query for the "msi" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + backupName(mediaFolder, file))
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + backupName(mediaFolder, file)));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                // A failure in this final block still leaves every path gathered so far in the set
                // returned below.
                e.printStackTrace();
            }
        }
        // Copies the set into a new list. An empty list means no block matched anything outside
        // the excluded name, or every block was skipped or failed before adding a path.
        return new ArrayList<>(mediaFileList);
    }

    /**
     * Opening a FileOutputStream truncates an existing destFile, so the copy replaces its contents
     * rather than appending.
     */
    public static void copyFile_(File sourceFile, File destFile) throws IOException {
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // Copies source.size() bytes starting at offset 0 of the destination.
            destination.transferFrom(source, 0, source.size());
        } catch (IOException e) {
            // An empty or partial copy left here would be skipped as done by a later run.
            destFile.delete();
            copy_failed = true;
            throw e;
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Name for sourceFile's copy in folder: its own name while that is free or holds a file of the
     * same size, taken as its copy from an earlier backup of the day. Otherwise the first
     * "name (n).ext" that is free or holds such a copy, so same-named files from different folders
     * are all kept.
     */
    public static String backupName(File folder, File sourceFile) {
        String name = sourceFile.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(folder, name);
        for (int n = 1; target.exists() && target.length() != sourceFile.length(); n++) {
            target = new File(folder, dot > 0 ? name.substring(0, dot) + " (" + n + ")" + name.substring(dot)
                    : name + " (" + n + ")");
        }
        return target.getName();
    }

    /**
     * Needs contactList and mFileOutputStream set before the call. It closes mFileOutputStream at
     * the end, so later writeContactVcard writes to it fail and are only logged.
     */
    private void writeContactVcards() {

        cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                writeContactVcard(cursor);
                // contactList.get(i) lines up with row i only if contactList started empty and
                // each writeContactVcard call added one entry.
                Log.d("TAG", "Contact " + (i + 1) + "VcF String is" + contactList.get(i));

                cursor.moveToNext();
            }
        } else {
            Log.d("TAG", "No Contacts in Your Phone");
        }

        try {
            if (mFileOutputStream != null) {
                mFileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the contact's vCard, keeps it in contactList and appends it to mFileOutputStream
    public void writeContactVcard(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
        String lookUp = cursor.getString(columnIndex);
        Uri oUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookUp);
        // Closing the stream at the end of the try also closes the asset file descriptor.
        try (FileInputStream mInputStream = getContentResolver().openAssetFileDescriptor(oUri, "r").createInputStream()) {
            byte[] readBytes = readBytes_(mInputStream);
            mInputStream.read(readBytes);
            // new String and getBytes use the platform default charset, so the bytes written match
            // the bytes read only when that charset round-trips them.
            String vcardString = new String(readBytes);
            contactList.add(vcardString);
            mFileOutputStream.write(vcardString.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads 1024-byte chunks until read returns -1, so the stream is at its end afterwards. The
     * stream is not closed here.
     */
    public byte[] readBytes_(InputStream oInputStream) throws IOException {
        ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = oInputStream.read(buffer)) != -1) {
            mByteArrayOutputStream.write(buffer, 0, length);
        }
        return mByteArrayOutputStream.toByteArray();
    }
    /**
     * Uses 1024-based units. For example, 1536 gives digitGroups = 1 and returns "1.5 KB", and
     * 1048576 returns "1 MB". Zero or negative sizes return "0".
     */
    public static String readableFileSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // The integer cast floors the base-1024 logarithm: 1023 gives 0 (bytes) and 1024 gives 1
        // (KB).
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    private void countApps() {
        PackageManager packageManager;
        packageManager = getApplicationContext().getPackageManager();
        List<PackageInfo> packs = packageManager.getInstalledPackages(0);
        appList = packageManager.getInstalledPackages(0);
        // Publishes the full package list, system packages included, even though appsList below
        // keeps only non-system ones.
        AppHelper.nextAct_app_List = packs;
        for (int i = 0; i < appList.size(); i++) {
            PackageInfo p = appList.get(i);
            // Only packages without FLAG_SYSTEM are added to appsList.
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // ApplicationInfo.name is the manifest's application class name, not the label, so
                // an entry is null for apps that declare none.
                String str = p.applicationInfo.name;
                appsList.add(str);
                appCount++;
            }
        }
    }

    /**
     * Same walk as writeContactVcards, but only fills contactList and leaves mFileOutputStream
     * untouched.
     */
    private void readContactVcards() {
        Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            for (int i = 0; i < c.getCount(); i++) {
                readContactVcard(c);


                Log.d("TAG", "Contact " + (i + 1) + "VcF String is" + contactList.get(i));

                c.moveToNext();
            }

        } else {
            Log.d("TAG", "No Contacts in Your Phone");
        }
    }

    public void readContactVcard(Cursor c) {
        int columnIndex = c.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
        String lookUp = c.getString(columnIndex);
        Uri oUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookUp);
        // Closing the stream at the end of the try also closes the asset file descriptor.
        try (FileInputStream mInputStream = getContentResolver().openAssetFileDescriptor(oUri, "r").createInputStream()) {
            byte[] readBytes = readBytes(mInputStream);
            mInputStream.read(readBytes);
            String vcardString = new String(readBytes);
            contactList.add(vcardString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public byte[] readBytes(InputStream oInputStream) throws IOException {
        ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = oInputStream.read(buffer)) != -1) {
            mByteArrayOutputStream.write(buffer, 0, length);
        }

        return mByteArrayOutputStream.toByteArray();
    }


    private void countContacts() {
        readContactVcards();
    }

    /**
     * Scans the internal store, then the external one. The HashSet drops paths listed in both, and
     * a path is sized only when it is first added.
     */
    public ArrayList<String> getAllVideoMedia() {
        Set<String> allVideos = new HashSet<String>();
        Uri allVideosuri = android.provider.MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(allVideosuri, projection, null, null, null);
        try {
            // A null cursor throws here and is caught, so that store is skipped and the scan
            // continues with the next one.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    // Paths containing the app_name_ string are left out of both the list and the
                    // size total.
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        boolean added = allVideos.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = added ? getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)))) : 0;
                        videosSize = videosSize + filesize;
                    }
                } while (cursor.moveToNext());
                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri ex_allVideosuri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor ex_cursor = getContentResolver().query(ex_allVideosuri, projection, null, null, null);
        try {
            if (ex_cursor.getCount() != 0) {
                ex_cursor.moveToFirst();
                do {
                    if (!ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        boolean added = allVideos.add(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = added ? getFileSize(new File(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)))) : 0;
                        videosSize = videosSize + filesize;
                    }

                } while (ex_cursor.moveToNext());
                ex_cursor.close();


            } else {
                ex_cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<String>(allVideos);

    }

    /**
     * Same two-store scan as getAllVideoMedia, adding to imagesSize.
     */
    public ArrayList<String> getAllImageMedia() {
        Set<String> allImages = new HashSet<String>();
        Uri allImagesuri = android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(allImagesuri, projection, null, null, null);
        try {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        boolean added = allImages.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = added ? getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)))) : 0;
                        imagesSize = imagesSize + filesize;
                    }

                } while (cursor.moveToNext());
                cursor.close();

            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri ex_allImagesuri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor ex_cursor = getContentResolver().query(ex_allImagesuri, projection, null, null, null);
        try {
            if (ex_cursor.getCount() != 0) {
                ex_cursor.moveToFirst();
                do {
                    if (!ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        boolean added = allImages.add(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = added ? getFileSize(new File(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)))) : 0;
                        imagesSize = imagesSize + filesize;
                    }

                } while (ex_cursor.moveToNext());
                ex_cursor.close();
            } else {
                ex_cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<String>(allImages);

    }

    /**
     * Same two-store scan as getAllVideoMedia, adding to audiosSize.
     */
    public ArrayList<String> getAllAudioMedia() {
        Set<String> allAudios = new HashSet<String>();
        Uri allAudiosuri = android.provider.MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(allAudiosuri, projection, null, null, null);
        try {

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        boolean added = allAudios.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = added ? getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)))) : 0;
                        audiosSize = audiosSize + filesize;
                    }

                } while (cursor.moveToNext());
                cursor.close();

            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri ex_allAudiosiuri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor ex_cursor = getContentResolver().query(ex_allAudiosiuri, projection, null, null, null);
        try {
            if (ex_cursor.getCount() != 0) {
                ex_cursor.moveToFirst();
                do {
                    if (!ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        boolean added = allAudios.add(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = added ? getFileSize(new File(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)))) : 0;
                        audiosSize = audiosSize + filesize;
                    }

                } while (ex_cursor.moveToNext());
                ex_cursor.close();

            } else {
                ex_cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<String>(allAudios);

    }

    // Collects file paths of the listed types from the internal and external MediaStore,
    // skipping paths that contain the app name, and adds their sizes to filesSize.
    public ArrayList<String> getAllFilesMedia() {
        // The raw HashSet removes duplicate paths. A file that matches more than one query, or is
        // returned by both the internal and external volumes, appears only once in the returned
        // list, and its size is added only when add reports a new path.
        HashSet hashSet = new HashSet();
        // Every block from here until contentUri_ex is created queries the "internal" MediaStore
        // volume. The external volume is queried afterwards with the same extensions in the same
        // order.
        Uri contentUri = MediaStore.Files.getContentUri("internal");
        // getMimeTypeFromExtension returns null for an extension with no known mapping. In that
        // case the whole block is skipped, with no query and no size added.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        if (mimeType != null) {
            String[] selectionArgs = {mimeType};
            // The selection is an exact match on the mime_type column, with the value bound
            // through selectionArgs rather than concatenated into the string. The null projection
            // asks for all columns, so "_data" is available below. The null sort order leaves row
            // order to the provider.
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                // If query returns null, this call throws. The catch below then skips this
                // extension and the method carries on with the next block.
                if (cursor.getCount() != 0) {
                    // A fresh cursor sits before the first row, so moveToFirst must run before any
                    // getString. The do/while form is only reached when getCount is non-zero, so
                    // the first row always exists.
                    cursor.moveToFirst();
                    do {
                        // Paths containing the app_name_ string anywhere are left out of both the
                        // set and the total. This is a case-sensitive substring test on the full
                        // path, so a folder name or a file name containing that text is excluded.
                        // getColumnIndexOrThrow throws if the provider has no "_data" column, and
                        // that also lands in the catch for this extension.
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            // The File is built only from the path string; nothing here checks
                            // that the file exists. A stale MediaStore row whose file is gone is
                            // still added to the set, and File.isDirectory returns false for it,
                            // so it reaches getFileSize as well.
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            // Directories are kept in the returned set but contribute nothing to
                            // filesSize. Only non-directories new to the set are passed to
                            // getFileSize.
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                // filesSize is a long, and this adds to whatever total earlier
                                // blocks and earlier calls left behind.
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    // Each cursor is closed once its rows are read, before the next extension
                    // opens its own cursor.
                    cursor.close();
                } else {
                    // An empty result is closed here without reading any row.
                    cursor.close();
                }
            } catch (Exception ex) {
                // The exception is only printed, and the method keeps going with the next
                // extension. Paths added and sizes summed before the failing row stay in hashSet
                // and filesSize, so one extension can contribute part of its rows.
                ex.printStackTrace();
            }
        }

        // Each block from here on repeats the pdf steps for one more extension on the same
        // internal volume. They share the same null-mapping skip, exclusion test, directory rule
        // and exception handling.
        String mimeType1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        if (mimeType1 != null) {
            String[] selectionArgs = {mimeType1};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        if (mimeType2 != null) {
            String[] selectionArgs = {mimeType2};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType3 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        if (mimeType3 != null) {
            String[] selectionArgs = {mimeType3};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType4 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        if (mimeType4 != null) {
            String[] selectionArgs = {mimeType4};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType5 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        if (mimeType5 != null) {
            String[] selectionArgs = {mimeType5};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String mimeType6 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        if (mimeType6 != null) {
            String[] selectionArgs = {mimeType6};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String mimeType7 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        if (mimeType7 != null) {
            String[] selectionArgs = {mimeType7};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType8 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        if (mimeType8 != null) {
            String[] selectionArgs = {mimeType8};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType9 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        if (mimeType9 != null) {
            String[] selectionArgs = {mimeType9};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // If this extension maps to the same MIME type as an earlier one, the query returns the
        // same rows again. The set keeps each path once, and its size is not added again.
        String mimeType10 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        if (mimeType10 != null) {
            String[] selectionArgs = {mimeType10};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType11 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        if (mimeType11 != null) {
            String[] selectionArgs = {mimeType11};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType12 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        if (mimeType12 != null) {
            String[] selectionArgs = {mimeType12};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // pps is the last internal block that excludes paths using R.string.app_name_.
        String mimeType13 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        if (mimeType13 != null) {
            String[] selectionArgs = {mimeType13};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType14 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        if (mimeType14 != null) {
            String[] selectionArgs = {mimeType14};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType15 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        if (mimeType15 != null) {
            String[] selectionArgs = {mimeType15};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType16 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        if (mimeType16 != null) {
            String[] selectionArgs = {mimeType16};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType17 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        if (mimeType17 != null) {
            String[] selectionArgs = {mimeType17};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType18 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        if (mimeType18 != null) {
            String[] selectionArgs = {mimeType18};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType19 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        if (mimeType19 != null) {
            String[] selectionArgs = {mimeType19};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType20 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        if (mimeType20 != null) {
            String[] selectionArgs = {mimeType20};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType21 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        if (mimeType21 != null) {
            String[] selectionArgs = {mimeType21};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType22 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        if (mimeType22 != null) {
            String[] selectionArgs = {mimeType22};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType23 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        if (mimeType23 != null) {
            String[] selectionArgs = {mimeType23};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType24 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        if (mimeType24 != null) {
            String[] selectionArgs = {mimeType24};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType25 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        if (mimeType25 != null) {
            String[] selectionArgs = {mimeType25};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType26 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        if (mimeType26 != null) {
            String[] selectionArgs = {mimeType26};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType27 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        if (mimeType27 != null) {
            String[] selectionArgs = {mimeType27};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType28 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        if (mimeType28 != null) {
            String[] selectionArgs = {mimeType28};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType29 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        if (mimeType29 != null) {
            String[] selectionArgs = {mimeType29};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType30 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        if (mimeType30 != null) {
            String[] selectionArgs = {mimeType30};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType31 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        if (mimeType31 != null) {
            String[] selectionArgs = {mimeType31};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType32 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        if (mimeType32 != null) {
            String[] selectionArgs = {mimeType32};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType33 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        if (mimeType33 != null) {
            String[] selectionArgs = {mimeType33};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType34 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        if (mimeType34 != null) {
            String[] selectionArgs = {mimeType34};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // From here every query goes to the "external" MediaStore volume. The extensions are
        // checked in the same order as the internal section.
        Uri contentUri_ex = MediaStore.Files.getContentUri("external");
        // The MIME lookup is repeated for the external volume, so an extension with no mapping is
        // skipped on both volumes.
        String mimeType_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        if (mimeType_ex != null) {
            String[] selectionArgs = {mimeType_ex};
            // The cursor, selection and projection rules are the same as on the internal volume;
            // only the content URI differs.
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        // A path already collected from the internal volume, or from an earlier
                        // extension, is not added twice to the set. Its size is still added again
                        // below when it is not a directory.
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                // As on the internal volume, a failure in one extension's query or rows does not
                // stop the external pass. It only ends that extension's block.
                ex.printStackTrace();
            }
        }

        String mimeType1_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        if (mimeType1_ex != null) {
            String[] selectionArgs = {mimeType1_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType2_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        if (mimeType2_ex != null) {
            String[] selectionArgs = {mimeType2_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType3_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        if (mimeType3_ex != null) {
            String[] selectionArgs = {mimeType3_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType4_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        if (mimeType4_ex != null) {
            String[] selectionArgs = {mimeType4_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType5_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        if (mimeType5_ex != null) {
            String[] selectionArgs = {mimeType5_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String mimeType6_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        if (mimeType6_ex != null) {
            String[] selectionArgs = {mimeType6_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String mimeType7_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        if (mimeType7_ex != null) {
            String[] selectionArgs = {mimeType7_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType8_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        if (mimeType8_ex != null) {
            String[] selectionArgs = {mimeType8_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType9_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        if (mimeType9_ex != null) {
            String[] selectionArgs = {mimeType9_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType10_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        if (mimeType10_ex != null) {
            String[] selectionArgs = {mimeType10_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType11_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        if (mimeType11_ex != null) {
            String[] selectionArgs = {mimeType11_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType12_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        if (mimeType12_ex != null) {
            String[] selectionArgs = {mimeType12_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType13_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        if (mimeType13_ex != null) {
            String[] selectionArgs = {mimeType13_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType14_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        if (mimeType14_ex != null) {
            String[] selectionArgs = {mimeType14_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType15_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        if (mimeType15_ex != null) {
            String[] selectionArgs = {mimeType15_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType16_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        if (mimeType16_ex != null) {
            String[] selectionArgs = {mimeType16_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType17_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        if (mimeType17_ex != null) {
            String[] selectionArgs = {mimeType17_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType18_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        if (mimeType18_ex != null) {
            String[] selectionArgs = {mimeType18_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType19_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        if (mimeType19_ex != null) {
            String[] selectionArgs = {mimeType19_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType20_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        if (mimeType20_ex != null) {
            String[] selectionArgs = {mimeType20_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType21_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        if (mimeType21_ex != null) {
            String[] selectionArgs = {mimeType21_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType22_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        if (mimeType22_ex != null) {
            String[] selectionArgs = {mimeType22_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType23_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        if (mimeType23_ex != null) {
            String[] selectionArgs = {mimeType23_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType24_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        if (mimeType24_ex != null) {
            String[] selectionArgs = {mimeType24_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType25_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        if (mimeType25_ex != null) {
            String[] selectionArgs = {mimeType25_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType26_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        if (mimeType26_ex != null) {
            String[] selectionArgs = {mimeType26_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType27_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        if (mimeType27_ex != null) {
            String[] selectionArgs = {mimeType27_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType28_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        if (mimeType28_ex != null) {
            String[] selectionArgs = {mimeType28_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType29_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        if (mimeType29_ex != null) {
            String[] selectionArgs = {mimeType29_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType30_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        if (mimeType30_ex != null) {
            String[] selectionArgs = {mimeType30_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType31_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        if (mimeType31_ex != null) {
            String[] selectionArgs = {mimeType31_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType32_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        if (mimeType32_ex != null) {
            String[] selectionArgs = {mimeType32_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType33_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        if (mimeType33_ex != null) {
            String[] selectionArgs = {mimeType33_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType34_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        if (mimeType34_ex != null) {
            String[] selectionArgs = {mimeType34_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            boolean added = hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(added && !f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }




        // The list is a new ArrayList copied from the set, so later changes to it do not touch
        // hashSet. Its order follows HashSet iteration, which does not keep the
        // internal-then-external or extension order used above. Each path appears at most once,
        // and the list is empty if nothing matched.
        return new ArrayList(hashSet);

    }

    // Size in bytes; zero for anything that is not a regular file
    public static long getFileSize(File file) {
        if (file.isFile()) {
            return file.length();

        }

        return 0;

    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }


    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    private void LoadInterstitialAd() {

        // Interstitial Ads Start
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

        // Interstitial Ads End
    }

    @Override
    public void onBackPressed() {

        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }

        CancelAllBackup();

        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    private void CancelAllBackup() {
        if (phone_backup_activity!=null)
        {
            PhoneMemoryBackupActivity.this.getLoaderManager().destroyLoader(URL_LOADER);
        }
        // The static reference is cleared so it no longer holds this activity once the screen
        // closes.
        phone_backup_activity = null;

        // Only a task that is currently running is cancelled. A pending or finished task is left
        // as it is.
        if ((backupTotal != null) && (backupTotal.getStatus() == AsyncTask.Status.RUNNING)) {
            backupTotal.cancel(true);
        }
        if ((backup != null) && (backup.getStatus() == AsyncTask.Status.RUNNING)) {
            backup.cancel(true);
        }
        EUGeneralHelper.is_show_open_ad=true;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Counts and sizes each category off the UI thread. Views are touched only in onPreExecute and
     * onPostExecute.
     */
    class BackupTotal extends AsyncTask<Void, Void, Void> {



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Counts, sizes and lists are reset on the UI thread before each scan, so a repeated
            // scan starts from zero instead of adding to the previous totals.
            backupListsData.clear();
            backupListsData_img.clear();
            videosSize = 0;
            imagesSize = 0;
            audiosSize = 0;
            filesSize = 0;
            appCount = 0;
            videoList.clear();
            imageList.clear();
            audioList.clear();
            filesList.clear();
            appList.clear();
            AppHelper.nextAct_app_List.clear();
            contactList.clear();


            // The button stays disabled while scanning and is enabled again only in onPostExecute,
            // after the totals are shown.
            buttonBackup.setEnabled(false);
            buttonBackup.setClickable(false);
            rotateLoading.setVisibility(View.VISIBLE);
            rotateLoading.start();
            please_wait_loading.setVisibility(View.VISIBLE);
            cv_btn.setVisibility(View.GONE);
        }

        @SuppressLint("Recycle")
        @Override
        protected Void doInBackground(Void... voids) {

            // Cancellation is checked only before the scans start. Once they begin, all six run.
            if (isCancelled()) {
                return null;
            }

            videoList = getAllVideoMedia();
            imageList = getAllImageMedia();
            audioList = getAllAudioMedia();
            filesList = getAllFilesMedia();
            countApps();
            countContacts();

            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            backupListsData.add(new BackupList("Images", readableFileSize(imagesSize), String.valueOf(imageList.size()), false, imageList));
            backupListsData.add(new BackupList("Audios", readableFileSize(audiosSize), String.valueOf(audioList.size()), false, audioList));
            backupListsData.add(new BackupList("Videos", readableFileSize(videosSize), String.valueOf(videoList.size()), false, videoList));
            // Apps passes null instead of a list, so any code reading this entry's list must allow
            // for null. Apps and Contacts show "-" because no byte total is kept for them.
            backupListsData.add(new BackupList("Apps", "-", String.valueOf(appCount), false, null));
            backupListsData.add(new BackupList("Files", readableFileSize(filesSize), String.valueOf(filesList.size()), false, filesList));
            backupListsData.add(new BackupList("Contacts", "-", String.valueOf(contactList.size()), false, contactList));
            backupListsData_img.add(backupListsData.get(0));


            images_item.setText(String.valueOf(imageList.size()));
            audios_item.setText(String.valueOf(audioList.size()));
            videos_item.setText(String.valueOf(videoList.size()));
            apps_item.setText(String.valueOf(appCount));
            other_files_item.setText(String.valueOf(filesList.size()));

            // A new adapter is built on each run, after backupListsData is fully filled.
            backupListAdapter = new BackupListAdapter(PhoneMemoryBackupActivity.this, backupListsData);
            rvBackupData.setAdapter(backupListAdapter);

            rotateLoading.stop();
            rotateLoading.setVisibility(View.GONE);
            please_wait_loading.setVisibility(View.GONE);
            cv_btn.setVisibility(View.VISIBLE);
            back_btn_liner.setVisibility(View.VISIBLE);
            buttonBackup.setEnabled(true);
            buttonBackup.setClickable(true);

        }
    }

    /**
     * Backs up each category named in inputs and shows each step's message in the dialog.
     */
    class Backup extends AsyncTask<Integer, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            copy_failed = false;

            // Only the lists and app count are reset here. The size totals from the last scan are
            // kept.
            appCount = 0;

            videoList.clear();
            imageList.clear();
            audioList.clear();
            filesList.clear();
            appsList.clear();
            appList.clear();
            AppHelper.nextAct_app_List.clear();
            contactList.clear();

            dialog.show();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Each publishProgress call passes exactly one message, so only the first value is
            // read.
            textViewBackupText.setText(values[0]);
        }

        @SuppressLint("Recycle")
        @Override
        protected Void doInBackground(Integer... integers) {

            // This method checks cancellation only here, before any category starts. Once the loop
            // begins, it runs to the end.
            if (isCancelled()) {
                return null;
            }

            // Entries are matched with contains, so one entry whose text holds several keywords
            // triggers each of those categories, always in this order: videos, images, audios,
            // files, apps, contacts. A repeated entry runs the same category again.
            for (int i = 0; i < inputs.size(); i++) {

                if (inputs.get(i).contains("Videos")) {
                    // publishProgress hands the message to onProgressUpdate on the UI thread,
                    // because doInBackground cannot touch views.
                    publishProgress("Backing up videos");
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

                if (inputs.get(i).contains("Apps")) {
                    publishProgress("Backing up apps");
                    backupApps();
                }

                if (inputs.get(i).contains("Contacts")) {
                    publishProgress("Backing up contacts");
                    backupContacts();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Completion is reported only when a dialog has been set up; a failed copy closes it
            // with the failure toast.
            if (dialog != null) {
                if (copy_failed) {
                    dialog.dismiss();
                    Toast.makeText(PhoneMemoryBackupActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    PhoneMemoryBackupActivity.BackupDone();
                }
            }
        }
    }

}
