package com.zenratia.backuprestore.utility;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain message dialogs.
 */
public class DialogUtility {

    /**
     * Shows the message with a single OK button that closes the dialog.
     */
    public static void showDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
