/*
 * Checks that the home cards start their screens, that an interstitial shown on leaving gates
 * navigation and finishing, and that the My Backups tab host holds the phone and SD card list
 * screens. Custom shadows stand in for Robolectric's TabActivity, TabHost and TabSpec shadows so
 * the framework's tab code runs, and for LocalActivityManager so each tab's activity is built by
 * Robolectric. BackupTest.SdCardContext is installed too; the SD card check sets its static sdRoot
 * and clears it afterwards.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.TabHost;

import androidx.startup.InitializationProvider;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenratia.backuprestore.activity.HomeActivity;
import com.zenratia.backuprestore.activity.MyBackupActivity;
import com.zenratia.backuprestore.activity.PhoneMemoryBackupActivity;
import com.zenratia.backuprestore.activity.PhoneMemoryBackupListActivity;
import com.zenratia.backuprestore.activity.SDCardBackupActivity;
import com.zenratia.backuprestore.activity.SDCardBackupListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;

/** The other home screen's cards and the tabbed backup list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HomeTest.RealTabActivity.class, HomeTest.RealTabHost.class, HomeTest.RealTabSpec.class,
        HomeTest.TabActivities.class, BackupTest.SdCardContext.class})
public class HomeTest {

    // Robolectric's own TabActivity/TabHost shadows make no tab views, and its LocalActivityManager cannot
    // launch activities: run the real tab code and launch each tab's activity with Robolectric.
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    // Each shadowed manager remembers only the last activity it started.
    @Implements(LocalActivityManager.class)
    public static class TabActivities {
        private Activity current;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // Loads the class named by the intent's component and builds it through create, start
            // and resume; asSubclass throws if that class is not an Activity.
            current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).create().start().resume().get();
            // The tab host shows this window as the tab's content.
            return current.getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            // Null until a tab has started an activity.
            return current;
        }
    }

    private static Intent click(HomeActivity home, int card) {
        home.findViewById(card).performClick();
        // Idling runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing, as when an ad or toast intervenes.
        return shadowOf(home).getNextStartedActivity();
    }

    private static HomeActivity home() {
        // Grants all six storage, contacts and call-log permissions, so card clicks reach
        // navigation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void cardsOpenTheirScreensWithPermissions() {
        HomeActivity home = home();
        assertEquals(PhoneMemoryBackupActivity.class.getName(),
                click(home, R.id.cardview_phone_memory_backup).getComponent().getClassName());
        Intent mine = click(home, R.id.cardview_my_backups);
        assertEquals(MyBackupActivity.class.getName(), mine.getComponent().getClassName());
        // The selected extra picks the first tab; -1 would mean it was missing.
        assertEquals(0, mine.getIntExtra("selected", -1));

        // With no SD root set, the card starts nothing and only toasts.
        assertNull(click(home, R.id.cardview_sdcard_backup));
        assertEquals("SdCard not exists in your phone!", ShadowToast.getTextOfLatestToast());
        BackupTest.SdCardContext.sdRoot = RuntimeEnvironment.getTempDirectory().create("sdcard").toFile();
        try {
            assertEquals(SDCardBackupActivity.class.getName(),
                    click(home, R.id.cardview_sdcard_backup).getComponent().getClassName());
        } finally {
            // Reset in finally so later tests again see no SD card.
            BackupTest.SdCardContext.sdRoot = null;
        }
    }

    /** A loaded interstitial that shows nothing; the test plays its callbacks. */
    static class HeldAd extends InterstitialAd {
        /**
         * Set when the screen attaches its callback, letting the test fire dismissal or failure by
         * hand.
         */
        FullScreenContentCallback callback;
        boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown = true;
        }
    }

    private static HeldAd hold(HomeActivity home) throws ReflectiveOperationException {
        // Reads the private ad_mob_interstitial field by reflection; this fails if the field is
        // renamed.
        Field slot = HomeActivity.class.getDeclaredField("ad_mob_interstitial");
        slot.setAccessible(true);
        HeldAd ad = new HeldAd();
        // Replaces whatever the screen loaded, so the next click sees an ad that is loaded but
        // never displays.
        slot.set(home, ad);
        return ad;
    }

    @Test
    public void aLoadedInterstitialIsShownBeforeLeavingAndAFailedOneLeadsOn() throws Exception {
        // Written before the screen is built so the flag is already set when it starts.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
        // As the manifest's startup provider does on a device: the app counts as started while a screen is.
        Robolectric.setupContentProvider(InitializationProvider.class);
        HomeActivity home = home();
        shadowOf(Looper.getMainLooper()).idle();
        HeldAd ad = hold(home);
        // While an ad is held, the card click shows it and starts nothing.
        assertNull(click(home, R.id.cardview_phone_memory_backup));
        assertTrue(ad.shown);
        // A failure to show still leads on to the chosen screen.
        ad.callback.onAdFailedToShowFullScreenContent(new AdError(0, "Not shown.", "test"));
        assertEquals(PhoneMemoryBackupActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ad = hold(home);
        // Back press also waits for the ad: the screen finishes only after dismissal.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        ad.callback.onAdDismissedFullScreenContent();
        assertTrue(home.isFinishing());
    }

    @Test
    public void myBackupsTabsAreThePhoneAndSdLists() {
        Intent intent = click(home(), R.id.cardview_my_backups);
        MyBackupActivity mine = Robolectric.buildActivity(MyBackupActivity.class, intent).setup().get();
        TabHost tabs = mine.getTabHost();
        // Exactly two tabs, with the phone list current by default.
        assertEquals(2, tabs.getTabWidget().getChildCount());
        assertEquals("Phone Memory", tabs.getCurrentTabTag());
        assertTrue(mine.getLocalActivityManager().getCurrentActivity() instanceof PhoneMemoryBackupListActivity);
        // Switching to the second tab makes the SD card list the current activity.
        tabs.setCurrentTab(1);
        assertEquals("SD Card", tabs.getCurrentTabTag());
        assertTrue(mine.getLocalActivityManager().getCurrentActivity() instanceof SDCardBackupListActivity);
    }
}
