/*
 * Process-wide static settings: ad unit ids, flags for ad display and navigation state, feedback
 * and store links, key name constants, and one SDK level check. Most fields are non-final, so any
 * code can change them at runtime, and every reader sees the same value.
 */
package com.zenratia.backuprestore;

import android.os.Build;

public class EUGeneralHelper {

    /**
     * These ad ids start as null, and nothing in this class assigns them.
     */
    public static String ad_mob_pub_id;
    public static String ad_mob_banner_ad_id;
    public static String ad_mob_interstitial_ad_id;
    public static String ad_mob_native_ad_id;
    public static String ad_mob_app_id;
    public static String ad_mob_app_open_ad_id;
    public static String ad_mob_banner_rectangle_ad_id;

    /**
     * Plain mutable flags with fixed starting values; any change is visible to every reader.
     */
    public static boolean is_come_from_start = true;

    public static boolean is_show_interstitial_ad = true;
    public static boolean is_show_open_ad = true;
    public static boolean is_ad_closed = false;
    public static boolean is_from_home = true;

    public static String feedback_email_id = "feedback@mail.example";
    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static final String privacy_policy_url = "http://policy.example/privacy_policy_phone_backup_and_restore.html";

    public static final  String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS";
    public static final  String REMOVE_ADS_KEY = "REMOVE_ADS";

    public static final  String EEA_USER_KEY = "EEA_USER";
    public static final  String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USER_ONLY";
    public static final  String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static String REMOVE_ADS_PRODUCT_ID = "ad.free_remove.ads";

    /**
     * True only from API 30 up: Q is API 29 and the test is strictly greater, so API 29 itself
     * returns false.
     */
    public static boolean isSdkHigherThan29() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
    }
}
