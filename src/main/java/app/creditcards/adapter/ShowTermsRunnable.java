/*
 * Opens the card terms page for a bank. It builds a CreditCardsAlertFragment holding the activity
 * and a URL made by formatting the terms string resource with the bank id. It then shows that
 * fragment in the activity's base layout under the tag "tag".
 */
package app.creditcards.adapter;

import app.ui.alert.CreditCardsAlertFragment;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowTermsRunnable implements Runnable {
    final /* synthetic */ String $bankID;
    final /* synthetic */ FibiPayManageCreditCardsActivity $this_showTerms;

    public ShowTermsRunnable(FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity, String str) {
        this.$this_showTerms = fibiPayManageCreditCardsActivity;
        this.$bankID = str;
    }

    @Override
    public final void run() {
        FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity = this.$this_showTerms;
        CreditCardsAlertFragment creditCardsAlertFragment = new CreditCardsAlertFragment();
        // The activity is assigned directly to the fragment's field rather than passed in a
        // Bundle.
        creditCardsAlertFragment.activity = this.$this_showTerms;
        // The bank id fills the format argument of the terms URL resource, so each bankID yields
        // its own page address.
        String string = this.$this_showTerms.getString(R.string.fibi_pay_manage_cards_terms_url, this.$bankID);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.fibi_\u2026_cards_terms_url, bankID)");
        creditCardsAlertFragment.url = string;
        fibiPayManageCreditCardsActivity.showFragmentInContainer(R.id.baseWorldLayout, "tag", creditCardsAlertFragment, true);
    }
}
