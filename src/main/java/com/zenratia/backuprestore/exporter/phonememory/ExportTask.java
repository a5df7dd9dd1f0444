/*
 * Runs one export in the background for the phone-memory backup screen. The constructor updates
 * that screen's status text and picks the Exporter by id. doInBackground runs the export, and
 * onPostExecute calls PhoneMemoryBackupActivity.BackupDone only when the returned count is
 * positive.
 */
package com.zenratia.backuprestore.exporter.phonememory;

import android.app.Dialog;
import android.content.Context;

import com.zenratia.backuprestore.BackupTask;
import com.zenratia.backuprestore.activity.PhoneMemoryBackupActivity;

public class ExportTask extends BackupTask<Void, Integer> {

    private Exception exception;
    private Exporter exporter;
    private int id;

    private Context mContext;

    public ExportTask(Dialog progressDialog, int id, Context mContext) {
        super(progressDialog);
        // This runs when the task is built, so the static text view must already be set and the
        // task must be created on the UI thread.
        PhoneMemoryBackupActivity.textViewBackupText.setText("Backing up callogs");
            this.mContext = mContext;
            exporter = Exporter.getById(id, this);
            this.id = id;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            return exporter.export();
        } catch (Exception e) {
            exception = e;
            // Any failure is turned into -1, which onPostExecute treats as not done.
            return -1;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        // A result of zero also skips BackupDone here, just as -1 does.
        if (result > 0)
        {
            PhoneMemoryBackupActivity.BackupDone();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public Exporter getExporter() {
        return exporter;
    }
}
