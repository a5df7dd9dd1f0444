package com.zenratia.backuprestore.exporter.phonememory;

import android.content.Context;

import com.zenratia.backuprestore.activity.CallLogActivity;

import java.util.Vector;

/**
 * Exporter for CallLogActivity: the same as Exporter, run by ExportTaskCallLogList, writing the
 * file CallLogActivity prepared as CallLogActivity.DIR
 * (Download/<app_name_>/<dd-MM-yyyy>/<calllog_folder_name>/calllog.xml).
 */
public abstract class ExporterCallLogList {

    /**
     * Classes that can be instantiated to create an exporter. Each needs static ID and NAMEID
     * fields and a public constructor taking ExportTaskCallLogList, found by reflection.
     */
    public static Vector<Class<?>> EXPORTERS = new Vector<Class<?>>();

    static {
        EXPORTERS.add(CallLogExporterCallLogList.class);
    }

    protected ExportTaskCallLogList exportTask;

    public ExporterCallLogList(ExportTaskCallLogList exportTask) {
        this.exportTask = exportTask;
    }

    /**
     * Writes the data to the backup file and returns the number of items saved, which
     * ExportTaskCallLogList checks for success.
     */
    public int export() throws Exception {
        return export(CallLogActivity.DIR.toString());
    }

    /**
     * Exports the data into the file root and returns the number of items saved.
     */
    protected abstract int export(String root) throws Exception;

    /**
     * Returns the exporter with the given id, or null if none has it.
     */
    public static ExporterCallLogList getById(int id, ExportTaskCallLogList task) {
        return (ExporterCallLogList) Exporter.getById(EXPORTERS, id, task);
    }

    /**
     * Returns the ids and readable names of the registered exporters, as Exporter does.
     */
    public static ExporterInfos getExporterInfos(Context context) {
        Exporter.ExporterInfos infos = Exporter.getExporterInfos(context, EXPORTERS);
        return new ExporterInfos(infos.ids, infos.names);
    }

    /**
     * The ids and names of the exporters.
     */
    public static class ExporterInfos extends Exporter.ExporterInfos {
        public ExporterInfos(int[] _ids, String[] _names) {
            super(_ids, _names);
        }
    }
}
