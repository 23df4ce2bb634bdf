/*
 * Loads the device's phone-number rows through a LoaderManager and turns them into PhoneContact
 * objects for one of two screens. The constructor fixes the columns and projection for the chosen
 * LoaderType. load then stores the callback, builds the prefix filter and starts the loader, so
 * load must run before onCreateLoader can read those fields. onLoadFinished either filters rows by
 * phoneSet into a number-keyed map for the history fragment, or groups consecutive rows into
 * contacts for the search fragment. The search path keeps its progress in the static
 * PhoneContactReader.ReadState, which every instance shares.
 */
package app.transfer.contact;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.evnenix.data.PhoneContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ContactsLoaderHelper implements LoaderManager.LoaderCallbacks {

    public Context context;
    public LoaderManager loaderManager;
    public LoaderType loaderType;
    public String[] loaderProjections;

    public Uri contentUri;
    public String selection;
    public ContactsCallback callback;
    public ContactColumns columns;
    /**
     * True on API 23 (M) and above, where buildPhoneSelection uses REGEXP; below that it uses LIKE
     * with the same prefixes.
     */
    public boolean useRegexFilter;
    /**
     * Numbers kept on the history path, compared after the text up to the first "5" is removed. It
     * must be set before a HISTORY_LOADER load, because onLoadFinished calls contains on it.
     */
    public Set<String> phoneSet;

    public ContactsLoaderHelper(Context context, LoaderManager loaderManager, LoaderType type) {

        String displayNameColumn;
        String photoUriColumn;
        String idColumn;

        this.loaderType = type;
        columns = new ContactColumns();

        // Always true here, so photoColumn is "photo_thumb_uri" for both loader types.
        boolean useThumbnailPhotos = true;
        switch(loaderType) {

            case HISTORY_LOADER:
            case SEARCH_LOADER:

                idColumn = "";
                displayNameColumn = "display_name";
                photoUriColumn = useThumbnailPhotos ? "photo_thumb_uri" : "";

                columns.idColumn = idColumn;
                columns.nameColumn = displayNameColumn;
                columns.photoColumn = photoUriColumn;
                break;
        }

        String[] projection = null;
        switch(loaderType) {

            case HISTORY_LOADER:

                projection = new String[]{
                        columns.getIdColumn(),
                        columns.getNameColumn(),
                        Phone.DATA,
                        columns.getPhotoColumn()};
                break;

            case SEARCH_LOADER:

                // Search also reads the contact lookup key, which onLoadFinished uses to group the
                // rows of one contact.
                projection = new String[]{
                        columns.getIdColumn(),
                        columns.getLookupColumn(),
                        columns.getNameColumn(),
                        Phone.DATA,
                        columns.getPhotoColumn()};
                break;

            default:
                new NullPointerException("Unfamiliar loader Type").printStackTrace();
        }
        this.loaderProjections = projection;
        this.loaderManager = loaderManager;
        this.context = context;
        this.useRegexFilter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Stores the callback and the query inputs that onCreateLoader reads, then starts the loader.
     */
    public void load(ContactsCallback callback) {

        this.callback = callback;

        this.selection = buildPhoneSelection();
        this.contentUri = Phone.CONTENT_URI;

        // The enum ordinal is the loader id, so HISTORY_LOADER uses 0 and SEARCH_LOADER uses 1. If
        // a loader with that id already exists, LoaderManager reuses it and does not call
        // onCreateLoader again.
        loaderManager.initLoader(loaderType.ordinal(), null, this);
    }

    /**
     * Queries Phone.CONTENT_URI with the stored projection and prefix filter, passes no selection
     * arguments, and sorts by Phone.SORT_KEY_PRIMARY.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        return new CursorLoader(context, contentUri, loaderProjections, selection, null, Phone.SORT_KEY_PRIMARY);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {

        Cursor cursor = (Cursor) data;
        //tracks our results
        ArrayList<PhoneContact> results = null;

        switch (loaderType) {

            case HISTORY_LOADER:

                Set<String> phoneSet = this.phoneSet;
                ContactColumns columns = this.columns;

                HashMap<String, PhoneContact> phones = null;
                // An empty cursor skips the loop and leaves phones null, which becomes an empty
                // map below.
                if (cursor.getCount() >= 1) {
                    cursor.moveToFirst();

                    //save our contacts for the copy
                    phones = new HashMap<>();

                    do {
                        String phone = PhoneContactReader.getFormattedNumber(cursor, columns);
                        if (phone != null) {

                            // Keeps the text after the first "5", so "0521234567" becomes
                            // "21234567". A number with no "5" has no second part, and indexing
                            // [1] throws ArrayIndexOutOfBoundsException.
                            phone = phone.split("5", 2)[1];
                            phone = new StringBuilder("").append(phone).toString();

                            // When two rows give the same key, the later row's contact replaces
                            // the earlier one.
                            if (phoneSet.contains(phone)) {
                                phones.put(phone, PhoneContactReader.fromCursor(cursor, columns));
                            }
                        }

                    } while (cursor.moveToNext());
                }

                HashMap<String, PhoneContact> contacts = phones != null ? new HashMap<>(phones) : new HashMap<String, PhoneContact>();
                if (callback != null) {
                    // The callback must be a TransferHistoryFragment.LoaderCallbacks, whose
                    // fragment receives the map. The map is never null.
                    TransferHistoryFragment.bindContacts(((TransferHistoryFragment.LoaderCallbacks) callback).fragment, contacts);
                }

                break;

            case SEARCH_LOADER:

                // The static list is replaced on each search load, so a list returned by an
                // earlier load is left as it was.
                PhoneContactReader.ReadState.contacts = new ArrayList<>();
                if (cursor.getCount() >= 1) {
                    PhoneContactReader.ReadState.columns = this.columns;
                    cursor.moveToFirst();

                    do {
                        String phone = PhoneContactReader.getFormattedNumber(cursor, PhoneContactReader.ReadState.columns);
                        String lookupKey = cursor.getString(cursor.getColumnIndex(PhoneContactReader.ReadState.columns.getLookupColumn()));
                        String name = cursor.getString(cursor.getColumnIndex(PhoneContactReader.ReadState.columns.getNameColumnName()));
                        // Only the row just before is compared, so rows of one contact merge only
                        // when they arrive next to each other. For example, two adjacent rows with
                        // lookup key K and numbers N1 and N2 give one contact holding both
                        // numbers. The first row sees lastLookupKey as null and starts a new
                        // contact.
                        String lastLookupKey = PhoneContactReader.ReadState.lastLookupKey;

                        //a row with the previous lookup key or name belongs to the previous contact
                        boolean sameContact = lastLookupKey != null
                                && (lookupKey.contentEquals(lastLookupKey) || name.contentEquals(PhoneContactReader.ReadState.lastName));

                        PhoneContactReader.ReadState.lastName = name;
                        PhoneContactReader.ReadState.lastLookupKey = lookupKey;

                        if (sameContact) {
                            if (phone != null && !PhoneContactReader.ReadState.currentContact.getPhoneNums().contains(phone)) {
                                PhoneContactReader.ReadState.currentContact.addPhoneNum(phone);
                            }
                        } else {
                            // A new contact goes into the list only if fromCursor gave it at least
                            // one number.
                            PhoneContactReader.ReadState.currentContact = PhoneContactReader.fromCursor(cursor, PhoneContactReader.ReadState.columns);
                            if (PhoneContactReader.ReadState.currentContact.getPhoneNums().size() > 0) {
                                PhoneContactReader.ReadState.contacts.add(PhoneContactReader.ReadState.currentContact);
                            }
                        }

                    } while (cursor.moveToNext());

                    // Clearing the key and the current contact makes the next load's first row
                    // start a new contact. lastName stays set, but it is only compared while
                    // lastLookupKey is non-null.
                    PhoneContactReader.ReadState.lastLookupKey = null;
                    PhoneContactReader.ReadState.currentContact = null;
                }

                results = PhoneContactReader.ReadState.contacts;

                if (callback != null) {
                    ((TransferToContactStep1Fragment) callback).showContacts(results);
                }

                break;
        }
    }

    @Override
    public void onLoaderReset(Loader arg0) {
    }

    /**
     * Builds a WHERE clause over Phone.DATA that ORs seven prefixes: "05", "9725", "972 5",
     * "972-5", and the last three again with a leading "+". With useRegexFilter each test is
     * REGEXP '^prefix.*' with the "+" escaped; otherwise each test is LIKE 'prefix%'.
     */
    public final String buildPhoneSelection() {

        String dataColumn = columns.getDataColumn();
        String selection = "";

        if (useRegexFilter) {

            selection = selection + dataColumn + " REGEXP " + "'^05.*'" +
                            " OR " + dataColumn + " REGEXP " + "'^9725.*'" +
                            " OR " + dataColumn + " REGEXP " + "'^972 5.*'" +
                            " OR " + dataColumn + " REGEXP " + "'^972-5.*'" +
                            " OR " + dataColumn + " REGEXP " + "'^\\+9725.*'" +
                            " OR " + dataColumn + " REGEXP " + "'^\\+972 5.*'" +
                            " OR " + dataColumn + " REGEXP " + "'^\\+972-5.*'";
        } else {

            selection = selection + dataColumn + " LIKE '05%'" +
                            " OR " + dataColumn + " LIKE '9725%'" +
                            " OR " + dataColumn + " LIKE '972 5%'" +
                            " OR " + dataColumn + " LIKE '972-5%'" +
                            " OR " + dataColumn + " LIKE '+9725%'" +
                            " OR " + dataColumn + " LIKE '+972 5%'" +
                            " OR " + dataColumn + " LIKE '+972-5%'";
        }

        return selection;
    }

    /**
     * load uses the ordinal as the loader id, so reordering these constants changes the id each
     * type gets.
     */
    enum LoaderType {

        HISTORY_LOADER,
        SEARCH_LOADER
    }

    /**
     * id, name and photo are filled by the constructor, while the lookup and number columns are
     * fixed constants. getNameColumnName and getNameColumn return the same field.
     */
    class ContactColumns
    {
        public String idColumn;
        public String nameColumn;
        public String photoColumn;

        public String getLookupColumn()
        {
            return Contacts.LOOKUP_KEY;
        }

        public String getNameColumnName()
        {
            return this.nameColumn;
        }

        public String getDataColumn()
        {
            return Phone.DATA;
        }

        public String getIdColumn()
        {
            return idColumn;
        }

        public String getNameColumn()
        {
            return nameColumn;
        }

        public String getPhotoColumn()
        {
            return photoColumn;
        }
    }

    /**
     * Has no methods; onLoadFinished casts the stored callback to a different concrete type for
     * each loader type.
     */
    interface ContactsCallback {
    }

    interface ContactsCallbackExtended extends ContactsCallback {
        void showContacts(ArrayList<PhoneContact> contacts);
    }

    interface ContactsListener extends ContactsCallback {
    }
}
