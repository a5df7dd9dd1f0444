// Small replacement for the FastSave library (com.appizona.yehiahd.fastsave): key-value storage over
// the app's default SharedPreferences. init(Context) must run before getInstance().
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

public class FastSave {
    private static FastSave instance;
    private static SharedPreferences sharedPreferences;

    private FastSave() {
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        sharedPreferences = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    public static synchronized FastSave getInstance() {
        if (sharedPreferences == null) {
            throw new IllegalStateException("FastSave is not initialized: call FastSave.init(context) first.");
        }
        if (instance == null) {
            instance = new FastSave();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
