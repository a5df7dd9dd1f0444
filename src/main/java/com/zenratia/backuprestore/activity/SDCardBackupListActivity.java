/*
 * Shows the dated backup folders kept on a removable SD card in a two-column grid. onCreate finds
 * the card through the app-specific external files directories and makes sure a folder named after
 * the app_name_ string exists on it. It then starts MyTask; without a card it only shows the
 * no-SD-card message. MyTask reads each subfolder and keeps those whose name parses as a
 * day-month-year date and that contain files, deleting empty ones. It sorts the kept folders
 * oldest first and hands them to SDCardBackupListAdapter, and leaving the screen cancels a running
 * task before finishing.
 */
package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.adapter.SDCardBackupListAdapter;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.classes.GridSpacingItemDecoration;
import com.zenratia.backuprestore.classes.MyBackupList;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SDCardBackupListActivity extends AppCompatActivity {

    RecyclerView recyclerViewMyBackups;
    ArrayList<MyBackupList> myBackupList;
    SDCardBackupListAdapter myBackupListAdapter;
    /**
     * Public and static, like sdcard_backup_list_activity, so it can be reached without an
     * instance; both are set in onCreate.
     */
    public static TextView textViewEmptyList;
    TextView textViewNoSdcard;
    MyTask myTask;
    RotateLoading rotateLoading;
    ImageView img_back;

    File mediaStorageDir;
    boolean is_sdcard_available = false;

    public static Activity sdcard_backup_list_activity;

    Animation push_animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdcard_backuplist);

        push_animation = AnimationUtils.loadAnimation(SDCardBackupListActivity.this, R.anim.view_push);
        // The flag is set true on entry here, as well as in BackScreen.
        EUGeneralHelper.is_show_open_ad = true;
        sdcard_backup_list_activity = SDCardBackupListActivity.this;

        img_back = findViewById(R.id.img_back);
        recyclerViewMyBackups = findViewById(R.id.recyclerview_mybackups);
        textViewEmptyList = findViewById(R.id.text_no_backups);
        textViewNoSdcard = findViewById(R.id.text_no_sdcard);
        rotateLoading = findViewById(R.id.rotateloading);

        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(SDCardBackupListActivity.this, 2);
        recyclerViewMyBackups.setHasFixedSize(true);
        recyclerViewMyBackups.setLayoutManager(gridLayoutManager);
        recyclerViewMyBackups.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));
        myBackupList = new ArrayList<>();

        String removable_storage = isRemovableSDCardAvailable();

        // The literal text "null" counts as no card, along with null and the empty string.
        if (removable_storage != null && !removable_storage.isEmpty() && !removable_storage.equals("null")) {
            is_sdcard_available = true;
        } else {
            is_sdcard_available = false;
        }

        if (is_sdcard_available) {
            // Backups live in a folder named by the app_name_ string resource under the card path;
            // mkdirs creates it and any missing parents.
            mediaStorageDir = new File(removable_storage + "/" + getResources().getString(R.string.app_name_));
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            myTask = new MyTask();
            myTask.execute();
        } else {
            textViewNoSdcard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the absolute path of the entry at index 1 of getExternalFilesDirs. It returns null
     * when fewer than two directories come back, when that entry is null, or below KitKat, where
     * files stays null.
     */
    public String isRemovableSDCardAvailable() {
        String value = null;
        File[] files = null;

        String strSDCardPath_1 = System.getenv("SECONDARY_STORAGE");
        String strSDCardPath_2 = System.getenv("EXTERNAL_STORAGE_DOCOMO");
        String strSDCardPath_3 = System.getenv("EXTERNAL_SDCARD_STORAGE");
        String strSDCardPath_4 = System.getenv("EXTERNAL_SD_STORAGE");
        String strSDCardPath_5 = System.getenv("EXTERNAL_STORAGE");
        Map<Integer, String> myMap = new HashMap<>();

        myMap.put(0, strSDCardPath_1);
        myMap.put(1, strSDCardPath_2);
        myMap.put(2, strSDCardPath_3);
        myMap.put(3, strSDCardPath_4);
        myMap.put(4, strSDCardPath_5);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            files = this.getExternalFilesDirs(null);
        }

        // The second external files dir, if present, lies on the removable card
        for (int counter = 0; counter < myMap.size(); counter++) {

            if (files != null && files.length > 1) {
                File file = files[1];
                if (file != null) {
                    value = file.getAbsolutePath();
                }
            } else {
                value = null;
            }
        }

        return value;
    }

    class MyTask extends AsyncTask<Void, Void, Void> {

        /**
         * Starts as an empty array, so the loop is skipped when mediaStorageDir is not a
         * directory.
         */
        File[] fileList = new File[0];

        @Override
        protected void onPreExecute() {
            rotateLoading.setVisibility(View.VISIBLE);
            rotateLoading.start();
            // Cleared on the UI thread before doInBackground refills it.
            myBackupList.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {

            File files = new File(mediaStorageDir.toString());

            if (files.isDirectory()) {
                fileList = files.listFiles();
            }

            if (fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    // Folder names are parsed as day-month-year separated by dashes. A name that
                    // fails to parse leaves date null, and that entry is not listed.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = null;
                    try {
                        // parse reads from the start of the name and may ignore trailing text, and
                        // SimpleDateFormat is lenient by default, so out-of-range day or month
                        // fields roll over instead of failing.
                        date = simpleDateFormat.parse(fileList[i].getName());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    File folder = new File(fileList[i].getAbsolutePath());
                    // Stays null for an entry that is not a folder, so a plain file is neither
                    // listed nor deleted.
                    File[] folderFiles = null;

                    if (folder.isDirectory()) {
                        folderFiles = folder.listFiles();
                    }

                    ArrayList<String> filePaths = new ArrayList<>();
                    if (folderFiles != null) {
                        if (folderFiles.length > 0) {
                            for (int j = 0; j < folderFiles.length; j++) {
                                filePaths.add(folderFiles[j].getAbsolutePath());
                            }
                        } else if (folderFiles.length == 0) {
                            // An empty backup folder is deleted and left out of the list.
                            folder.delete();
                        }
                    }
                    // An entry is listed only when it is a non-empty folder whose name parsed as a
                    // date; it keeps the folder path, that date and the paths of the files
                    // directly inside the folder.
                    if (!filePaths.isEmpty() && date != null) {
                        myBackupList.add(new MyBackupList(fileList[i].getAbsolutePath(), date, filePaths));
                    }
                }

                // Sorts by folder date ascending, so the oldest backup comes first;
                // Collections.sort is stable, so folders with equal dates keep their scan order.
                Collections.sort(myBackupList, new Comparator<MyBackupList>() {
                    @Override
                    public int compare(MyBackupList o1, MyBackupList o2) {
                        return (o1.getFolderDate().compareTo(o2.getFolderDate()));
                    }
                });

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the UI thread; with no entries only the empty-list message shows, and in
            // both cases the spinner is stopped and removed from the layout.
            if (myBackupList.size() > 0) {
                textViewEmptyList.setVisibility(View.INVISIBLE);
                myBackupListAdapter = new SDCardBackupListAdapter(SDCardBackupListActivity.this, myBackupList);
                recyclerViewMyBackups.setAdapter(myBackupListAdapter);
            } else if (myBackupList.size() == 0) {
                textViewEmptyList.setVisibility(View.VISIBLE);
            }
            rotateLoading.stop();
            rotateLoading.setVisibility(View.GONE);
        }
    }

    //------------------------------------------Banner Ad-----------------------------------------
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

    //--------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // cancel(true) interrupts the background thread; a cancelled AsyncTask does not call
        // onPostExecute, so no adapter is set on the finishing activity.
        if (myTask != null && myTask.getStatus() == AsyncTask.Status.RUNNING) {
            myTask.cancel(true);
        }
        BackScreen();
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        // Passing 0, 0 turns off the exit animation.
        overridePendingTransition(0, 0);
    }

}
