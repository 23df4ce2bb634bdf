/*
 * Receives wallet-level events from the SDK and turns three of them into screen launches, while
 * every other callback does nothing. A cards update relaunches FibiPayMainActivity only while its
 * static reloadOnCardsUpdated flag is true. An activation request clears that flag, stores the EMV
 * application id on FibiPayMainActivity, then launches it. A wallet lock stores the reason in
 * walletLockReason and opens FibiPayManageCreditCardsActivity.
 */
package com.evnenix.ui.fibi_pay;

import android.content.Context;
import android.content.Intent;

import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;

import fr.welvivik.sdk.WalletLockReason;
import fr.welvivik.sdk.WalletNotificationServiceCallback;
import fr.welvivik.sdk.card.EmvApplicationActivationMethod;

import java.util.Date;
import java.util.List;

public class FibiWalletNotificationService implements WalletNotificationServiceCallback {

    public static final String LOCK_REASON_EXTRA = "LOCK_REASON_EXTRA";

    /**
     * Static, so it is shared across the whole process; it holds the most recent lock reason and
     * is written just before the manage-cards screen is started.
     */
    public static WalletLockReason walletLockReason;

    @Override
    public void onCardsUpdated(Context context) {
        if (FibiPayMainActivity.reloadOnCardsUpdated) {
            Intent intent = new Intent(context, FibiPayMainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the context here is not an Activity.
            // SINGLE_TOP makes an instance already on top receive the intent instead of a second
            // copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCountersUpdated(Context context) {
    }

    @Override
    public void onCustomerCredentialsReset(Context context) {
    }

    @Override
    public void onEmvApplicationActivationRequired(Context context, String emvApplicationId, List<EmvApplicationActivationMethod> activationMethods) {

        // The flag is cleared before the launch, so a cards update arriving during activation does
        // not relaunch the main screen through onCardsUpdated.
        FibiPayMainActivity.reloadOnCardsUpdated = false;
        FibiPayMainActivity.activationEmvApplicationId = emvApplicationId;
        Intent intent = new Intent(context, FibiPayMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onEmvApplicationCredentialsUpdated(Context context) {
    }

    @Override
    public void onLogout(Context context) {
    }

    @Override
    public void onLostEligibility(Context context) {
    }

    @Override
    public void onSettingsUpdated(Context context) {
    }

    @Override
    public void onSunsetScheduled(Context context, Date sunsetDate) {
    }

    @Override
    public void onWalletDeleted(Context context) {
    }

    @Override
    public void onWalletLoaded(Context context) {
    }

    @Override
    public void onWalletLocked(Context context, WalletLockReason lockReason) {
        Intent intent = new Intent(context, FibiPayManageCreditCardsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        walletLockReason = lockReason;
        context.startActivity(intent);
    }

    @Override
    public void onWalletUnlocked(Context context) {
    }
}
