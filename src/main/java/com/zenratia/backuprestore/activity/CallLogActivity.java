/*
 * Reads the device call log into a list of CallLogData, reverses the order the provider returned,
 * and shows it in a one-column RecyclerView with an empty-state text. The floating button shows a
 * non-cancelable progress dialog, recreates an empty calllog.xml under a dated folder in
 * Downloads, and hands the dialog to ExportTaskCallLogList. BackupDone switches that dialog to its
 * finished state and shows the backup folder. Many fields are static and reassigned in each
 * onCreate, so the static method sees the latest instance's views and list.
 */
package com.zenratia.backuprestore.activity;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CallLog;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.adapter.CallLogAdapter;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.exporter.phonememory.ExportTaskCallLogList;
import com.zenratia.backuprestore.exporter.phonememory.ExporterCallLogList;
import com.zenratia.backuprestore.model.CallLogData;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Static fields are shared across instances, and each onCreate overwrites them.
 */
public class CallLogActivity extends AppCompatActivity {

    static ArrayList<CallLogData> array_call_log;
    static RecyclerView rv_call_log;
    public static CallLogActivity callLogActivity;
    static CallLogAdapter calllogadapter;
    /**
     * After the floating button runs, this holds the path of calllog.xml, not a folder.
     */
    public static File DIR;
    static File vcf_file;
    static TextView txt_no_file_saved;
    ImageView img_back;
    Animation push_animation;
    public static TextView tv_success;
    LinearLayout floating_restore;
    Dialog dialog;
    ExporterCallLogList.ExporterInfos exporterInfos;

    public static TextView textViewBackupText, textView1, textView2;
    public static RelativeLayout relativeLayoutBackup, relativeLayoutMyBackups;
    public static LottieAnimationView lottieAnimationViewSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_log);

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        callLogActivity = this;
        array_call_log = new ArrayList<>();

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        floating_restore = findViewById(R.id.floating_restore);
        txt_no_file_saved = findViewById(R.id.no_file_saved);
        rv_call_log = findViewById(R.id.rv_vcflist);

        // Downloads/<app_name_>/<AppHelper.Restore_date>/Contacts, created with any missing
        // parents.
        vcf_file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_) + "/" +
                AppHelper.Restore_date + "/Contacts");

        if (!vcf_file.exists()) {
            vcf_file.mkdirs();
        }

        // Must run after array_call_log is created above; reverse then flips the provider's order
        // before the adapter gets the list.
        getCallDetails();
        Collections.reverse(array_call_log);
        rv_call_log.setLayoutManager(new GridLayoutManager(this, 1));
        calllogadapter = new CallLogAdapter(this, array_call_log);
        rv_call_log.setAdapter(calllogadapter);

        // The empty-state text is shown only when no call rows were read.
        if (array_call_log.size() > 0) {
            txt_no_file_saved.setVisibility(View.GONE);
        } else {
            txt_no_file_saved.setVisibility(View.VISIBLE);
        }

        // With setCancelable(false), only the MyBackups layout closes this dialog.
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
                dialog.cancel();
            }
        });

        floating_restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first and then passed to the export task along with the
                // first exporter id.
                dialog.show();

                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = df.format(c.getTime());
                DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_));
                DIR.mkdirs();
                // The path is built step by step as
                // Downloads/<app_name_>/<dd-MM-yyyy>/<calllog_folder_name>/calllog.xml, and each
                // mkdirs creates only what is missing.
                DIR = new File(DIR + "/" + formattedDate);
                if (!DIR.exists()) {
                    DIR.mkdirs();
                }

                DIR = new File(DIR.toString() + "/" + getResources().getString(R.string.calllog_folder_name));
                if (!DIR.exists()) {
                    DIR.mkdirs();
                }

                DIR = new File(DIR.toString() + "/" + "calllog" + ".xml");

                try {
                    // An existing file is deleted and recreated so the export starts from an empty
                    // file; an IOException is only printed, and the export still runs.
                    if (DIR.exists()) {
                        DIR.delete();
                        DIR.createNewFile();
                    } else {
                        DIR.createNewFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                exporterInfos = ExporterCallLogList.getExporterInfos(CallLogActivity.this);
                ExportTaskCallLogList exportTaskCallLogList = new ExportTaskCallLogList(dialog, exporterInfos.ids[0], CallLogActivity.this);
                exportTaskCallLogList.execute();
            }
        });
    }


    /**
     * Queries all columns of every call with no filter or sort order and appends one CallLogData
     * per row to array_call_log.
     */
    private void getCallDetails() {
        StringBuffer sb = new StringBuffer();
        Cursor managedCursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, null,
                null, null, null);
        int name = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
        int number = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
        int type = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
        int date = managedCursor.getColumnIndex(CallLog.Calls.DATE);
        int duration = managedCursor.getColumnIndex(CallLog.Calls.DURATION);
        sb.append("Call Details :");
        while (managedCursor.moveToNext()) {
            String call_name = managedCursor.getString(name);
            String phNumber = managedCursor.getString(number);
            String callType = managedCursor.getString(type);
            String callDate = managedCursor.getString(date);
            // DATE holds epoch milliseconds as text, which are parsed into a Date.
            Date callDayTime = new Date(Long.valueOf(callDate));
            // DURATION is in seconds and kept as the provider's string.
            String callDuration = managedCursor.getString(duration);
            String dir = null;
            // Types other than these three, such as voicemail, rejected or blocked, leave dir
            // null.
            switch (Integer.parseInt(callType)) {
                case CallLog.Calls.OUTGOING_TYPE:
                    dir = "OUTGOING";
                    break;

                case CallLog.Calls.INCOMING_TYPE:
                    dir = "INCOMING";
                    break;

                case CallLog.Calls.MISSED_TYPE:
                    dir = "MISSED";
                    break;
            }

            CallLogData callLogData = new CallLogData();
            callLogData.call_name = call_name;
            callLogData.call_Number = phNumber;
            callLogData.call_Type = dir;
            callLogData.call_Date = callDayTime;
            callLogData.call_Duration = callDuration;
            array_call_log.add(callLogData);

        }
        managedCursor.close();
    }

    /**
     * Relies on the static views and callLogActivity assigned by the latest onCreate.
     */
    public static void BackupDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Backup done successfully");
        // The message is the app's Downloads folder, Downloads/<app_name_>, one level above the
        // dated folder that holds the file.
        textViewBackupText.setText("" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + callLogActivity.getResources().getString(R.string.app_name_));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is shown only when there are call rows; otherwise the ad layout is hidden.
        if (array_call_log.size() > 0) {
            AdMobConsent();
        } else {
            AdNetworkClass.HideAdLayout(findViewById(R.id.ad_layout));
        }
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes by default; BackScreen sets the shared ad flag and drops
        // the exit animation.
        super.onBackPressed();

        BackScreen();
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;

        CallLogActivity.this.finish();
        overridePendingTransition(0, 0);
    }
}
