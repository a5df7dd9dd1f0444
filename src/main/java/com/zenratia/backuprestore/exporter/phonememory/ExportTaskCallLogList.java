/*
 * Runs one export in the background for the call-log screen. The constructor sets
 * CallLogActivity's status text and gets an ExporterCallLogList for the id, passing itself in.
 * doInBackground runs the export, and onPostExecute hands the result on to BackupTask afterwards.
 */
package com.zenratia.backuprestore.exporter.phonememory;

import android.app.Dialog;
import android.content.Context;

import com.zenratia.backuprestore.BackupTask;
import com.zenratia.backuprestore.activity.CallLogActivity;

public class ExportTaskCallLogList extends BackupTask<Void, Integer> {

    private Exception exception;
    private ExporterCallLogList exporter;
    private int id;
    private Context mContext;

    public ExportTaskCallLogList(Dialog progressDialog, int id, Context context)
    {
        super(progressDialog);
        // This touches a static view, so build the task on the UI thread after CallLogActivity has
        // set textViewBackupText.
        CallLogActivity.textViewBackupText.setText("Backing up call logs");
        mContext = context;
        exporter = ExporterCallLogList.getById(id, this);
        this.id = id;
    }

    public Context getContext()
    {
        return mContext;
    }

    @Override
    protected Integer doInBackground(Void... voids)
    {
        try {
            return exporter.export();
        }
        catch (Exception e) {
            exception = e;
            // The exception is kept only in a field, so -1 is the only failure signal the result
            // carries.
            return -1;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        // BackupDone runs for any export that wrote its file, even an empty one; a failure skips it.
        if (result >= 0)
        {
            CallLogActivity.BackupDone();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    public ExporterCallLogList getExporter()
    {
        return exporter;
    }
}
