package com.zenratia.backuprestore.parser;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.CallLog;
import android.util.Xml;

import com.zenratia.backuprestore.BackupTask;
import com.zenratia.backuprestore.activity.RestoreActivity;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Reads a calllog.xml written by the phone-memory exporter back into the call log, then goes on
 * with RestoreActivity's restore: the apps when they were checked, else the finished dialog. It
 * must be executed on the UI thread.
 */
public class ImportTask extends BackupTask<Void, Integer> {

    private File file;
    private Activity activity;

    public ImportTask(Dialog progressDialog, File file, Activity activity) {
        super(progressDialog);
        this.file = file;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        RestoreActivity.textViewBackupText.setText("Restoring call logs");
    }

    /**
     * Each row element (depth 2) becomes one call: its child elements are the columns, _id left
     * out so the call log gives new ids. Returns the number of calls inserted.
     */
    @Override
    protected Integer doInBackground(Void... voids) {
        int count = 0;
        ContentResolver resolver = activity.getContentResolver();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "utf-8");
            ContentValues values = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT && !isCancelled()) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getDepth() == 2) {
                        values = new ContentValues();
                    } else if (parser.getDepth() == 3 && values != null) {
                        String column = parser.getName();
                        String value = parser.nextText();
                        if (!CallLog.Calls._ID.equals(column)) {
                            values.put(column, value);
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getDepth() == 2 && values != null) {
                    try {
                        if (resolver.insert(CallLog.Calls.CONTENT_URI, values) != null) {
                            count++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    values = null;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    @Override
    protected void onPostExecute(Integer count) {
        super.onPostExecute(count);
        if (progressDialog != null) {
            if (RestoreActivity.apps) {
                new RestoreActivity.RestoreApks().execute();
            } else {
                RestoreActivity.RestoreDone();
            }
        }
    }
}
