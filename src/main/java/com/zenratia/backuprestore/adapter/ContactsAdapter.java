/*
 * Shows each parsed vCard contact as a row with a display name, a second line, an initial badge or
 * a circular photo, and a selection checkbox, followed by one blank row at the end. Binding builds
 * the title from the structured name and falls back to the first phone number or email when no
 * name parts exist. Ticking a box writes the choice into this adapter's list and into every
 * MasterContactList entry with the same ID, then asks the hosting ConvertedVCFActivity to refresh
 * its select-all state. Tapping a row hands the vCard and its ID to the SelectedContact singleton
 * before opening ContactDetailActivity.
 */
package com.zenratia.backuprestore.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.activity.ContactDetailActivity;
import com.zenratia.backuprestore.activity.ConvertedVCFActivity;
import com.zenratia.backuprestore.cache.MasterContactList;
import com.zenratia.backuprestore.cache.SelectedContact;
import com.zenratia.backuprestore.model.ContactItem;
import com.zenratia.backuprestore.model.EmailData;
import com.zenratia.backuprestore.model.TelephoneData;
import com.zenratia.backuprestore.utility.RandomColorsUtility;

import ezvcard.VCard;
import ezvcard.property.Email;
import ezvcard.property.Photo;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    /**
     * Cast to ConvertedVCFActivity whenever a checkbox changes, so the adapter must be created by
     * that activity.
     */
    AppCompatActivity context = null;
    /**
     * Each row's CHOICE flag is read on bind and written by its checkbox; the list size is one
     * less than getItemCount.
     */
    ArrayList<ContactItem> contacts = null;
    /**
     * Filled with one random color per contact at construction time.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    RecyclerView rv = null;
    RandomColorsUtility randomColors = null;
    int ctrColor;

    public ContactsAdapter(AppCompatActivity context, ArrayList<ContactItem> contacts) {
        super();
        this.context = context;
        this.contacts = contacts;
        randomColors = new RandomColorsUtility();
        for (int i = 0; i < contacts.size(); i++) {
            colors.add(randomColors.getColor());
        }
        ctrColor = context.getResources().getColor(R.color.ctr);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        this.rv = rv;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the row gets layout params from it; attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Positions at or past contacts.size() belong to the trailing extra row from getItemCount,
        // so they skip all binding and are hidden instead.
        if (position < contacts.size()) {
            // Restored because a holder last used for the trailing row comes back INVISIBLE.
            viewHolder.cv.setVisibility(View.VISIBLE);
            final VCard vCard = contacts.get(position).VCARD;
            // A builder with nothing enabled yields an empty VM policy, which replaces any VM
            // policy set earlier in the process; this repeats on every bind.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            if (vCard != null) {
                // Holders are recycled and rebound, so the default icon, badge and an empty second
                // line are restored first. The branches below may then replace them.
                viewHolder.contact_image.setImageResource(R.drawable.contacts_icon);
                viewHolder.extension.setVisibility(View.VISIBLE);
                viewHolder.contact_number.setText("");

                // name
                StructuredName sn = vCard.getStructuredName();
                // Every part starts empty, and the vCard getters can return null, so each part is
                // null-checked again before use.
                String firstName = "", middleName = "", lastName = "", prefix = "", suffix = "";
                StringBuilder name = new StringBuilder("");
                if (sn != null) {
                    firstName = sn.getGiven();
                    lastName = sn.getFamily();
                    // Only the first additional name, prefix and suffix are used; any further ones
                    // never reach the title.
                    List<String> additionalNames = sn.getAdditionalNames();
                    if (additionalNames != null && additionalNames.size() > 0)
                        middleName = additionalNames.get(0);
                    List<String> prefixes = sn.getPrefixes();
                    if (prefixes != null && prefixes.size() > 0)
                        prefix = prefixes.get(0);
                    List<String> suffixes = sn.getSuffixes();
                    if (suffixes != null && suffixes.size() > 0)
                        suffix = suffixes.get(0);
                    // Parts are joined with single spaces and the suffix with a comma, and a
                    // missing part adds no separator: prefix "Dr", given "Ann", additional
                    // "Marie", family "Lee", suffix "Jr" gives "Dr Ann Marie Lee, Jr".
                    if (prefix != null && !prefix.isEmpty())
                        name.append(prefix);
                    if (firstName != null && !firstName.isEmpty()) {
                        if (name.toString().length() > 0)
                            name.append(" " + firstName);
                        else
                            name.append(firstName);
                    }
                    if (middleName != null && !middleName.isEmpty()) {
                        if (name.toString().length() > 0)
                            name.append(" " + middleName);
                        else
                            name.append(middleName);
                    }
                    if (lastName != null && !lastName.isEmpty()) {
                        if (name.toString().length() > 0)
                            name.append(" " + lastName);
                        else
                            name.append(lastName);
                    }
                    if (suffix != null && !suffix.isEmpty()) {
                        if (name.toString().length() > 0)
                            name.append(", " + suffix);
                        else
                            name.append(suffix);
                    }
                    viewHolder.contact_name.setText(name.toString());
                    // The badge letter comes from the given name, else the middle name, else the
                    // family name, else the prefix, uppercased in the default locale; the suffix
                    // is never used, so a family name "lee" alone gives "L".
                    String c = "";
                    if (firstName != null && !firstName.isEmpty())
                        c = firstName.substring(0, 1).toUpperCase(Locale.getDefault());
                    if (c.isEmpty() && middleName != null && !middleName.isEmpty())
                        c = middleName.substring(0, 1).toUpperCase(Locale.getDefault());
                    if (c.isEmpty() && lastName != null && !lastName.isEmpty())
                        c = lastName.substring(0, 1).toUpperCase(Locale.getDefault());
                    if (c.isEmpty() && prefix != null && !prefix.isEmpty())
                        c = prefix.substring(0, 1).toUpperCase(Locale.getDefault());
                    if (c.isEmpty()) c = "^_^";
                    viewHolder.extension.setText(c);
                }

                // photo
                if (vCard.getPhotos() != null) {
                    List<Photo> photoList = vCard.getPhotos();
                    if (photoList.size() > 0 && photoList.get(0).getData() != null) {
                        byte[] photoBytes = photoList.get(0).getData();
                        if (photoBytes != null) {
                            viewHolder.extension.setVisibility(View.GONE);
                            viewHolder.no_cont.setVisibility(View.GONE);
                            Glide.with(context)
                                .asBitmap()
                                .apply(RequestOptions.circleCropTransform())
                                .error(R.drawable.contacts_icon)
                                .placeholder(R.drawable.contacts_icon).load(photoBytes).into(viewHolder.contact_image);
                        }
                    }
                }

                // phone numbers
                ArrayList<TelephoneData> phones = new ArrayList<>();
                List<Telephone> telephones = vCard.getTelephoneNumbers();
                TelephoneData telephoneData = null;
                if (telephones != null) {
                    for (Telephone s : telephones) {
                        if (s != null && s.getText() != null && !s.getText().isEmpty()) {
                            telephoneData = new TelephoneData();
                            telephoneData.TEL_NO = s.getText();
                            telephoneData.TEL_TYPE = s.getTypes();
                            phones.add(telephoneData);
                        }
                    }
                }

                // emails
                ArrayList<EmailData> emails = new ArrayList<>();
                EmailData emailData = null;
                if (vCard.getEmails() != null) {
                    for (Email s : vCard.getEmails()) {
                        if (s != null && s.getValue() != null && !s.getValue().isEmpty()) {
                            emailData = new EmailData();
                            emailData.EMAIL = s.getValue();
                            emailData.EMAIL_TYPE = s.getTypes();
                            emails.add(emailData);
                        }
                    }
                }

                if (phones.size() > 0) {
                    if (name.toString().length() <= 0) {
                        viewHolder.contact_name.setText(phones.get(0).TEL_NO);
                        // The number cannot be empty here because empty numbers were filtered out
                        // above, so substring(0, 1) has a character to take.
                        viewHolder.extension.setText(phones.get(0).TEL_NO.substring(0, 1).toUpperCase(Locale.getDefault()));
                        if (emails.size() > 0)
                            viewHolder.contact_number.setText(emails.get(0).EMAIL);
                    } else
                        viewHolder.contact_number.setText(phones.get(0).TEL_NO);
                } else if (emails.size() > 0) {
                    if (name.toString().length() <= 0) {
                        viewHolder.contact_name.setText(emails.get(0).EMAIL);
                        viewHolder.extension.setText(emails.get(0).EMAIL.substring(0, 1).toUpperCase(Locale.getDefault()));
                    } else
                        viewHolder.contact_number.setText(emails.get(0).EMAIL);
                }
            }

            // checkbox for choosing contacts
            viewHolder.is_checked.setOnCheckedChangeListener(null);
            viewHolder.is_checked.setChecked(contacts.get(position).CHOICE);
            // Captured at bind time; the master list is matched by this ID, not by position.
            final int contactId = contacts.get(position).ID_;
            viewHolder.is_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The position is re-read when the event fires because the position from bind
                    // time may be stale after rows move.
                    int position = viewHolder.getAdapterPosition();
                    contacts.get(position).CHOICE = isChecked;
                    // The select-all refresh runs last, after both the local and the master
                    // entries hold the new value.
                    updateChoiceOnMasterList(contactId, isChecked);
                    checkSelectAllStatus();
                }
            });

            // choosing one contact
            viewHolder.cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The row blinks out for 50 ms as tap feedback and is made visible again
                    // before the next screen opens.
                    view.setVisibility(View.INVISIBLE);
                    // A Handler built without arguments posts to the current thread's looper,
                    // which is the main thread inside a click callback.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(View.VISIBLE);
                            // The singleton is filled before startActivity so the detail screen
                            // finds this contact's card and ID; each tap overwrites the previous
                            // selection.
                            SelectedContact.instance().vcard = vCard;
                            SelectedContact.instance().id = contactId;
                            context.startActivity(new Intent(context, ContactDetailActivity.class));
                        }
                    }, 50);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the row's height, leaving blank space at the end of
            // the list.
            viewHolder.cv.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // One extra row is added after the contacts: with 10 contacts there are 11 rows, and
        // position 10 is the blank one.
        return contacts.size() + 1;
    }

    /**
     * Refreshes the select-all row of the screen that shows this list.
     */
    protected void checkSelectAllStatus() {
        ((ConvertedVCFActivity) context).checkSelectAllStatus();
    }

    /**
     * Scans the whole master list and sets CHOICE on every entry whose ID matches, so duplicate
     * IDs all change; when nothing matches, the list is left unchanged.
     */
    public static void updateChoiceOnMasterList(int contactId, boolean isChecked) {
        for (int i=0; i<MasterContactList.instance().contacts.size(); i++) {
            if (MasterContactList.instance().contacts.get(i).ID_ == contactId)
                MasterContactList.instance().contacts.get(i).CHOICE = isChecked;
        }
    }

    /**
     * Looks up the row's views once per inflation so that binding reuses the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout cv  = null;
        TextView contact_name = null;
        TextView contact_number = null;
        TextView extension = null;
        ImageView contact_image = null;
        CheckBox is_checked = null;
        ImageView no_cont = null;

        ViewHolder(View view) {
            super(view);
            cv = (RelativeLayout) view.findViewById(R.id.cv);
            contact_name = (TextView) view.findViewById(R.id.contact_name);
            contact_number = (TextView) view.findViewById(R.id.contact_number);
            extension = (TextView) view.findViewById(R.id.extension);
            contact_image = (ImageView) view.findViewById(R.id.contact_image);
            no_cont = (ImageView) view.findViewById(R.id.no_cont);
            is_checked = (CheckBox) view.findViewById(R.id.is_checked);
        }
    }
}
