/*
 * Static helpers shared by the app's screens: a network check, an exit confirmation, a short
 * toast, the consent flow and share and rate intents. The consent flow is asynchronous. The SDK
 * first reports a status, then may show a form, and only after that form is dismissed does
 * SaveConsent write the ad preferences through FastSave, where AdNetworkClass reads
 * SHOW_NON_PERSONALIZE_ADS when it builds requests. The helpers that touch FastSave rely on it
 * having been initialised, as the Application does in onCreate.
 */
package com.zenratia.backuprestore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class EUGeneralClass {

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so airplane mode
        // gives false; a network that exists but is still connecting also gives false through
        // isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The dialog is built on context, while activity is the screen finished on Yes; No only
     * dismisses the dialog and leaves the screen open.
     */
    public static void ExitDialog(Context context, final Activity activity) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void ShowErrorToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the consent SDK whether this user needs consent (EEA_USER), shows its form when
     * required, and stores ADS_CONSENT_SET and SHOW_NON_PERSONALIZE_ADS from the user's answer.
     */
    public static void DoConsentProcess(final Context context, final Activity activity) {
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // The update runs asynchronously; on failure only a log line is written, so EEA_USER,
        // ADS_CONSENT_SET and SHOW_NON_PERSONALIZE_ADS keep whatever values they held before.
        consentInformation.requestConsentInfoUpdate(activity, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        int status = consentInformation.getConsentStatus();
                        // REQUIRED or OBTAINED marks the user as one who falls under consent
                        // rules; NOT_REQUIRED and UNKNOWN store false.
                        FastSave.getInstance().saveBoolean(EUGeneralHelper.EEA_USER_KEY,
                                status == ConsentInformation.ConsentStatus.REQUIRED
                                        || status == ConsentInformation.ConsentStatus.OBTAINED);
                        // When no form is needed the SDK calls the dismissal listener straight
                        // away, so SaveConsent runs after every successful update, not only after
                        // a form was shown.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        SaveConsent(context, consentInformation);
                                    }
                                });
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        Log.e("Consent", formError.getMessage());
                    }
                });
    }

    private static void SaveConsent(Context context, ConsentInformation consentInformation) {
        // Without the user's consent only non-personalised ads are asked for.
        boolean obtained = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED;
        // Any status other than OBTAINED, NOT_REQUIRED included, stores true here, so a user who
        // needs no consent also gets non-personalised requests.
        FastSave.getInstance().saveBoolean(EUGeneralHelper.SHOW_NON_PERSONALIZE_ADS_KEY, !obtained);
        // Written last, after the ad preference, marking that the consent flow has completed at
        // least once.
        FastSave.getInstance().saveBoolean(EUGeneralHelper.ADS_CONSENT_SET_KEY, true);
    }

    public static void ShareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The shared text is rate_url followed by the package name, the same link RateApp opens.
        intent.putExtra(Intent.EXTRA_TEXT, EUGeneralHelper.rate_url + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_title)));
    }

    public static void RateApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EUGeneralHelper.rate_url + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
