package fr.welvivik.sdk;

public enum AsyncRequestCode {
    ChangeCustomerCredentials,
    CheckCustomerCredentials,
    Logout,
    Lock,
    Delete,
    WalletSettingsUpdate,
    SynchronizeAuthenticationMethod
}
