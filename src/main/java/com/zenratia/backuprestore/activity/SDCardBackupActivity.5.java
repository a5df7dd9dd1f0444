package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.adapter.BackupListAdapter;
import com.zenratia.backuprestore.appads.MyInterstitialAdsManager;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.BackupList;
import com.victor.loading.rotate.RotateLoading;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDCardBackupActivity extends AppCompatActivity {

    public static Activity sdcard_backup_activity;

    long videosSize = 0, imagesSize = 0, audiosSize = 0, filesSize = 0;
    int appCount = 0;
    public static TextView textViewBackupText;

    ArrayList<BackupList> backupListsData;

    RecyclerView recyclerViewBackupdata;
    BackupListAdapter backupListAdapter;
    ArrayList<String> videoList,
            imageList,
            audioList,
            filesList;
    List<PackageInfo> appList;
    ArrayList<String> inputs;

    Backup backup;
    BackupTotal backupTotal;
    LinearLayout buttonBackup;
    Dialog dialog;
    RotateLoading rotateLoading;
    CardView cv_btn;


    MyInterstitialAdsManager interstitialAdManager;


    // Returns the path of the second external files directory (removable storage), or null if there is none.
    public String isRemovableSDCardAvailable() {
        String secondaryStoragePath = System.getenv("SECONDARY_STORAGE");
        String externalStorageDocomo = System.getenv("EXTERNAL_STORAGE_DOCOMO");
        String extSdCard = System.getenv("EXTERNAL_SDCARD_STORAGE");
        String externalStorage = System.getenv("EXTERNAL_SD_STORAGE");
        String externalStorageOnly = System.getenv("EXTERNAL_STORAGE");
        File[] getExternalPath = null;
        Map<Integer, String> externalStorageLocations = new HashMap<>();
        externalStorageLocations.put(0, secondaryStoragePath);
        externalStorageLocations.put(1, externalStorageDocomo);
        externalStorageLocations.put(2, extSdCard);
        externalStorageLocations.put(3, externalStorage);
        externalStorageLocations.put(4, externalStorageOnly);

        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getExternalPath = getExternalFilesDirs(null);

        }

        int length = externalStorageLocations.size();
        for (int i = 0; i < length; i++) {
            // Index 1 is the first volume after primary storage. It is null when the device has no
            // such volume or the volume is not mounted.
            if (getExternalPath == null || getExternalPath.length <= 1 || getExternalPath[1] == null) {
                path = null;
            } else {
                path = getExternalPath[1].getAbsolutePath();
            }

        }

        return path;

    }

    private void LoadInterstitialAd() {

        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                SDCardBackupActivity.this.BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {

            }
        };
    }

    @Override
    public void onBackPressed() {

        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }

        // This runs whether or not an ad was shown, so the screen finishes in both cases and any
        // running scan or backup is cancelled.
        super.onBackPressed();
        CancelAllBackup();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Can be reached more than once. Clearing the static reference means the loader with id 1 is
     * destroyed only on the first call.
     */
    private void CancelAllBackup() {
        if (sdcard_backup_activity != null) {
            getLoaderManager().destroyLoader(1);
        }
        sdcard_backup_activity = null;
        // Only tasks that are currently running are cancelled. cancel(true) also interrupts the
        // worker thread.
        if (backupTotal != null && backupTotal.getStatus() == AsyncTask.Status.RUNNING) {
            backupTotal.cancel(true);

        }
        if (backup != null && backup.getStatus() == AsyncTask.Status.RUNNING) {
            backup.cancel(true);
        }

        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }


    class Backup extends AsyncTask<Integer, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appCount = 0;
            videoList.clear();
            imageList.clear();
            audioList.clear();
            filesList.clear();

            appList.clear();
            AppHelper.nextAct_app_List.clear();

            dialog.show();

        }

        @Override
        protected void onProgressUpdate(String... values) {

            super.onProgressUpdate(values);
            textViewBackupText.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Integer... integers) {


            // Each entry is tested with contains, so one entry can start several categories. A
            // repeated entry runs the same category again.
            for (int i = 0; i < inputs.size(); i++) {
                if (inputs.get(i).contains("Videos")) {
                    publishProgress("Backing up videos");
                    // The list fields are replaced here on the background thread, after
                    // onPreExecute has cleared the old contents on the UI thread.
                    videoList = getAllVideoMedia_();

                }
                if (inputs.get(i).contains("Images")) {
                    publishProgress("Backing up images");

                    imageList = getAllImageMedia_();

                }
                if (inputs.get(i).contains("Audios")) {
                    publishProgress("Backing up audios");

                    audioList = getAllAudioMedia_();

                }
                if (inputs.get(i).contains("Files")) {
                    publishProgress("Backing up files");

                    filesList = getAllFiles_Media_();

                }
                if (inputs.get(i).contains("Apps")) {
                    publishProgress("Backing up apps");

                    appBackup_();

                }
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // BackupDone runs only when the task was not cancelled, because a cancelled AsyncTask
            // calls onCancelled instead of onPostExecute.
            if (dialog != null) {

                BackupDone();
            }
        }
    }

    /**
     * Returns the size in whole kilobytes, rounded down, so a 2047-byte file gives 1 and anything
     * under 1024 bytes gives 0. Directories and missing paths also give 0.
     */
    public static long getFileSize(File f) {
        long s = 0;
        if (f.isFile()) {
            s = f.length() / 1024;
        }

        return s;
    }

    /**
     * Scans every category to fill the summary list. It must finish before Backup runs, because
     * Backup reads the labels this task builds.
     */
    class BackupTotal extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            backupListsData.clear();

            // Totals and lists are reset here so that running the scan again replaces the previous
            // figures instead of adding to them.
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

            // The backup button stays disabled until onPostExecute has filled the list.
            buttonBackup.setEnabled(false);
            buttonBackup.setClickable(false);
            rotateLoading.setVisibility(View.VISIBLE);
            rotateLoading.start();
            cv_btn.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            videoList = getAllVideoMedia();
            imageList = getAllImageMedia();
            audioList = getAllAudioMedia();
            filesList = getAllFiles_Media();

            appBackup();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // Rows are always added in the order Videos, Images, Audios, Files, Apps. These labels
            // are the same strings Backup.doInBackground looks for.
            for (int i = 0; i < 5; i++) {

                if (i == 0) {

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

                    // Apps show only a count: the size is "-" and no path list is attached.
                    backupListsData.add(new BackupList("Apps", "-", String.valueOf(appCount), false, null));
                }

            }


            backupListAdapter = new BackupListAdapter(SDCardBackupActivity.this, backupListsData);
            recyclerViewBackupdata.setAdapter(backupListAdapter);


            rotateLoading.stop();
            rotateLoading.setVisibility(View.GONE);
            cv_btn.setVisibility(View.VISIBLE);
            buttonBackup.setEnabled(true);
            buttonBackup.setClickable(true);
        }
    }
}
