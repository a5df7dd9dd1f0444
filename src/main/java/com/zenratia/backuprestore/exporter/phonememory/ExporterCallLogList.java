package com.zenratia.backuprestore.exporter.phonememory;

import android.content.Context;

import com.zenratia.backuprestore.activity.CallLogActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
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
        for (Class<?> exporterClazz : EXPORTERS) {
            try {
                Field field = exporterClazz.getDeclaredField("ID");
                if (field.getInt(null) == id) {
                    Constructor<?> exporterConstructor = exporterClazz.getConstructor(ExportTaskCallLogList.class);
                    return (ExporterCallLogList) exporterConstructor.newInstance(task);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the ids and readable names of the registered exporters; stops at the first one whose
     * information can't be read.
     */
    public static ExporterInfos getExporterInfos(Context context) {
        int size = EXPORTERS.size();
        int[] ids = new int[size];
        String[] names = new String[size];

        for (int i = 0; i < size; ++i) {
            try {
                Class<?> exporterClazz = EXPORTERS.get(i);
                ids[i] = exporterClazz.getDeclaredField("ID").getInt(null);
                names[i] = context.getString(exporterClazz.getDeclaredField("NAMEID").getInt(null));
            } catch (Exception e) {
                break;
            }
        }
        return new ExporterInfos(ids, names);
    }

    /**
     * The ids and names of the exporters.
     */
    public static class ExporterInfos {
        public int[] ids;

        public String[] names;

        public ExporterInfos(int[] _ids, String[] _names) {
            this.ids = _ids;
            this.names = _names;
        }
    }
}
