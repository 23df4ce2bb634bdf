package fr.welvivik.sdk;

import android.content.Context;

import fr.welvivik.sdk.card.EmvApplicationActivationMethod;

import java.util.Date;
import java.util.List;

/**
 * Receives the wallet events pushed to the device (cards updated, wallet locked, ...).
 */
public interface WalletNotificationServiceCallback {
    void onCardsUpdated(Context context);

    void onCountersUpdated(Context context);

    void onCustomerCredentialsReset(Context context);

    void onEmvApplicationActivationRequired(Context context, String emvApplicationId, List<EmvApplicationActivationMethod> activationMethods);

    void onEmvApplicationCredentialsUpdated(Context context);

    void onLogout(Context context);

    void onLostEligibility(Context context);

    void onSettingsUpdated(Context context);

    void onSunsetScheduled(Context context, Date sunsetDate);

    void onWalletDeleted(Context context);

    void onWalletLoaded(Context context);

    void onWalletLocked(Context context, WalletLockReason lockReason);

    void onWalletUnlocked(Context context);
}
