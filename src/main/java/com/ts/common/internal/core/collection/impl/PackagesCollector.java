package com.ts.common.internal.core.collection.impl;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ts.common.api.core.collection.Information;
import com.ts.common.api.core.encryption.Encryptor;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

/**
 * The installed packages, by the hash of their name.
 */
public class PackagesCollector extends CollectorBase {

    public final PackageManager mPackageManager;
    public final Encryptor mEncryptor;

    @Inject
    public PackagesCollector(PackageManager packageManager, Encryptor encryptor) {
        mPackageManager = packageManager;
        mEncryptor = encryptor;
    }

    @Override
    public String getID() {
        return "installed_packages";
    }

    @Override
    public boolean update(Information information, CollectorCallback callback, Map<String, Object> args) {
        JSONArray packages = new JSONArray();
        for (ApplicationInfo application : mPackageManager.getInstalledApplications(0)) {
            packages.put(mEncryptor.nhash(application.packageName));
        }
        information.put(getID(), "packages", packages);
        return true;
    }
}
