/*
 * Runs one exporter in the background. The constructor finds the exporter by id through
 * Exporter.getById. doInBackground calls its export method and turns any exception into -1.
 * onPostExecute tells the backup screen only when a positive count comes back.
 */
package com.zenratia.backuprestore.exporter.sdcard;

import android.app.Dialog;
import android.content.Context;

import com.zenratia.backuprestore.BackupTask;
import com.zenratia.backuprestore.activity.SDCardBackupActivity;

public class ExportTask extends BackupTask<Void, Integer>
{
	private Exporter exporter;
        private Context mContext;
	private int id;
        private Exception exception;

        public ExportTask(Dialog d, int id, Context context) {
		super(d);
		SDCardBackupActivity.textViewBackupText.setText("Backing up callogs");
                this.mContext = context;
		// This is null when no registered exporter has this id; doInBackground then catches the
		// resulting exception and returns -1.
		exporter = Exporter.getById(id, this);
		this.id = id;
	}
        public Context getContext(){
            return mContext;
        }
        @Override
	protected Integer doInBackground(Void... arg0)
	{
            try {
                return exporter.export();
            } catch (Exception e) {
                exception = e;
		return -1;
            }
	}

	@Override
        protected void onPostExecute(Integer res) {
            // A result of zero items or the -1 failure skips BackupDone, but the superclass
            // handler still runs.
            if (res > 0) {
                SDCardBackupActivity.BackupDone();
            }
            super.onPostExecute(res);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public Exporter getExporter() {
		return exporter;
	}
}
