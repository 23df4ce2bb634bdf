/*
 * Runs on its own thread to show the terms alert after the user passes second authentication. run
 * wraps the result code and intent in the fragment's ShowQuitDialogListener, sets that as the
 * callback of a new CreditCardsAlertFragment whose url is the terms string resource formatted with
 * the app code, and asks the main activity to show it.
 */
package app.pay.wallet.cards;

import android.content.Intent;

import app.ui.alert.CreditCardsAlertFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;

public class TermsUrlLoader extends Thread {
    public final AddCardsFragment fragment;
    public final int resultCode;
    public final Intent data;

    @Override
    public void run() {
        AddCardsFragment.ShowQuitDialogListener showQuitDialogListener = fragment.new ShowQuitDialogListener(resultCode, data);
        CreditCardsAlertFragment alertFragment = new CreditCardsAlertFragment();
        alertFragment.callback = showQuitDialogListener;
        String appCode = FibiApplication.instance.getAppCode();
        alertFragment.url = AddCardsFragment.getMainActivity(fragment).getString(R.string.fibi_pay_manage_cards_terms_url, appCode);
        AddCardsFragment.getMainActivity(fragment).showAlertDialog(alertFragment);
        // The shared flag is cleared after the alert is shown, so the next quit-dialog request can
        // open one.
        AddCardsFragment.quitDialogShowing = false;
    }

    public TermsUrlLoader(AddCardsFragment fragment, int resultCode, Intent data) {
        this.fragment = fragment;
        this.resultCode = resultCode;
        this.data = data;
    }
}
