package com.ts.common.internal.core.collection.impl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.ts.common.api.core.collection.Information;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.logger.Log;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

/**
 * The device owner: hashes of the owner profile's name and of the Google account names.
 */
public class OwnerDetailsCollector extends CollectorBase {
    public static final String TAG = Log.getLogTag(OwnerDetailsCollector.class);

    public final AccountManager mAccountManager;
    public final ContentResolver mContentResolver;
    public final Encryptor mEncryptor;

    @Inject
    public OwnerDetailsCollector(AccountManager accountManager, ContentResolver contentResolver, Encryptor encryptor) {
        mAccountManager = accountManager;
        mContentResolver = contentResolver;
        mEncryptor = encryptor;
    }

    @Override
    public String getID() {
        return "owner_details";
    }

    @Override
    public boolean update(Information information, CollectorCallback callback, Map<String, Object> args) {
        try (Cursor cursor = mContentResolver.query(ContactsContract.Profile.CONTENT_URI,
                new String[]{ContactsContract.Profile.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                information.putIfNotNullOrEmpty(getID(), "name", mEncryptor.nhash(cursor.getString(0)));
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read the owner profile");
        }
        try {
            JSONArray emails = new JSONArray();
            for (Account account : mAccountManager.getAccountsByType("com.google")) {
                emails.put(mEncryptor.nhash(account.name));
            }
            information.put(getID(), "emails", emails);
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read accounts");
        }
        return true;
    }
}
