/*
 * Pairs a setting's value with the client's rights on it; both are fixed at construction and
 * returned as is.
 */
package fr.welvivik.sdk.settings;

public final class WalletSettingsValue<T> {

    public final T value;
    public final WalletSettingsRights rights;

    public WalletSettingsValue(T value, WalletSettingsRights rights) {
        this.value = value;
        this.rights = rights;
    }

    public final T getValue() {
        return value;
    }

    public final WalletSettingsRights getRights() {
        return rights;
    }
}
