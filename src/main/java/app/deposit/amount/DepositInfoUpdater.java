/*
 * Applies the deposit-info reply to DepositDepositingFragment on the UI thread. It hides the
 * progress bar, makes the product name a link, sets the slider limits, and shows the disclosures
 * and any internet discount. It reads makeDepositData and interestsInfo from the fragment, so it
 * must run after both loads succeed, which DepositInfoCallback ensures.
 */
package app.deposit.amount;

import android.text.SpannableStringBuilder;
import android.view.View;

import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;

import com.evnenix.R;

public class DepositInfoUpdater implements Runnable {
    public final DepositDepositingFragment.DepositInfoCallback callback;

    public DepositInfoUpdater(DepositDepositingFragment.DepositInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DepositDepositingFragment.getHeader(this.callback.fragment).setProgressBarVisibility(false);

        String smallText = callback.fragment.getString(R.string.deposit_depositing_i_deposit) + " ";
        String bigText = callback.fragment.selectedDeposit.shemmutzarmale;
        SpannableStringBuilder builder = new SpannableStringBuilder(smallText + bigText);
        // Only the product name, from the end of smallText to the end of the builder, is
        // clickable; a tap runs InfoClickListener.
        SpanUtils.setClickableSpan(builder, smallText.length(), builder.length(), callback.fragment.new InfoClickListener(), false);
        DepositDepositingFragment.getClickableText(callback.fragment).setText(builder);

        String pahakOverUti;
        String generalWithdrawal;
        // The 540 kind also sets the slider's pahak value and takes both amounts from the yl
        // fields; other products use the itra values.
        if (callback.fragment.selectedDeposit.isSugbaka540()) {
            DepositDepositingFragment.getSlider(callback.fragment).setPahak(callback.fragment.makeDepositData.getDetails().ypSchum);
            pahakOverUti = callback.fragment.makeDepositData.getDetails().ylSchum3;
            generalWithdrawal = callback.fragment.makeDepositData.getDetails().ylSchum;
        } else {
            pahakOverUti = callback.fragment.makeDepositData.getDetails().itraMeshihaLifnaeEdkun.value;
            generalWithdrawal = callback.fragment.makeDepositData.getDetails().itraMeshihaLifnae.value;
        }

        // Unlike schmax, a schmin that fails to parse is not caught here.
        int min = AmountFormatter.parseAmountInt(callback.fragment.makeDepositData.getDetails().schmin);
        int pahakOverUtiInt;

        // Integer.MAX_VALUE stands for no upper limit when schmax cannot be parsed.
        int max = Integer.MAX_VALUE;
        try {
            max = AmountFormatter.parseAmountInt(callback.fragment.makeDepositData.getDetails().schmax);
        } catch (Exception e) {
            // no usable maximum, keep it unlimited
        }

        // The upper bound is the withdrawal amount rounded down and capped by max. Example:
        // 12,345.67 with a max of 10,000 gives 10,000; with no usable max it gives 12,345.
        pahakOverUtiInt = (int)Math.min(max, Math.floor(AmountFormatter.parseAmount(generalWithdrawal)));
        int pahakKayam = (int)Math.floor(AmountFormatter.parseAmount(pahakOverUti));

        // If the upper bound is below the minimum, only an error is shown and the slider is left
        // unconfigured; the progress bar is already hidden by then.
        if (pahakOverUtiInt < min) {
            DepositDepositingFragment.getHeader(this.callback.fragment).setErrorMessage(this.callback.fragment.getString(R.string.deposit_depositing_error_min_max));
            return;
        }

        DepositDepositingFragment.getSlider(callback.fragment).setRange(pahakOverUtiInt, min, pahakKayam);
        DepositDepositingFragment.getSlider(callback.fragment).setOsh(pahakOverUti);
        DepositDepositingFragment.getSlider(callback.fragment).setWithdarwal(generalWithdrawal);

        // An empty disclosure hides the comments view; otherwise its lines are passed with 2 as
        // the second argument.
        if (!callback.fragment.makeDepositData.getDetails().disclosure.isEmpty()) {
            DepositDepositingFragment.getCommentsView(callback.fragment).setCommentLines(callback.fragment.makeDepositData.getDetails().disclosure, 2);
        } else {
            DepositDepositingFragment.getCommentsView(callback.fragment).setVisibility(View.GONE);
        }

        if (callback.fragment.interestsInfo.getIntPikadon() != null && !callback.fragment.interestsInfo.getIntPikadon().isEmpty()) {
            String pikadonFormat = callback.fragment.getString(R.string.deposit_depositing_has_internet_discount_format, callback.fragment.interestsInfo.getIntPikadon());
            DepositDepositingFragment.getInternetDiscountText(callback.fragment).setText(pikadonFormat);
            DepositDepositingFragment.getInternetDiscountText(callback.fragment).setVisibility(View.VISIBLE);
        } else {
            DepositDepositingFragment.getInternetDiscountText(callback.fragment).setVisibility(View.GONE);
        }
    }
}
