/*
 * Shows the app's open-source notices in a full-screen WebView. onCreate drops the title bar and
 * calls SetView, which shows a loading dialog, sets up the WebView and has GetLicenseText turn the
 * raw notices XML into HTML through the LicensesDialog library. The WebView client dismisses the
 * dialog once the page has fully loaded, and onDestroy dismisses it as well. The shared flag
 * EUGeneralHelper.is_show_open_ad is cleared while this screen is up and set back to true when the
 * back key leaves it.
 */
package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.NoticesXmlParser;
import de.psdev.licensesdialog.licenses.License;
import de.psdev.licensesdialog.model.Notices;

public class LicenseActivity extends Activity {

    /**
     * Held statically, so it points at the dialog of the most recently created instance;
     * DismissLoadingDialog acts on that one.
     */
    private static Dialog loading_dialog;
    private static TextView loading_dialog_message;
    String dialog_message = "Fetching License";
    protected WebView license_web_view;

    /**
     * Assigned as a side effect inside GetLicenseText's call to getNotices; nothing else in this
     * class reads it.
     */
    private Integer mRawNoticesId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView in SetView, because Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SetView();
    }


    private void SetView() {

        setContentView(R.layout.activity_license);

        //Set is show open ad = false
        EUGeneralHelper.is_show_open_ad = false;

        // Shown before the load starts so it covers the whole render;
        // MyWebViewClient.onPageFinished or onDestroy takes it down.
        ShowLoadingDialog(dialog_message);

        license_web_view = findViewById(R.id.license_web_view);
        license_web_view.setWebViewClient(new MyWebViewClient());
        // Passing true clears the disk cache as well as memory, so nothing from an earlier load is
        // reused.
        license_web_view.clearCache(true);
        license_web_view.getSettings().setUseWideViewPort(false);
        license_web_view.getSettings().setLoadWithOverviewMode(true);
        license_web_view.getSettings().setSupportZoom(true);
        license_web_view.getSettings().setBuiltInZoomControls(true);

        GetLicenseText();
    }

    private void GetLicenseText() {
        String messageHtml = LicenseActivity.getLicensesText(
                this,
                LicenseActivity.getNotices(this, mRawNoticesId = R.raw.notices),
                false,
                false,
                getResources().getString(R.string.dialog_license_style));

        // With a null base URL the WebView uses about:blank as the base, so the page is rendered
        // from the HTML string alone.
        license_web_view.loadDataWithBaseURL(null, messageHtml, "text/html", "utf-8", null);
    }

    private static Notices getNotices(final Context context,
                                      final int noticesRawResourceId) {
        try {
            final Resources resources = context.getResources();
            // Rejects any id that does not name a raw resource; that exception is caught below and
            // wrapped again, so callers always get an IllegalStateException.
            if ("raw".equals(resources.getResourceTypeName(noticesRawResourceId))) {
                // The notices name iText's licence, which LicensesDialog does not register itself.
                LicenseResolver.registerLicense(new GnuAfferoGeneralPublicLicense30());
                // Registration comes first because the parser looks up each notice's licence by
                // name while it reads.
                return NoticesXmlParser.parse(resources.openRawResource(noticesRawResourceId));
            } else {
                throw new IllegalStateException("not a raw resource");
            }
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds the notices page as one HTML string. With showFullLicenseText false each licence is
     * shown by its summary text; includeOwnLicense true adds the library's own notice to the
     * passed list, changing it. Any failure is rethrown as an unchecked IllegalStateException.
     */
    private static String getLicensesText(final Context context,
                                          final Notices notices,
                                          final boolean showFullLicenseText,
                                          final boolean includeOwnLicense,
                                          final String style) {
        try {

            if (includeOwnLicense) {
                notices.getNotices().add(LicensesDialog.LICENSES_DIALOG_NOTICE);
            }


            final NoticesHtmlBuilder html = NoticesHtmlBuilder.create(context)
                    .setShowFullLicenseText(showFullLicenseText)
                    .setNotices(notices);

            // style is the dialog_license_style string resource passed in by GetLicenseText.
            html.setStyle(style);

            return html.build();
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The GNU Affero General Public License 3.0, shown by its standard notice.
     */
    private static class GnuAfferoGeneralPublicLicense30 extends License {

        /**
         * Used as the summary as is, and as the start of the full text, with the URL added.
         */
        private static final String NOTICE = "This program is free software: you can redistribute it and/or modify\n"
                + "it under the terms of the GNU Affero General Public License as published by\n"
                + "the Free Software Foundation, either version 3 of the License, or\n"
                + "(at your option) any later version.\n\n"
                + "This program is distributed in the hope that it will be useful,\n"
                + "but WITHOUT ANY WARRANTY; without even the implied warranty of\n"
                + "MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.  See the\n"
                + "GNU Affero General Public License for more details.\n\n"
                + "You should have received a copy of the GNU Affero General Public License\n"
                + "along with this program.  If not, see https://www.gnu.org/licenses/.\n";

        @Override
        public String getName() {
            return "GNU Affero General Public License 3.0";
        }

        @Override
        public String readSummaryTextFromResources(Context context) {
            return NOTICE;
        }

        @Override
        public String readFullTextFromResources(Context context) {
            // NOTICE already ends with a newline, so the extra one leaves a blank line before the
            // URL.
            return NOTICE + "\n" + getUrl() + "\n";
        }

        @Override
        public String getVersion() {
            return "3.0";
        }

        @Override
        public String getUrl() {
            return "https://www.gnu.org/licenses/agpl-3.0.html";
        }
    }

    /**
     * Keeps navigation inside this WebView: a tapped link is loaded here, and returning true tells
     * the WebView that the client handled it.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses only when the WebView reports full progress; a call at lower progress
            // leaves the dialog up.
            if (license_web_view.getProgress() == 100) {
                DismissLoadingDialog();
            }
        }

    }

    private void ShowLoadingDialog(String text) {

        // The transparent style and the missing title leave only the dialog_loading layout and its
        // message visible.
        loading_dialog = new Dialog(this, R.style.TransparentBackground);
        loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        loading_dialog.setContentView(R.layout.dialog_loading);

        loading_dialog_message = loading_dialog.findViewById(R.id.dialog_loading_txt_message);
        loading_dialog_message.setText(text);

        loading_dialog.show();
    }

    private void DismissLoadingDialog() {

        // Guards against a dialog that was never shown or is already gone, since both
        // onPageFinished and onDestroy call this.
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving its window, which
        // Android reports as a leaked window.
        DismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaves through BackScreen instead of super, so the open-ad flag is restored before
        // finish.
        BackScreen();
    }

    private void BackScreen() {

        //Set is show open ad = true
        EUGeneralHelper.is_show_open_ad = true;

        finish();
        // Zero for both animation ids turns off the exit transition.
        overridePendingTransition(0, 0);
    }

}
