/*
 * Runs on the UI thread after a submit succeeds, and acts only if that submit is still the latest.
 * It hides the progress overlay and calls saveRegisterData with the fragment's hasSelectedItem and
 * registerParams. It then has the host activity create and open the confirmation fragment for the
 * selected index.
 */
package app.bridavan.register;

import android.view.View;

import com.evnenix.data.InMomentRegistersData;
import com.evnenix.ui.immediate_balance.BridaVanRegisterActivity;

public class RegisterDataUpdater implements Runnable{

    public final BridaVanRegisterFragment.RequestCallback callback;
    public final InMomentRegistersData data;

    public RegisterDataUpdater(BridaVanRegisterFragment.RequestCallback callback, InMomentRegistersData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // only the latest request may update the screen
        if (callback.requestId == callback.fragment.balanceRequestCount) {
            callback.fragment.getProgressLayout().setVisibility(View.GONE);

            callback.fragment.saveRegisterData(data, callback.fragment.hasSelectedItem, callback.fragment.registerParams);
            // The fragment's activity must be a BridaVanRegisterActivity for this cast to hold.
            BridaVanRegisterActivity activity = (BridaVanRegisterActivity) callback.fragment.getActivity();
            BridaVanConfirmationFragment balanceFragment = activity.createRegistrationFragment(callback.fragment.getSelectedIndex(), callback.fragment.legalAccepted);
            activity.openFragment(balanceFragment, false);
        }
    }

}
