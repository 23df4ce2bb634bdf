/*
 * Turns the current row of a contacts Cursor into a PhoneContact, using the column names from
 * ContactsLoaderHelper.ContactColumns. fromCursor reads the name, gets the phone through
 * getFormattedNumber and the optional photo URI. It marks the result POPULATED. ReadState declares
 * static fields for contact-reading state.
 */
package app.transfer.contact;

import android.database.Cursor;
import android.net.Uri;

import com.evnenix.data.PhoneContact;

import app.navigation.AmountFormatter;

import java.util.ArrayList;

public class PhoneContactReader {

    public static PhoneContact fromCursor(Cursor cur, ContactsLoaderHelper.ContactColumns columns) {
        String name = cur.getString(cur.getColumnIndex(columns.nameColumn));
        String phone = getFormattedNumber(cur, columns);
        String photoUri = cur.getString(cur.getColumnIndex(columns.photoColumn));
        Uri uri = null;
        // A null photo column leaves uri null; the list adapter and dialogs then show the default
        // avatar.
        if (photoUri != null) {
            uri = Uri.parse(photoUri);
        }

        PhoneContact contact = new PhoneContact(name, phone, uri);
        contact.setLoadStatus(PhoneContact.LoadStatuses.POPULATED);
        return contact;
    }


    public static String getFormattedNumber(Cursor cursor, ContactsLoaderHelper.ContactColumns columns) {
        // Example: a stored "050-123 4567" becomes "0501234567" after the dash and space removal.
        // Only then is it passed to normalizePhone.
        String phone = cursor.getString(cursor.getColumnIndex(columns.getDataColumn()));
        phone = phone.replaceAll("-", "");
        phone = phone.replaceAll(" ", "");
        return AmountFormatter.normalizePhone(phone);
    }


    /**
     * Every field is static, so values stored here are shared process-wide rather than kept per
     * reader.
     */
    static class ReadState {
        public static String lastName;
        public static String lastLookupKey;
        public static ContactsLoaderHelper.ContactColumns columns;
        public static PhoneContact currentContact;
        public static ArrayList<PhoneContact> contacts;
    }
}
