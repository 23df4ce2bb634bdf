/*
 * Holds all global key-value settings as one JSON record, encrypted with the master key and stored
 * under a single preference in the global file. On construction, if the encrypted record is
 * absent, it copies every legacy entry into a new record, writes that record encrypted, and then
 * deletes the plain legacy keys; it then decrypts the record into memory. Writes and removals
 * reload the stored record, change the in-memory copy and re-encrypt the whole record, all under
 * one static lock. If the master key cannot decrypt the record, all preferences are cleared and an
 * empty record is used.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;

import com.ts.common.api.core.common.PreferencesStorage;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.encryption.MasterKeyException;
import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.logger.Log;

import java.nio.charset.Charset;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferencesGlobalStorageService extends PreferencesStorage implements GlobalStorageService {
    public static final String TAG = Log.getLogTag(PreferencesGlobalStorageService.class);
    public static final String PREFS_GLOBAL_FILE_NAME = "global";
    public static final String PREF_MASTER_RECORD = ".pref.master.v1";

    /**
     * Static, so that separate instances and the migration all lock on the same monitor.
     */
    public static final Object lock = new Object();

    public JSONObject mMasterRecord;

    public Encryptor mEncryptor;

    @Inject
    public PreferencesGlobalStorageService(Context context, Encryptor encryptor) {
        super(context, PREFS_GLOBAL_FILE_NAME);
        mEncryptor = encryptor;
        migrateToSecuredIfNeeded();
        readMasterRecord();
    }

    private void flush() {
        // Encrypts the entire record on every call, so the cost of one write grows with the number
        // of keys.
        String blob = mEncryptor.encryptWithMasterKey(mMasterRecord.toString());
        setStringPref(PREF_MASTER_RECORD, blob);
    }

    private void migrateToSecuredIfNeeded() {
        synchronized (lock) {
            if (!containsPref(PREF_MASTER_RECORD)) {
                Log.d(TAG, "preforming migration to secure storage");
                JSONObject masterRecord = new JSONObject();
                // The legacy service opens the same global file, and its constructor also runs its
                // own migration from the older file name, so those entries are copied too.
                LegacyPreferencesGlobalStorageService legacyStorage = new LegacyPreferencesGlobalStorageService(mContext);
                Map<String, ?> entries = legacyStorage.getAll();
                try {
                    for (Map.Entry<String, ?> entry : entries.entrySet()) {
                        masterRecord.put(entry.getKey(), entry.getValue());
                    }
                } catch (JSONException jsonException) {
                    Log.e(TAG, "failed to secure storage", jsonException);
                    throw new RuntimeException("Failed to secure storage", jsonException);
                }
                mMasterRecord = masterRecord;
                // The encrypted record is saved before the legacy keys are removed, so a failure
                // between the two steps leaves plain copies rather than losing data.
                flush();

                for (Map.Entry<String, ?> entry : entries.entrySet()) {
                    // Removes the plain-text entries from the same file, leaving the encrypted
                    // record.
                    legacyStorage.removeString(entry.getKey());
                }
            }
        }
    }

    private void readMasterRecord() {
        try {
            String masterRecordString = getStringPref(PREF_MASTER_RECORD);
            String json = new String(mEncryptor.decryptWithMasterKey(masterRecordString), Charset.forName("UTF-8"));
            mMasterRecord = new JSONObject(json);
        } catch (JSONException jsonException) {
            Log.e(TAG, "failed to read storage", jsonException);
            throw new RuntimeException("failed to read storage", jsonException);
        } catch (MasterKeyException masterKeyException) {
            Log.e(TAG, "failed to decrypt storage, clearing", masterKeyException);
            // Leaves an empty record in place of data that the key can no longer read.
            clearAll();
        }
    }

    @Override
    public void clearAll() {
        mMasterRecord = new JSONObject();
        clearAllPrefs();
    }

    @Override
    public String readString(String key) {
        synchronized (lock) {
            // Returns null when the key is absent, through optString's fallback argument.
            return mMasterRecord.optString(key, null);
        }
    }

    @Override
    public void removeString(String key) {
        synchronized (lock) {
            if (containsPref(PREF_MASTER_RECORD)) {
                // Reloads before changing the record so that a write made through another instance
                // since this one last read is kept.
                readMasterRecord();
            }
            mMasterRecord.remove(key);
            flush();
        }
    }

    @Override
    public void writeString(String key, String value) {
        synchronized (lock) {
            if (containsPref(PREF_MASTER_RECORD)) {
                readMasterRecord();
            }
            try {
                mMasterRecord.put(key, value);
            } catch (JSONException jsonException) {
                Log.e(TAG, "Failed to store value for key: " + key, jsonException);
                throw new RuntimeException("Failed to store value for key: " + key, jsonException);
            }
            flush();
        }
    }
}
