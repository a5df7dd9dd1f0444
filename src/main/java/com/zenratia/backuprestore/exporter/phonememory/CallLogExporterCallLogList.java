/*
 * Runs the same call-log query as CallLogExporter, but is built on SimpleExporterCallLogList and
 * driven by ExportTaskCallLogList for the call-log screen's backup.
 */
package com.zenratia.backuprestore.exporter.phonememory;

import android.provider.CallLog;

import com.zenratia.backuprestore.R;

public class CallLogExporterCallLogList extends SimpleExporterCallLogList {

    public static final int ID = 2;
    public static final String NAME = "calllogs";
    public static final int NAMEID = R.string.calllogs;

    public CallLogExporterCallLogList(ExportTaskCallLogList task)
    {
        super("call", CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE+"!= "+CallLog.Calls.VOICEMAIL_TYPE, task);
    }
}
