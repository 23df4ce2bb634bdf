/*
 * Handles the action button of the details fragment: it takes the type, number and id from the
 * fragment's promotion if one is set, otherwise from its deposit, and passes them to
 * onDetailsConfirmed on the fragment's listener. That listener must be a
 * FibiNewDepositsToDepositActivity.DepositDetailsCallback, because it is cast before the call.
 */
package app.deposits.detail;

import android.view.View;

import com.evnenix.ui.new_deposits.to_deposit.FibiNewDepositsToDepositActivity;

/**
 * Listener that passes the selected deposit or promotion to the details listener
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Read through the fragment's static getters at click time, so each click sees the fragment's
     * current deposit, promotion and listener.
     */
    public final DepositDetailsFragment fragment;

    public ActionClickListener(DepositDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final DepositDetailsFragment.DepositDetailsListener listener;
        final String type;
        final String number;
        final String id;
        // A promotion takes priority, and the deposit is read only when none is set, which matches
        // the choice onCreateView makes for the texts and rows.
        if(DepositDetailsFragment.getPromotion(fragment) == null){
            listener = DepositDetailsFragment.getListener(fragment);
            // With no listener the click is ignored before any field is read, so a missing field
            // throws only when there is a listener to call.
            if(listener == null) {
                return;
            }
            type = DepositDetailsFragment.getDeposit(fragment) != null ? DepositDetailsFragment.getDeposit(this.fragment).typeCode : null;
            if(type == null) throw new NullPointerException();
            number = DepositDetailsFragment.getDeposit(fragment) != null ? DepositDetailsFragment.getDeposit(fragment).number : null;
            if(number == null) throw new NullPointerException();
            // The id passed on is schCode for a deposit, and name for a promotion in the branch
            // below.
            id = DepositDetailsFragment.getDeposit(fragment) != null ? DepositDetailsFragment.getDeposit(fragment).schCode : null;
            if(id == null) throw new NullPointerException();
        }
        else{
            listener = DepositDetailsFragment.getListener(fragment);
            if(listener == null) {
                return;
            }
            type = DepositDetailsFragment.getPromotion(fragment) != null ? DepositDetailsFragment.getPromotion(this.fragment).type : null;
            if(type == null) throw new NullPointerException();
            number = DepositDetailsFragment.getPromotion(fragment) != null ? DepositDetailsFragment.getPromotion(fragment).number : null;
            if(number == null) throw new NullPointerException();
            id = DepositDetailsFragment.getPromotion(fragment) != null ? DepositDetailsFragment.getPromotion(fragment).name : null;
            if(id == null) throw new NullPointerException();
        }
        ((FibiNewDepositsToDepositActivity.DepositDetailsCallback)listener).onDetailsConfirmed(type, number, id);
    }
}
