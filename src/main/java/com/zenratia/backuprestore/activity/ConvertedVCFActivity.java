/*
 * Loads the vCards from a file into the shared MasterContactList and ManipulationContactList
 * singletons, then lets the user filter, select and save them. The file is named by the VCF_FILE
 * extra or resolved from a VIEW intent's URI. The master list holds every parsed card in sorted
 * order, all selected at first. The manipulation list is what the adapter shows, and each search
 * replaces it with a new filtered list holding the master's own ContactItem objects, so a
 * selection change on a shown item is seen in both lists. Saving asks for confirmation and then
 * hands the selected cards to VcfUtility.
 */
package com.zenratia.backuprestore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.adapter.ContactsAdapter;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.cache.ManipulationContactList;
import com.zenratia.backuprestore.cache.MasterContactList;
import com.zenratia.backuprestore.model.ContactItem;
import com.zenratia.backuprestore.utility.DialogUtility;
import com.zenratia.backuprestore.utility.PathsUtility;
import com.zenratia.backuprestore.utility.SortUtility;
import com.zenratia.backuprestore.utility.VcfUtility;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.StructuredName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Displays contacts found in a VCF file.
 */
public class ConvertedVCFActivity extends AppCompatActivity {

	/**
	 * Intent extra key whose CharSequence value is the path of the file to open; its presence
	 * takes precedence over a VIEW intent.
	 */
	public static final String VCF_FILE = "VCF_FILE";
	/**
	 * Overwritten with the resolved file path by openFile or openContent before parsing.
	 */
	private static String VCF_FILE_PATH = "VCF_FILE_PATH";
	ImageView back_btn,clear_btn;
	Animation push_animation;
	RecyclerView rv =null;
	/**
	 * query always holds the latest search text; the box, the clear button and the menu SearchView
	 * all write it.
	 */
	String title = "", query = "";
	ContactsAdapter contacts_adapter = null;

	EditText search_edit;
	
	TextView no_txt,no_match_found;
	LinearLayout select_all_holder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_converted_contacts);

		// Installs a VM policy with no detections enabled, so no VM-level StrictMode violations
		// are reported for the process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		
		push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
		
		back_btn = (ImageView) findViewById(R.id.img_back);
		back_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				onBackPressed();
			}
		});
		
		select_all_holder = (LinearLayout) findViewById(R.id.select_all_holder);
		no_match_found = (TextView) findViewById(R.id.no_match_found);
		no_txt = (TextView) findViewById(R.id.no_txt);
		search_edit = (EditText) findViewById(R.id.search_edit);

		clear_btn = (ImageView) findViewById(R.id.clear_btn);

		clear_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Clearing the query first shows the full list again; setText("") then fires
				// onTextChanged with an empty string, which runs the same empty search a second
				// time.
				query = "";
				search(query);
				search_edit.setText("");
			}
		});

		search_edit.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every keystroke re-filters from the full master list, so deleting characters
				// widens the results again.
				query = String.valueOf(s);
				search(query);
			}
		});

		rv = (RecyclerView) findViewById(R.id.rv);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setHasFixedSize(true);

		// An explicit path extra wins; otherwise a VIEW intent's data URI is resolved to a path.
		if (getIntent().hasExtra(VCF_FILE)) {
			openFile();
		} else if (getIntent().getAction().equals(Intent.ACTION_VIEW)) {
			openContent();
		}

		LinearLayout save_contacts = (LinearLayout) findViewById(R.id.save_contacts);

		save_contacts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {

				// The button blinks out for 50 ms, then reappears on the main thread and the save
				// prompt runs.
				v.setVisibility(View.INVISIBLE);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {

						v.setVisibility(View.VISIBLE);
						saveSelectedContacts();
					}
				}, 50);
			}
		});
	}

	/**
	 * Only the shown list is scanned, so while a search is active just the selected contacts that
	 * match it are counted and saved.
	 */
	public void saveSelectedContacts() {
		
		ArrayList<VCard> vcards = new ArrayList<VCard>();
		
		for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {
			
			if (ManipulationContactList.instance().contacts.get(i).CHOICE) {
				vcards.add(ManipulationContactList.instance().contacts.get(i).VCARD);
			}
		}
		
		if (vcards.size() == 0) {
			
			DialogUtility.showDialog(this, getString(R.string.prompt_select_contact));
		
		} else {
			
			final Dialog dialog_delete = new Dialog(this, R.style.TransparentBackground);
			dialog_delete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog_delete.setContentView(R.layout.dialog_alert_window);
			
			TextView msg_txt = (TextView) dialog_delete.findViewById(R.id.dialog_conform_txt_message);
			
			// The prompt shows the count between two string resources, e.g. 4 selected cards give
			// "<prompt_save_1> 4 <prompt_save_2>".
			msg_txt.setText(getString(R.string.prompt_save_1) + " " + vcards.size() + " " + getString(R.string.prompt_save_2));
			
			RelativeLayout btn_yes = (RelativeLayout) dialog_delete.findViewById(R.id.rltv_btn_yes);
			RelativeLayout btn_no = (RelativeLayout) dialog_delete.findViewById(R.id.rltv_btn_no);
			
			btn_yes.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(push_animation);
					// Runs before dismiss; saveContacts reads the selection again rather than
					// reusing this method's list.
					saveContacts();
					dialog_delete.dismiss();
				}

			});
			
			btn_no.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(push_animation);
					dialog_delete.dismiss();
				}
			});
			
			dialog_delete.show();
		    
		}
	}
	
	/**
	 * Rebuilds the selected-card list from the shown list at the moment of confirmation and passes
	 * it to VcfUtility.saveContacts. With nothing selected it shows the same prompt as
	 * saveSelectedContacts.
	 */
	public void saveContacts() {
		
		ArrayList<VCard> vcards = new ArrayList<VCard>();
		
		for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {
			
			if (ManipulationContactList.instance().contacts.get(i).CHOICE) {
				vcards.add(ManipulationContactList.instance().contacts.get(i).VCARD);
			}
		}
		
		if (vcards.size() > 0) {
			
			VcfUtility.saveContacts(ConvertedVCFActivity.this, vcards);
			
		} else {
			
			DialogUtility.showDialog(this, getString(R.string.prompt_select_contact));
		}	
	}

	/**
	 * Opens a VCF file and loads it's contents on the screen.
	 */
	private void openFile() {
		// The extra is read as a CharSequence, so a path stored with putExtra(String, String) is
		// also accepted.
		VCF_FILE_PATH = getIntent().getExtras().getCharSequence(VCF_FILE).toString();
		// The title is the file name without its extension, so "/sdcard/Download/family.vcf" gives
		// "family". A name without a dot is kept whole.
		title = new File(VCF_FILE_PATH).getName().replaceFirst("\\.[^.]*$", "");
		getVCard(VCF_FILE_PATH);
				
	}

	/**
	 * Opens a VCF file passed in by a view intent and loads it's contents on the screen.
	 */
	private void openContent() {
		try {
			
			// Any failure to resolve the URI is only printed, and no contacts are loaded.
			VCF_FILE_PATH = PathsUtility.getPath(this, getIntent().getData());
			title = new File(VCF_FILE_PATH).getName().replaceFirst("\\.[^.]*$", "");
			getVCard(VCF_FILE_PATH);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}

	/**
	 * Parse failures are only printed; a null result or a file with no cards shows the empty text
	 * and hides the select-all bar. A file with three cards goes on to loadContacts with those
	 * three.
	 */
	public void getVCard(String path) {

		List<VCard> vcards = null;

		try {

			vcards = Ezvcard.parse(new File(path)).all();

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (vcards != null && vcards.size() > 0) {

			loadContacts(vcards);

		} else {

			no_txt.setVisibility(View.VISIBLE);
			select_all_holder.setVisibility(View.GONE);
		}
	}

	/**
	 * Both lists are cleared first, so each load replaces any contacts left from an earlier file.
	 * Each card gets ID_ equal to its index in the sorted master list and starts selected.
	 */
	public void loadContacts(List<VCard> contacts) {

		MasterContactList.instance().contacts.clear();
		ManipulationContactList.instance().contacts.clear();

		contacts = SortUtility.sortContacts(contacts);

		for (int i = 0; i < contacts.size(); i++) {

			ContactItem mContact = new ContactItem();

			mContact.ID_ = i;
			mContact.VCARD = contacts.get(i);
			mContact.CHOICE = true;

			MasterContactList.instance().contacts.add(mContact);
		}

		// Both singletons now refer to the same list object until the first search replaces the
		// manipulation list.
		ManipulationContactList.instance().contacts = MasterContactList.instance().contacts;

		TextView btn_selected = (TextView) findViewById(R.id.select_all);
		// With 12 cards the label reads "12 " followed by the selected string resource.
		btn_selected.setText(contacts.size() + " " + getString(R.string.selected));

		((CheckBox) findViewById(R.id.is_checked)).setChecked(true);
		((CheckBox) findViewById(R.id.is_checked)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// isPressed is true only for a user touch, so the setChecked calls in
				// checkSelectAllStatus do not re-enter this listener and reselect everything.
				if(buttonView.isPressed()) {
					if (isChecked) {
						setContactSelectAllStatus(true);
					} else {
						setContactSelectAllStatus(false);
					}
					// The adapter refresh is posted to run after this callback returns rather than
					// during the checkbox event.
					rv.post(new Runnable() {

						@Override
						public void run() {
							contacts_adapter.notifyDataSetChanged();
						}
					});

					checkSelectAllStatus();
				}
			}
		});

		contacts_adapter = new ContactsAdapter(this, ManipulationContactList.instance().contacts);
		rv.setAdapter(contacts_adapter);

		// The select-all bar is shown only when at least one contact was loaded.
		if(ManipulationContactList.instance().contacts.size() == 0) {
			no_txt.setVisibility(View.VISIBLE);
		} else {
			no_txt.setVisibility(View.GONE);
			no_match_found.setVisibility(View.GONE);
			select_all_holder.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Changes only the shown items, so with a filter active, select-all affects just the matches.
	 * Each item's ID_ is its index in the master list.
	 */
	public void setContactSelectAllStatus(boolean isSelected) {

		for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {

			ManipulationContactList.instance().contacts.get(i).CHOICE = isSelected;
			ContactsAdapter.updateChoiceOnMasterList(ManipulationContactList.instance().contacts.get(i).ID_, isSelected);
		}
	}

	/**
	 * The checkbox is checked when every shown item is selected. With 5 shown and 5 selected it is
	 * checked; with 4 it is cleared. An empty shown list gives 0 == 0, so it is checked.
	 */
	public void checkSelectAllStatus() {

		int selectedCount = 0;

		for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {

			if (ManipulationContactList.instance().contacts.get(i).CHOICE == true) {
				selectedCount = selectedCount + 1;
			}
		}

		TextView btn_selected = (TextView) findViewById(R.id.select_all);
		btn_selected.setText(selectedCount + " " + getString(R.string.selected));

		if (selectedCount == ManipulationContactList.instance().contacts.size()) {

			((CheckBox) findViewById(R.id.is_checked)).setChecked(true);

		} else {

			((CheckBox) findViewById(R.id.is_checked)).setChecked(false);
		}
	}


	/**
	 * Always filters the full master list, not the current results. It returns a new list holding
	 * the same ContactItem objects, in master order.
	 */
	public static ArrayList<ContactItem> filterContactsByName(String keyword) {

		ArrayList<ContactItem> contactsFiltered = new ArrayList<ContactItem>();

		for (int i = 0; i < MasterContactList.instance().contacts.size(); i++) {

			VCard card = MasterContactList.instance().contacts.get(i).VCARD;

			// An empty keyword matches every contact, since contains("") is always true. "ann l"
			// matches "Ann Lee". A missing part, or a card with no structured name, counts as empty
			// text.
			StructuredName sn = card.getStructuredName();
			String fullName = sn == null ? "" : Objects.toString(sn.getGiven(), "") + " " + Objects.toString(sn.getFamily(), "");
			
			// Both sides are lowercased with the default locale so the match ignores case.
			if (fullName.toLowerCase(Locale.getDefault()).contains(keyword.toLowerCase(Locale.getDefault()))) {

				contactsFiltered.add(MasterContactList.instance().contacts.get(i));
			}
		}

		return contactsFiltered;
	}

	public void search(String query) {

		try {

			// The adapter is rebuilt for each new list because the old adapter still holds the
			// previous list object.
			ManipulationContactList.instance().contacts = filterContactsByName(query);

			checkSelectAllStatus();

			contacts_adapter = new ContactsAdapter(this, ManipulationContactList.instance().contacts);
			rv.setAdapter(contacts_adapter);

			// An empty result shows the no-match text; the no-contacts text is only ever hidden
			// here, never shown.
			if(ManipulationContactList.instance().contacts.size() == 0) {

				no_match_found.setVisibility(View.VISIBLE);
			} else {

				no_match_found.setVisibility(View.GONE);	
				no_txt.setVisibility(View.GONE);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_converted_contacts, menu);

		final MenuItem findItem = menu.findItem(R.id.action_search);

		SearchView searchView = (SearchView) findItem.getActionView();

		searchView.setOnCloseListener(new SearchView.OnCloseListener() {

			// Returning false lets the SearchView also run its default close handling after the
			// full list is restored.
			public boolean onClose() {

				query = "";
				findItem.collapseActionView();
				search(query);

				return false;
			}

		});

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			
			// Only records the text; the search already ran on each change, and returning false
			// keeps the default submit handling.
			public boolean onQueryTextSubmit(String text) {
				
				query = text;
				return false;
			}

			public boolean onQueryTextChange(String text) {
				
				query = text;
				search(query);
				
				return false;
			}
		});

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.action_save_contacts:
			saveSelectedContacts();
			return true;

		case android.R.id.home:
			onBackPressed();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Posting the refresh lets selection changes made while this screen was hidden show once it is
	 * back in front.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (rv != null) {

			rv.post(new Runnable() {

				@Override
				public void run() {

					if (contacts_adapter != null) {

						contacts_adapter.notifyDataSetChanged();
					}
				}
			});
		}

		AdMobConsent();
	}

	private void AdMobConsent() {

		LoadBannerAd();

	}

	private void LoadBannerAd() {

		AdNetworkClass.ShowBannerAd(this,(RelativeLayout)findViewById(R.id.ad_layout));

	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		BackScreen();
	}

	private void BackScreen(){

		// Sets the shared flag before finishing; passing 0, 0 to overridePendingTransition turns
		// off the exit animation.
		EUGeneralHelper.is_show_open_ad =true;
		finish();
		overridePendingTransition(0, 0);
	}
}
