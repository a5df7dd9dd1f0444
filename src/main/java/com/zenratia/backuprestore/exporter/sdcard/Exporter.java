package com.zenratia.backuprestore.exporter.sdcard;

import android.content.Context;

import com.zenratia.backuprestore.activity.SDCardBackupActivity;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Vector;

/**
 * A data exporter
 */
public abstract class Exporter
{
	protected static final String TAG_END = ">\n";

	protected static final String TAG_END_QUOTE = "\">\n";

	protected static final String ENDTAG_START = "</";

	private static final String TAGS_END = "s>\n";

	private static final String XML_START = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n";

	private static final String S_DATE = "s date=\"";

	private static final String _COUNT = "\" count=\"";

	/**
	 * list of class that can be instantiated to create an exporter
	 */
	public static Vector<Class<?>> EXPORTERS = new Vector<Class<?>>();

	// add the list of Exporters Class here.
	static
	{
		 // Each class listed here needs static ID and NAMEID fields and a public constructor
		 // taking ExportTask, because getById and getExporterInfos reach them only by reflection.
		 EXPORTERS.add(CallLogExporter.class);
	}

	protected boolean canceled;

	protected ExportTask exportTask;


	/**
	 * Create an Exporter
	 * 
	 * @param exportTask
	 *            the associated task
	 */
	public Exporter(ExportTask exportTask)
	{
		this.exportTask = exportTask;
		canceled = false;
	}

	/**
	 * Write the data to the SD card
	 * 
	 * @throws Exception
	 */
	public int export() throws Exception
        {
		// The count returned here is what ExportTask checks for success.
		return export(SDCardBackupActivity.DIR.toString());
	}

	/**
	 * Export the data and return the number of items successfully saved
	 * 
	 * @param root
	 *            root backup directory
	 * 
	 * @return the number of items successfully saved
	 * 
	 * @throws Exception
	 */
	protected abstract int export(String root) throws Exception;

	/**
	 * Get the id of the resource that holds the name of the content
	 * 
	 * @return id of the resource that holds the name of the content
	 */
	public int getTranslatedContentName()
        {
		try
		{
			// getDeclaredField searches only the concrete class, not its superclasses, so a
			// subclass without its own NAMEID gets the platform's unknown-name string.
			Field field = this.getClass().getDeclaredField("NAMEID");
			return field.getInt(null);
		}
		catch (Exception e)
		{
			return android.R.string.unknownName;
		}
	}

	/**
	 * get an english name of the content
	 * 
	 * @return get an english name of the content
	 */
	public String getContentName()
        {
		try
		{
			Field field = this.getClass().getDeclaredField("NAME");
			return (String) field.get(null);
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * Get the id of the exporter
	 * 
	 * @return id of the exporter
	 */
	public int getId()
        {
		try
		{
			Field field = this.getClass().getDeclaredField("ID");
			return field.getInt(null);
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Set a flag to asks for the current export to cancel.
	 */
	public void cancel()
        {
		canceled = true;
	}

	/**
	 * @return <code>true</code> if some data of this content might have been
	 *         missed during the export, <code>false</code> otherwise.
	 */
	public boolean maybeIncomplete()
        {
		return false;
	}

	/**
	 * @return <code>false</code> if the backup file is just a regular XML file,
	 *         <code>true</code> otherwise (and the file needs to be decrypted
	 *         before being used).
	 */
	public boolean isEncrypted()
        {
		return false;
	}

	/**
	 * Get the name of the data that might have been missed
	 * 
	 * @param context
	 * 
	 * @return the name of the data that might have been missed
	 */
	public String getIncompleteDataNames(Context context)
        {
		return context.getString(getTranslatedContentName());
	}
	/**
	 * Get a exporter with the given id
	 * 
	 * @param id
	 *            the id of the exporter
	 * @param task
	 *            the associated task
	 * @return the exporter, or <code>null</code> if none has the given id
	 */
	public static Exporter getById(int id, ExportTask task)
	{
		Constructor<?> exporterConstructor;
		Field field;
		int exId;

		// The first class whose ID matches wins. A class whose field or constructor can't be read
		// is skipped without error.
		for (Class<?> exporterClazz : EXPORTERS)
		{
			try
			{
				field = exporterClazz.getDeclaredField("ID");
				exId = field.getInt(null);

				if (exId == id)
				{
					exporterConstructor = exporterClazz.getConstructor(ExportTask.class);
					return (Exporter) exporterConstructor.newInstance(task);
				}
			}
			catch (Exception e)
			{
			}
		}

		return null;
	}

	/**
	 * Get the ids and readable names of the registered exporters.
	 * Stops at the first exporter whose information can't be read.
	 * 
	 * @return the ids and names of the exporters
	 */
	public static ExporterInfos getExporterInfos(Context context)
	{
		int size = EXPORTERS.size();
		int[] ids = new int[size];
		String[] names = new String[size];
		Field field;

		for (int i = 0; i < size; ++i)
		{
			try
			{
				Class<?> exporterClazz = EXPORTERS.get(i);
				field = exporterClazz.getDeclaredField("ID");
				ids[i] = field.getInt(null);

				field = exporterClazz.getDeclaredField("NAMEID");
				names[i] = context.getString(field.getInt(null));
			}
			catch (Exception e)
			{
				// Slots from the failing index onward keep 0 and null, yet length() still counts
				// them.
				break;
			}
		}

		return new ExporterInfos(ids, names);

	}

	/**
	 * Get the name of the files that exported by this exporter. <br>
	 * For ex.: sms.xml, sms_1.xml, sms_2.xml, sms_3.xml
	 * 
	 * @return the exported file names
	 */
	public abstract String[] getExportedFilenames();

	/**
	 * This class contains the information about the Exporters: names & ids
	 */
	public static class ExporterInfos
	{
		public int[] ids;

		public String[] names;

		public ExporterInfos(int[] _ids, String[] _names)
		{
			this.ids = _ids;
			this.names = _names;
		}

		public int length()
		{
			return ids == null ? 0 : ids.length;
		}
	}

	/**
	 * The "s" in S_DATE pluralises the name. For objectsName "call" and count 2 this writes the
	 * XML declaration and then <calls date="<current millis>" count="2">.
	 */
	public static void writeXmlStart(Writer out, String objectsName, int count) throws IOException
        {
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
	 * Use the same objectsName as writeXmlStart, so "call" closes with </calls>.
	 */
	public static void writeXmlEnd(Writer out, String objectsName) throws IOException
        {
		out.write(ENDTAG_START);
		out.write(objectsName);
		out.write(TAGS_END);
	}
}
