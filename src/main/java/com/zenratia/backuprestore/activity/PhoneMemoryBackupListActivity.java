/*
 * Lists backups kept in phone memory as a two-column grid of day folders. onCreate builds the
 * backup directory under the public Downloads folder, named from the app_name_ string, and starts
 * MyTask. Its onPreExecute shows the spinner and empties myBackupList, doInBackground fills and
 * sorts it from folders named by date, and onPostExecute either binds a
 * PhoneMemoryBackupListAdapter or shows the empty-list text. A banner ad is requested on each
 * resume, and back cancels a running scan before finishing.
 */
package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.adapter.PhoneMemoryBackupListAdapter;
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

public class PhoneMemoryBackupListActivity extends AppCompatActivity {

    ImageView img_back;
    Animation push_animation;

    /**
     * Static handles to the latest instance and its empty-list text, set in onCreate, so code
     * outside this class can reach them.
     */
    public static Activity phone_backup_list_activity;

    MyTask myTask;

    //File Path
    File mediaStorageDir;
    RecyclerView recyclerViewMyBackups;
    /**
     * Cleared in onPreExecute, filled in doInBackground and handed to the adapter in
     * onPostExecute, so each scan rebuilds it from empty.
     */
    ArrayList<MyBackupList> myBackupList;
    PhoneMemoryBackupListAdapter myBackupListAdapter;
    public static TextView textViewEmptyList;
    RotateLoading rotateLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_memory_backuplist);

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        //Set is show open ad = true
        EUGeneralHelper.is_show_open_ad = true;

        phone_backup_list_activity = PhoneMemoryBackupListActivity.this;

        recyclerViewMyBackups = findViewById(R.id.recyclerview_mybackups);
        textViewEmptyList = findViewById(R.id.text_no_backups);
        rotateLoading = findViewById(R.id.rotateloading);

        img_back = findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(PhoneMemoryBackupListActivity.this,2);
        recyclerViewMyBackups.setHasFixedSize(true);
        recyclerViewMyBackups.setLayoutManager(layoutManager);
        //Set grid spacing in RecyclerView
        recyclerViewMyBackups.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));


        //Initialize MyBackupList List Object
        myBackupList = new ArrayList<>();

        //Get backup directory location in the public Downloads folder
        mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                + getResources().getString(R.string.app_name_));
        // Creates the folder and any missing parents; the result is ignored, and a folder that
        // already exists is left as it is.
        mediaStorageDir.mkdirs();

        //Execute MyTask AsyncTask
         myTask = new MyTask();
         myTask.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }


    private void AdMobConsent() {
        // Requests a banner on every resume, with no purchase or connectivity check in this class.
        LoadBannerAd();
    }

    private void LoadBannerAd() {

        RelativeLayout rel_banner_ad_layout = findViewById(R.id.ad_layout);

        //Show Unified Banner Ad
        AdNetworkClass.ShowBannerAd(PhoneMemoryBackupListActivity.this, rel_banner_ad_layout);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // cancel(true) interrupts the worker thread; doInBackground checks isCancelled only at its
        // start, but once cancelled AsyncTask skips onPostExecute, so the list is not bound.
        if (myTask != null && myTask.getStatus()== AsyncTask.Status.RUNNING){
            myTask.cancel(true);
        }
        BackScreen();
    }

    private void BackScreen() {
        //Set is show open ad = true
        EUGeneralHelper.is_show_open_ad = true;

        finish();
        overridePendingTransition(0, 0);
    }


    class MyTask extends AsyncTask<Void, Void, Void> {

        File[] fileList;

        public MyTask(){
            // Starts empty so fileList is never null, even when the directory cannot be listed.
            fileList = new File[0];
        }

        @Override
        protected void onPreExecute() {
            rotateLoading.setVisibility(View.VISIBLE);
            rotateLoading.start();
            myBackupList.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (isCancelled())
                return null;

            File[] allFilesList = new File[0];

            // listFiles returns null on an I/O error; the null checks below then skip the scan and
            // the list stays empty.
            if (mediaStorageDir.isDirectory()) {
                allFilesList = mediaStorageDir.listFiles();
            }
            if (allFilesList != null) {
                fileList = allFilesList;
            }

            if (allFilesList != null && allFilesList.length > 0) {

                for (int i = 0; i < allFilesList.length; i++) {

                    // An entry whose name does not match this pattern is not a day folder; it is
                    // neither listed nor deleted.
                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date dateFolder = null;
                    try {
                        // DateFormat.parse need not consume the whole string, so a name that only
                        // starts with a valid day-month-year date also parses.
                        dateFolder = inputDateFormat.parse(allFilesList[i].getName());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        continue;
                    }

                    //Get Days Folder Files
                    File dayFolder = allFilesList[i];
                    File[] filesList = new File[0];

                    // A plain file also leaves filesList as the empty array; the delete branch
                    // below leaves it alone.
                    if (dayFolder.isDirectory()) {

                        filesList = dayFolder.listFiles();
                    }

                    if (filesList != null && filesList.length > 0) {

                        //Initialize File Name ArrayList
                        ArrayList<String> backupFolders = new ArrayList<String>();
                        if (filesList != null) {
                            if (filesList.length > 0) {
                                for (int j = 0; j < filesList.length; j++) {

                                    backupFolders.add(filesList[j].getAbsolutePath());
                                }
                            } else {

                                if (filesList.length == 0) {

                                    dayFolder.delete();
                                }
                            }
                        }
                        // Each entry holds the day folder's path, its parsed date and the absolute
                        // paths of the entries inside it.
                        myBackupList.add(new MyBackupList(allFilesList[i].getAbsolutePath(), dateFolder, backupFolders));

                    } else {

                        // Deletes only an empty day folder; a null listing from an I/O error or a
                        // plain file deletes nothing. File.delete removes a directory only if it
                        // has no contents.
                        if (filesList != null && filesList.length == 0 && dayFolder.isDirectory()) {
                            dayFolder.delete();
                        }
                    }
                }

                //Sorting List by date
                Collections.sort(myBackupList, new Comparator<MyBackupList>() {
                    @Override
                    public int compare(MyBackupList o1, MyBackupList o2) {

                        // Ascending order, so the oldest day folder comes first in the grid.
                        return o1.getFolderDate().compareTo(o2.getFolderDate());
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void param) {
            super.onPostExecute(param);

            // An empty result leaves any earlier adapter in place and only shows the empty-list
            // text.
            if (myBackupList.size() > 0) {

                textViewEmptyList.setVisibility(View.INVISIBLE);
                myBackupListAdapter = new PhoneMemoryBackupListAdapter(PhoneMemoryBackupListActivity.this, myBackupList);
                recyclerViewMyBackups.setAdapter(myBackupListAdapter);

            } else if (myBackupList.size() == 0) {
                textViewEmptyList.setVisibility(View.VISIBLE);
            }

            // The spinner stops in both cases, after the list or the empty text is in place.
            rotateLoading.stop();
            rotateLoading.setVisibility(View.GONE);
        }
    }
}
