package com.ts.common.internal.core.collection.impl;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.ts.common.api.core.collection.Information;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.logger.Log;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

/**
 * The accounts on the device: their type and the hash of their name.
 */
public class AccountsCollector extends CollectorBase {
    public static final String TAG = Log.getLogTag(AccountsCollector.class);

    public final AccountManager mAccountManager;
    public final Encryptor mEncryptor;

    @Inject
    public AccountsCollector(AccountManager accountManager, Encryptor encryptor) {
        mAccountManager = accountManager;
        mEncryptor = encryptor;
    }

    @Override
    public String getID() {
        return "accounts";
    }

    @Override
    public boolean update(Information information, CollectorCallback callback, Map<String, Object> args) {
        try {
            JSONArray accounts = new JSONArray();
            for (Account account : mAccountManager.getAccounts()) {
                accounts.put(new Collectable().put("type", account.type).put("name", mEncryptor.nhash(account.name)));
            }
            information.put(getID(), "accounts", accounts);
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read accounts");
        }
        return true;
    }
}
