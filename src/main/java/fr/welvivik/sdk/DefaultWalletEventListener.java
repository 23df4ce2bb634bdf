package fr.welvivik.sdk;

import android.content.Context;

import java.util.Date;

public class DefaultWalletEventListener implements WalletEventListener {

    @Override
    public void onWalletLocked(Context context, WalletLockReason reason) {

    }

    @Override
    public void onWalletDeleted(Context context) {

    }

    @Override
    public void onWalletLogout(Context context) {

    }

    @Override
    public void onWalletCountersUpdated(Context context) {

    }

    @Override
    public void onWalletProductsUpdated(Context context) {

    }

    @Override
    public void onDeviceEligibilityLost(Context context) {

    }

    @Override
    public void onAppSunsetScheduled(Context context, Date sunsetDate) {

    }

    @Override
    public void onWalletLoaded(Context context) {

    }

    @Override
    public void onWalletUnlocked(Context context) {

    }

    @Override
    public void onCustomerCredentialsReset(Context context) {

    }

    @Override
    public void onWalletSettingUpdated(Context context) {

    }
}
