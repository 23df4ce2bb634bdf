package com.ts.common.internal.core.collection.impl;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.logger.Log;

import java.util.Map;

import javax.inject.Inject;

/**
 * How many contacts the device holds.
 */
public class ContactsCollector extends CollectorBase {
    public static final String TAG = Log.getLogTag(ContactsCollector.class);

    public final ContentResolver mContentResolver;

    @Inject
    public ContactsCollector(ContentResolver contentResolver) {
        mContentResolver = contentResolver;
    }

    @Override
    public String getID() {
        return "contacts";
    }

    @Override
    public boolean update(Information information, CollectorCallback callback, Map<String, Object> args) {
        try (Cursor cursor = mContentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID}, null, null, null)) {
            if (cursor != null) {
                information.put(getID(), "count", cursor.getCount());
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read contacts");
        }
        return true;
    }
}
