/*
 * Lists the apps whose backup APKs sit in restore folders, and opens a restore screen for the one
 * tapped. On create, the BackupTotal task gathers the file paths from every folder in
 * AppHelper.restore whose path contains "Apps" into the static appList, off the UI thread. When it
 * finishes, app_list_setup turns each path into an AppList entry. The file name without its
 * extension is used as the package, and the label and icon are looked up from the installed
 * package of that name. The entries are then bound to the grid through AppAdapter, and a tap
 * passes the entry's package name to AppRestoreActivity as the "package" extra.
 */
package com.zenratia.backuprestore.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.classes.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RestoreAppListActivity extends AppCompatActivity {

    private List<AppList> installedApps;
    private AppAdapter installedAppAdapter;
    GridView userInstalledApps;
    ImageView img_back;
    Animation push_animation;
    /**
     * Static, so shared by every instance of this activity; onCreate replaces both with new lists
     * before the task starts, and BackupTotal clears them again.
     */
    static ArrayList<String> apks, appList;
    BackupTotal backupTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_app_list);

        push_animation = AnimationUtils.loadAnimation(RestoreAppListActivity.this, R.anim.button_push);

        userInstalledApps = findViewById(R.id.installed_app_list);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        // Must exist before backupTotal runs, since its onPreExecute clears appList and
        // doInBackground adds to it.
        appList = new ArrayList<>();
        apks = new ArrayList<>();

        backupTotal = new BackupTotal();
        // Runs asynchronously, so the grid stays empty until onPostExecute calls app_list_setup.
        backupTotal.execute();
    }

    /**
     * Called only from BackupTotal.onPostExecute on the UI thread, after appList holds every
     * backup path; calling it earlier would show an empty grid and a count of 0.
     */
    public void app_list_setup() {
        installedApps = getInstalledApps();
        installedAppAdapter = new AppAdapter(RestoreAppListActivity.this, installedApps);
        userInstalledApps.setAdapter(installedAppAdapter);
        // The tapped position indexes installedApps directly, which works because the adapter
        // shows that same list in the same order.
        userInstalledApps.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(RestoreAppListActivity.this, AppRestoreActivity.class);
            String pkg_info = "" + installedApps.get(position).getPackages();
            intent.putExtra("package", pkg_info);
            startActivity(intent);
        });
        // getCount comes from the adapter, so it equals the number of backup files found; for
        // example, three APK files give "Total Installed Apps: 3".
        String count = "" + userInstalledApps.getCount();
        TextView countApps = findViewById(R.id.countApps);
        countApps.setText("Total Installed Apps: " + count);
        Toast.makeText(RestoreAppListActivity.this, count + " Apps!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds AppList entries to grid cells of the installed_app_list layout, holding the given list
     * by reference.
     */
    public class AppAdapter extends BaseAdapter {
        public List<AppList> listStorage;
        public LayoutInflater layoutInflater;

        public AppAdapter(Context context, List<AppList> list) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            listStorage = list;
        }

        public int getCount() {
            return listStorage.size();
        }

        /**
         * Returns the position, not the AppList; the click listener reads entries from
         * installedApps instead.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            TextView textInListView;
            ImageView imageInListView;
            TextView packageInListView;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder listViewHolder;
            // A new cell is inflated and its three views looked up once, then kept in the tag; a
            // recycled cell reuses the stored ViewHolder instead of calling findViewById again.
            if (convertView == null) {
                listViewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.installed_app_list, parent, false);
                listViewHolder.textInListView = convertView.findViewById(R.id.list_app_name);
                listViewHolder.imageInListView = convertView.findViewById(R.id.app_icon);
                listViewHolder.packageInListView = convertView.findViewById(R.id.app_package);
                convertView.setTag(listViewHolder);
            } else {
                listViewHolder = (ViewHolder) convertView.getTag();
            }
            listViewHolder.textInListView.setText(listStorage.get(position).getName());
            // The icon is null when no package with this name is installed, which leaves the image
            // view without a drawable.
            listViewHolder.imageInListView.setImageDrawable(listStorage.get(position).getIcon());
            listViewHolder.packageInListView.setText(listStorage.get(position).getPackages());
            return convertView;
        }

    }

    /**
     * Builds one AppList per path in appList, in the same order, and skips nothing, so a backup
     * for an app that is not installed still appears with a null name and a null icon.
     */
    private List<AppList> getInstalledApps() {
        PackageManager packageManager = getPackageManager();

        List<AppList> res = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            // Backup APK files are named after their package
            String apkPackage = getFileNameWithoutExtension(appList.get(i));

            String name = getAppNameFromPackageName(this, apkPackage);

            Drawable appIcon = getAppIcon(RestoreAppListActivity.this, apkPackage);
            res.add(new AppList(name, appIcon, apkPackage));
        }
        return res;
    }

    /**
     * Returns null after printing the stack trace when the package is not installed.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves the installed app's label for the package, and yields null when the package is not
     * found.
     */
    public static String getAppNameFromPackageName(Context context, String packageName) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ai = null;
        }
        final String applicationName = (String) (ai != null ? pm.getApplicationLabel(ai) : null);
        return applicationName;
    }

    /**
     * Strips only the last extension from the file's name; for example,
     * "/x/Apps/com.example.app.apk" gives "com.example.app". A name with no dot, or one whose only
     * dot is the final character such as "file.", is returned unchanged.
     */
    public static String getFileNameWithoutExtension(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();
        int lastDotIndex = fileName.lastIndexOf('.');
        if (lastDotIndex != -1 && lastDotIndex < fileName.length() - 1) {
            return fileName.substring(0, lastDotIndex);
        }
        return fileName;
    }

    public class AppList {
        private String name, packages;
        Drawable icon;

        public AppList(String name, Drawable icon, String packages) {
            this.name = name;
            this.icon = icon;
            this.packages = packages;
        }

        public String getName() {
            return name;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getPackages() {
            return packages;
        }
    }

    /**
     * Fills appList off the UI thread: onPreExecute clears both lists, doInBackground collects the
     * paths, and onPostExecute builds the grid.
     */
    class BackupTotal extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appList.clear();
            apks.clear();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isCancelled())
                return null;

            // Scans every restore path, but uses a path only when it contains the substring
            // "Apps", matched case-sensitively anywhere in the path.
            for (int i = 0; i < AppHelper.restore.size(); i++) {
                String path = AppHelper.restore.get(i);

                if (path.contains("Apps")) {
                    File[] apkFiles = new File[0];
                    // The list was cleared once in onPreExecute, so when several paths contain
                    // "Apps", the files of all of them are listed.
                    File files = new File(path);
                    // A path that is not a directory leaves apkFiles empty and adds nothing.
                    if (files.isDirectory())
                        apkFiles = files.listFiles();

                    // listFiles returns null when the directory cannot be read, so this guard
                    // skips that folder.
                    if (apkFiles != null) {
                        if (apkFiles.length > 0) {
                            for (int j = 0; j < apkFiles.length; j++) {
                                appList.add(apkFiles[j].getAbsolutePath());
                            }
                        } else if (apkFiles.length == 0) {
                            files.delete();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, so the views can be touched here.
            app_list_setup();
        }
    }

    //------------------------------------------Banner Ad-----------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, (RelativeLayout) findViewById(R.id.ad_layout));
    }

    //--------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen() {
        // Sets the shared open-ad flag before finishing, and overridePendingTransition(0, 0) turns
        // off the close animation.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
