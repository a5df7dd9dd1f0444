/*
 * Robolectric tests for the call log screen. A test call log provider is filled with entries, and
 * CallLogActivity lists them; its backup button writes calllog.xml under Download/<app
 * name>/<day>/CallLogs. The second test passes that file to ImportTask and compares the restored
 * provider rows with the rows captured before the backup. This checks the XML the backup writes
 * against the reader that restores it.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.activity.CallLogActivity;
import com.zenratia.backuprestore.activity.RestoreActivity;
import com.zenratia.backuprestore.parser.ImportTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** The call log list and its backup, read back by the restore's ImportTask. */
@RunWith(RobolectricTestRunner.class)
public class CallLogTest {

    /**
     * One day in milliseconds, used to space the sample calls a day apart.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone is captured when the test instance is built, so restoreZone can undo the
     * JVM-wide change made by the listing test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private TestProviders.CallLogs calls(long now) {
        TestProviders.CallLogs calls = TestProviders.callLog();
        // Three calls made three, two and one day before now, one each of incoming, missed and
        // outgoing. Bob's name holds an ampersand that the XML must escape, and the outgoing call
        // has no name.
        calls.add("+331111", "Ann", now - 3 * DAY, 60, CallLog.Calls.INCOMING_TYPE);
        calls.add("+332222", "Bob & Co", now - 2 * DAY, 0, CallLog.Calls.MISSED_TYPE);
        calls.add("+333333", null, now - DAY, 125, CallLog.Calls.OUTGOING_TYPE);
        return calls;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> rows(String selection) {
        List<String> rows = new ArrayList<>();
        // Rows are sorted by date ascending and formatted as number|name|date|duration|type. A
        // restore that keeps every field therefore gives an equal list, and a null name prints as
        // "null".
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{"number", "name", "date", "duration", "type"}, selection, null, "date")) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getLong(2) + "|" + c.getLong(3) + "|" + c.getInt(4));
            }
        }
        return rows;
    }

    /** Taps Backup and waits for the done dialog. */
    private static void backUp(CallLogActivity activity) throws InterruptedException {
        // On this screen, floating_restore is the button that starts the backup.
        activity.findViewById(R.id.floating_restore).performClick();
        // Polls the static tv_success up to 200 times with 20 ms sleeps, about 4 s, idling the
        // looper so the backup's result can reach it.
        for (int i = 0; i < 200 && !"Backup done successfully".equals(CallLogActivity.tv_success.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Backup done successfully", CallLogActivity.tv_success.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listsCallsNewestFirstWithTheirDetails() {
        // A zone whose short name Date.parse does not know.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        long now = System.currentTimeMillis();
        calls(now);
        CallLogActivity activity = Robolectric.buildActivity(CallLogActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_vcflist);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(View.GONE, activity.findViewById(R.id.no_file_saved).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 0 is the newest call, the outgoing one from a day ago, although the rows were
        // added oldest first.
        View newest = list.getChildAt(0);
        // The call with a null name shows an empty name.
        assertEquals("", text(newest, R.id.call_Name));
        assertEquals("+333333", text(newest, R.id.call_Number));
        assertEquals("OUTGOING", text(newest, R.id.call_Type));
        // The date is shown as dd-MMM-yyyy in the default zone set above.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date(now - DAY)), text(newest, R.id.call_Date));
        assertEquals("125", text(newest, R.id.call_Duration));
        assertEquals("Bob & Co", text(list.getChildAt(1), R.id.call_Name));
        assertEquals("MISSED", text(list.getChildAt(1), R.id.call_Type));
        assertEquals("INCOMING", text(list.getChildAt(2), R.id.call_Type));
    }

    @Test
    public void backupWritesCallLogThatImportTaskReadsBack() throws Exception {
        TestProviders.CallLogs calls = calls(System.currentTimeMillis());
        // Adds a voicemail entry, type 4, which the backup is expected to leave out; the capture
        // below excludes it as well.
        calls.add("+334444", "Voicemail", System.currentTimeMillis(), 30, CallLog.Calls.VOICEMAIL_TYPE);
        List<String> before = rows("type != 4");
        CallLogActivity activity = Robolectric.buildActivity(CallLogActivity.class).setup().get();
        FilePreviewTest.assertBelow(activity, R.id.header, R.id.floating_restore);
        backUp(activity);
        File xml = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.app_name_) + "/" + new SimpleDateFormat("dd-MM-yyyy").format(new Date())
                        + "/CallLogs/calllog.xml");
        // The static DIR holds the file that the backup wrote.
        assertEquals(xml, CallLogActivity.DIR);
        String content = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8);
        // The count attribute is 3, without the voicemail, and Bob's ampersand is escaped.
        assertTrue(content.contains("count=\"3\""));
        assertTrue(content.contains("<name>Bob &amp; Co</name>"));

        // Restore into an emptied call log.
        app.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        // RestoreActivity is never started here, so its static text view is filled before
        // ImportTask runs.
        RestoreActivity.textViewBackupText = new TextView(app);
        // execute().get blocks for up to 10 s until the import ends.
        new ImportTask(null, xml, activity).execute().get(10, TimeUnit.SECONDS);
        // The restored rows equal the three captured before the backup, field by field and in date
        // order.
        assertEquals(before, rows(null));

        // An empty call log's backup ends in the done dialog too.
        app.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        backUp(Robolectric.buildActivity(CallLogActivity.class).setup().get());
        // The empty backup is written to the same dated path, so it replaces the first file.
        assertTrue(new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8).contains("count=\"0\""));
    }
}
