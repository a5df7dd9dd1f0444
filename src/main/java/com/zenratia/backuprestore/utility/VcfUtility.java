package com.zenratia.backuprestore.utility;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ezvcard.VCard;
import ezvcard.parameter.AddressType;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Address;
import ezvcard.property.DateOrTimeProperty;
import ezvcard.property.Email;
import ezvcard.property.FormattedName;
import ezvcard.property.Nickname;
import ezvcard.property.Note;
import ezvcard.property.Organization;
import ezvcard.property.Photo;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;
import ezvcard.property.Title;
import ezvcard.property.Url;

/**
 * Writes vCards into the device's contacts.
 */
public class VcfUtility {

    /**
     * Inserts each card as a new device (local) contact through the contacts provider, off the UI
     * thread, then tells how many were added. Name, nickname, phones, emails, postal addresses,
     * organization and title, websites, notes, birthday, anniversary and photo are written.
     * Needs WRITE_CONTACTS.
     */
    public static void saveContacts(final Activity activity, final ArrayList<VCard> vcards) {
        final ContentResolver resolver = activity.getContentResolver();

        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {
                int added = 0;
                for (VCard vcard : vcards) {
                    if (vcard == null) {
                        continue;
                    }
                    try {
                        // One batch per card: the data rows refer back to the raw contact at
                        // index 0, and a card that fails does not stop the others.
                        resolver.applyBatch(ContactsContract.AUTHORITY, getOperations(vcard));
                        added++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return added;
            }

            @Override
            protected void onPostExecute(Integer added) {
                if (!activity.isFinishing()) {
                    DialogUtility.showDialog(activity, added + " of " + vcards.size() + " contacts added to the device");
                }
            }
        }.execute();
    }

    private static ArrayList<ContentProviderOperation> getOperations(VCard vcard) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        // name
        StructuredName sn = vcard.getStructuredName();
        FormattedName fn = vcard.getFormattedName();
        if (sn != null || fn != null) {
            ContentProviderOperation.Builder name = newData(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            if (fn != null && fn.getValue() != null) {
                name.withValue(CommonDataKinds.StructuredName.DISPLAY_NAME, fn.getValue());
            }
            if (sn != null) {
                name.withValue(CommonDataKinds.StructuredName.GIVEN_NAME, sn.getGiven())
                        .withValue(CommonDataKinds.StructuredName.FAMILY_NAME, sn.getFamily())
                        .withValue(CommonDataKinds.StructuredName.MIDDLE_NAME, first(sn.getAdditionalNames()))
                        .withValue(CommonDataKinds.StructuredName.PREFIX, first(sn.getPrefixes()))
                        .withValue(CommonDataKinds.StructuredName.SUFFIX, first(sn.getSuffixes()));
            }
            ops.add(name.build());
        }

        // nickname
        Nickname nickname = vcard.getNickname();
        if (nickname != null) {
            for (String value : nickname.getValues()) {
                if (isText(value)) {
                    ops.add(newData(CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                            .withValue(CommonDataKinds.Nickname.NAME, value)
                            .build());
                }
            }
        }

        // phone numbers
        for (Telephone telephone : vcard.getTelephoneNumbers()) {
            String number = telephone.getText();
            if (number == null && telephone.getUri() != null) {
                number = telephone.getUri().getNumber();
            }
            if (isText(number)) {
                ops.add(newData(CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(CommonDataKinds.Phone.NUMBER, number)
                        .withValue(CommonDataKinds.Phone.TYPE, getPhoneType(telephone.getTypes()))
                        .build());
            }
        }

        // emails
        for (Email email : vcard.getEmails()) {
            if (isText(email.getValue())) {
                int type = CommonDataKinds.Email.TYPE_OTHER;
                if (email.getTypes().contains(EmailType.HOME)) {
                    type = CommonDataKinds.Email.TYPE_HOME;
                } else if (email.getTypes().contains(EmailType.WORK)) {
                    type = CommonDataKinds.Email.TYPE_WORK;
                }
                ops.add(newData(CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(CommonDataKinds.Email.ADDRESS, email.getValue())
                        .withValue(CommonDataKinds.Email.TYPE, type)
                        .build());
            }
        }

        // postal addresses
        for (Address address : vcard.getAddresses()) {
            int type = CommonDataKinds.StructuredPostal.TYPE_OTHER;
            if (address.getTypes().contains(AddressType.HOME)) {
                type = CommonDataKinds.StructuredPostal.TYPE_HOME;
            } else if (address.getTypes().contains(AddressType.WORK)) {
                type = CommonDataKinds.StructuredPostal.TYPE_WORK;
            }
            ops.add(newData(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                    .withValue(CommonDataKinds.StructuredPostal.TYPE, type)
                    .withValue(CommonDataKinds.StructuredPostal.POBOX, address.getPoBox())
                    .withValue(CommonDataKinds.StructuredPostal.NEIGHBORHOOD, address.getExtendedAddress())
                    .withValue(CommonDataKinds.StructuredPostal.STREET, address.getStreetAddress())
                    .withValue(CommonDataKinds.StructuredPostal.CITY, address.getLocality())
                    .withValue(CommonDataKinds.StructuredPostal.REGION, address.getRegion())
                    .withValue(CommonDataKinds.StructuredPostal.POSTCODE, address.getPostalCode())
                    .withValue(CommonDataKinds.StructuredPostal.COUNTRY, address.getCountry())
                    .build());
        }

        // organization and job title
        Organization organization = vcard.getOrganization();
        List<Title> titles = vcard.getTitles();
        if (organization != null || !titles.isEmpty()) {
            ContentProviderOperation.Builder org = newData(CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(CommonDataKinds.Organization.TYPE, CommonDataKinds.Organization.TYPE_WORK);
            if (organization != null) {
                List<String> values = organization.getValues();
                org.withValue(CommonDataKinds.Organization.COMPANY, first(values));
                if (values.size() > 1) {
                    org.withValue(CommonDataKinds.Organization.DEPARTMENT, values.get(1));
                }
            }
            if (!titles.isEmpty()) {
                org.withValue(CommonDataKinds.Organization.TITLE, titles.get(0).getValue());
            }
            ops.add(org.build());
        }

        // websites
        for (Url url : vcard.getUrls()) {
            if (isText(url.getValue())) {
                ops.add(newData(CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                        .withValue(CommonDataKinds.Website.URL, url.getValue())
                        .withValue(CommonDataKinds.Website.TYPE, CommonDataKinds.Website.TYPE_OTHER)
                        .build());
            }
        }

        // notes
        for (Note note : vcard.getNotes()) {
            if (isText(note.getValue())) {
                ops.add(newData(CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                        .withValue(CommonDataKinds.Note.NOTE, note.getValue())
                        .build());
            }
        }

        // birthday and anniversary
        String birthday = getEventDate(vcard.getBirthday());
        if (birthday != null) {
            ops.add(newData(CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                    .withValue(CommonDataKinds.Event.START_DATE, birthday)
                    .withValue(CommonDataKinds.Event.TYPE, CommonDataKinds.Event.TYPE_BIRTHDAY)
                    .build());
        }
        String anniversary = getEventDate(vcard.getAnniversary());
        if (anniversary != null) {
            ops.add(newData(CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                    .withValue(CommonDataKinds.Event.START_DATE, anniversary)
                    .withValue(CommonDataKinds.Event.TYPE, CommonDataKinds.Event.TYPE_ANNIVERSARY)
                    .build());
        }

        // photo: the first one that carries its bytes
        for (Photo photo : vcard.getPhotos()) {
            if (photo.getData() != null) {
                ops.add(newData(CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                        .withValue(CommonDataKinds.Photo.PHOTO, photo.getData())
                        .build());
                break;
            }
        }

        return ops;
    }

    private static ContentProviderOperation.Builder newData(String mimeType) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType);
    }

    private static int getPhoneType(List<TelephoneType> types) {
        boolean fax = types.contains(TelephoneType.FAX);
        if (types.contains(TelephoneType.CELL)) {
            return CommonDataKinds.Phone.TYPE_MOBILE;
        } else if (types.contains(TelephoneType.PAGER)) {
            return CommonDataKinds.Phone.TYPE_PAGER;
        } else if (types.contains(TelephoneType.WORK)) {
            return fax ? CommonDataKinds.Phone.TYPE_FAX_WORK : CommonDataKinds.Phone.TYPE_WORK;
        } else if (types.contains(TelephoneType.HOME)) {
            return fax ? CommonDataKinds.Phone.TYPE_FAX_HOME : CommonDataKinds.Phone.TYPE_HOME;
        } else if (fax) {
            return CommonDataKinds.Phone.TYPE_OTHER_FAX;
        }
        return CommonDataKinds.Phone.TYPE_OTHER;
    }

    /**
     * A full date as yyyy-MM-dd, a date without a year as --MM-dd, else the free text; null when
     * there is none.
     */
    private static String getEventDate(DateOrTimeProperty property) {
        if (property == null) {
            return null;
        }
        if (property.getDate() != null) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(property.getDate());
        }
        if (property.getPartialDate() != null) {
            return property.getPartialDate().toISO8601(true);
        }
        return isText(property.getText()) ? property.getText() : null;
    }

    private static String first(List<String> values) {
        return values != null && values.size() > 0 ? values.get(0) : null;
    }

    private static boolean isText(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
