/*
 * Fills in the deposit screen once the deposit details have loaded, and runs on the UI thread
 * after DepositResultCallback posts it. It reaches the fragment through the callback's fragment
 * field and the fragment's static accessors. It hides the progress bar and builds the deposit-type
 * label with a clickable product name. It then sets the slider range from the interest table and
 * the details, and sets the visibility of the comments, the discount text and the name button.
 */
package app.deposits.savings;

import android.text.SpannableStringBuilder;

import app.deposit.amount.DepositRules;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;

import com.evnenix.R;

import android.view.View;

public class DepositInfoUpdater implements Runnable {

    /**
     * The callback whose fragment field gives access to selectedDeposit, depositDetails,
     * interestsInfo and the views.
     */
    public final DepositSavingsFragment.DepositResultCallback owner;

    public DepositInfoUpdater(DepositSavingsFragment.DepositResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Hides the progress bar shown in onViewCreated; this happens even when a later step
        // returns early.
        DepositSavingsFragment.getHeader(owner.fragment).setProgressBarVisibility(false);

        // The trailing space separates the label from the product name, and type.length() then
        // marks where the clickable span begins, so only the name is clickable.
        String type = owner.fragment.getString(DepositRules.isCodeGroupD(owner.fragment.selectedDeposit) ?
                R.string.deposit_savings_i_deposit : R.string.deposit_savings_i_deposit_not_standing_order) + " ";

        String text = type + owner.fragment.selectedDeposit.shemmutzarmale;

        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        SpanUtils.setClickableSpan(sb, type.length(), sb.length(), owner.fragment.new ReplaceFragmentClickListener(), false);

        DepositSavingsFragment.getClickableText(owner.fragment).setText(sb);

        String osh = owner.fragment.depositDetails.getData().itraMeshihaLifnaeEdkun.value;
        String withdrawal = owner.fragment.depositDetails.getData().itraMeshihaLifnae.value;

        // With an empty interest list, the slider, comments, discount text and name button stay as
        // they are.
        if (owner.fragment.interestsInfo.getInterestInfo().size() == 0) {
            return; // nothing to set
        }

        // The minimum comes from the first line of the first interest table, so both lists must be
        // non-empty past the size check.
        int depositMin = AmountFormatter.parseAmountInt(owner.fragment.interestsInfo.getInterestInfo().get(0).tavla.tavlaLines.get(0).lnc1SchumMin);

        if (DepositRules.isCodeGroupD(owner.fragment.selectedDeposit)) {
            int depositMax = AmountFormatter.parseAmountInt(owner.fragment.interestsInfo.getInterestInfo().get(0).tavla.tavlaLines.get(0).lnc1SchumMax);
            // Group D deposits take both bounds from the table; note that the maximum is passed
            // before the minimum.
            DepositSavingsFragment.getSlider(owner.fragment).setRangeOnly(depositMax, depositMin);

        } else {
            // Both amounts are floored to whole units, so a parsed 1234.9 becomes 1234.
            int oshMax = (int) Math.floor(AmountFormatter.parseAmount(osh));
            int withdrawalInt = (int) Math.floor(AmountFormatter.parseAmount(withdrawal));

            // A withdrawal amount below the table minimum shows an error and returns, so the
            // slider amounts, comments, discount text and name button are never set.
            if(withdrawalInt < depositMin) {
                DepositSavingsFragment.getHeader(owner.fragment).setErrorMessage(owner.fragment.getString(R.string.deposit_depositing_error_min_max));
                return;
            }

            DepositSavingsFragment.getSlider(owner.fragment).setRange(withdrawalInt, depositMin, oshMax);
        }

        DepositSavingsFragment.getSlider(owner.fragment).setOsh(osh);
        DepositSavingsFragment.getSlider(owner.fragment).setWithdarwal(withdrawal);

        // Non-empty disclosure text is shown in the comments view; otherwise the view is removed
        // from the layout.
        if(!owner.fragment.depositDetails.getData().disclosure.isEmpty()) {
            DepositSavingsFragment.getCommentsView(owner.fragment).setCommentLines(owner.fragment.depositDetails.getData().disclosure,
                    2);
        } else {
            DepositSavingsFragment.getCommentsView(owner.fragment).setVisibility(View.GONE);
        }

        // The discount text is shown only when getIntPikadon is non-null and non-empty.
        DepositSavingsFragment.getInternetDiscountText(owner.fragment).setVisibility(
                (owner.fragment.interestsInfo.getIntPikadon() != null && !owner.fragment.interestsInfo.getIntPikadon().isEmpty())
                        ? View.VISIBLE : View.GONE);

        // Only a kinuyInd of "1", in any letter case, sets the flag; nothing here clears it, so it
        // keeps the false set in onViewCreated.
        if(owner.fragment.depositDetails.getData().kinuyInd != null) {
            if (!owner.fragment.depositDetails.getData().kinuyInd.isEmpty()) {
                if (owner.fragment.depositDetails.getData().kinuyInd.equalsIgnoreCase("1")) {
                    DepositSavingsFragment.setKinuy(owner.fragment, true);
                }
            }
        }

        DepositSavingsFragment.getNameButton(owner.fragment).setVisibility(DepositSavingsFragment.isKinuy(owner.fragment) ? View.VISIBLE : View.GONE);
    }
}
