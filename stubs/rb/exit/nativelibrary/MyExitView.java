// Stand-in for the exit-ad library rb.exit.nativelibrary: no ad ever loads, so the exit screen is a
// plain dialog that asks whether to exit and closes the app on yes.
package rb.exit.nativelibrary;

import android.app.Activity;
import android.app.AlertDialog;

import java.lang.ref.WeakReference;

public class MyExitView {
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    private MyExitView() {
    }

    public static void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static void OpenExitScreen(boolean isPurchased, boolean isShowAd, String adUnitId) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", (dialog, which) -> activity.finishAffinity())
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
