/*
 * Runs the successful path of a registers request on the outer fragment. A stale response, whose
 * requestId no longer matches registerRequestCount, is dropped.
 */
package app.bridavan.register;

import android.view.View;

import app.core.data.user.SearchResolver;
import app.push.register.PushNotificationsRegisterFragment;

import com.evnenix.FibiApplication;
import com.evnenix.data.InMomentRegistersData;

/**
 * Applies a registers response to the outer BridaVanRegisterFragment's views.
 */
public class ServiceItemsUpdater implements Runnable {
    public final BridaVanRegisterFragment.RegistersCallback parent;
    public final InMomentRegistersData registers;

    @Override
    public void run() {
        // Only the response of the latest request is applied
        if (this.parent.requestId == this.parent.outer.registerRequestCount) {
            // Accepted only when no service item is enabled; one enabled item among many sets it
            // to false.
            this.parent.outer.legalAccepted = true;
            for (InMomentRegistersData.ServiceItem s : this.registers.getServiceItems()) {
                if (s.isEnabled()) {
                    this.parent.outer.legalAccepted = false;
                }
            }
            // Only push-notification registration saves immediately when an item is enabled, with
            // null data and the stored registerParams.
            if (!this.parent.outer.legalAccepted && (this.parent.outer instanceof PushNotificationsRegisterFragment)) {
                this.parent.outer.saveRegisterData(null, true, this.parent.outer.registerParams);
            }
            // The spinner is shown only when accounts are pending and there are at least two
            // accounts; otherwise the fixed subtitle is shown.
            if (this.parent.outer.hasPendingAccounts() && ((FibiApplication) this.parent.outer.getActivity().getApplication()).getDataRepository().getAccountNumbers().size() > 1) {
                this.parent.outer.accountSpinner.setVisibility(View.VISIBLE);
                this.parent.outer.subtitleLayout.setVisibility(View.GONE);
            } else {
                this.parent.outer.accountSpinner.setVisibility(View.GONE);
                this.parent.outer.subtitleLayout.setVisibility(View.VISIBLE);
            }
            this.parent.outer.getProgressLayout().setVisibility(View.GONE);
            // Runs only when both account and branch are known.
            if (!(this.parent.branch == null || this.parent.account == null)) {
                SearchResolver resolver = ((FibiApplication) this.parent.outer.getActivity().getApplication()).getNetworkManager().getCurrentUser();
                String prefix = resolver.buildAccountPrefix(this.parent.account, this.parent.branch);
                String suffix = null;
                // Looks for a registered number that starts with the account prefix; if several
                // match, the last one wins, e.g. "P7" with prefix "P" gives suffix "7".
                for (String number : resolver.registeredNumbers) {
                    if (number.startsWith(prefix)) {
                        suffix = number.replaceFirst(prefix, "");
                    }
                }
                // With no registered number for this account, every service is shown switched off.
                if (suffix == null) {
                    for (InMomentRegistersData.ServiceItem s2 : this.registers.getServiceItems()) {
                        s2.setEnabled(false);
                    }
                }
            }
            this.parent.outer.getServicesList().setAdapter(new ServiceItemsAdapter(this.parent.outer.getActivity(), this.registers.getServiceItems(), this.parent.outer.new ServiceItemListener()));
            // The notice flag is true only for the text "true" in any letter case; null or any
            // other value gives false.
            BridaVanRegisterFragment.updateLegalNotice(this.parent.outer, this.registers.getLegalNotices() != null && this.registers.getLegalNotices().toLowerCase().equals("true"), false);
        }
    }

    public ServiceItemsUpdater(BridaVanRegisterFragment.RegistersCallback callback, InMomentRegistersData data) {
        this.parent = callback;
        this.registers = data;
    }
}
