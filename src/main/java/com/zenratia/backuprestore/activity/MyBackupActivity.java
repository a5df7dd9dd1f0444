/*
 * Shows the phone-memory and SD-card backup lists as two tabs, each embedding its own list
 * activity, and opens on the tab index passed in the "selected" extra. Every tab gets a
 * translucent grey background and a custom font, and the current tab gets a drawable background
 * instead. The same styling runs again on each tab change, so the highlight follows the selection.
 */
package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TextView;

import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.classes.AppHelper;

public class MyBackupActivity extends TabActivity {
	TabHost tabHost;
	TabHost.TabSpec spec;
	Intent intent;
	/**
	 * Set to this instance in onCreate so other code can reach the current backup screen.
	 */
	public static Activity my_backup_activity = null;
	int selected;
	Typeface font_type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_backup);
		my_backup_activity= this;
		Intent intent = getIntent();
		// Tabs are added Phone Memory then SD Card, so the default 0 opens Phone Memory and 1
		// opens SD Card.
		selected = intent.getIntExtra("selected", 0);

		font_type = Typeface.createFromAsset(getAssets(),
				AppHelper.myriad_pro_semibold);

		tabHost = findViewById(android.R.id.tabhost);

		spec = tabHost.newTabSpec("Phone Memory");
		spec.setIndicator("Phone Memory");
		this.intent = new Intent(MyBackupActivity.this,
				PhoneMemoryBackupListActivity.class);
		spec.setContent(this.intent);
		tabHost.addTab(spec);

		spec = tabHost.newTabSpec("SD Card");

		spec.setIndicator("SD Card");
		this.intent = new Intent(MyBackupActivity.this,
				SDCardBackupListActivity.class);
		spec.setContent(this.intent);
		tabHost.addTab(spec);
		 // Runs after both addTab calls so either index already exists.
		 tabHost.setCurrentTab(selected);     

		// Shadows the field, but getTabHost returns the same host found by id above.
		TabHost tabHost = getTabHost();

		// Every tab is first reset to grey so the previous highlight is cleared before the current
		// one is set.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#60ecebeb"));
			TextView textTab = tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			textTab.setTextColor(Color.parseColor("#000000"));
			textTab.setTypeface(font_type);
		}
		// Replaces the grey colour on the current tab only.
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackground(getResources().getDrawable(R.drawable.tab_background));
		TextView textTab = tabHost.getCurrentTabView().findViewById(
				android.R.id.title);
		textTab.setTextColor(Color.parseColor("#000000"));
		textTab.setTypeface(font_type);
		// The highlight lives only in the views, so it is rebuilt each time the selected tab
		// changes.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) {

				TabHost tabHost = getTabHost();

				for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
					tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#60ecebeb"));
					TextView textTab = tabHost.getTabWidget().getChildAt(i)
							.findViewById(android.R.id.title);
					textTab.setTextColor(Color.parseColor("#000000"));
					textTab.setTypeface(font_type);
				}
				MyBackupActivity.this.tabHost.getTabWidget().getChildAt(MyBackupActivity.this.tabHost.getCurrentTab())
						.setBackground(getResources().getDrawable(R.drawable.tab_background));
				TextView textTab = tabHost.getCurrentTabView().findViewById(
						android.R.id.title);
				textTab.setTextColor(Color.parseColor("#000000"));
				textTab.setTypeface(font_type);
			}
		});
	
	
	}

	/**
	 * called if backbutton will be pressed
	 */
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		
		BackScreen();
	}
	
	/**
	 * Finishes this activity once the default back handling has run.
	 */
	private void BackScreen() {

		MyBackupActivity.this.finish();
		
	}
	
}
