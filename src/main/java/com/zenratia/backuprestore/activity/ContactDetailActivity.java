/*
 * Shows one contact's vCard as editable rows and turns the edited rows back into a new vCard.
 * updateContactDetails reads the card held by SelectedContact, fills the name and job fields, and
 * calls the load methods. Each load method parses one kind of property into data holders and
 * inflates one row per entry into its LinearLayout container. The Add*Click listeners append blank
 * rows and CloseBtnClick removes rows, so on save getVcfMapping reads whatever rows remain into
 * VCardMap's static lists and generateVCard builds the card from them. The result either replaces
 * the cached copies by id (onDone) or goes to VcfUtility.saveContacts (save_changes).
 */
package com.zenratia.backuprestore.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.cache.ManipulationContactList;
import com.zenratia.backuprestore.cache.MasterContactList;
import com.zenratia.backuprestore.cache.SelectedContact;
import com.zenratia.backuprestore.model.AddressData;
import com.zenratia.backuprestore.model.ContentData;
import com.zenratia.backuprestore.model.DateData;
import com.zenratia.backuprestore.model.EmailData;
import com.zenratia.backuprestore.model.ImData;
import com.zenratia.backuprestore.model.RelationshipData;
import com.zenratia.backuprestore.model.TelephoneData;
import com.zenratia.backuprestore.model.VCardMap;
import com.zenratia.backuprestore.utility.VcfUtility;
import com.zenratia.backuprestore.view.CustomSpinner;

import ezvcard.VCard;
import ezvcard.parameter.AddressType;
import ezvcard.parameter.ImageType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Address;
import ezvcard.property.Anniversary;
import ezvcard.property.Birthday;
import ezvcard.property.Categories;
import ezvcard.property.Email;
import ezvcard.property.Impp;
import ezvcard.property.Nickname;
import ezvcard.property.Note;
import ezvcard.property.Organization;
import ezvcard.property.Photo;
import ezvcard.property.RawProperty;
import ezvcard.property.Related;
import ezvcard.property.Revision;
import ezvcard.property.Role;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;
import ezvcard.property.Title;
import ezvcard.property.Url;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ContactDetailActivity extends AppCompatActivity {

    /**
     * Bitmap that generateVCard writes as the card's photo. It is set only when Glide delivers a
     * decoded image and is cleared by clearImage, so a save made before a load finishes writes no
     * PHOTO at all.
     */
    private Bitmap PROFILE_PHOTO = null;
    /**
     * Record where the shown photo came from: IMAGE_URI for a picked or captured image, IMAGE_DATA
     * for the bytes already in the loaded card. Rebuilding the card reads neither of them; only
     * PROFILE_PHOTO is used.
     */
    private Uri IMAGE_URI = null;
    private byte[] IMAGE_DATA = null;

    ImageView back_btn;
    TextView title_contact_nm;
    ImageView pick_image;
    /**
     * Loaded once in onCreate and replayed on tapped views and dialog buttons as press feedback.
     */
    Animation push_animation;


    /**
     * Menu passed to onCreateOptionsMenu; it stays null until the system creates the options menu.
     */
    private Menu collapsedMenu;
    private boolean appBarExpanded = true;
    /**
     * Id copied from SelectedContact; onDone uses it to find the entries to replace in both cached
     * contact lists.
     */
    int contact_id = 0;
    /**
     * Card being edited, as held by SelectedContact. The load methods read from it, and saving
     * builds a new VCard rather than changing this one.
     */
    VCard contact = null;

    /**
     * Filled together with telephone_data_holder in loadTelephones, so index i in both lists
     * refers to the same number. The display loop relies on this to read the raw TYPE parameter of
     * row i.
     */
    ArrayList<Telephone> telephones = new ArrayList<>();
    ArrayList<TelephoneData> telephone_data_holder = new ArrayList<>();
    /**
     * Spinner labels for phone rows. The position is what gets saved: generateVCard maps positions
     * 0 to 7 to TYPE values and 8 (Custom) to an X- type, and getTelephoneType maps them back, so
     * reordering these labels changes the meaning of stored cards.
     */
    String[] telephone_type_array = {
            "Mobile", "Home", "Work", "Main", "Work Fax", "Home Fax", "Pager", "Other", "Custom"
    };

    /**
     * Email objects copied from the loaded card; generateVCard adds them to the new card as they
     * are. Nothing in this class builds rows for them, so their content is not edited here.
     */
    ArrayList<Email> emails = new ArrayList<>();
    ArrayList<EmailData> email_data_holder = new ArrayList<>();
    String[] email_type_array = {
            "Home", "Work", "Other", "Custom"
    };

    /**
     * Filled together with address_data_holder in loadAddresses, so index i in both lists refers
     * to the same ADR property; the custom-type branch reads the raw TYPE parameter through this
     * list.
     */
    ArrayList<Address> addresses = new ArrayList<>();
    ArrayList<AddressData> address_data_holder = new ArrayList<>();
    /**
     * Address labels; position 3 is the custom slot. generateVCard writes Other (2) as PREF, and
     * getAddressType reads PREF back as 2.
     */
    String[] address_type_array = {
            "Home", "Work", "Other", "Custom"
    };

    /**
     * Filled together with im_data_holder for IMPP properties only, so index i matches in both
     * lists; IM rows that come from extended properties are not stored here.
     */
    ArrayList<Impp> ims = new ArrayList<>();
    ArrayList<ImData> im_data_holder = new ArrayList<>();
    /**
     * Fifteen IM labels with the custom slot at 14. The position chooses the property name written
     * by generateVCard and is the value getImType returns, so the order must match both.
     */
    String[] im_type_array = {
            "AIM", "Facebook", "Hangouts", "ICQ", "IRC", "Jabber", "MSN", "Net Meeting", "QQ", "SIP", "Skype", "XMPP", "Whatsapp", "Yahoo", "Custom"
    };

    /**
     * BDAY and ANNIVERSARY properties that carry a date; they are shown at spinner positions 1 and
     * 0.
     */
    ArrayList<Birthday> birthdays = new ArrayList<>();
    ArrayList<Anniversary> anniversaries = new ArrayList<>();
    /**
     * Contact events parsed from X-ANDROID-CUSTOM values, with their type code and optional custom
     * label.
     */
    ArrayList<DateData> other_dates = new ArrayList<>();
    /**
     * Date labels with the custom slot at 3. Position 1 (Birthday) is saved as BDAY, the others as
     * X-ANDROID-CUSTOM contact events.
     */
    String[] date_type_array = {
            "Anniversary", "Birthday", "Other", "Custom"
    };

    /**
     * RELATED properties with text. Relations parsed from X-ANDROID-CUSTOM values go only into
     * relationship_data_holder, so the two lists do not share indices.
     */
    ArrayList<Related> relationships = new ArrayList<>();
    ArrayList<RelationshipData> relationship_data_holder = new ArrayList<>();
    /**
     * Relationship labels with the custom slot at 14. Position i is saved as code i + 1 and Custom
     * as code 0, the codes loadRelationships decodes.
     */
    String[] relationship_type_array = {
            "Assistant", "Brother", "Child", "Domestic Partner", "Father", "Friend", "Manager", "Mother", "Parent", "Partner", "Referred by", "Relative", "Sister", "Spouse", "Custom"
    };

    /**
     * Text values loaded for display only; on save getVcfMapping reads these three kinds from
     * their rows instead of from these lists.
     */
    ArrayList<ContentData> categories = new ArrayList<>();
    ArrayList<ContentData> websites = new ArrayList<>();
    ArrayList<ContentData> notes = new ArrayList<>();

    /**
     * Wires the header controls and fills the form. updateContactDetails must run after
     * title_contact_nm and pick_image are looked up, because it writes to both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contacts_details);
        push_animation = AnimationUtils.loadAnimation(ContactDetailActivity.this, R.anim.view_push);

        back_btn = (ImageView) findViewById(R.id.img_back);
        // Plays the press animation and then goes back through onBackPressed, which also runs
        // BackScreen.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });
        title_contact_nm = findViewById(R.id.title_contact_nm);
        pick_image = (ImageView) findViewById(R.id.pick_image);
        updateContactDetails();
        pick_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageOptionsMenu();
            }
        });



        // The save icon hides itself for 50 ms before acting. While invisible the view receives no
        // touches, so a second tap in that window does nothing; onDone runs once the icon is shown
        // again.
        ImageView save_contact = (ImageView) findViewById(R.id.save_contact_2);
        save_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                save_contact.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        save_contact.setVisibility(View.VISIBLE);
                        onDone();
                    }
                }, 50);
            }
        });



        // Same hide-then-act pattern as the save icon, but this card leads to save_changes, which
        // writes the contact to the device instead of updating the cached lists.
        CardView import_contacts = (CardView) findViewById(R.id.import_contacts);
        import_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                import_contacts.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        import_contacts.setVisibility(View.VISIBLE);
                        save_changes();
                    }
                }, 50);
            }
        });

        ((ImageView)findViewById(R.id.contact_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageOptionsMenu();
            }
        });
    }

    /**
     * Copies the selected card into the form. With a null card nothing is filled and every
     * container stays as the layout inflated it. Only the first additional name, prefix, suffix,
     * nickname, title, role and organization value are shown, and only those are written back on
     * save.
     */
    private void updateContactDetails() {
        contact_id = SelectedContact.instance().id;
        contact = SelectedContact.instance().vcard;

        if (contact != null) {

            // The title shows two spaces until a name is assembled; updateTitle uses the same text
            // when every name part is empty.
            title_contact_nm.setText("  ");

            StructuredName name = contact.getStructuredName();
            String first_name = "";
            String additional_name = "";
            String last_name = "";
            String prefix = "";
            String suffix = "";
            String nick_name = "";
            // A card without a structured name leaves all the name fields empty and gets no title
            // listeners.
            if (name != null) {
                first_name = name.getGiven();
                last_name = name.getFamily();

                List<String> additional_names = name.getAdditionalNames();
                if (additional_names != null && additional_names.size() > 0)
                    additional_name = additional_names.get(0);

                List<String> prefixes = name.getPrefixes();
                if (prefixes != null && prefixes.size() > 0)
                    prefix = prefixes.get(0);

                List<String> suffixes = name.getSuffixes();
                if (suffixes != null && suffixes.size() > 0)
                    suffix = suffixes.get(0);

                Nickname nickname = contact.getNickname();
                if (nickname != null) {
                    List<String> nicknames = nickname.getValues();
                    if (nicknames != null && nicknames.size() > 0)
                        nick_name = nicknames.get(0);
                }

                // Joins the parts with single spaces and puts the suffix after a comma: prefix Dr,
                // given Ann, family Lee and suffix Jr give "Dr Ann Lee, Jr", while a suffix alone
                // gives just "Jr". updateTitle repeats these rules for live edits, so both must
                // change together.
                StringBuilder title = new StringBuilder("");
                if (prefix != null && !prefix.isEmpty())
                    title.append(prefix);

                if (first_name != null && !first_name.isEmpty()) {
                    if(title.toString().length()>0)
                        title.append(" "+first_name);
                    else
                        title.append(first_name);
                }

                if (additional_name != null && !additional_name.isEmpty()) {
                    if(title.toString().length()>0)
                        title.append(" "+additional_name);
                    else
                        title.append(additional_name);
                }

                if (last_name != null && !last_name.isEmpty()) {
                    if(title.toString().length()>0)
                        title.append(" "+last_name);
                    else
                        title.append(last_name);
                }

                if (suffix != null && !suffix.isEmpty()) {
                    if(title.toString().length()>0)
                        title.append(", "+suffix);
                    else
                        title.append(suffix);
                }

                title_contact_nm.setText(title.toString());
                if(title.toString().length()<=0)
                    title_contact_nm.setText("  ");


                ((EditText)findViewById(R.id.name_first_option)).setText(first_name);
                ((EditText)findViewById(R.id.name_middle_option)).setText(additional_name);
                ((EditText)findViewById(R.id.name_last_option)).setText(last_name);
                ((EditText)findViewById(R.id.name_prefix_option)).setText(prefix);
                ((EditText)findViewById(R.id.name_suffix_option)).setText(suffix);
                ((EditText)findViewById(R.id.nickname_option)).setText(nick_name);

                // The listeners are attached after the setText calls above, so filling the fields
                // does not call updateTitle; from here on each edit rebuilds the title. The
                // nickname field gets no listener because it is not part of the title.
                setOnTextChangeListener(((EditText)findViewById(R.id.name_first_option)));
                setOnTextChangeListener(((EditText)findViewById(R.id.name_middle_option)));
                setOnTextChangeListener(((EditText)findViewById(R.id.name_last_option)));
                setOnTextChangeListener(((EditText)findViewById(R.id.name_prefix_option)));
                setOnTextChangeListener(((EditText)findViewById(R.id.name_suffix_option)));
            }

            // Phonetic names are kept in X-PHONETIC-* extended properties, and generateVCard
            // writes the same names back when they are non-empty.
            RawProperty phonetic_first_name = contact.getExtendedProperty(PROPERTY_PHONETIC_FIRST_NAME);
            RawProperty phonetic_middle_name = contact.getExtendedProperty(PROPERTY_PHONETIC_MIDDLE_NAME);
            RawProperty phonetic_last_name = contact.getExtendedProperty(PROPERTY_PHONETIC_LAST_NAME);

            if(phonetic_first_name != null)
                ((EditText)findViewById(R.id.phonetic_name_first)).setText(phonetic_first_name.getValue());
            if(phonetic_middle_name != null)
                ((EditText)findViewById(R.id.phonetic_name_middle)).setText(phonetic_middle_name.getValue());
            if(phonetic_last_name != null)
                ((EditText)findViewById(R.id.phonetic_name_last)).setText(phonetic_last_name.getValue());


            String job_title = "";
            String job_description = "";
            String company_name = "";
            // Only the first TITLE and the first ROLE are shown, and generateVCard writes back one
            // of each, so any further ones are dropped on save.
            List<Title> titles = contact.getTitles();

            if (titles != null && titles.size() > 0) {
                Title title = titles.get(0);
                job_title = title.getValue();
            }

            if (contact.getRoles() != null) {
                Iterator<Role> roles = contact.getRoles().iterator();
                if (roles.hasNext()) {
                    job_description = roles.next().getValue();
                }
            }

            // Only the first organization value is used as the company; generateVCard sets the
            // organization from this single value.
            Organization organization = contact.getOrganization();
            if (organization != null) {
                List<String> organization_values = organization.getValues();

                if (organization_values != null && organization_values.size() > 0)
                    company_name = organization_values.get(0);
            }

            ((EditText)findViewById(R.id.job_title_option)).setText(job_title);
            ((EditText)findViewById(R.id.job_description)).setText(job_description);
            ((EditText)findViewById(R.id.company_option)).setText(company_name);

            // Each loader rebuilds its data lists from the card and inflates its rows. Emails have
            // no rows and are only copied into emails for generateVCard.
            loadTelephones();
            emails.clear();
            emails.addAll(contact.getEmails());
            loadAddresses();
            loadMessengerAccounts();
            loadDates();
            loadRelationships();
            loadCategories();
            loadNotes();
            loadWebsites();

            // The first PHOTO with inline bytes is decoded by Glide asynchronously; the callback
            // stores the bitmap that generateVCard saves and shows it. A PHOTO with no data, such
            // as one given only by URL, is not shown and is not written back.
            if (contact.getPhotos() != null) {
                List<Photo> photo = contact.getPhotos();
                if (photo.size() > 0)
                    if (photo.get(0).getData() != null) {
                        IMAGE_DATA = photo.get(0).getData();

                        Glide.with(this)
                                .asBitmap()
                                .load(IMAGE_DATA)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                        PROFILE_PHOTO = resource;
                                        ((ImageView) findViewById(R.id.contact_image)).setImageBitmap(PROFILE_PHOTO);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                        // The add-photo icon is hidden as soon as a photo load starts; clearImage
                        // shows it again.
                        pick_image.setVisibility(View.GONE);
                    }
            }
        }

    }
    /**
     * Only onTextChanged is used. It fires for every change to the field, including a later
     * setText, and rebuilds the title from all five name fields.
     */
    private void setOnTextChangeListener(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateTitle();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Rebuilds the header from the current field text with the same joining rules as
     * updateContactDetails, skipping empty fields: an empty prefix, first Ann and last Lee give
     * "Ann Lee".
     */
    public void updateTitle(){
        String first_name = ((EditText)findViewById(R.id.name_first_option)).getText().toString();
        String additional_name =((EditText)findViewById(R.id.name_middle_option)).getText().toString();
        String last_name = ((EditText)findViewById(R.id.name_last_option)).getText().toString();
        String prefix = ((EditText)findViewById(R.id.name_prefix_option)).getText().toString();
        String suffix = ((EditText)findViewById(R.id.name_suffix_option)).getText().toString();

        StringBuilder title = new StringBuilder("");
        if (prefix != null && !prefix.isEmpty())
            title.append(prefix);

        if (first_name != null && !first_name.isEmpty())
            if(title.toString().length()>0)
                title.append(" "+first_name);
            else
                title.append(first_name);

        if (additional_name != null && !additional_name.isEmpty())
            if(title.toString().length()>0)
                title.append(" "+additional_name);
            else
                title.append(additional_name);

        if (last_name != null && !last_name.isEmpty())
            if(title.toString().length()>0)
                title.append(" "+last_name);
            else
                title.append(last_name);

        if (suffix != null && !suffix.isEmpty())
            if(title.toString().length()>0)
                title.append(", "+suffix);
            else
                title.append(suffix);

        title_contact_nm.setText(title.toString());
        if(title.toString().length()<=0)
            title_contact_nm.setText("  ");
    }

    /**
     * Turns each NOTE with a value into a ContentData and inflates one row per note into
     * notes_data_holder. Unlike the phone, address, IM, date and relation loaders, it does not
     * clear its container first, so it relies on running once, as updateContactDetails calls it.
     */
    private void loadNotes() {
        notes.clear();

        if (contact.getNotes() != null) {
            for (Note note : contact.getNotes()) {
                if (note != null && note.getValue() != null) {

                    ContentData data = new ContentData();
                    data.CONTENT = note.getValue();
                    notes.add(data);

                }
            }
        }
        ((Button) findViewById(R.id.add_notes)).setOnClickListener(new AddNotesClick());

        for (int i = 0; i < notes.size(); i++) {
            View view = getContactItemView(R.layout.view_notes_item);
            TextView title = view.findViewById(R.id.title_hint);
            title.setHint(getString(R.string.notes));

            EditText data = view.findViewById(R.id.data);

            data.setText(notes.get(i).CONTENT);

            setViewDeleteListener(((LinearLayout)findViewById(R.id.notes_data_holder)), view, getString(R.string.prompt_remove_notes));
            ((LinearLayout)findViewById(R.id.notes_data_holder)).addView(view);
        }
    }

    /**
     * Same pattern as loadNotes for URL values, shown in website_data_holder; the container is not
     * cleared first.
     */
    private void loadWebsites() {
        websites.clear();

        if (contact.getUrls() != null) {
            for (Url website : contact.getUrls()) {
                if (website != null && website.getValue() != null) {

                    ContentData data = new ContentData();
                    data.CONTENT = website.getValue();
                    websites.add(data);

                }
            }
        }
        ((Button) findViewById(R.id.add_website)).setOnClickListener(new WebSiteClick());

        for (int i = 0; i < websites.size(); i++) {
            View view = getContactItemView(R.layout.view_website_category_item);
            TextView title = view.findViewById(R.id.title_hint);
            title.setHint(getString(R.string.website));

            EditText data = view.findViewById(R.id.data);

            data.setText(websites.get(i).CONTENT);

            setViewDeleteListener(((LinearLayout)findViewById(R.id.website_data_holder)), view, getString(R.string.prompt_remove_website));
            ((LinearLayout)findViewById(R.id.website_data_holder)).addView(view);
        }
    }


    /**
     * Each non-null value of the card's CATEGORIES property becomes one row in
     * category_data_holder; the container is not cleared first.
     */
    private void loadCategories() {
        categories.clear();

        if (contact.getCategories() != null) {

            Categories contactCategories = contact.getCategories();
            if (contactCategories != null) {
                for (String category : contactCategories.getValues()) {
                    if (category != null) {

                        ContentData data = new ContentData();
                        data.CONTENT = category;
                        categories.add(data);
                    }
                }
            }
        }
        ((Button) findViewById(R.id.add_category)).setOnClickListener(new AddCategoryClick());

        for (int i = 0; i < categories.size(); i++) {
            View view = getContactItemView(R.layout.view_website_category_item);
            TextView title = view.findViewById(R.id.title_hint);
            title.setHint(getString(R.string.category));

            EditText data = view.findViewById(R.id.data);

            data.setText(categories.get(i).CONTENT);

            setViewDeleteListener(((LinearLayout)findViewById(R.id.category_data_holder)), view, getString(R.string.prompt_remove_category));
            ((LinearLayout)findViewById(R.id.category_data_holder)).addView(view);
        }
    }

    /**
     * Collects relations from two sources: RELATED properties with text, and X-ANDROID-CUSTOM
     * values carrying the relation mimetype, which is how generateVCard stores them. Both go into
     * relationship_data_holder; the container is cleared first so calling this again does not
     * duplicate rows.
     */
    private void loadRelationships() {
        ((LinearLayout) findViewById(R.id.relationship_data_holder)).removeAllViews();
        relationship_data_holder.clear();
        relationships.clear();

        // A RELATED entry keeps its text and its type list, and neither the relation code nor the
        // custom text is set, so the display loop places it at the adapter's first position.
        if (contact.getRelations() != null) {

            for (Related related : contact.getRelations()) {
                if (related != null && related.getText() != null) {

                    RelationshipData data = new RelationshipData();
                    data.RELATIONSHIP = related.getText();
                    data.RELATIONSHIP_TYPES = related.getTypes();

                    relationship_data_holder.add(data);
                    relationships.add(related);

                }
            }
        }

        // Parses values shaped "vnd.android.cursor.item/relation;<name>;<code>;..." where code 1
        // to 14 is a fixed type and 0 means a custom label in the next field.
        // "...relation;Sam;0;Coach;;;" gives relations [Sam, 0, Coach] and a CUSTOM entry labelled
        // Coach; "...relation;Ann;5;;;" gives [Ann, 5] and FATHER.
        List<RawProperty> raw = contact.getExtendedProperties();

        if (raw != null) {
            for (int i = 0; i < raw.size(); i++) {

                String property_key = raw.get(i).getPropertyName();
                String property_string = raw.get(i).getValue();
                if (property_key != null
                        && property_string != null) {
                    if (property_key.equalsIgnoreCase("X-ANDROID-CUSTOM")) {
                        if (property_string.contains("vnd.android.cursor.item/relation;")
                                && property_string.contains(";")
                                && property_string.split(";").length > 2) {

                            // Everything after the mimetype marker. For values written by
                            // generateVCard this is the name, the code and then empty padding
                            // fields.
                            String relation = property_string.substring(property_string.indexOf("vnd.android.cursor.item/relation;") + "vnd.android.cursor.item/relation;".length());
                            String[] relations = relation.split(";");

                            RelationshipData data = new RelationshipData();

                            // Codes equal the spinner position plus one, as generateVCard writes
                            // them; only code 0 needs a third field, because it carries the custom
                            // label.
                            if (relations.length > 2 && relations[1].equalsIgnoreCase("0")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.CUSTOM;
                                data.RELATIONSHIP_CUSTOM_TEXT = relations[2];
                            } else if (relations[1].equalsIgnoreCase("1")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.ASSISTANT;
                            } else if (relations[1].equalsIgnoreCase("2")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.BROTHER;
                            } else if (relations[1].equalsIgnoreCase("3")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.CHILD;
                            } else if (relations[1].equalsIgnoreCase("4")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.DOMESTIC_PARTNER;
                            } else if (relations[1].equalsIgnoreCase("5")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.FATHER;
                            } else if (relations[1].equalsIgnoreCase("6")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.FRIEND;
                            } else if (relations[1].equalsIgnoreCase("7")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.MANAGER;
                            } else if (relations[1].equalsIgnoreCase("8")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.MOTHER;
                            } else if (relations[1].equalsIgnoreCase("9")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.PARENT;
                            } else if (relations[1].equalsIgnoreCase("10")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.PARTNER;
                            } else if (relations[1].equalsIgnoreCase("11")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.REFERRED_BY;
                            } else if (relations[1].equalsIgnoreCase("12")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.RELATIVE;
                            } else if (relations[1].equalsIgnoreCase("13")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.SISTER;
                            } else if (relations[1].equalsIgnoreCase("14")) {
                                data.RELATIONSHIP = relations[0];
                                data.RELATIONSHIP_TYPE = RelationshipData.RelationType.SPOUSE;
                            }

                            // Relations from extended properties are added after the RELATED ones,
                            // so they appear below them in the form.
                            relationship_data_holder.add(data);
                        }
                    }
                }
            }
        }

        ((Button) findViewById(R.id.add_relationship)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.VISIBLE);
                        View newRow = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

                        CustomSpinner mDataType = (CustomSpinner) newRow.findViewById(R.id.data_types);

                        // Position 14 is the Custom label in relationship_type_array;
                        // getVcfMapping checks for the same 14 when reading the label back.
                        ContactTypeAdapter dataTypeAdapter = new ContactTypeAdapter(
                                ContactDetailActivity.this, relationship_type_array, 14);
                        mDataType.setAdapter(dataTypeAdapter);

                        TextView title = newRow.findViewById(R.id.title_hint);
                        title.setHint(getString(R.string.relationship));

                        setSpinnerOnItemSelectedListener(mDataType);


                        setViewDeleteListener(((LinearLayout) findViewById(R.id.relationship_data_holder)), newRow, getString(R.string.prompt_remove_relationship));
                        ((LinearLayout) findViewById(R.id.relationship_data_holder)).addView(newRow);

                        ((Button) findViewById(R.id.add_relationship)).post(new Runnable() {
                            @Override
                            public void run() {
                                ((Button) findViewById(R.id.add_relationship)).requestFocus();
                            }
                        });
                    }

                }, 50);
            }
        });

        // Maps each entry's type back to its spinner position, which is the stored code minus one.
        // An entry with no recognised type and no custom text keeps position 0.
        for (int i = 0; i < relationship_data_holder.size(); i++) {
            View view = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

            CustomSpinner mDataType = (CustomSpinner) view.findViewById(R.id.data_types);

            ContactTypeAdapter dataTypeAdapter = new ContactTypeAdapter(
                    this, relationship_type_array, 14);
            mDataType.setAdapter(dataTypeAdapter);

            if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.ASSISTANT) {
                mDataType.setSelection(0);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.BROTHER) {
                mDataType.setSelection(1);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.CHILD) {
                mDataType.setSelection(2);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.DOMESTIC_PARTNER) {
                mDataType.setSelection(3);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.FATHER) {
                mDataType.setSelection(4);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.FRIEND) {
                mDataType.setSelection(5);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.MANAGER) {
                mDataType.setSelection(6);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.MOTHER) {
                mDataType.setSelection(7);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.PARENT) {
                mDataType.setSelection(8);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.PARTNER) {
                mDataType.setSelection(9);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.REFERRED_BY) {
                mDataType.setSelection(10);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.RELATIVE) {
                mDataType.setSelection(11);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.SISTER) {
                mDataType.setSelection(12);
            } else if (relationship_data_holder.get(i).RELATIONSHIP_TYPE == RelationshipData.RelationType.SPOUSE) {
                mDataType.setSelection(13);
            } else {

                // The custom label is put on the adapter before position 14 is selected, so the
                // closed spinner shows the label instead of the word Custom.
                if (relationship_data_holder.get(i).RELATIONSHIP_CUSTOM_TEXT != null
                        && !relationship_data_holder.get(i).RELATIONSHIP_CUSTOM_TEXT.isEmpty()) {
                    dataTypeAdapter.setCustomText(relationship_data_holder.get(i).RELATIONSHIP_CUSTOM_TEXT);

                    mDataType.setSelection(14);
                }
            }

            TextView title = view.findViewById(R.id.title_hint);
            title.setHint(getString(R.string.relationship));

            EditText id = view.findViewById(R.id.data);

            id.setText(relationship_data_holder.get(i).RELATIONSHIP);

            // The selection listener is installed only after this setup has run (see
            // setSpinnerOnItemSelectedListener), and after the position for the saved type has
            // already been chosen.
            setSpinnerOnItemSelectedListener(mDataType);

            setViewDeleteListener(((LinearLayout)findViewById(R.id.relationship_data_holder)), view, getString(R.string.prompt_remove_relationship));
            ((LinearLayout)findViewById(R.id.relationship_data_holder)).addView(view);
        }
    }

    /**
     * Collects BDAY and ANNIVERSARY properties that have a date plus X-ANDROID-CUSTOM contact
     * events, then shows birthdays, anniversaries and events in that order. The date_data_holder
     * container is cleared first, and every date field opens a picker instead of the keyboard.
     */
    private void loadDates() {
        ((LinearLayout) findViewById(R.id.date_data_holder)).removeAllViews();
        birthdays.clear();
        anniversaries.clear();
        other_dates.clear();

        // Birthdays and anniversaries without a date value are skipped entirely and so are not
        // written back on save.
        if (contact.getBirthdays() != null) {

            for (Birthday birthday : contact.getBirthdays()) {
                if (birthday != null && birthday.getDate() != null) {
                    birthdays.add(birthday);
                }
            }
        }

        if (contact.getAnniversaries() != null) {
            for (Anniversary anniversary : contact.getAnniversaries()) {
                if (anniversary != null && anniversary.getDate() != null) {
                    anniversaries.add(anniversary);
                }
            }
        }

        // An event value looks like "vnd.android.cursor.item/contact_event;2020-01-05;1;;;". The
        // mimetype contains no hyphen, so the split on "-" counts the date's own hyphens:
        // 2020-01-05 gives three parts.
        List<RawProperty> raw = contact.getExtendedProperties();

        if (raw != null) {
            for (int i = 0; i < raw.size(); i++) {

                String property_key = raw.get(i).getPropertyName();
                String property_string = raw.get(i).getValue();
                if (property_key != null
                        && property_string != null) {
                    if (property_key.equalsIgnoreCase("X-ANDROID-CUSTOM")) {
                        if (property_string.contains("vnd.android.cursor.item/contact_event;")
                                && property_string.contains(";")
                                && property_string.contains("-")
                                && property_string.split(";").length > 2
                                && property_string.split("-").length > 2) {
                            // For the example, date_section is "2020-01-05;1;;;" and date_str is
                            // the text before its first semicolon, "2020-01-05".
                            String date_section = property_string.substring(property_string.indexOf("vnd.android.cursor.item/contact_event;") + "vnd.android.cursor.item/contact_event;".length());
                            String date_str = date_section.substring(0, date_section.indexOf(";"));

                            // Events whose date does not parse with DATE_FORMAT are skipped;
                            // getDate returns null rather than throwing.
                            if(getDate(date_str) == null)
                                continue;
                            DateData data = new DateData();
                            data.DATE_TEXT = date_str;

                            // Code 1 is Anniversary, 2 Other, and 0 a custom label in the
                            // following field, which are the codes generateVCard writes.
                            // "2020-01-05;0;Graduation;;;" splits into [2020-01-05, 0,
                            // Graduation]; custom_text is then "0;Graduation;;;", whose second
                            // field gives the label Graduation. Any other code leaves DATE_TYPE
                            // unset.
                            if(date_section.contains(";")){
                                String[] strings = date_section.split(";");
                                if(strings.length >= 2){
                                    String type = strings[1];
                                    if(type.equalsIgnoreCase("1"))
                                        data.DATE_TYPE = DateData.DateType.ANNIVERSARY;
                                    if(type.equalsIgnoreCase("2"))
                                        data.DATE_TYPE = DateData.DateType.OTHER;
                                    if(type.equalsIgnoreCase("0")
                                            && date_section.split(";").length > 2){
                                        String custom_text = date_section.substring(date_section.indexOf(";")+1);
                                        if(custom_text.split(";").length > 1) {
                                            data.DATE_TYPE = DateData.DateType.CUSTOM;
                                            data.DATE_CUSTOM_TEXT = custom_text.split(";")[1];
                                        }
                                    }

                                }
                            }
                            // Every event with a parseable date is kept, whether or not a type
                            // code was recognised; the display loop decides its position.
                            other_dates.add(data);
                        }
                    }
                }
            }
        }

        ((Button) findViewById(R.id.add_date)).setOnClickListener(new AddDateClick());

        // Birthdays show at position 1 and are formatted with DATE_FORMAT, so a stored date of 5
        // January 2020 shows as 2020-01-05.
        for (int i = 0; i < birthdays.size(); i++) {
            View view = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

            CustomSpinner mDataType = view.findViewById(R.id.data_types);
            mDataType.setAdapter(new ContactTypeAdapter(
                    this, date_type_array, 3));

            mDataType.setSelection(1);

            EditText id = view.findViewById(R.id.data);

            id.setText(new SimpleDateFormat(DATE_FORMAT).format(birthdays.get(i).getDate()));
            setDatePickerListener((EditText) view.findViewById(R.id.data));

            TextView title = view.findViewById(R.id.title_hint);
            title.setHint(getString(R.string.prompt_click_pick_date));

            setSpinnerOnItemSelectedListener(mDataType);
            setViewDeleteListener(((LinearLayout)findViewById(R.id.date_data_holder)), view, getString(R.string.prompt_remove_date));
            ((LinearLayout)findViewById(R.id.date_data_holder)).addView(view);

        }
        // Anniversaries from ANNIVERSARY properties show at position 0; on save they are written
        // as X-ANDROID-CUSTOM events with code 1, not as ANNIVERSARY.
        for (int i = 0; i < anniversaries.size(); i++) {
            View view = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

            CustomSpinner mDataType = view.findViewById(R.id.data_types);
            mDataType.setAdapter(new ContactTypeAdapter(
                    this, date_type_array, 3));
            mDataType.setSelection(0);

            EditText id = view.findViewById(R.id.data);

            id.setText(new SimpleDateFormat(DATE_FORMAT).format(anniversaries.get(i).getDate()));
            ((EditText) view.findViewById(R.id.data)).setHint(getString(R.string.prompt_click_pick_date));
            setDatePickerListener((EditText) view.findViewById(R.id.data));

            setSpinnerOnItemSelectedListener(mDataType);
            setViewDeleteListener(((LinearLayout)findViewById(R.id.date_data_holder)), view, getString(R.string.prompt_remove_date));
            ((LinearLayout)findViewById(R.id.date_data_holder)).addView(view);

        }
        // The position follows the parsed type: Anniversary 0, Other 2, a non-empty custom label 3
        // with the label set on the adapter first, and an unrecognised code or an empty label 2
        // (Other).
        for (int i = 0; i < other_dates.size(); i++) {
            View view = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

            CustomSpinner mDataType = view.findViewById(R.id.data_types);

            ContactTypeAdapter dataTypeAdapter = new ContactTypeAdapter(
                    this, date_type_array, 3);
            mDataType.setAdapter(dataTypeAdapter);

            if (other_dates.get(i).DATE_TYPE == DateData.DateType.ANNIVERSARY) {
                mDataType.setSelection(0);
            } else if (other_dates.get(i).DATE_TYPE == DateData.DateType.OTHER) {
                mDataType.setSelection(2);
            } else if(other_dates.get(i).DATE_CUSTOM_TEXT == null) {
                mDataType.setSelection(2);
            } else {
                if(!other_dates.get(i).DATE_CUSTOM_TEXT.isEmpty()) {
                    dataTypeAdapter.setCustomText(other_dates.get(i).DATE_CUSTOM_TEXT);
                    mDataType.setSelection(3);
                }else {
                    mDataType.setSelection(2);
                }
            }

            ((EditText) view.findViewById(R.id.data)).setHint(getString(R.string.prompt_click_pick_date));
            ((EditText) view.findViewById(R.id.data)).setText(other_dates.get(i).DATE_TEXT);
            setDatePickerListener((EditText) view.findViewById(R.id.data));

            setSpinnerOnItemSelectedListener(mDataType);
            setViewDeleteListener(((LinearLayout)findViewById(R.id.date_data_holder)), view, getString(R.string.prompt_remove_date));
            ((LinearLayout)findViewById(R.id.date_data_holder)).addView(view);

        }
    }


    /**
     * Custom vCard property for a contact's phonetic first name; read in updateContactDetails and
     * written in generateVCard.
     */
    public static final String PROPERTY_PHONETIC_FIRST_NAME = "X-PHONETIC-FIRST-NAME";

    /**
     * Custom vCard property for a contact's phonetic middle name.
     */
    public static final String PROPERTY_PHONETIC_MIDDLE_NAME = "X-PHONETIC-MIDDLE-NAME";

    /**
     * Custom vCard property for a contact's phonetic last name.
     */
    public static final String PROPERTY_PHONETIC_LAST_NAME = "X-PHONETIC-LAST-NAME";
    /**
     * Pattern used to parse stored event dates and to format BDAY and ANNIVERSARY dates for
     * display. The picker writes month and day without leading zeros, e.g. 2020-1-5, which still
     * parses here because numeric fields accept fewer digits when parsing.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Makes the field non-focusable so no keyboard opens, and opens the date picker when the
     * finger lifts.
     */
    public void setDatePickerListener(final EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP opens the picker, so a single tap opens one dialog rather than
                // one for the down event as well.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        showDatePicker(editText);
                }
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * Shows a DatePicker in a dialog; the picker starts on its own default date, not on the
     * field's current value. Cancel leaves the field unchanged.
     */
    public void showDatePicker(final EditText editText) {
        DatePicker picker = new DatePicker(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(ContactDetailActivity.this);
        builder.setView(picker)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getMonth is zero-based, hence the +1; picking 5 January 2020 writes
                        // "2020-1-5", which getDate and the event format in generateVCard accept.
                        editText.setText(picker.getYear() + "-" + (picker.getMonth()+1) + "-" + picker.getDayOfMonth());
                        dialog.dismiss();

                    }
                });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Parses with DATE_FORMAT and returns null on any failure, a null argument included, after
     * printing the stack trace; callers treat null as "not a date".
     */
    public static Date getDate(String date) {
        Date myDate = null;
        try {
            // A new formatter is made on each call because SimpleDateFormat keeps mutable parse
            // state and is not thread-safe.
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    DATE_FORMAT);
            myDate = dateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myDate;
    }

    /**
     * Builds IM rows from two sources in this order: extended properties whose names getImType
     * recognises, which include the fixed names generateVCard writes and any name without an X-
     * prefix as a custom label, and then IMPP properties with a non-empty handle. The container is
     * cleared first.
     */
    private void loadMessengerAccounts() {

        ((LinearLayout)findViewById(R.id.im_data_holder)).removeAllViews();
        ims.clear();
        im_data_holder.clear();

        List<Impp> messenger_accounts = contact.getImpps();

        if (messenger_accounts != null) {
            for (Impp messenger_account : messenger_accounts) {
                if (messenger_account != null && messenger_account.getHandle() != null && !messenger_account.getHandle().isEmpty()) {
                    ImData im_data = new ImData();

                    im_data.IM = messenger_account.getHandle();
                    im_data.IM_TYPE = messenger_account.getTypes();
                    // IM_URI is never null afterwards: an IMPP without a URI keeps "", which
                    // getImType matches to no service.
                    im_data.IM_URI = "";
                    if (messenger_account.getUri() != null) {
                        im_data.IM_URI = messenger_account.getUri().toString();
                    }
                    im_data_holder.add(im_data);
                    ims.add(messenger_account);

                }
            }

        }

        ((Button) findViewById(R.id.add_im)).setOnClickListener(new AddImClick());

        // A row is inflated for each extended property before its name is checked; rows for names
        // getImType rejects are never attached.
        List<RawProperty> raw = contact.getExtendedProperties();

        if (raw != null) {
            for (int i = 0; i < raw.size(); i++) {
                View view = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

                CustomSpinner mDataType = view.findViewById(R.id.data_types);

                ContactTypeAdapter dataTypeAdapter = new ContactTypeAdapter(
                        this, im_type_array, 14);
                mDataType.setAdapter(dataTypeAdapter);

                String property_key = raw.get(i).getPropertyName();
                String property_string = raw.get(i).getValue();
                if (property_key != null
                        && property_string != null) {
                    // Classifies by name alone. X-SKYPE-USERNAME gives 10, a name such as Signal
                    // with no X- gives 14, and X-ANDROID-CUSTOM or X-PHONETIC-FIRST-NAME contain
                    // no service word and give -1, so those properties are skipped here.
                    int im_index = getImType(null, property_key);
                    if (im_index == -1) {
                        continue;
                    } else {
                        // For a custom name the stripped name becomes the label shown at position
                        // 14. For a known service the label is set too, but the spinner sits
                        // elsewhere, so it does not show.
                        if (property_key.contains("X-")) {
                            dataTypeAdapter.setCustomText(property_key.replace("X-", ""));
                            mDataType.setSelection(im_index);
                        } else {
                            dataTypeAdapter.setCustomText(property_key);
                            mDataType.setSelection(im_index);
                        }

                        EditText id = view.findViewById(R.id.data);

                        id.setText(property_string);

                        TextView title = view.findViewById(R.id.title_hint);
                        title.setHint(R.string.messaging_account);

                        setSpinnerOnItemSelectedListener(mDataType);

                        setViewDeleteListener(((LinearLayout)findViewById(R.id.im_data_holder)), view, getString(R.string.prompt_remove_im));
                        ((LinearLayout)findViewById(R.id.im_data_holder)).addView(view);
                    }
                }
            }
        }

        // IMPP rows are classified by the text of their URI. Entries whose URI matches no service,
        // an empty URI included, are not shown and so are not written back on save.
        for (int i = 0; i < im_data_holder.size(); i++) {
            if (im_data_holder.get(i).IM != null
                    && im_data_holder.get(i).IM_TYPE != null) {

                View view = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

                CustomSpinner mDataType = view.findViewById(R.id.data_types);

                ContactTypeAdapter dataTypeAdapter = new ContactTypeAdapter(
                        this, im_type_array, 14);
                mDataType.setAdapter(dataTypeAdapter);

                EditText id = view.findViewById(R.id.data);

                id.setText(im_data_holder.get(i).IM);

                TextView title = view.findViewById(R.id.data);
                title.setHint(R.string.messaging_account);

                // For example "sip:bob@host" contains none of aim, icq, irc or msnim but does
                // contain sip, so it gives 9.
                int im_index = getImType(im_data_holder.get(i).IM_URI, null);

                if (im_index != -1) {
                    // 14 comes only from a URI starting with "[x-"; the label then comes from the
                    // raw TYPE parameter with X- removed, and a missing or empty parameter falls
                    // back to position 0.
                    if (im_index != 14) {
                        mDataType.setSelection(im_index);
                    } else {
                        if (im_data_holder.get(i).IM_TYPE.size() > 0) {
                            String custom_type = "";
                            // ims and im_data_holder were filled together, so ims.get(i) is the
                            // IMPP behind row i.
                            custom_type = ims.get(i).getParameter("TYPE");
                            if (custom_type == null) {
                                mDataType.setSelection(0);
                            } else {
                                if (custom_type.isEmpty()) {
                                    mDataType.setSelection(0);
                                } else {
                                    if (custom_type.contains("X-")) {
                                        dataTypeAdapter.setCustomText(custom_type.replace("X-", ""));
                                        mDataType.setSelection(im_index);
                                    } else {
                                        dataTypeAdapter.setCustomText(custom_type);
                                        mDataType.setSelection(im_index);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    continue;
                }
                setSpinnerOnItemSelectedListener(mDataType);

                setViewDeleteListener(((LinearLayout)findViewById(R.id.im_data_holder)), view, getString(R.string.prompt_remove_im));
                ((LinearLayout)findViewById(R.id.im_data_holder)).addView(view);
            }

        }
    }

    /**
     * Maps either an IMPP URI (type null) or an extended property name (uri null) to a position in
     * im_type_array, or -1 when nothing matches; both null or both given also return -1. Matching
     * is by substring on lower-cased text and the first test that matches wins, so the order of
     * the checks settles overlaps.
     */
    private int getImType(String uri, String type) {
        String im_type = type;
        String im_uri = uri;
        if (im_type == null) {
            if (uri == null) {
                //No IM available
                return -1;
            } else {
                // The URI branch has no case for Facebook, Hangouts, Jabber, Net Meeting, QQ or
                // WhatsApp; those are recognised only through property names.
                String im_uri_string = uri.toLowerCase(Locale.getDefault());
                if (im_uri_string.contains("aim")) {
                    return 0;
                } else if (im_uri_string.contains("icq")) {
                    return 3;
                } else if (im_uri_string.contains("irc")) {
                    return 4;
                } else if (im_uri_string.contains("msnim")) {
                    return 6;
                } else if (im_uri_string.contains("sip")) {
                    return 9;
                } else if (im_uri_string.contains("skype")) {
                    return 10;
                } else if (im_uri_string.contains("xmpp")) {
                    return 11;
                } else if (im_uri_string.contains("ymsgr")) {
                    return 13;
                }else if(im_uri_string.startsWith("[x-")) {
                    return 14;
                } else {
                    return -1;
                }
            }
        } else {
            if (im_uri != null) {
                return -1;
            }
            // A name starting with x- must contain a known service word, otherwise it gives -1;
            // any other name is a custom label (14). Each name generateVCard writes for positions
            // 0 to 13, e.g. X-GOOGLE-TALK giving 2 or X-WHATSAPP giving 12, maps back to the same
            // position; SIP is the exception, since it is saved as an IMPP and comes back through
            // the URI branch.
            String im_type_string = im_type.toLowerCase(Locale.getDefault());
            if (im_type_string.startsWith("x-")) {
                if (im_type_string.contains("aim")) {
                    return 0;
                } else if (im_type_string.contains("facebook")) {
                    return 1;
                } else if (im_type_string.contains("google-talk")) {
                    return 2;
                } else if (im_type_string.contains("icq")) {
                    return 3;
                } else if (im_type_string.contains("irc")) {
                    return 4;
                } else if (im_type_string.contains("jabber")) {
                    return 5;
                } else if (im_type_string.contains("msn")) {
                    return 6;
                } else if (im_type_string.contains("netmeeting")) {
                    return 7;
                } else if (im_type_string.contains("qq")) {
                    return 8;
                } else if (im_type_string.contains("sip")) {
                    return 9;
                } else if (im_type_string.contains("skype-username")) {
                    return 10;
                } else if (im_type_string.contains("xmpp")) {
                    return 11;
                } else if (im_type_string.contains("whatsapp")) {
                    return 12;
                } else if (im_type_string.contains("yahoo")) {
                    return 13;
                } else {
                    //Unknown service type
                    return -1;
                }
            } else {
                return 14;
            }
        }
    }

    /**
     * Keeps ADR properties that have a type list and at least one non-empty part among street,
     * city, region, country and postal code; p1 to p5 each mark an empty part, and an address with
     * all five set is skipped. addresses and address_data_holder are filled together, so index i
     * matches in both.
     */
    private void loadAddresses() {

        ((LinearLayout)findViewById(R.id.address_data_holder)).removeAllViews();
        addresses.clear();
        address_data_holder.clear();


        List<Address> contact_addresses = contact.getAddresses();
        if (contact_addresses != null) {
            for (Address contact_address : contact.getAddresses()) {
                if (contact_address != null && contact_address.getTypes() != null) {
                    AddressData address_data = new AddressData();
                    address_data.ADDRESS = contact_address.getStreetAddressFull();
                    address_data.CITY = contact_address.getLocality();
                    address_data.STATE = contact_address.getRegion();
                    address_data.COUNTRY = contact_address.getCountry();
                    address_data.POSTAL_CODE = contact_address.getPostalCode();
                    address_data.ADDRESS_TYPE = contact_address.getTypes();


                    boolean p1 = false;
                    boolean p2 = false;
                    boolean p3 = false;
                    boolean p4 = false;
                    boolean p5 = false;

                    if (address_data.ADDRESS != null && !address_data.ADDRESS.isEmpty())
                        p1 = false;
                    else p1 = true;
                    if (address_data.CITY != null && !address_data.CITY.isEmpty())
                        p2 = false;
                    else p2 = true;
                    if (address_data.STATE != null && !address_data.STATE.isEmpty())
                        p3 = false;
                    else p3 = true;
                    if (address_data.COUNTRY != null && !address_data.COUNTRY.isEmpty())
                        p4 = false;
                    else p4 = true;
                    if (address_data.POSTAL_CODE != null && !address_data.POSTAL_CODE.isEmpty())
                        p5 = false;
                    else p5 = true;

                    // An address whose five parts are all null or empty is dropped here and
                    // therefore disappears from the card on save.
                    if (p1 && p2 && p3 && p4 && p5) {
                        continue;
                    } else {
                        address_data_holder.add(address_data);
                        addresses.add(contact_address);
                    }
                }
            }
        }

        ((Button) findViewById(R.id.add_address)).setOnClickListener(new AddAddressClick());

        for (int i = 0; i < address_data_holder.size(); i++) {

            View view = getContactItemView(R.layout.view_address_item);

            CustomSpinner mAddressType = view.findViewById(R.id.data_types);

            ContactTypeAdapter addressTypeAdapter = new ContactTypeAdapter(
                    this, address_type_array, 3);
            mAddressType.setAdapter(addressTypeAdapter);

            AddressData address_data = address_data_holder.get(i);
            ((EditText) view.findViewById(R.id.address_option)).setText(address_data.ADDRESS);
            ((EditText) view.findViewById(R.id.city_option)).setText(address_data.CITY);
            ((EditText) view.findViewById(R.id.state_option)).setText(address_data.STATE);
            ((EditText) view.findViewById(R.id.country_option)).setText(address_data.COUNTRY);
            ((EditText) view.findViewById(R.id.zip_option)).setText(address_data.POSTAL_CODE);

            // Position 3 is the custom slot. Its label comes from the raw TYPE parameter with the
            // X- prefix removed, so TYPE=X-Cottage shows Cottage; a missing or empty parameter
            // falls back to position 0 (Home).
            int address_type_index = getAddressType(address_data_holder.get(i).ADDRESS_TYPE);

            if (address_type_index != 3) {
                mAddressType.setSelection(address_type_index);
            } else {
                if (address_data_holder.get(i).ADDRESS_TYPE.size() > 0) {
                    String custom_type = "";
                    // addresses.get(i) is the ADR behind row i, because both lists were filled
                    // together in the loop above.
                    custom_type = addresses.get(i).getParameter("TYPE");
                    if (custom_type == null) {
                        mAddressType.setSelection(0);
                    } else {
                        if (custom_type.isEmpty()) {
                            mAddressType.setSelection(0);
                        } else {
                            if (custom_type.contains("X-")) {
                                addressTypeAdapter.setCustomText(custom_type.replace("X-", ""));
                                mAddressType.setSelection(address_type_index);
                            } else {
                                addressTypeAdapter.setCustomText(custom_type);
                                mAddressType.setSelection(address_type_index);
                            }
                        }
                    }
                }
            }

            setSpinnerOnItemSelectedListener(mAddressType);

            setViewDeleteListener(((LinearLayout)findViewById(R.id.address_data_holder)), view, getString(R.string.prompt_remove_address));
            ((LinearLayout)findViewById(R.id.address_data_holder)).addView(view);
        }
    }

    /**
     * Classifies by substring in the lower-cased text of the whole type list, the first match
     * winning: home 0, work 1, other 2, text starting "[x-" 3, anything else 2; a null list gives
     * 0. generateVCard writes Other as PREF, which falls through to 2 here, so Other survives a
     * save and reload.
     */
    private int getAddressType(List<AddressType> address_type) {
        if (address_type == null)
            return 0;
        int type = 0;

        String address_type_string = address_type.toString().toLowerCase(Locale.getDefault());
        if (address_type_string.contains("home")) {
            type = 0;
        } else if (address_type_string.contains("work")) {
            type = 1;
        } else if (address_type_string.contains("other")) {
            type = 2;
        } else if (address_type_string.startsWith("[x-")) {
            type = 3;
        } else {
            type = 2;
        }
        return type;

    }

    /**
     * Keeps numbers with non-empty text, filling telephones and telephone_data_holder together,
     * then inflates one row per number with a phone keyboard. The container is cleared first.
     */
    private void loadTelephones() {

        ((LinearLayout)findViewById(R.id.telephone_data_holder)).removeAllViews();
        telephones.clear();
        telephone_data_holder.clear();

        List<Telephone> contact_telephones = contact.getTelephoneNumbers();
        if (contact_telephones != null) {
            for (Telephone contact_telephone : contact_telephones) {
                // Numbers with no text are dropped and so are not written back on save.
                if (contact_telephone != null && contact_telephone.getText() != null && !contact_telephone.getText().isEmpty()) {
                    TelephoneData telephone_data = new TelephoneData();
                    telephone_data.TEL_NO = contact_telephone.getText();
                    telephone_data.TEL_TYPE = contact_telephone.getTypes();
                    telephone_data_holder.add(telephone_data);
                    telephones.add(contact_telephone);
                }
            }
        }

        ((Button) findViewById(R.id.add_telephone)).setOnClickListener(new AddTelephoneClick());

        for (int i = 0; i < telephone_data_holder.size(); i++) {
            if (telephone_data_holder.get(i).TEL_NO != null
                    && telephone_data_holder.get(i).TEL_TYPE != null) {
                View view = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

                CustomSpinner mDataType = view.findViewById(R.id.data_types);

                ContactTypeAdapter dataTypeAdapter = new ContactTypeAdapter(
                        this, telephone_type_array, 8);
                mDataType.setAdapter(dataTypeAdapter);

                EditText id = view.findViewById(R.id.data);

                id.setText(telephone_data_holder.get(i).TEL_NO);
                // TYPE_CLASS_PHONE makes the field open a phone keypad; it does not validate the
                // text.
                id.setInputType(InputType.TYPE_CLASS_PHONE);

                TextView title = view.findViewById(R.id.title_hint);
                title.setHint(R.string.telephone_number);

                // Position 8 is the custom slot. Its label comes from the first raw TYPE parameter
                // with X- removed, so TYPE=X-Boat shows Boat; a missing or empty parameter falls
                // back to position 0 (Mobile).
                int telephone_type_index = getTelephoneType(telephone_data_holder.get(i).TEL_TYPE);

                if (telephone_type_index != 8) {
                    mDataType.setSelection(telephone_type_index);
                } else {
                    if (telephone_data_holder.get(i).TEL_TYPE.size() > 0) {
                        String custom_type = "";
                        // telephones.get(i) is the number behind row i, because only numbers added
                        // to both lists reach this loop.
                        custom_type = telephones.get(i).getParameter("TYPE");
                        if (custom_type == null) {
                            mDataType.setSelection(0);
                        } else {
                            if (custom_type.isEmpty()) {
                                mDataType.setSelection(0);
                            } else {
                                if (custom_type.contains("X-")) {
                                    dataTypeAdapter.setCustomText(custom_type.replace("X-", ""));
                                    mDataType.setSelection(telephone_type_index);
                                } else {
                                    dataTypeAdapter.setCustomText(custom_type);
                                    mDataType.setSelection(telephone_type_index);
                                }
                            }
                        }
                    }
                }
                setSpinnerOnItemSelectedListener(mDataType);

                setViewDeleteListener(((LinearLayout)findViewById(R.id.telephone_data_holder)), view, getString(R.string.prompt_remove_tel));
                ((LinearLayout)findViewById(R.id.telephone_data_holder)).addView(view);
            }
        }
    }
    /**
     * Appends an empty phone row at once. AddTelephoneClick builds the same row after its 50 ms
     * tap effect and also returns focus to the add button.
     */
    public void set_AddTelephoneClick() {

        View view = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

        CustomSpinner mDataType = view.findViewById(R.id.data_types);

        mDataType.setAdapter(new ContactTypeAdapter(
                this, telephone_type_array, 8));

        TextView title = view.findViewById(R.id.title_hint);
        title.setHint(R.string.telephone_number);

        setSpinnerOnItemSelectedListener(mDataType);

        setViewDeleteListener(((LinearLayout)findViewById(R.id.telephone_data_holder)), view, getString(R.string.prompt_remove_tel));
        ((LinearLayout)findViewById(R.id.telephone_data_holder)).addView(view);
    }
    /**
     * Hooks the row's close icon to a CloseBtnClick that removes that row from container after
     * confirmation. getVcfMapping reads only the rows still in each container, so removing a row
     * is what drops its value from the saved card.
     */
    public void setViewDeleteListener(final LinearLayout container, final View view, final String prompt) {
        ((ImageView) view.findViewById(R.id.close)).setOnClickListener(new CloseBtnClick(prompt, container, view));
    }

    /**
     * Picking the custom position opens the label dialog. Picking any other position records it as
     * the adapter's last fixed choice and clears the custom label, so the closed spinner stops
     * showing an old label. The listener is registered from a Runnable posted to the spinner, so
     * it is installed only after the current setup code, including any setSelection made while
     * restoring a row, has run.
     */
    public void setSpinnerOnItemSelectedListener(final CustomSpinner spinner) {
        final ContactTypeAdapter dataTypeAdapter = (ContactTypeAdapter) spinner.getAdapter();
        spinner.post(new Runnable() {
            @Override
            public void run() {
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int pos, long id) {
                        // Custom positions differ per list (8, 3 or 14), so the adapter is asked
                        // rather than comparing with a constant.
                        if (pos == dataTypeAdapter.getCustomPosition()) {
                            setCustomItem(spinner, dataTypeAdapter);
                        } else {
                            dataTypeAdapter.setSelection(pos);
                            dataTypeAdapter.setCustomText("");
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
    }

    /**
     * Asks for a custom label in a dialog holding an EditText and a hint line. Done stores the
     * text on the adapter, which makes the closed spinner show it; Cancel moves the spinner back
     * to the last fixed position the listener recorded, 0 if none was picked yet.
     */
    public void setCustomItem(final CustomSpinner spinner, final ContactTypeAdapter dataTypeAdapter) {
        final EditText edittext = new EditText(this);
        edittext.setSingleLine(true);
        edittext.setInputType(InputType.TYPE_CLASS_TEXT);

        TextView textview = new TextView(this);
        textview.setText(getString(R.string.prompt_custom_details));
        textview.setGravity(Gravity.CENTER);


        LinearLayout linearLayout = new LinearLayout(ContactDetailActivity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_params.setMargins(50, 10, 20, 0);

        linearLayout.addView(edittext, ll_params);

        ll_params.setMargins(80, 0, 20, 10);

        linearLayout.addView(textview, ll_params);


        AlertDialog.Builder customTypeBuilder = new AlertDialog.Builder(ContactDetailActivity.this);
        // The title is the last label of telephone_type_array, used for every kind of row; the
        // other label arrays also end with the same word.
        customTypeBuilder.setTitle(telephone_type_array[8])
                .setView(linearLayout)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The adapter's recorded selection is only ever set to non-custom
                        // positions, so on Cancel this test holds and the spinner leaves the
                        // custom slot.
                        if (!(dataTypeAdapter.getSelection() == dataTypeAdapter.getCustomPosition())) {
                            spinner.setSelection(dataTypeAdapter.getSelection());
                            dialog.dismiss();
                        }
                    }
                })
                .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The text is stored untrimmed; getVcfMapping and generateVCard trim it
                        // where it becomes part of a property.
                        dataTypeAdapter.setCustomText(edittext.getText().toString());

                        dialog.dismiss();
                    }
                });
        AlertDialog customTypeDialog = customTypeBuilder.create();
        customTypeDialog.show();
        // Done starts disabled so an empty label cannot be confirmed. getButton is called after
        // show() because the dialog's buttons are created only when it is shown.
        customTypeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

        edittext.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables Done only while the field is non-empty; a label of spaces alone still
                // counts as text here.
                if (edittext.getText().toString().isEmpty()) {
                    customTypeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                } else {
                    customTypeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                }

            }
        });
    }

    /**
     * Classifies by substring in the lower-cased text of the whole type list, the first match
     * winning: cell 0, home without fax 1, work without fax 2, pref 3, fax 4 or 5, pager 6, voice
     * 7, "[x-" 8, anything else 7; a null list gives 0. WORK plus FAX skips the plain work test
     * because fax is present and gives 4. Because the x- test comes last, a custom type containing
     * a keyword, such as x-homeboat, is classed by that keyword (1).
     */
    private int getTelephoneType(List<TelephoneType> telephone_type) {
        if (telephone_type == null)
            return 0;

        int type = 0;

        String telephone_type_string = telephone_type.toString().toLowerCase(Locale.getDefault());
        if (telephone_type_string.contains("cell"))
            type = 0;
        else if (telephone_type_string.contains("home") && !telephone_type_string.contains("fax"))
            type = 1;
        else if (telephone_type_string.contains("work") && !telephone_type_string.contains("fax"))
            type = 2;
        else if (telephone_type_string.contains("pref"))
            type = 3;
        else if (telephone_type_string.contains("fax")) {
            if (telephone_type_string.contains("work"))
                type = 4;
            else if (telephone_type_string.contains("home"))
                type = 5;
            else
                type = 4;
        } else if (telephone_type_string.contains("pager"))
            type = 6;
        else if (telephone_type_string.contains("voice"))
            type = 7;
        else if (telephone_type_string.startsWith("[x-"))
            type = 8;
        else
            type = 7;

        return type;
    }

    /**
     * Inflates the layout into a new LinearLayout and returns that wrapper, so every row placed in
     * a container is the wrapper; findViewById on it still reaches the inflated children.
     */
    public View getContactItemView(int resource_id) {
        LinearLayout contact_inflated_layout = new LinearLayout(this);
        return View.inflate(this, resource_id, contact_inflated_layout);
    }

    /**
     * Asks for confirmation. Yes rebuilds the card from the form, writes it into both cached
     * contact lists under contact_id and closes the screen; No only closes the dialog and leaves
     * the form as it is.
     */
    public void onDone() {
        final Dialog dialog_delete = new Dialog(ContactDetailActivity.this, R.style.TransparentBackground);
        dialog_delete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_delete.setContentView(R.layout.dialog_alert_window);

        TextView dialog_conform_txt_message = dialog_delete.findViewById(R.id.dialog_conform_txt_message);
        dialog_conform_txt_message.setText("Do you want to save this changes for this contact?");

        RelativeLayout rltv_btn_yes = dialog_delete.findViewById(R.id.rltv_btn_yes);
        RelativeLayout rltv_btn_no = dialog_delete.findViewById(R.id.rltv_btn_no);

        rltv_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // getVcfMapping must run before generateVCard, because the card is built from the
                // static lists it refills.
                updateVcardOnAllContactList(contact_id, generateVCard(getVcfMapping()));
                finish();
                dialog_delete.dismiss();
            }
        });

        rltv_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                dialog_delete.dismiss();
            }
        });
        dialog_delete.show();
    }

    /**
     * Shows the same confirmation dialog with a different message. Yes hands a one-element list
     * holding the rebuilt card to VcfUtility.saveContacts and keeps the screen open; the cached
     * lists are not updated.
     */
    public void save_changes() {
        final Dialog dialog_delete = new Dialog(ContactDetailActivity.this, R.style.TransparentBackground);
        dialog_delete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_delete.setContentView(R.layout.dialog_alert_window);

        TextView dialog_conform_txt_message = dialog_delete.findViewById(R.id.dialog_conform_txt_message);
        dialog_conform_txt_message.setText("Do you want to add this contact in to Device?");

        RelativeLayout rltv_btn_yes = dialog_delete.findViewById(R.id.rltv_btn_yes);
        RelativeLayout rltv_btn_no = dialog_delete.findViewById(R.id.rltv_btn_no);

        rltv_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);

                ArrayList<VCard> item = new ArrayList<>();

                // The card is rebuilt from the current rows, so edits that were not confirmed
                // through onDone are included too.
                item.add(generateVCard(getVcfMapping()));
                VcfUtility.saveContacts(ContactDetailActivity.this, item);

                dialog_delete.dismiss();
            }
        });

        rltv_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                dialog_delete.dismiss();
            }
        });
        dialog_delete.show();
    }
    /**
     * Replaces VCARD on every entry whose ID_ equals id, in both the master and the working list.
     * Matching is by id only, so duplicates all receive the same card object and an id found in
     * neither list changes nothing.
     */
    public static void updateVcardOnAllContactList(int id, VCard vcard) {
        for (int i = 0; i < MasterContactList.instance().contacts.size(); i++) {
            if (MasterContactList.instance().contacts.get(i).ID_ == id)
                MasterContactList.instance().contacts.get(i).VCARD = vcard;
        }
        for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {
            if (ManipulationContactList.instance().contacts.get(i).ID_ == id)
                ManipulationContactList.instance().contacts.get(i).VCARD = vcard;
        }
    }
    /**
     * Reads the form into VCardMap. Its fields are static, reached through the class, so the
     * returned object is only a handle and generateVCard reads the same shared state. Each list is
     * cleared first, otherwise it would keep the rows of the previous save. Rows are read in
     * container order, which becomes the order in the card.
     */
    public VCardMap getVcfMapping() {
        VCardMap vcardMap = new VCardMap();

        VCardMap.name_first = ((EditText)findViewById(R.id.name_first_option)).getText().toString();
        VCardMap.name_middle = ((EditText)findViewById(R.id.name_middle_option)).getText().toString();
        VCardMap.name_last = ((EditText)findViewById(R.id.name_last_option)).getText().toString();
        VCardMap.name_prefix = ((EditText)findViewById(R.id.name_prefix_option)).getText().toString();
        VCardMap.name_suffix = ((EditText)findViewById(R.id.name_suffix_option)).getText().toString();
        VCardMap.nickname = ((EditText)findViewById(R.id.nickname_option)).getText().toString();
        VCardMap.job_title = ((EditText)findViewById(R.id.job_title_option)).getText().toString();
        VCardMap.company = ((EditText)findViewById(R.id.company_option)).getText().toString();


        // Each phone row contributes its text, label and position; a row with an empty number is
        // skipped.
        VCardMap.telephone_data_holder.clear();
        int tel_len = ((LinearLayout)findViewById(R.id.telephone_data_holder)).getChildCount();

        for (int i = 0; i < tel_len; i++) {
            View view_item = ((LinearLayout)findViewById(R.id.telephone_data_holder)).getChildAt(i);
            TelephoneData telephone_data = new TelephoneData();
            telephone_data.TEL_NO = ((EditText) view_item.findViewById(R.id.data)).getText().toString();
            telephone_data.TEL_TYPE_TEXT = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItem().toString();
            telephone_data.TEL_TYPE_INDEX = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItemPosition();
            // 8 here, like the 3s and 14s below, must equal the custom position given to that
            // row's ContactTypeAdapter, or the custom label would not be read.
            if (telephone_data.TEL_TYPE_INDEX == 8) {
                telephone_data.TEL_TYPE_TEXT
                        = ((ContactTypeAdapter) ((CustomSpinner) view_item.findViewById(R.id.data_types)).getAdapter()).getCustomText();
            }
            if (telephone_data.TEL_NO == null || telephone_data.TEL_NO.isEmpty()) {

            } else {
                VCardMap.telephone_data_holder.add(telephone_data);
            }
        }
        VCardMap.address_data_holder.clear();
        int add_len = ((LinearLayout)findViewById(R.id.address_data_holder)).getChildCount();
        for (int i = 0; i < add_len; i++) {
            View view_item = ((LinearLayout)findViewById(R.id.address_data_holder)).getChildAt(i);
            AddressData address_data = new AddressData();
            address_data.ADDRESS = ((EditText) view_item.findViewById(R.id.address_option)).getText().toString();
            address_data.CITY = ((EditText) view_item.findViewById(R.id.city_option)).getText().toString();
            address_data.STATE = ((EditText) view_item.findViewById(R.id.state_option)).getText().toString();
            address_data.COUNTRY = ((EditText) view_item.findViewById(R.id.country_option)).getText().toString();
            address_data.POSTAL_CODE = ((EditText) view_item.findViewById(R.id.zip_option)).getText().toString();
            address_data.ADDRESS_TYPE_TEXT = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItem().toString();
            address_data.ADDRESS_TYPE_INDEX = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItemPosition();
            if (address_data.ADDRESS_TYPE_INDEX == 3)
                address_data.ADDRESS_TYPE_TEXT
                        = ((ContactTypeAdapter) ((CustomSpinner) view_item.findViewById(R.id.data_types)).getAdapter()).getCustomText();

            // An address row is kept when any of its five parts is non-empty, the same rule
            // loadAddresses applies when reading.
            if (address_data.ADDRESS.isEmpty()
                    && address_data.CITY.isEmpty()
                    && address_data.STATE.isEmpty()
                    && address_data.COUNTRY.isEmpty()
                    && address_data.POSTAL_CODE.isEmpty()) {

            } else {
                VCardMap.address_data_holder.add(address_data);
            }
        }

        // IM rows with empty text are skipped; the position decides which property generateVCard
        // writes.
        VCardMap.im_data_holder.clear();
        int im_len = ((LinearLayout)findViewById(R.id.im_data_holder)).getChildCount();
        for (int i = 0; i < im_len; i++) {
            View view_item = ((LinearLayout)findViewById(R.id.im_data_holder)).getChildAt(i);
            ImData im_data = new ImData();
            im_data.IM = ((EditText) view_item.findViewById(R.id.data)).getText().toString();
            im_data.IM_TYPE_TEXT = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItem().toString();
            im_data.IM_TYPE_INDEX = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItemPosition();
            if (im_data.IM_TYPE_INDEX == 14) {
                im_data.IM_TYPE_TEXT
                        = ((ContactTypeAdapter) ((CustomSpinner) view_item.findViewById(R.id.data_types)).getAdapter()).getCustomText();
            }
            if (im_data.IM == null || im_data.IM.isEmpty()) {

            } else {
                VCardMap.im_data_holder.add(im_data);
            }
        }

        // Date rows keep the text exactly as shown, e.g. 2020-1-5 from the picker or 2020-01-05
        // from a loaded card; the custom label is trimmed here.
        VCardMap.date_data_holder.clear();
        int date_len = ((LinearLayout)findViewById(R.id.date_data_holder)).getChildCount();


        for (int i = 0; i < date_len; i++) {
            View view_item = ((LinearLayout)findViewById(R.id.date_data_holder)).getChildAt(i);
            DateData date_data = new DateData();
            date_data.DATE = ((EditText) view_item.findViewById(R.id.data)).getText().toString();
            date_data.DATE_TYPE_TEXT = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItem().toString();
            date_data.DATE_TYPE_INDEX = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItemPosition();
            if (date_data.DATE_TYPE_INDEX == 3) {
                date_data.DATE_TYPE_TEXT
                        = ((ContactTypeAdapter) ((CustomSpinner) view_item.findViewById(R.id.data_types)).getAdapter()).getCustomText().trim();
            }
            if (date_data.DATE == null) {

            } else {
                VCardMap.date_data_holder.add(date_data);
            }
        }
        // Relation rows keep their name text and position; the custom label is trimmed here, as
        // for dates.
        VCardMap.relationship_data_holder.clear();
        int relation_len = ((LinearLayout)findViewById(R.id.relationship_data_holder)).getChildCount();
        for (int i = 0; i < relation_len; i++) {
            View view_item = ((LinearLayout)findViewById(R.id.relationship_data_holder)).getChildAt(i);
            RelationshipData relationshipData = new RelationshipData();
            relationshipData.RELATIONSHIP = ((EditText) view_item.findViewById(R.id.data)).getText().toString();
            relationshipData.RELATIONSHIP_TYPE_TEXT = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItem().toString();
            relationshipData.RELATIONSHIP_TYPE_INDEX = ((CustomSpinner) view_item.findViewById(R.id.data_types)).getSelectedItemPosition();
            if (relationshipData.RELATIONSHIP_TYPE_INDEX == 14) {
                relationshipData.RELATIONSHIP_TYPE_TEXT
                        = ((ContactTypeAdapter) ((CustomSpinner) view_item.findViewById(R.id.data_types)).getAdapter()).getCustomText().trim();
            }
            if (relationshipData.RELATIONSHIP == null) {

            } else {
                VCardMap.relationship_data_holder.add(relationshipData);
            }
        }

        // Categories, websites and notes take the text of each row; they have no type spinner.
        VCardMap.category_data_holder.clear();
        int cat_len = ((LinearLayout)findViewById(R.id.category_data_holder)).getChildCount();
        for (int i = 0; i < cat_len; i++) {
            View view_item = ((LinearLayout)findViewById(R.id.category_data_holder)).getChildAt(i);
            ContentData content_data = new ContentData();
            content_data.CONTENT = ((EditText) view_item.findViewById(R.id.data)).getText().toString();
            if (content_data.CONTENT == null) {

            } else {
                VCardMap.category_data_holder.add(content_data);
            }
        }

        VCardMap.website_data_holder.clear();
        int web_len = ((LinearLayout)findViewById(R.id.website_data_holder)).getChildCount();
        for (int i = 0; i < web_len; i++) {
            View view_item = ((LinearLayout)findViewById(R.id.website_data_holder)).getChildAt(i);
            ContentData content_data = new ContentData();
            content_data.CONTENT = ((EditText) view_item.findViewById(R.id.data)).getText().toString();
            if (content_data.CONTENT == null) {

            } else {
                VCardMap.website_data_holder.add(content_data);
            }
        }


        VCardMap.notes_data_holder.clear();
        int notes_len = ((LinearLayout)findViewById(R.id.notes_data_holder)).getChildCount();
        for (int i = 0; i < notes_len; i++) {
            View view_item = ((LinearLayout)findViewById(R.id.notes_data_holder)).getChildAt(i);
            ContentData content_data = new ContentData();
            content_data.CONTENT = ((EditText) view_item.findViewById(R.id.data)).getText().toString();
            if (content_data.CONTENT == null) {

            } else {
                VCardMap.notes_data_holder.add(content_data);
            }
        }

        return vcardMap;
    }

    /**
     * Builds a new card from VCardMap's static lists, plus the phonetic names and job description
     * read straight from the form and the current photo. Everything runs in one try block: an
     * exception stops the filling and the partly built card is still returned. The type encodings
     * written here are the ones the load methods and the get*Type helpers decode.
     */
    public VCard generateVCard(VCardMap vCardMap) {
        VCard vcard = new VCard();

        try {
            // The prefix, suffix and middle name lists each receive exactly one entry, the field
            // text, whether empty or not.
            StructuredName name = new StructuredName();
            name.setGiven(VCardMap.name_first);
            name.setFamily(VCardMap.name_last);
            name.getPrefixes().add(VCardMap.name_prefix);
            name.getSuffixes().add(VCardMap.name_suffix);
            name.getAdditionalNames().add(VCardMap.name_middle);

            vcard.setStructuredName(name);
            if (VCardMap.name_first.isEmpty()
                    && VCardMap.name_middle.isEmpty()
                    && VCardMap.name_last.isEmpty()
                    && VCardMap.name_prefix.isEmpty()
                    && VCardMap.name_suffix.isEmpty()) {
                //dont do anything
            } else {
                vcard.setStructuredName(name);
            }

            // Phonetic names are taken from the form rather than VCardMap and are written only
            // when non-empty.
            String phonetic_first_name = ((EditText)findViewById(R.id.phonetic_name_first)).getText().toString();
            if (phonetic_first_name != null && !phonetic_first_name.isEmpty())
                vcard.addExtendedProperty(PROPERTY_PHONETIC_FIRST_NAME, phonetic_first_name);

            String phonetic_middle_name = ((EditText)findViewById(R.id.phonetic_name_middle)).getText().toString();
            if (phonetic_middle_name != null && !phonetic_middle_name.isEmpty())
                vcard.addExtendedProperty(PROPERTY_PHONETIC_MIDDLE_NAME, phonetic_middle_name);

            String phonetic_last_name = ((EditText)findViewById(R.id.phonetic_name_last)).getText().toString();
            if (phonetic_last_name != null && !phonetic_last_name.isEmpty())
                vcard.addExtendedProperty(PROPERTY_PHONETIC_LAST_NAME, phonetic_last_name);

            if (!VCardMap.nickname.isEmpty())
                vcard.setNickname(VCardMap.nickname);


            if (!VCardMap.job_title.isEmpty())
                vcard.addTitle(VCardMap.job_title);

            // The job description is written as a single ROLE when non-empty; loading reads only
            // the first ROLE.
            String role = ((EditText)findViewById(R.id.job_description)).getText().toString();
            if (!role.isEmpty())
                vcard.addRole(new Role(role));

            if (!VCardMap.company.isEmpty())
                vcard.setOrganization(VCardMap.company);

            // Spinner position to TYPE: 0 CELL, 1 HOME, 2 WORK, 3 PREF, 4 WORK and FAX, 5 HOME and
            // FAX, 6 PAGER, 7 VOICE, 8 X-<label>. getTelephoneType maps each of these back to the
            // same position.
            for (int i = 0; i < VCardMap.telephone_data_holder.size(); i++) {
                TelephoneData phone_detail = VCardMap.telephone_data_holder.get(i);
                Telephone telephone = new Telephone(phone_detail.TEL_NO);
                if (phone_detail.TEL_TYPE_INDEX == 0) {//Mobile
                    telephone.addParameter("TYPE", "CELL");
                }
                if (phone_detail.TEL_TYPE_INDEX == 1) {//Home
                    telephone.addParameter("TYPE", "HOME");
                }
                if (phone_detail.TEL_TYPE_INDEX == 2) {//Work
                    telephone.addParameter("TYPE", "WORK");
                }
                if (phone_detail.TEL_TYPE_INDEX == 3) {//Main
                    telephone.addParameter("TYPE", "PREF");
                }
                // Two addParameter calls give the number two TYPE values; getTelephoneType sees
                // both in the list text.
                if (phone_detail.TEL_TYPE_INDEX == 4) {//Work Fax
                    telephone.addParameter("TYPE", "WORK");
                    telephone.addParameter("TYPE", "FAX");
                }
                if (phone_detail.TEL_TYPE_INDEX == 5) {//Home Fax
                    telephone.addParameter("TYPE", "HOME");
                    telephone.addParameter("TYPE", "FAX");
                }
                if (phone_detail.TEL_TYPE_INDEX == 6) {//Pager
                    telephone.addParameter("TYPE", "PAGER");
                }
                if (phone_detail.TEL_TYPE_INDEX == 7) {//Other
                    telephone.addParameter("TYPE", "VOICE");
                }
                // The label is trimmed, so a label "  Boat " is written as TYPE=X-Boat and shows
                // as Boat after reloading.
                if (phone_detail.TEL_TYPE_INDEX == 8) {//Custom
                    telephone.addParameter("TYPE", "X-" + phone_detail.TEL_TYPE_TEXT.trim());
                }
                vcard.addTelephoneNumber(telephone);
            }

            // The Email objects come from the loaded card and are added as they are.
            for (Email email : emails) {
                vcard.addEmail(email);
            }

            // Position 0 HOME, 1 WORK, 2 PREF, 3 TYPE=X-<label>; each branch adds the address
            // itself.
            for (int i = 0; i < VCardMap.address_data_holder.size(); i++) {
                AddressData address_detail = VCardMap.address_data_holder.get(i);
                Address address = new Address();
                address.setStreetAddress(address_detail.ADDRESS);
                address.setLocality(address_detail.CITY);
                address.setRegion(address_detail.STATE);
                address.setCountry(address_detail.COUNTRY);
                address.setPostalCode(address_detail.POSTAL_CODE);

                if (address_detail.ADDRESS_TYPE_INDEX == 0) {
                    //Home
                    address.getTypes().add(AddressType.HOME);
                    vcard.addAddress(address);
                }

                if (address_detail.ADDRESS_TYPE_INDEX == 1) {
                    //Work
                    address.getTypes().add(AddressType.WORK);
                    vcard.addAddress(address);
                }

                // Other is written as PREF; getAddressType finds none of home, work, other or x-
                // in it and returns 2, so the row reloads as Other.
                if (address_detail.ADDRESS_TYPE_INDEX == 2) {
                    address.getTypes().add(AddressType.PREF);
                    vcard.addAddress(address);
                }

                if (address_detail.ADDRESS_TYPE_INDEX == 3) {
                    //Custom
                    address.addParameter("TYPE", "X-" + address_detail.ADDRESS_TYPE_TEXT.trim());
                    vcard.addAddress(address);
                }

            }
            // Positions 0 to 13 become the fixed property names below, except 9, which becomes a
            // sip: IMPP; getImType maps each back to its position.
            for (int i = 0; i < VCardMap.im_data_holder.size(); i++) {
                ImData im_detail = VCardMap.im_data_holder.get(i);
                if (im_detail.IM_TYPE_INDEX == 0) {
                    //AIM
                    vcard.addProperty(new RawProperty("X-AIM", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 1) {
                    //FACEBOOK
                    vcard.addProperty(new RawProperty("X-FACEBOOK", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 2) {
                    //GOOGLE-TALK
                    vcard.addProperty(new RawProperty("X-GOOGLE-TALK", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 3) {
                    //ICQ
                    vcard.addProperty(new RawProperty("X-ICQ", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 4) {
                    //IRC
                    vcard.addProperty(new RawProperty("X-IRC", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 5) {
                    //JABBER
                    vcard.addProperty(new RawProperty("X-JABBER", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 6) {
                    //MSN
                    vcard.addProperty(new RawProperty("X-MSN", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 7) {
                    //Net Meeting
                    vcard.addProperty(new RawProperty("X-NETMEETING", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 8) {
                    //QQ
                    vcard.addProperty(new RawProperty("X-QQ", im_detail.IM));
                }
                // Impp.sip builds a sip: URI from the handle, which getImType recognises through
                // its URI branch.
                if (im_detail.IM_TYPE_INDEX == 9) {
                    //SIP
                    vcard.addImpp(Impp.sip(im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 10) {
                    //Skype
                    vcard.addProperty(new RawProperty("X-SKYPE-USERNAME", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 11) {
                    //XMPP
                    vcard.addProperty(new RawProperty("X-XMPP", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 12) {
                    //WHATSAPP
                    vcard.addProperty(new RawProperty("X-WHATSAPP", im_detail.IM));
                }
                if (im_detail.IM_TYPE_INDEX == 13) {
                    //Yahoo
                    vcard.addProperty(new RawProperty("X-YAHOO", im_detail.IM));
                }
                // The trimmed custom label becomes the property name. It has no "X-", because
                // loadMessengerAccounts reads a name without "X-" back as Custom with that label.
                if (im_detail.IM_TYPE_INDEX == 14) {
                    //Custom
                    vcard.addProperty(new RawProperty(im_detail.IM_TYPE_TEXT.trim(), im_detail.IM));
                }

            }

            // Birthday becomes BDAY; the other types become X-ANDROID-CUSTOM contact events with
            // code 1 (Anniversary), 2 (Other) or 0 followed by the label (Custom), the layout
            // loadDates parses. The date text goes in as typed or picked.
            for (int i = 0; i < VCardMap.date_data_holder.size(); i++) {
                DateData date_detail = VCardMap.date_data_holder.get(i);
                if (date_detail.DATE_TYPE_INDEX == 0) {
                    //Anniversary
                    vcard.addProperty(new RawProperty("X-ANDROID-CUSTOM", "vnd.android.cursor.item/contact_event;" + date_detail.DATE + ";1;;;;;;;;;;;;;;"));
                }
                // setBirthday replaces any earlier BDAY on the card, so of several Birthday rows
                // only the last is kept.
                if (date_detail.DATE_TYPE_INDEX == 1) {
                    //Birthday
                    vcard.setBirthday(new Birthday(getDate(date_detail.DATE), false));
                }
                if (date_detail.DATE_TYPE_INDEX == 2) {
                    //Other
                    vcard.addProperty(new RawProperty("X-ANDROID-CUSTOM", "vnd.android.cursor.item/contact_event;" + date_detail.DATE + ";2;;;;;;;;;;;;;;"));
                }
                if (date_detail.DATE_TYPE_INDEX == 3) {
                    //Custom
                    vcard.addProperty(new RawProperty("X-ANDROID-CUSTOM", "vnd.android.cursor.item/contact_event;" + date_detail.DATE + ";0;" + date_detail.DATE_TYPE_TEXT + ";;;;;;;;;;;;;"));
                }
            }

            // Relations are always written as X-ANDROID-CUSTOM values, never as RELATED; Father at
            // position 4 goes out with code 5, which loadRelationships reads back as FATHER.
            for (int i = 0; i < VCardMap.relationship_data_holder.size(); i++) {
                RelationshipData relationshipData = VCardMap.relationship_data_holder.get(i);
                int relationship_index = relationshipData.RELATIONSHIP_TYPE_INDEX + 1;//1 for Assistant, 2 for Brother, 3 for Child, 4 for Domestic Partner, 5 for Father

                if (relationshipData.RELATIONSHIP_TYPE_INDEX < 14) {
                    // Value layout is "<mimetype>;<name>;<code>;" followed by empty padding
                    // fields. String.split drops trailing empty strings, so the readers' length
                    // checks count only the leading non-empty fields.
                    vcard.addProperty(new RawProperty("X-ANDROID-CUSTOM", "vnd.android.cursor.item/relation;" + relationshipData.RELATIONSHIP + ";" + relationship_index + ";;;;;;;;;;;;;;"));
                } else {
                    vcard.addProperty(new RawProperty("X-ANDROID-CUSTOM", "vnd.android.cursor.item/relation;" + relationshipData.RELATIONSHIP + ";" + 0 + ";" + relationshipData.RELATIONSHIP_TYPE_TEXT + ";;;;;;;;;;;;;"));
                }

            }

            // All category rows go into one CATEGORIES property; setCategories is called even when
            // there are no rows.
            String[] categories = new String[VCardMap.category_data_holder.size()];

            for (int i = 0; i < VCardMap.category_data_holder.size(); i++) {
                categories[i] = VCardMap.category_data_holder.get(i).CONTENT;
            }

            vcard.setCategories(categories);

            for (int i = 0; i < VCardMap.website_data_holder.size(); i++) {
                vcard.addUrl(new Url(VCardMap.website_data_holder.get(i).CONTENT));
            }

            for (int i = 0; i < VCardMap.notes_data_holder.size(); i++) {
                vcard.addNote(new Note(VCardMap.notes_data_holder.get(i).CONTENT));
            }

            // The photo is taken from PROFILE_PHOTO, so it reflects the last image Glide delivered
            // or nothing after clearImage.
            if (PROFILE_PHOTO != null) {
                vcard.addPhoto(new Photo(getImageBytes(PROFILE_PHOTO), ImageType.JPEG));
            }

            // Stamps the rebuilt card with the current time as its revision.
            vcard.setRevision(Revision.now());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return vcard;
    }

    /**
     * Encodes the bitmap as PNG into memory; PNG is lossless, so the quality argument has no
     * effect on the bytes.
     */
    private byte[] getImageBytes(Bitmap image) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
    /**
     * Lists the entries of R.array.image_options: choice 0 clears the photo, 1 opens the gallery
     * picker, and any other index only closes the dialog.
     */
    public void ImageOptionsMenu() {
        AlertDialog.Builder alertDialog_msg = new AlertDialog.Builder(ContactDetailActivity.this);

        alertDialog_msg.setItems(R.array.image_options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {

                    case 0:
                        clearImage();
                        break;

                    case 1:
                        pickImageGallery();
                        break;

                }
            }
        }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        AlertDialog alert = alertDialog_msg.create();
        // The dialog cannot be dismissed by back or an outside tap; only a choice or Cancel closes
        // it.
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Resets all three photo fields and the image view, so the next save writes no PHOTO, and
     * shows the add-photo icon again.
     */
    public void clearImage() {
        ((ImageView) findViewById(R.id.contact_image)).setImageBitmap(null);
        IMAGE_URI = null;
        IMAGE_DATA = null;
        PROFILE_PHOTO = null;
        pick_image.setVisibility(View.VISIBLE);
    }

    /**
     * Request code 1 is matched in onActivityResult, which loads the returned URI with Glide.
     */
    public void pickImageGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Creates an empty target file and asks a camera app to write the photo into it, with request
     * code 2. onActivityResult rebuilds the same path using the same version test, so the file
     * name and folders must stay identical in both places. Up to KITKAT a file URI in the app's
     * external pictures folder is passed; later versions pass a FileProvider content URI for a
     * file in the cache images folder, since file URIs cannot be handed to other apps there.
     */
    public void pickImageCamera() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "vcf_to_contacts.jpg");
            // Deleting and then recreating the file leaves it empty, which lets onActivityResult
            // detect a real capture by a non-zero length.
            if (photoFile.exists()) {
                photoFile.delete();
            }
            try {
                if (photoFile.createNewFile()) {
                    Uri photoURI = Uri.fromFile(photoFile);
                    if (photoURI != null) {
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(captureIntent, 2);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


            // Without an app that handles image capture nothing happens.
            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;

                File path = new File(ContactDetailActivity.this.getCacheDir(), "images");
                path.mkdirs();
                photoFile = new File(path.getAbsolutePath() + "/vcf_to_contacts.jpg");
                if (photoFile.exists()) {
                    photoFile.delete();
                }
                try {
                    if (photoFile.createNewFile()) {
                        // getUriForFile throws if the authority or folder is not set up for a
                        // FileProvider; the catch below then prints the error and no camera opens.
                        Uri photoURI = FileProvider.getUriForFile(ContactDetailActivity.this,
                                "com.example.contactbackup.fileprovider",
                                photoFile);

                        if (photoURI != null) {
                            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            startActivityForResult(captureIntent, 2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (collapsedMenu != null
                && appBarExpanded) {
            collapsedMenu.size();
        }

        return super.onPrepareOptionsMenu(collapsedMenu);
    }

    /**
     * Keeps the inflated menu in collapsedMenu for onPrepareOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_detail, menu);
        collapsedMenu = menu;
        return true;
    }

    /**
     * The home arrow closes the screen directly; action_save runs the same confirmation as the
     * save icon.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.action_save) {
            onDone();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles both image requests without checking resultCode. Request 1 uses the returned URI;
     * request 2 checks the capture file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result with null data or no URI changes nothing, so the current photo stays.
        if (requestCode == 1) {
            if (data != null) {
                IMAGE_URI = data.getData();
                if (IMAGE_URI != null) {
                    Glide.with(this)
                            .asBitmap()
                            .load(IMAGE_URI)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    PROFILE_PHOTO = resource;
                                    ((ImageView) findViewById(R.id.contact_image)).setImageBitmap(PROFILE_PHOTO);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                    // The icon is hidden when the load starts, before the bitmap arrives in
                    // PROFILE_PHOTO.
                    pick_image.setVisibility(View.GONE);
                }
            }
        }

        // The path is rebuilt with the same version test and file name as in pickImageCamera.
        if (requestCode == 2) {
            String photoPath;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                File photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "vcf_to_contacts.jpg");
                photoPath = photoFile.getAbsolutePath();
            } else {
                File path = new File(ContactDetailActivity.this.getCacheDir(), "images");
                photoPath = new File(path.getAbsolutePath() + "/vcf_to_contacts.jpg").getAbsolutePath();
            }
            File file = new File(photoPath);
            // The file was created empty, so a length of zero means nothing was captured, as after
            // a cancelled capture, and the current photo stays.
            if (file.length() > 0) {
                IMAGE_URI = Uri.fromFile(file);

                if (IMAGE_URI != null) {
                    Glide.with(this)
                            .asBitmap()
                            .load(IMAGE_URI)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    PROFILE_PHOTO = resource;
                                    ((ImageView) findViewById(R.id.contact_image)).setImageBitmap(PROFILE_PHOTO);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                    pick_image.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * super.onBackPressed already finishes the activity; BackScreen then sets the shared
     * EUGeneralHelper.is_show_open_ad flag and turns off the exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    /**
     * overridePendingTransition(0, 0) has to follow finish() to replace the closing animation with
     * none.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Holds the prompt, the container and the row for one row's close icon. Tapping it hides the
     * icon for 50 ms, then asks for confirmation before removing the row.
     */
    public class CloseBtnClick implements View.OnClickListener {
        final String messageText;
        final LinearLayout containerLayout;
        final View viewToRemove;

        CloseBtnClick(String msg, LinearLayout layout, View view) {
            this.messageText = msg;
            this.containerLayout = layout;
            this.viewToRemove = view;
        }

        @Override
        public void onClick(final View view) {
            view.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                    // The positive button carries the "no" text and only dismisses; the negative
                    // button carries the "yes" text and removes viewToRemove from containerLayout.
                    final AlertDialog ad = new AlertDialog.Builder(ContactDetailActivity.this)
                            .setMessage(messageText)
                            .setPositiveButton(getString(R.string.no),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton(getString(R.string.yes),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            containerLayout.removeView(viewToRemove);
                                        }
                                    })
                            .create();
                    ad.show();
                }
            }, 50);
        }

    }

    /**
     * Appends a blank phone row with the telephone labels (custom slot 8) after the 50 ms
     * hide-and-show tap effect, then posts a focus request to the add button so it runs after the
     * row has been added.
     */
    public class AddTelephoneClick implements View.OnClickListener {
        AddTelephoneClick() {}

        @Override
        public void onClick(final View view) {
            view.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                    View newRow = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

                    CustomSpinner mDataType = newRow.findViewById(R.id.data_types);

                    mDataType.setAdapter(new ContactTypeAdapter(
                            ContactDetailActivity.this, telephone_type_array, 8));

                    TextView title = newRow.findViewById(R.id.title_hint);
                    title.setHint(R.string.telephone_number);

                    setSpinnerOnItemSelectedListener(mDataType);

                    setViewDeleteListener(((LinearLayout)findViewById(R.id.telephone_data_holder)), newRow, getString(R.string.prompt_remove_tel));
                    ((LinearLayout)findViewById(R.id.telephone_data_holder)).addView(newRow);
                    ((Button)findViewById(R.id.add_telephone)).post(new Runnable() {
                        @Override
                        public void run() {
                            ((Button)findViewById(R.id.add_telephone)).requestFocus();
                        }
                    });
                }
            }, 50);


        }
    }

    /**
     * Appends a blank address row with the address labels (custom slot 3); the layout has no title
     * hint to set.
     */
    public class AddAddressClick implements View.OnClickListener {
        AddAddressClick() {}

        @Override
        public void onClick(final View view) {
            view.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                    View newRow = getContactItemView(R.layout.view_address_item);

                    CustomSpinner mDataType = newRow.findViewById(R.id.data_types);

                    mDataType.setAdapter(new ContactTypeAdapter(
                            ContactDetailActivity.this, address_type_array, 3));

                    setSpinnerOnItemSelectedListener(mDataType);

                    setViewDeleteListener(((LinearLayout)findViewById(R.id.address_data_holder)), newRow, getString(R.string.prompt_remove_address));
                    ((LinearLayout)findViewById(R.id.address_data_holder)).addView(newRow);
                    ((Button)findViewById(R.id.add_address)).post(new Runnable() {
                        @Override
                        public void run() {
                            ((Button)findViewById(R.id.add_address)).requestFocus();
                        }
                    });
                }
            }, 50);


        }
    }

    /**
     * Appends a blank IM row with the IM labels (custom slot 14), titled as a messaging account.
     */
    public class AddImClick implements View.OnClickListener {
        AddImClick() {}

        @Override
        public void onClick(final View view) {
            view.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                    View newRow = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

                    CustomSpinner mDataType = newRow.findViewById(R.id.data_types);

                    mDataType.setAdapter(new ContactTypeAdapter(
                            ContactDetailActivity.this, im_type_array, 14));

                    TextView title = newRow.findViewById(R.id.title_hint);
                    title.setHint(R.string.messaging_account);

                    setSpinnerOnItemSelectedListener(mDataType);

                    setViewDeleteListener(((LinearLayout)findViewById(R.id.im_data_holder)), newRow, getString(R.string.prompt_remove_im));
                    ((LinearLayout)findViewById(R.id.im_data_holder)).addView(newRow);
                    ((Button)findViewById(R.id.add_im)).post(new Runnable() {
                        @Override
                        public void run() {
                            ((Button)findViewById(R.id.add_im)).requestFocus();
                        }
                    });
                }
            }, 50);
        }
    }

    /**
     * Appends a blank date row with the date labels (custom slot 3); its field opens the date
     * picker instead of the keyboard.
     */
    public class AddDateClick implements View.OnClickListener {
        AddDateClick() {}

        @Override
        public void onClick(final View view) {
            view.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                    View newRow = getContactItemView(R.layout.view_telephone_email_im_date_relation_item);

                    CustomSpinner mDataType = newRow.findViewById(R.id.data_types);

                    mDataType.setAdapter(new ContactTypeAdapter(
                            ContactDetailActivity.this, date_type_array, 3));

                    TextView title = newRow.findViewById(R.id.title_hint);
                    title.setHint(getString(R.string.prompt_click_pick_date));
                    // Installed before the row is added, so the first tap on the new field already
                    // opens the picker.
                    setDatePickerListener((EditText) newRow.findViewById(R.id.data));

                    setSpinnerOnItemSelectedListener(mDataType);

                    setViewDeleteListener(((LinearLayout)findViewById(R.id.date_data_holder)), newRow, getString(R.string.prompt_remove_date));
                    ((LinearLayout)findViewById(R.id.date_data_holder)).addView(newRow);
                    ((Button)findViewById(R.id.add_date)).post(new Runnable() {
                        @Override
                        public void run() {
                            ((Button)findViewById(R.id.add_date)).requestFocus();
                        }
                    });
                }
            }, 50);
        }
    }

    /**
     * Appends a blank category row; category rows have no type spinner and their text is saved as
     * entered.
     */
    public class AddCategoryClick implements View.OnClickListener {
        AddCategoryClick() {}

        @Override
        public void onClick(final View view) {
            view.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                    View newRow = getContactItemView(R.layout.view_website_category_item);

                    TextView title = newRow.findViewById(R.id.title_hint);
                    title.setHint(getString(R.string.category));

                    setViewDeleteListener(((LinearLayout)findViewById(R.id.category_data_holder)), newRow, getString(R.string.prompt_remove_category));
                    ((LinearLayout)findViewById(R.id.category_data_holder)).addView(newRow);
                    ((Button)findViewById(R.id.add_category)).post(new Runnable() {
                        @Override
                        public void run() {
                            ((Button)findViewById(R.id.add_category)).requestFocus();
                        }
                    });
                }
            }, 50);
        }
    }

    /**
     * Appends a blank website row; it uses the same layout as categories, told apart only by the
     * container it is added to.
     */
    public class WebSiteClick implements View.OnClickListener {
        WebSiteClick() {}

        @Override
        public void onClick(final View view) {
            view.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                    View newRow = getContactItemView(R.layout.view_website_category_item);

                    TextView title = newRow.findViewById(R.id.title_hint);
                    title.setHint(getString(R.string.website));

                    setViewDeleteListener(((LinearLayout)findViewById(R.id.website_data_holder)), newRow, getString(R.string.prompt_remove_website));
                    ((LinearLayout)findViewById(R.id.website_data_holder)).addView(newRow);
                    ((Button)findViewById(R.id.add_website)).post(new Runnable() {
                        @Override
                        public void run() {
                            ((Button)findViewById(R.id.add_website)).requestFocus();
                        }
                    });
                }
            }, 50);
        }
    }

    /**
     * Appends a blank note row into notes_data_holder; each row becomes one NOTE on save.
     */
    public class AddNotesClick implements View.OnClickListener {
        AddNotesClick() {}

        @Override
        public void onClick(final View view) {
            view.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                    View newRow = getContactItemView(R.layout.view_notes_item);

                    TextView title = newRow.findViewById(R.id.title_hint);
                    title.setHint(getString(R.string.notes));

                    setViewDeleteListener(((LinearLayout)findViewById(R.id.notes_data_holder)), newRow, getString(R.string.prompt_remove_notes));
                    ((LinearLayout)findViewById(R.id.notes_data_holder)).addView(newRow);
                    ((Button)findViewById(R.id.add_notes)).post(new Runnable() {
                        @Override
                        public void run() {
                            ((Button)findViewById(R.id.add_notes)).requestFocus();
                        }
                    });
                }
            }, 50);
        }
    }

    /**
     * Spinner adapter over a fixed label array with one custom slot. The closed spinner shows
     * custom_text in place of the label at that slot, while the drop-down still lists the array
     * labels. selection remembers the last fixed position chosen, for the Cancel path in
     * setCustomItem.
     */
    public class ContactTypeAdapter extends ArrayAdapter<String> {

        /**
         * selection starts at 0 and is only changed by setSelection; custom_text starts empty, so
         * getCustomText never returns null.
         */
        private int selection = 0;
        private int custom_position = 0;
        private String custom_text = "";

        /**
         * customPosition must be the index of the Custom label in objects, e.g. 8 for
         * telephone_type_array or 14 for im_type_array.
         */
        public ContactTypeAdapter(Context context, String[] objects,
                                  int customPosition) {
            super(context, android.R.layout.simple_spinner_dropdown_item, objects);
            custom_position = customPosition;
        }

        /**
         * Only the closed spinner view is changed; with an empty custom_text the custom slot shows
         * blank.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            if (position == custom_position) {
                ((TextView) view.findViewById(android.R.id.text1)).setText(custom_text);
            }
            return view;
        }

        @Override
        public View getDropDownView(int position,
                                    View convertView, ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);

            return view;
        }

        /**
         * notifyDataSetChanged makes the spinner redraw, so a label set after setSelection still
         * appears.
         */
        public void setCustomText(String text) {
            custom_text = text;
            notifyDataSetChanged();
        }

        public String getCustomText() {
            return custom_text;
        }

        /**
         * Records a position only; it does not move the spinner, which setCustomItem does itself
         * on Cancel.
         */
        public void setSelection(int new_selection) {
            selection = new_selection;
        }

        public int getSelection() {
            return selection;
        }

        public int getCustomPosition() {
            return custom_position;
        }


    }
}
