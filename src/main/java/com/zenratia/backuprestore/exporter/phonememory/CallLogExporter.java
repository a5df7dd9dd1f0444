/*
 * Backs up the call log through SimpleExporter, reading CallLog.Calls.CONTENT_URI and leaving out
 * voicemail entries.
 */
package com.zenratia.backuprestore.exporter.phonememory;

import android.provider.CallLog;

import com.zenratia.backuprestore.R;

public class CallLogExporter extends SimpleExporter {

    public static final int ID = 2;
    public static final String NAME = "calllogs";
    public static final int NAMEID = R.string.calllogs;

    public CallLogExporter(ExportTask task) {
        // The selection joins the column name, the text != and the voicemail type number, with no
        // quoting.
        super("call", CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE+"!= "+CallLog.Calls.VOICEMAIL_TYPE, task);
    }

}
