package com.zenratia.backuprestore.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.adapter.BackupListAdapter;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.appads.MyInterstitialAdsManager;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.BackupList;
import com.victor.loading.rotate.RotateLoading;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhoneMemoryBackupActivity extends AppCompatActivity {

    Backup backup;
    BackupTotal backupTotal;
    public static Activity phone_backup_activity;
    TextView images_item, audios_item, videos_item, apps_item, other_files_item;
    ArrayList<BackupList> backupListsData;
    ArrayList<BackupList> backupListsData_img;
    List<PackageInfo> appList;
    RotateLoading rotateLoading;
    LinearLayout please_wait_loading, buttonBackup,back_btn_liner;
    CardView cv_btn;
    ArrayList<String> appsList, filesList, imageList, videoList, audioList, contactList;
    Dialog dialog;
    public static TextView textViewBackupText;
    ArrayList<String> inputs;
    int appCount = 0;
    RecyclerView rvBackupData;
    BackupListAdapter backupListAdapter;

    long videosSize, imagesSize, audiosSize, filesSize;
    MyInterstitialAdsManager interstitialAdManager;


    // Size in KB; zero for anything that is not a regular file
    public static long getFileSize(File directory) {
        if (directory.isFile()) {
            long length = directory.length();
            // Integer division drops the remainder: 1536 bytes gives 1, and any file under 1024
            // bytes gives 0.
            return length / 1024;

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
        AdNetworkClass.ShowBannerAd(this, (RelativeLayout) findViewById(R.id.ad_layout));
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
        super.onBackPressed();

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
            PhoneMemoryBackupActivity.this.getLoaderManager().destroyLoader(1);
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
            filesList = getAllFiles_Media();
            appBackup();
            contactBackup();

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

                if (inputs.get(i).contains("Contacts")) {
                    publishProgress("Backing up contacts");
                    contactBackup_();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Completion is reported only when a dialog has been set up.
            if (dialog != null) {
                PhoneMemoryBackupActivity.BackupDone();
            }
        }
    }
}
