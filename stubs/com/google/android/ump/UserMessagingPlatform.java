// Stand-in for the User Messaging Platform (consent SDK): there is no consent service. Consent info
// updates and form loads report failure; the consent status is kept in SharedPreferences, so reset()
// really clears it.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final String PREFS_NAME = "com.google.android.ump";
    private static final String KEY_CONSENT_STATUS = "consent_status";

    private UserMessagingPlatform() {
    }

    /**
     * Each call builds a new object, but all read the same preferences file, so they agree.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(context.getApplicationContext());
    }

    public static void loadConsentForm(Context context,
                                       OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        FormError error = new FormError(FormError.ErrorCode.INTERNET_ERROR, "No consent service is available.");
        new Handler(Looper.getMainLooper()).post(() -> failureListener.onConsentFormLoadFailure(error));
    }

    /**
     * Reports an error even when no form is needed, whereas the SDK passes null then.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        FormError error = new FormError(FormError.ErrorCode.INTERNET_ERROR, "No consent service is available.");
        new Handler(Looper.getMainLooper()).post(() -> onConsentFormDismissedListener.onConsentFormDismissed(error));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class StoredConsentInformation implements ConsentInformation {
        private final SharedPreferences preferences;

        StoredConsentInformation(Context context) {
            this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        // No consent service answers, so the stored status stays as it is.
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                             OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            FormError error = new FormError(FormError.ErrorCode.INTERNET_ERROR, "No consent service is available.");
            new Handler(Looper.getMainLooper()).post(() -> onConsentInfoUpdateFailureListener.onConsentInfoUpdateFailure(error));
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt(KEY_CONSENT_STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        // A consent form comes only from the consent service, which is not there.
        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void reset() {
            preferences.edit().clear().apply();
        }
    }
}
