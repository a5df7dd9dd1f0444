/*
 * Shows the non-system apps from the shared AppHelper.nextAct_app_List in a grid, and opens
 * AppPreviewActivity for the one tapped. onCreate filters the list through getInstalledApps, which
 * reads the label, icon and package name of each app. It binds the result through AppAdapter and
 * shows the no-item message when nothing remains. The chosen app's package name travels as the
 * "package" extra, and the banner ad is requested on each resume.
 */
package com.zenratia.backuprestore.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AppCompatActivity;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.classes.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectAppListActivity extends AppCompatActivity {
    private List<AppList> installedApps;
    private AppAdapter installedAppAdapter;
    GridView userInstalledApps;
    TextView no_item_found;
    ImageView img_back;
    Animation push_animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_app_list);
        push_animation = AnimationUtils.loadAnimation(SelectAppListActivity.this, R.anim.button_push);

        no_item_found = findViewById(R.id.no_item_found);
        img_back = findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        userInstalledApps = findViewById(R.id.installed_app_list);

        // Built synchronously on the UI thread inside onCreate, so labels and icons for the whole
        // list are loaded before the screen is first drawn.
        installedApps = getInstalledApps();
        installedAppAdapter = new AppAdapter(SelectAppListActivity.this, installedApps);
        userInstalledApps.setAdapter(installedAppAdapter);
        // no_item_found shows only when every entry was a system app or the shared list was empty.
        if (installedApps.size() == 0) {
            no_item_found.setVisibility(View.VISIBLE);
        } else {
            no_item_found.setVisibility(View.GONE);
        }
        // The position indexes installedApps, the same list in the same order that the adapter
        // shows.
        userInstalledApps.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(SelectAppListActivity.this, AppPreviewActivity.class);
            String pkg_info = "" + installedApps.get(position).getPackages();
            intent.putExtra("package", pkg_info);
            startActivity(intent);
        });

        // Counts the apps left after system packages were removed, not the size of the shared
        // list.
        String count = "" + userInstalledApps.getCount();
        TextView countApps = findViewById(R.id.countApps);
        countApps.setText("Total Installed Apps: " + count);
    }

    /**
     * Binds AppList entries to cells of the installed_app_list layout, keeping the given list by
     * reference.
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
         * Returns the position rather than the AppList entry; clicks read from installedApps.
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
            // Inflates a new cell and looks up its views once; a recycled cell gets its holder
            // back from the tag.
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
            listViewHolder.imageInListView.setImageDrawable(listStorage.get(position).getIcon());
            listViewHolder.packageInListView.setText(listStorage.get(position).getPackages());
            return convertView;
        }

    }

    /**
     * Walks AppHelper.nextAct_app_List in order and skips system packages, so the result may be
     * shorter than the source; an empty source gives an empty list.
     */
    private List<AppList> getInstalledApps() {
        PackageManager packageManager = getPackageManager();

        List<AppList> res = new ArrayList<>();
        for (int i = 0; i < AppHelper.nextAct_app_List.size(); i++) {
            PackageInfo p = AppHelper.nextAct_app_List.get(i);

            if (isSystemPackage(p)) {
                // System package
                continue;
            }

            // A null label falls back to the lbl_dash string resource.
            String name = p.applicationInfo.loadLabel(packageManager) != null
                    ? p.applicationInfo.loadLabel(packageManager).toString() : getResources().getString(R.string.lbl_dash);
            Drawable icon = p.applicationInfo.loadIcon(packageManager);
            String packages = p.applicationInfo.packageName;
            res.add(new AppList(name, icon, packages));
        }
        return res;
    }

    /**
     * True when FLAG_SYSTEM is set in the application flags; updated system apps keep that flag,
     * so they are filtered out as well.
     */
    private boolean isSystemPackage(PackageInfo packageInfo) {
        return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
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

    //------------------------------------------Banner Ad-----------------------------------------
    @Override
    public void onResume() {
        // Runs on every resume, so the banner is requested again each time the screen returns to
        // the foreground.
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
        // Sets the shared open-ad flag, finishes, and removes the exit animation with
        // overridePendingTransition(0, 0).
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

}
