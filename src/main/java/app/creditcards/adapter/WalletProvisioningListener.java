/*
 * Handles wallet provisioning SDK events for the activity as a chain. Initialization success
 * starts an eligibility check, an eligible device launches provisioning, and provisioning success
 * makes the activity's wallet manager connect again. Initialization, eligibility and provisioning
 * errors all go to handleWalletError, while an ineligible device gets its own error popup. Each
 * callback rejects a null required argument, callbackData included, by throwing. Permission
 * refusal and pending provisioning do nothing beyond those checks.
 */
package app.creditcards.adapter;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.EligibilityDenialReason;
import fr.welvivik.sdk.Product;
import fr.welvivik.sdk.WalletProvisioningCallback;
import fr.welvivik.sdk.exception.WalletValidationException;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WalletProvisioningListener implements WalletProvisioningCallback {
    final /* synthetic */ FibiPayManageCreditCardsActivity $this_WalletProvisioningListener;

    public WalletProvisioningListener(FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity) {
        this.$this_WalletProvisioningListener = fibiPayManageCreditCardsActivity;
    }

    @Override
    public void onCheckEligibilityError(WelvivikError welvivikError, Object obj) {
        if (welvivikError == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "welvivikError");
            throw null;
        } else if (obj != null) {
            FibiPayManageCreditCardsActivity.handleWalletError(this.$this_WalletProvisioningListener, welvivikError);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "o");
            throw null;
        }
    }

    @Override
    public void onDeviceEligible(boolean flag, List<Product> list, Object obj) {
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "eligibleProducts");
            throw null;
        } else if (obj != null) {
            try {
                FibiPayManageCreditCardsActivity.getWalletProvisioning(this.$this_WalletProvisioningListener).launch(null, null, "fibi", null);
            } catch (WalletValidationException e) {
                e.printStackTrace();
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callbackData");
            throw null;
        }
    }

    @Override
    public void onDeviceNotEligible(EligibilityDenialReason eligibilityDenialReason, Object obj, String str) {
        if (eligibilityDenialReason == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "reason");
            throw null;
        } else if (obj != null) {
            // An ineligible device uses the generic popup title with the device-not-eligible
            // message, unlike the other failures, which go through handleWalletError.
            FibiPayManageCreditCardsActivity.showDeviceNotEligibleError(this.$this_WalletProvisioningListener, R.string.transmit_buttons_popup_title, R.string.fibi_pay_device_not_eligible_error);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callbackData");
            throw null;
        }
    }

    @Override
    public void onInitializationError(WelvivikError welvivikError, Object obj) {
        if (welvivikError == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "welvivikError");
            throw null;
        } else if (obj != null) {
            FibiPayManageCreditCardsActivity.handleWalletError(this.$this_WalletProvisioningListener, welvivikError);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callbackData");
            throw null;
        }
    }

    @Override
    public void onInitializationSuccess(Object obj) {
        if (obj != null) {
            // Starting the eligibility check only after initialization succeeds keeps the order:
            // initialize, check eligibility, then launch.
            FibiPayManageCreditCardsActivity.getWalletProvisioning(this.$this_WalletProvisioningListener).checkEligibility(true);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callbackData");
            throw null;
        }
    }

    @Override
    public void onPermissionNotGranted(String[] strArr, Object obj) {
        // Missing permissions lead to no action beyond the null checks.
        if (strArr == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "permissions");
            throw null;
        } else if (obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callbackData");
            throw null;
        }
    }

    @Override
    public void onProvisioningError(WelvivikError welvivikError, Object obj) {
        if (welvivikError == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "welvivikError");
            throw null;
        } else if (obj != null) {
            FibiPayManageCreditCardsActivity.handleWalletError(this.$this_WalletProvisioningListener, welvivikError);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callbackData");
            throw null;
        }
    }

    @Override
    public void onProvisioningPending(Object obj) {
        // Pending provisioning is not acted on; only onProvisioningSuccess moves the flow forward.
        if (obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callbackData");
            throw null;
        }
    }

    @Override
    public void onProvisioningSuccess(Object obj) {
        if (obj != null) {
            // The activity's wallet manager connects again once provisioning has succeeded.
            FibiPayManageCreditCardsActivity.getWalletManager(this.$this_WalletProvisioningListener).connect();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callbackData");
            throw null;
        }
    }
}
