package fr.welvivik.sdk;

import android.content.Context;

import java.util.Date;

public interface WalletEventListener {

    /**
     * Called when the user wallet is locked.
     *
     * @param reason A reason code explaining why the wallet is locked
     */
    void onWalletLocked(Context appContext, WalletLockReason reason);

    /**
     * Called when the user wallet is deleted.
     */
    void onWalletDeleted(Context appContext);

    /**
     * Called when the user wallet is logged out.
     */
    void onWalletLogout(Context appContext);

    /**
     * Called when the offline counters are updated.
     */
    void onWalletCountersUpdated(Context appContext);

    /**
     * Called when wallet's products have been updated.
     */
    void onWalletProductsUpdated(Context appContext);

    /**
     * Called if wallet eligibility is lost.
     */
    void onDeviceEligibilityLost(Context appContext);

    /**
     * Called when an app sunset is scheduled.
     *
     * @param sunsetDate the sunset date
     */
    void onAppSunsetScheduled(Context appContext, Date sunsetDate);

    /**
     * Called each time the wallet is loaded
     * @param appContext the application context
     */
    void onWalletLoaded(Context appContext);

    /**
     * Called each time the wallet is unlocked
     * @param appContext the application context
     */
    void onWalletUnlocked(Context appContext);

    /**
     * Called if customer credentials has been reset
     * @param appContext the application context
     */
    void onCustomerCredentialsReset(Context appContext);

    /**
     * Called when wallet settings have been updated.
     */
    void onWalletSettingUpdated(Context appContext);
}
