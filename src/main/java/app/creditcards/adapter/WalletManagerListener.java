/*
 * Receives the wallet SDK's connection and request results for the activity and routes each to its
 * UI. The walletIdToConnect value is compared with the activity's delete and connect-lock action
 * strings to decide how a result is handled. A normal connection stores the wallet and its cards,
 * picks a default card if none is set, and shows the cards screen. A delete-wallet success clears
 * the stored wallet preferences. Errors go to handleWalletError, a credentials request opens a
 * second-authentication screen, and provisioning is handed back to the activity; each callback
 * that passes its null checks first hides the progress bar.
 */
package app.creditcards.adapter;

import android.content.Intent;

import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;
import com.evnenix.ui.fibi_pay.FibiWalletNotificationService;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.AsyncRequestCode;
import fr.welvivik.sdk.Wallet;
import fr.welvivik.sdk.WalletManagerCallback;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerCredentialsRequiredReason;
import fr.welvivik.sdk.authentication.LocalAuthenticationErrorReason;
import fr.welvivik.sdk.card.Card;
import fr.welvivik.sdk.card.CardStatus;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class WalletManagerListener implements WalletManagerCallback {
    final /* synthetic */ FibiPayManageCreditCardsActivity $this_WalletManagerListener;
    /**
     * Action string chosen by the activity when it connected. Comparing it with the delete and
     * connect-lock actions selects the branch in the handlers below.
     */
    final /* synthetic */ String $walletIdToConnect;

    public WalletManagerListener(FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity, String str) {
        this.$this_WalletManagerListener = fibiPayManageCreditCardsActivity;
        this.$walletIdToConnect = str;
    }

    @Override
    public void onAsyncRequestError(AsyncRequestCode asyncRequestCode, WelvivikError welvivikError, Object obj) {
        // A null requestCode or error is rejected with an exception before any UI work.
        if (asyncRequestCode == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "requestCode");
            throw null;
        } else if (welvivikError != null) {
            this.$this_WalletManagerListener.setProgressBarVisibile(false);
            // Only a failed delete-wallet request logs the wallet-removal failure event. Every
            // failure, whatever the action, still reaches handleWalletError.
            if (this.$walletIdToConnect.equals(FibiPayManageCreditCardsActivity.getDeleteWalletAction(this.$this_WalletManagerListener))) {
                String string = this.$this_WalletManagerListener.getString(R.string.fibi_pay_wallet_removal_fail);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.fibi_pay_wallet_removal_fail)");
                AnalyticsTracker.getInstance().sendEvent("הסרת ארנק", "POPUP", string, Float.valueOf(0.0f));
            }
            FibiPayManageCreditCardsActivity.handleWalletError(this.$this_WalletManagerListener, welvivikError);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "error");
            throw null;
        }
    }

    @Override
    public void onAsyncRequestSuccess(AsyncRequestCode asyncRequestCode, Object obj) {
        if (asyncRequestCode == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "requestCode");
            throw null;
        }
        this.$this_WalletManagerListener.setProgressBarVisibile(false);
        // Only a successful delete-wallet request has follow-up work here; other async successes
        // just hide the progress bar.
        if (this.$walletIdToConnect.equals(FibiPayManageCreditCardsActivity.getDeleteWalletAction(this.$this_WalletManagerListener))) {
            String string = this.$this_WalletManagerListener.getString(R.string.fibi_pay_wallet_removal_success);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.fibi_\u2026y_wallet_removal_success)");
            AnalyticsTracker.getInstance().sendEvent("הסרת ארנק", "POPUP", string, Float.valueOf(0.0f));
            // Once the wallet is deleted, hasWallet is set to false and walletUserId to an empty
            // string in the activity's preferences.
            FibiPayManageCreditCardsActivity.getPreferences(this.$this_WalletManagerListener).putBoolean("hasWallet", false);
            FibiPayManageCreditCardsActivity.getPreferences(this.$this_WalletManagerListener).putString("walletUserId", "");
            // Success is shown only while the activity still has a card to remove, as when
            // CardRemovalCallback started the delete for a single-card wallet.
            if (FibiPayManageCreditCardsActivity.getCardToRemove(this.$this_WalletManagerListener) != null) {
                FibiPayManageCreditCardsActivity.showRemoveSuccess(this.$this_WalletManagerListener);
            }
        }
    }

    @Override
    public void onConnectionError(WelvivikError welvivikError, Object obj) {
        if (welvivikError != null) {
            this.$this_WalletManagerListener.setProgressBarVisibile(false);
            FibiPayManageCreditCardsActivity.handleWalletError(this.$this_WalletManagerListener, welvivikError);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "error");
        throw null;
    }

    @Override
    public void onConnectionSuccess(Wallet wallet, Object obj) {
        if (wallet == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallet_");
            throw null;
        }
        this.$this_WalletManagerListener.setProgressBarVisibile(false);
        // A connect-lock connection only chains a second connect with the lock action and returns.
        // This wallet is not stored, and the cards screen is not shown.
        if (this.$walletIdToConnect.equals(FibiPayManageCreditCardsActivity.getConnectLockAction(this.$this_WalletManagerListener))) {
            FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity = this.$this_WalletManagerListener;
            FibiPayManageCreditCardsActivity.connectWallet(fibiPayManageCreditCardsActivity, FibiPayManageCreditCardsActivity.getLockWalletAction(fibiPayManageCreditCardsActivity));
            return;
        }
        // The wallet is stored before it is read back through getWallet, so the lines below see
        // this connection's wallet.
        FibiPayManageCreditCardsActivity.setWallet(this.$this_WalletManagerListener, wallet);
        FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity2 = this.$this_WalletManagerListener;
        Wallet wallet2 = FibiPayManageCreditCardsActivity.getWallet(fibiPayManageCreditCardsActivity2);
        if (wallet2 != null) {
            // cards(true) is fetched twice: the first map goes to the activity, and the second is
            // used locally for the checks below.
            FibiPayManageCreditCardsActivity.setCards(fibiPayManageCreditCardsActivity2, wallet2.cards(true));
            Wallet wallet3 = FibiPayManageCreditCardsActivity.getWallet(this.$this_WalletManagerListener);
            if (wallet3 != null) {
                Map cards = wallet3.cards(true);
                Intrinsics.checkExpressionValueIsNotNull(cards, "wallet!!.cards(true)");
                // A normal connection always clears the shared lock reason, the same field
                // ResetLockReasonRunnable resets.
                FibiWalletNotificationService.walletLockReason = null;
                // An empty card map starts the main activity's landing page, but the method does
                // not return. The default-card loop finds no match in an empty map, and the cards
                // screen may still be shown unless unlocking.
                if (cards.size() == 0) {
                    Intent intent = new Intent(this.$this_WalletManagerListener, FibiPayMainActivity.class);
                    intent.putExtra("SHOW_LANDING_PAGE", true);
                    this.$this_WalletManagerListener.startActivity(intent);
                }
                // When no default card is set, the first id from getCardsInWallet that is in the
                // map with Active status becomes the default. For example, ids [A, B] with A not
                // Active and B Active make B the default. The cards screen is then shown and the
                // method returns.
                if (FibiPayManageCreditCardsActivity.getWallet(this.$this_WalletManagerListener).getDefaultCardId() == null) {
                    for (String cardId : FibiPayManageCreditCardsActivity.getCardsInWallet(this.$this_WalletManagerListener)) {
                        if (cards.containsKey(cardId) && ((Card) MapsKt.getValue(cards, cardId)).getStatus() == CardStatus.Active) {
                            FibiPayManageCreditCardsActivity.getWallet(this.$this_WalletManagerListener).setDefaultCard(cardId);
                            FibiPayManageCreditCardsActivity.showWalletCardsFragment(this.$this_WalletManagerListener);
                            return;
                        }
                    }
                }
                // Reached when a default already exists or no listed card is active. While
                // unlocking, the cards screen is not shown from here.
                if (!FibiPayManageCreditCardsActivity.isUnlocking(this.$this_WalletManagerListener)) {
                    FibiPayManageCreditCardsActivity.showWalletCardsFragment(this.$this_WalletManagerListener);
                }
            } else {
                // getWallet returned null right after setWallet; Intrinsics.throwNpe throws a
                // NullPointerException.
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onCredentialsRequired(CustomerCredentialsRequiredReason customerCredentialsRequiredReason, WelvivikError welvivikError, Object obj) {
        if (customerCredentialsRequiredReason != null) {
            this.$this_WalletManagerListener.setProgressBarVisibile(false);
            // Credentials are collected in a separate activity for the WalletProvisioningUnlock
            // journey. Its result returns to this activity under getUnlockRequestCode.
            Intent intent = new Intent(this.$this_WalletManagerListener, TransmitSecondAuthenticationActivity.class);
            intent.putExtra("JORNEY_ID", "WalletProvisioningUnlock");
            this.$this_WalletManagerListener.startActivityForResult(intent, FibiPayManageCreditCardsActivity.getUnlockRequestCode(this.$this_WalletManagerListener));
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "reason");
            throw null;
        }
    }

    @Override
    public void onLocalAuthenticationError(CustomerAuthenticationMethodType customerAuthenticationMethodType, LocalAuthenticationErrorReason localAuthenticationErrorReason, String str, Object obj) {
        if (customerAuthenticationMethodType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        } else if (localAuthenticationErrorReason != null) {
            // A local authentication failure, like a success below, only hides the progress bar.
            // No message or retry is triggered here.
            this.$this_WalletManagerListener.setProgressBarVisibile(false);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "reason");
            throw null;
        }
    }

    @Override
    public void onLocalAuthenticationSuccess(CustomerAuthenticationMethodType customerAuthenticationMethodType, Object obj) {
        if (customerAuthenticationMethodType != null) {
            this.$this_WalletManagerListener.setProgressBarVisibile(false);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
    }

    @Override
    public void onProvisioningRequired(Object obj) {
        this.$this_WalletManagerListener.setProgressBarVisibile(false);
        FibiPayManageCreditCardsActivity.callLaunchWalletProvisioning(this.$this_WalletManagerListener);
    }
}
