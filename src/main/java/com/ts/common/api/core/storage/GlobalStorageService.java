package com.ts.common.api.core.storage;

/**
 * Strings the SDK keeps across users, by key.
 */
public interface GlobalStorageService {
    String readString(String key);

    void writeString(String key, String value);

    void removeString(String key);

    void clearAll();
}
