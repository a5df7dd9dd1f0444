/*
 * Supplies the call-log settings to SimpleExporter, and Exporter.getById finds this class by its
 * ID field.
 */
package com.zenratia.backuprestore.exporter.sdcard;

import android.provider.CallLog;

import com.zenratia.backuprestore.R;

public class CallLogExporter extends SimpleExporter {
	
	public static final int ID = 2;
	public static final String NAME = "calllogs";
	public static final int NAMEID = R.string.calllogs;

	public CallLogExporter(ExportTask task) {
		// The selection leaves out voicemail rows.
		super("call", CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE
				+ "!= " + CallLog.Calls.VOICEMAIL_TYPE, task);
	}
}
