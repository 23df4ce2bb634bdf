/*
 * Applies a deposit data response to the fragment held by a DepositErrorCallback, and does nothing
 * if that fragment is no longer added. It stores the data on the fragment and shows the
 * getOutschummaxlecheck() value in maxSumText through check_deposit_main_sum_limit. It then hides
 * the header progress bar and rebuilds the area code array from the response. Finally, it gives
 * that array to phoneSpinner through a CenteredSpinnerAdapter.
 */
package app.checkdeposit;

import android.widget.TextView;

import app.ui.listeners2.CenteredSpinnerAdapter;

import com.evnenix.R;
import com.evnenix.data.DepositChequeData;
import com.evnenix.data.SellBuyForexData;

public class SpinnerUpdateRunnable implements Runnable {
    public final CheckDepositFragment.DepositErrorCallback listener;
    public final DepositChequeData depositData;

    public SpinnerUpdateRunnable(CheckDepositFragment.DepositErrorCallback listener, DepositChequeData depositData) {
        this.listener = listener;
        this.depositData = depositData;
    }

    @Override
    public void run() {
        if (this.listener.fragment.isAdded()) {
            // The data is stored first, because the max-sum text below reads it back through
            // getDepositData.
            CheckDepositFragment.setDepositData(this.listener.fragment, this.depositData);
            TextView maxSumText = this.listener.fragment.maxSumText;
            Object[] formatArgs = new Object[1];
            int i = 0;
            formatArgs[0] = CheckDepositFragment.getDepositData(this.listener.fragment).getMessageEntity().getOutschummaxlecheck();
            maxSumText.setText(this.listener.fragment.getString(R.string.check_deposit_main_sum_limit, formatArgs));

            this.listener.fragment.header.setProgressBarVisibility(false);

            // The array is sized to getTelareacodes() and filled in list order, so spinner position i
            // holds the i-th entry's getValue(). An empty list gives an empty spinner.
            CheckDepositFragment.setAreaCodes(this.listener.fragment, new String[depositData.getMessageEntity().getTelareacodes().size()]);

            for (SellBuyForexData.IdValueEntity entity : depositData.getMessageEntity().getTelareacodes()) {
                CheckDepositFragment.getAreaCodes(this.listener.fragment)[i] = entity.getValue();
                i++;
            }

            // The adapter takes the array stored on the fragment, so the fragment's area codes and
            // the spinner positions match index for index.
            this.listener.fragment.phoneSpinner.setAdapter(new CenteredSpinnerAdapter(this.listener.fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, CheckDepositFragment.getAreaCodes(this.listener.fragment)));

        }
    }
}
