/*
 * Base for background jobs that keep a caller-supplied dialog and report Integer progress; both
 * lifecycle hooks defer to AsyncTask.
 */
package com.zenratia.backuprestore;

import android.app.Dialog;
import android.os.AsyncTask;

public abstract class BackupTask<A, B> extends AsyncTask<A, Integer, B> {
    /**
     * Only stored here; subclasses decide when to show or dismiss it.
     */
    protected Dialog progressDialog;

    public BackupTask(Dialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(B b) {
        super.onPostExecute(b);

    }
}
