/*
 * Fills the main withdrawal screen on the UI thread once the initial withdrawal data has arrived
 * and been stored on the fragment. It feeds the balances and total into the slider, sets the
 * slider's limit and texts, and shows the disclosures. It then decides whether the full-withdrawal
 * choice is offered at all.
 */
package app.deposits.withdrawal2;

import android.view.View;

import app.navigation.AmountFormatter;

import com.evnenix.R;

public class ShowPartialWithdrawRunnable implements Runnable {
        public final WithdrawMainFragment.MainDataCallback callback;

        public ShowPartialWithdrawRunnable(WithdrawMainFragment.MainDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            WithdrawMainFragment fragment = callback.fragment;
            fragment.header.setProgressBarVisibility( false );

            fragment.slider.setOsh(fragment.withdrawalData.getBalance2Before() );
            fragment.slider.setWithdarwal( fragment.withdrawalData.getBalanceBefore() );
            // Old deposits, per isOldPikNisSug, pass the total to setPahak; all others pass it to
            // setKeren.
            if (fragment.depositData.isOldPikNisSug())
                fragment.slider.setPahak(fragment.withdrawalData.getTotalPHK() );
            else
                fragment.slider.setKeren( fragment.withdrawalData.getTotalPHK() );

            // The slider's limit is the parsed total, narrowed to int by a cast.
            fragment.slider.setMinMax( (int) AmountFormatter.parseAmount( fragment.withdrawalData.getTotalPHK() ) );
            fragment.slider.setTitles(R.string.deposit_withdraw_partial_withdrawal, R.string.deposit_withdraw_integer_value );
            fragment.slider.setHelpListener( R.string.deposit_withdraw_dialog_title, R.string.deposit_withdraw_dialog_content);
            fragment.slider.setMaxErrorMessageId( R.string.deposit_slider_maximal_withdrawal );

            fragment.commentsView.setVisibility(fragment.withdrawalData.getDisclosures().isEmpty() ? View.GONE : View.VISIBLE);
            fragment.commentsView.setCommentLines(fragment.withdrawalData.getDisclosures(), 2);

            // The full-withdrawal choice is offered when either flag is set: getIndYomiMith is
            // non-empty, or the deposit is old and getMhiraPhk is non-empty.
            boolean inheritanceDepositNotification = fragment.withdrawalData.getIndYomiMith() != null && fragment.withdrawalData.getIndYomiMith().length() > 0;
            boolean pahakDepositNotification = fragment.depositData != null && fragment.depositData.isOldPikNisSug() &&
                    fragment.withdrawalData.getMhiraPhk() != null && fragment.withdrawalData.getMhiraPhk().length() > 0;

            if (pahakDepositNotification || inheritanceDepositNotification) {
                fragment.amountPickerOrSeparator.setVisibility(View.VISIBLE);
                fragment.fullWithdrawCheckBox.setVisibility(View.VISIBLE);
            } else {
                // Without either flag, the screen is forced into partial mode by clicking the
                // overlay, which runs the listener attached to it in onViewCreated, and the full
                // option and its separator are hidden.
                fragment.partialClicker.performClick();
                fragment.amountPickerOrSeparator.setVisibility(View.GONE);
                fragment.fullWithdrawCheckBox.setVisibility(View.GONE);
            }

        }

}
