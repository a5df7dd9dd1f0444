/*
 * Robolectric tests of the settings screen reached from the start screen, and of the licences
 * page. openSettings and click idle the main looper after each step so work posted by the screens
 * has run before views or started intents are read. A plain install hides the purchase row; a Play
 * install source, together with a stored EEA flag and consent status, shows the consent and
 * purchase rows, and the test follows the reset and purchase dialogs from there. The licences test
 * requires every name in the raw notices resource to appear in the loaded HTML.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.zenratia.backuprestore.activity.InfoActivity;
import com.zenratia.backuprestore.activity.LicenseActivity;
import com.zenratia.backuprestore.activity.PrivacyPolicyActivity;
import com.zenratia.backuprestore.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The settings, from the start screen's iv_setting, and the licences page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling after setup lets anything the screen posts during creation, such as showing or hiding
     * rows, run before the test looks.
     */
    private InfoActivity openSettings() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.iv_setting).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    /**
     * Returns the intent the click started, or null if it started none; the looper is idled first
     * so a posted start is caught.
     */
    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsShowVersionAndOpenShareRateAndPrivacy() {
        InfoActivity info = openSettings();
        assertEquals("1.0", ((TextView) info.findViewById(R.id.setting_txt_version)).getText().toString());
        // Not a Play install: no purchase row.
        assertEquals(View.GONE, info.findViewById(R.id.setting_rel_ad_free).getVisibility());
        // Share text and rate link are both expected to be rate_url followed by the app's package
        // name.
        String storeLink = EUGeneralHelper.rate_url + app.getPackageName();

        Intent share = click(info, R.id.setting_rel_share_app);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share is a chooser wrapping a SEND intent carried in EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(storeLink, send.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = click(info, R.id.setting_rel_rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storeLink, rate.getDataString());

        Intent privacy = click(info, R.id.setting_rel_privacy);
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        WebView web = policy.findViewById(R.id.privacy_web_view);
        assertEquals(EUGeneralHelper.privacy_policy_url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void consentResetsAndPurchaseEndsUnpaidOnPlayInstall() {
        // Marks the app as installed from the Play store package, which makes the purchase row
        // visible, unlike in the test above.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        FastSave.getInstance().saveBoolean(EUGeneralHelper.EEA_USER_KEY, true);
        // commit() writes synchronously, so the consent status is stored before the screen is
        // created.
        app.getSharedPreferences("com.google.android.ump", Context.MODE_PRIVATE).edit().putInt("consent_status", 3).commit();
        InfoActivity info = openSettings();

        assertEquals(View.VISIBLE, info.findViewById(R.id.setting_rel_user_consent).getVisibility());
        click(info, R.id.setting_rel_user_consent);
        Dialog reset = ShadowDialog.getLatestDialog();
        assertEquals("Reset", ((TextView) reset.findViewById(R.id.dialog_conform_btn_yes)).getText().toString());
        reset.findViewById(R.id.dialog_conform_btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GDPR Consent reset successfully!", ShadowToast.getTextOfLatestToast());
        // The reset removes the stored consent_status key entirely.
        assertFalse(app.getSharedPreferences("com.google.android.ump", Context.MODE_PRIVATE).contains("consent_status"));

        assertEquals(View.VISIBLE, info.findViewById(R.id.setting_rel_ad_free).getVisibility());
        click(info, R.id.setting_rel_ad_free);
        Dialog purchase = ShadowDialog.getLatestDialog();
        assertEquals("Purchase", ((TextView) purchase.findViewById(R.id.dialog_conform_btn_yes)).getText().toString());
        purchase.findViewById(R.id.dialog_conform_btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(purchase.isShowing());
        // The purchase flow ends with the remove-ads flag still false and the row still shown, so
        // nothing counts as paid.
        assertFalse(FastSave.getInstance().getBoolean(EUGeneralHelper.REMOVE_ADS_KEY, false));
        assertEquals(View.VISIBLE, info.findViewById(R.id.setting_rel_ad_free).getVisibility());
    }

    @Test
    public void licencesPageHoldsEveryNotice() {
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = license.findViewById(R.id.license_web_view);
        // Reads the HTML handed to loadDataWithBaseURL, which must include the licence style
        // string.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(app.getString(R.string.dialog_license_style)));

        // The \A delimiter makes the Scanner return the whole resource as one token.
        String notices = new Scanner(app.getResources().openRawResource(R.raw.notices), "UTF-8").useDelimiter("\\A").next();
        // The non-greedy group matches each <name> element on its own, even with several on one
        // line.
        Matcher name = Pattern.compile("<name>(.*?)</name>").matcher(notices);
        int count = 0;
        while (name.find()) {
            assertTrue(name.group(1), html.contains(name.group(1)));
            count++;
        }
        // More than five matches, so a pattern that finds nothing cannot pass the loop trivially.
        assertTrue(count > 5);
    }
}
