/*
 * Works out which operations a CoinDeposit offers and builds Android Intents that open the screen
 * for a chosen operation. The constructor checks a fixed series of string fields on the deposit
 * and appends one NativeAction to the public actions list for each field that is non-null and
 * non-empty, so the list order follows the check order. createIntent maps an action to an activity
 * class, an optional sugbaka string and a renew flag, then attaches deposit numbers and a
 * DepositItemEntity built from the stored deposit as extras. createIntentFromSugbaka turns a
 * sugbaka string into an action and hands it to createIntent. Neither creation method reads the
 * actions list; both read only the deposit given at construction.
 */
package app.deposit.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit;
import app.navigation.NativeAction;

import com.evnenix.data.DepositsData;
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.evnenix.ui.deposits.deposits_withdraw.DepositWithdrawalActivity;
import com.evnenix.ui.new_deposits.add_amount.FibiNewDepositsAddAmountActivity;
import com.evnenix.ui.new_deposits.cancel_withdrawal.FibiNewDepositsCancelWithdrawalActivity;
import com.evnenix.ui.new_deposits.freeze_deposit.FibiNewDepositsFreezeDepositActivity;
import com.evnenix.ui.new_deposits.update_renew_deposit.FibiNewDepositsUpdateDepositActivity;
import com.evnenix.ui.new_deposits.withdrawal_or_renew_deposit.FibiNewDepositsWithdrawalOrRenewDepositActivity;
import com.evnenix.ui.new_deposits.withdrawal_station.FibiNewDepositsWithdrawalStationActivity;

import java.util.ArrayList;

/**
 * Factory for building intents for Deposits actions.
 */
public final class DepositIntentFactory {

    // fields
    public ArrayList<NativeAction> actions;
    /**
     * Kept so that createIntent can read numbers and the withdrawnSugBaka value, and can wrap the
     * deposit in the EXTRA_DATA payload long after construction.
     */
    public CoinDeposit deposit;


    // initialization
    //--------------------------------------------------------------------------------------------------------------------------------------------------

    public DepositIntentFactory(CoinDeposit deposit) {
        // The deposit must be non-null, because its fields are read at once below and a null
        // deposit throws NullPointerException.
        this.deposit = deposit;
        // Each of the eight checks below adds at most one distinct action, so the list holds
        // between zero and eight entries and never a duplicate.
        this.actions = new ArrayList<NativeAction>();

        // The null test and then the length test together mean "non-empty"; an empty string adds
        // no action, the same as null.
        if (deposit.withdrawnIndex != null) {
            if (deposit.withdrawnIndex.length() > 0) {
                // deposits whose inner number starts with "240" use the old withdrawal screen
                if (deposit.innerDepositNumber != null &&
                    deposit.innerDepositNumber.startsWith("240")){
                    // Only the prefix is tested: "24017" takes this branch, while "12240" or a
                    // null innerDepositNumber falls to the else branch.
                    this.actions.add(NativeAction.ACTION_DEPOSIT_WITHDRAWAL_STATION_OLD_541);
                } else {
                    this.actions.add(NativeAction.ACTION_DEPOSIT_WITHDRAWAL_STATION);
                }
            }
        }

        if (deposit.freezeDeposit567 != null) {
            if (deposit.freezeDeposit567.length() > 0) {
                this.actions.add(NativeAction.ACTION_DEPOSIT_FREEZE);
            }
        }

        if (deposit.updateDeposit569 != null) {
            if (deposit.updateDeposit569.length() > 0) {
                this.actions.add(NativeAction.ACTION_DEPOSIT_UPDATE);
            }
        }

        if (deposit.renewDeposit568 != null) {
            if (deposit.renewDeposit568.length() > 0) {
                this.actions.add(NativeAction.ACTION_DEPOSIT_RENEWAL_UPDATE);
            }
        }

        if (deposit.depositIndex563 != null) {
            if (deposit.depositIndex563.length() > 0) {
                this.actions.add(NativeAction.ACTION_DEPOSIT_ADD_AMOUNT);
            }
        }

        // renewDeposit562 is a separate field from renewDeposit568, and each one enables a
        // different action.
        if (deposit.renewDeposit562 != null) {
            if (deposit.renewDeposit562.length() > 0) {
                this.actions.add(NativeAction.ACTION_DEPOSIT_RENEW_DEPOSITING);
            }
        }

        if (deposit.updateDeposit519 != null) {
            if (deposit.updateDeposit519.length() > 0) {
                this.actions.add(NativeAction.ACTION_DEPOSIT_CANCEL_WITHDRAWAL);
            }
        }

        if (deposit.withdrawnDeposit562 != null) {
            if (deposit.withdrawnDeposit562.length() > 0) {
                this.actions.add(NativeAction.ACTION_DEPOSIT_WITHDRAWAL);
            }
        }

    }



    // public
    //--------------------------------------------------------------------------------------------------------------------------------------------------

    public Intent createIntent(NativeAction action, Context context) {
        // Cases that never assign sugbaka leave it null, and that null is still put as
        // EXTRA_SUGBAKA below.
        String sugbaka = null;
        boolean isRenewDeposit = false;
        Intent intent = null;

        switch (action) {

            case ACTION_DEPOSIT_WITHDRAWAL_STATION:
                // The value comes from the deposit itself rather than from a FibSugbakaConstants
                // entry.
                sugbaka = deposit.withdrawnSugBaka;
                intent = new Intent(context, FibiNewDepositsWithdrawalStationActivity.class);
                break;

            case ACTION_DEPOSIT_WITHDRAWAL_STATION_OLD_541:
                intent = new Intent(context, DepositWithdrawalActivity.class);
                break;

            case ACTION_DEPOSIT_FREEZE:
                intent = new Intent(context, FibiNewDepositsFreezeDepositActivity.class);
                break;

            // ACTION_DEPOSIT_UPDATE and ACTION_DEPOSIT_RENEWAL_UPDATE open the same activity; only
            // the sugbaka value tells them apart.
            case ACTION_DEPOSIT_UPDATE:
                sugbaka = FibSugbakaConstants.NEW_DEPOSITS_UPDATE_DEPOSIT_SUGBAKA.toString();
                intent = new Intent(context, FibiNewDepositsUpdateDepositActivity.class);
                break;

            case ACTION_DEPOSIT_ADD_AMOUNT:
                intent = new Intent(context, FibiNewDepositsAddAmountActivity.class);
                break;

            case ACTION_DEPOSIT_RENEWAL_UPDATE:
                sugbaka = FibSugbakaConstants.NEW_DEPOSITS_RENEW_AND_UPDATE_DEPOSIT_SUGBAKA.toString();
                intent = new Intent(context, FibiNewDepositsUpdateDepositActivity.class);
                break;

            // This case and ACTION_DEPOSIT_WITHDRAWAL share one activity; only this case sets
            // EXTRA_IS_RENEW_DEPOSIT to true, and the two use different sugbaka values.
            case ACTION_DEPOSIT_RENEW_DEPOSITING:
                isRenewDeposit = true;
                sugbaka = FibSugbakaConstants.NEW_DEPOSITS_RENEW_DEPOSIT_SUGBAKA.toString();
                intent = new Intent(context, FibiNewDepositsWithdrawalOrRenewDepositActivity.class);
                break;

            case ACTION_DEPOSIT_CANCEL_WITHDRAWAL:
                intent = new Intent(context, FibiNewDepositsCancelWithdrawalActivity.class);
                break;

            case ACTION_DEPOSIT_WITHDRAWAL:
                sugbaka = FibSugbakaConstants.NEW_DEPOSITS_WITHDRAWAL_FROM_DEPOSIT_SUGBAKA.toString();
                 intent = new Intent(context, FibiNewDepositsWithdrawalOrRenewDepositActivity.class);
                break;

            // default

            default:
                // An unlisted action leaves intent null, so every extra below is skipped and the
                // method returns null.
                break;
        }



        // deposit number
        if (!TextUtils.isEmpty(deposit.depositLinkNumber)) {
            // TextUtils.isEmpty is true for both null and "", so a depositLinkNumber of "" falls
            // back to depositNo here.
            if (intent != null) intent.putExtra("EXTRA_DEPOSIT_NUMBER", deposit.depositLinkNumber);
        } else {
            if (intent != null) intent.putExtra("EXTRA_DEPOSIT_NUMBER", deposit.depositNo);
        }

        // deposit number for withdrawal
        if (intent != null) intent.putExtra("EXTRA_DEPOSIT_NUMBER_FOR_WITHDRAWAL", deposit.depositNo);

        // sugbaka
        if (intent != null) intent.putExtra("EXTRA_SUGBAKA", sugbaka);

        // is renew deposit
        if (intent != null) intent.putExtra("EXTRA_IS_RENEW_DEPOSIT", isRenewDeposit);

        // data
        DepositsData.MessageEntity.DepositItemEntity data = new DepositsData.MessageEntity.DepositItemEntity(deposit);
        // The DepositItemEntity is built even when intent is null; it is then simply discarded.
        if (intent != null) intent.putExtra("EXTRA_DATA", data);

        // Callers must handle a null result for any action the switch does not map.
        return intent;
    }

    /**
     * sugbaka must be non-null, because each comparison calls equals on it. No string here maps to
     * ACTION_DEPOSIT_WITHDRAWAL_STATION_OLD_541, so the "240" rule in the constructor never
     * applies on this path.
     */
    public Intent createIntentFromSugbaka(String sugbaka, Context context) {
        NativeAction action = null;

        // The EXTRA_SUGBAKA put on the intent comes from createIntent's switch, not from this
        // argument. For add amount, freeze and cancel withdrawal it ends up null, and for the
        // withdrawal station it is the deposit's withdrawnSugBaka.
        if (sugbaka.equals(FibSugbakaConstants.NEW_DEPOSITS_ADD_AMOUNT_SUGBAKA.toString())) {
            action = NativeAction.ACTION_DEPOSIT_ADD_AMOUNT;
        } else if (sugbaka.equals(FibSugbakaConstants.NEW_DEPOSITS_WITHDRAWAL_STATION_SUGBAKA.toString())) {
            action = NativeAction.ACTION_DEPOSIT_WITHDRAWAL_STATION;
        } else if (sugbaka.equals(FibSugbakaConstants.NEW_DEPOSITS_WITHDRAWAL_FROM_DEPOSIT_SUGBAKA.toString())) {
            action = NativeAction.ACTION_DEPOSIT_WITHDRAWAL;
        } else if (sugbaka.equals(FibSugbakaConstants.NEW_DEPOSITS_FREEZE_DEPOSIT_SUGBAKA.toString())) {
            action = NativeAction.ACTION_DEPOSIT_FREEZE;
        } else if (sugbaka.equals(FibSugbakaConstants.NEW_DEPOSITS_UPDATE_DEPOSIT_SUGBAKA.toString())) {
            action = NativeAction.ACTION_DEPOSIT_UPDATE;
        } else if (sugbaka.equals(FibSugbakaConstants.NEW_DEPOSITS_RENEW_AND_UPDATE_DEPOSIT_SUGBAKA.toString())) {
            action = NativeAction.ACTION_DEPOSIT_RENEWAL_UPDATE;
        } else if (sugbaka.equals(FibSugbakaConstants.NEW_DEPOSITS_RENEW_DEPOSIT_SUGBAKA.toString())) {
            action = NativeAction.ACTION_DEPOSIT_RENEW_DEPOSITING;
        } else if (sugbaka.equals(FibSugbakaConstants.NEW_DEPOSITS_CANCEL_WITHDRAWAL_SUGBAKA.toString())) {
            action = NativeAction.ACTION_DEPOSIT_CANCEL_WITHDRAWAL;
        }

        // An unmatched string returns null without calling createIntent. A matched one builds the
        // intent even if the action is absent from this.actions.
        if (action != null) {
            return createIntent(action, context);
        }

        return null;
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------

}
