/*
 * Application subclass that starts FastSave and keeps a static reference to itself, so the static
 * checks here can reach the package manager without a Context argument. onCreate must run before
 * either check is used, since it sets app_instance and initialises FastSave, and both checks
 * depend on those.
 */
package com.zenratia.backuprestore;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appizona.yehiahd.fastsave.FastSave;

public class FireBaseInitializeApp extends Application {

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private static FireBaseInitializeApp app_instance;

    @Override
    public void onCreate() {
        super.onCreate();
        app_instance = this;
        FastSave.init(this);
        // Stores GOOGLE_PLAY_STORE_USER_ONLY at start, for screens that read the key directly.
        IsGooglePlayUser();
    }

    /**
     * True only when the Play store installed this app; the answer is also stored under
     * GOOGLE_PLAY_STORE_USER_ONLY.
     */
    public static boolean IsGooglePlayUser() {
        String installer;
        try {
            PackageManager packageManager = app_instance.getPackageManager();
            // API 30 and later read the installer from getInstallSourceInfo; older releases use
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = packageManager.getInstallSourceInfo(app_instance.getPackageName()).getInstallingPackageName();
            } else {
                installer = packageManager.getInstallerPackageName(app_instance.getPackageName());
            }
        } catch (PackageManager.NameNotFoundException e) {
            installer = null;
        }
        // Calling equals on the constant means a null installer, whether from a sideload or a
        // failed lookup, yields false instead of throwing.
        boolean is_play_user = PLAY_STORE_PACKAGE.equals(installer);
        FastSave.getInstance().saveBoolean(EUGeneralHelper.GOOGLE_PLAY_STORE_USER_KEY, is_play_user);
        return is_play_user;
    }

    public static boolean IsAdPurchased() {
        // Reads false until the purchase flag has been saved.
        return FastSave.getInstance().getBoolean(EUGeneralHelper.REMOVE_ADS_KEY, false);
    }
}
