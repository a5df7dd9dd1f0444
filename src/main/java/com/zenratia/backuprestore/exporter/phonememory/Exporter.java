package com.zenratia.backuprestore.exporter.phonememory;

import android.content.Context;

import com.zenratia.backuprestore.activity.PrivateVideoPlayActivity;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Vector;

/**
 * A data exporter writing to phone memory: the file its caller prepared as
 * PrivateVideoPlayActivity.DIR (Download/<app_name_>/<dd-MM-yyyy>/<calllog_folder_name>/calllog.xml).
 */
public abstract class Exporter {

    protected static final String TAG_END = ">\n";

    protected static final String TAG_END_QUOTE = "\">\n";

    protected static final String ENDTAG_START = "</";

    private static final String TAGS_END = "s>\n";

    private static final String XML_START = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n";

    private static final String S_DATE = "s date=\"";

    private static final String _COUNT = "\" count=\"";

    /**
     * Classes that can be instantiated to create an exporter. Each needs static ID and NAMEID
     * fields and a public constructor taking ExportTask, found by reflection.
     */
    public static Vector<Class<?>> EXPORTERS = new Vector<Class<?>>();

    static {
        EXPORTERS.add(CallLogExporter.class);
    }

    protected ExportTask exportTask;

    public Exporter(ExportTask exportTask) {
        this.exportTask = exportTask;
    }

    /**
     * Writes the data to the backup file and returns the number of items saved, which ExportTask
     * checks for success.
     */
    public int export() throws Exception {
        return export(PrivateVideoPlayActivity.DIR.toString());
    }

    /**
     * Exports the data into the file root and returns the number of items saved.
     */
    protected abstract int export(String root) throws Exception;

    /**
     * Returns the exporter with the given id, or null if none has it.
     */
    public static Exporter getById(int id, ExportTask task) {
        return (Exporter) getById(EXPORTERS, id, task);
    }

    /**
     * Creates the exporter of the list whose ID is id, through its constructor taking the task;
     * null if none has it.
     */
    static Object getById(Vector<Class<?>> exporters, int id, Object task) {
        for (Class<?> exporterClazz : exporters) {
            try {
                Field field = exporterClazz.getDeclaredField("ID");
                if (field.getInt(null) == id) {
                    Constructor<?> exporterConstructor = exporterClazz.getConstructor(task.getClass());
                    return exporterConstructor.newInstance(task);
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
        return getExporterInfos(context, EXPORTERS);
    }

    static ExporterInfos getExporterInfos(Context context, Vector<Class<?>> exporters) {
        int size = exporters.size();
        int[] ids = new int[size];
        String[] names = new String[size];

        for (int i = 0; i < size; ++i) {
            try {
                Class<?> exporterClazz = exporters.get(i);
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

    /**
     * For objectsName "call" and count 2 this writes the XML declaration and then
     * <calls date="<current millis>" count="2">.
     */
    public static void writeXmlStart(Writer out, String objectsName, int count) throws IOException {
        out.write(XML_START);
        out.write('<');
        out.write(objectsName);
        out.write(S_DATE);
        out.write(Long.toString(System.currentTimeMillis()));
        out.write(_COUNT);
        out.write(Integer.toString(count));
        out.write(TAG_END_QUOTE);
    }

    /**
     * Closes the element opened by writeXmlStart: "call" closes with </calls>.
     */
    public static void writeXmlEnd(Writer out, String objectsName) throws IOException {
        out.write(ENDTAG_START);
        out.write(objectsName);
        out.write(TAGS_END);
    }
}
