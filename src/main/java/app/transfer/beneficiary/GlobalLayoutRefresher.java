/*
 * Calls refreshLayout(false) on the beneficiary details fragment after each global layout pass of
 * the observed view tree.
 */
package app.transfer.beneficiary;

import android.view.ViewTreeObserver;

public class GlobalLayoutRefresher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BeneficiaryDetailsFragment fragment;

    public GlobalLayoutRefresher(BeneficiaryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Fragments that are not attached are skipped.
        if (fragment.isAdded()) {
            fragment.refreshLayout(false);
        }
    }
}
