/*
 * Fills the deposit screen once its details have loaded, and is posted with runOnUiThread by the
 * fragment's callback. It swaps the progress layout for the main layout and rebinds the action
 * buttons. It then writes the title, the amount split into whole and decimal parts, a repayment
 * subtitle, one card per breira option and the joined remarks. Views are reached through the
 * fragment's static getters, and the data comes from its depositItem and depositDetails.
 */
package app.deposit.ui;

import android.view.View;
import android.widget.TextView;

import app.navigation.AmountFormatter;

import androidx.fragment.app.FragmentActivity;

import com.evnenix.R;
import com.evnenix.data.DepositDetailsData;
import com.evnenix.ui.stock.LargeDetailView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DetailsUpdateRunnable implements Runnable {
    private final ZenDepositFragment.DepositCallback callback;
    private final FragmentActivity activity;

    public DetailsUpdateRunnable(ZenDepositFragment.DepositCallback callback, FragmentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        ZenDepositFragment.getMainLayout(callback.fragment).setVisibility(View.VISIBLE);
        ZenDepositFragment.getZenProgressLayout(callback.fragment).setVisibility(View.GONE);
        ZenDepositFragment.getDepositButtonsView(callback.fragment).bind(activity, callback.fragment.depositItem);
        ZenDepositFragment.getTitleText(callback.fragment).setText(callback.fragment.depositDetails.getPkdnkinuypikadon());
        // splitAmount's first element goes through toDisplayText into the main amount view; its
        // second is shown as is in the decimal view.
        String[] splittedAmounts = AmountFormatter.splitAmount(AmountFormatter.cleanAmount(callback.fragment.depositItem.getShoviPkdnNis()));
        ZenDepositFragment.getAmountText(callback.fragment).setText(AmountFormatter.toDisplayText(splittedAmounts[0]));
        ZenDepositFragment.getAmountDecimalText(callback.fragment).setText(splittedAmounts[1]);
        String tempTrPeraonNis = callback.fragment.depositItem.getTrPeraonNis();
        // A null or empty repayment date shows the always-available text instead of a date.
        if (null == tempTrPeraonNis || 0 >= tempTrPeraonNis.length()) {
            ZenDepositFragment.getSubtitleText(callback.fragment).setText(callback.fragment.getString(R.string.deposits_always_available));
        } else {
            String formattedDepositItemDate = tempTrPeraonNis;
            // Reformats dd/MM/yyyy to dd.MM.yyyy; if parsing fails, the raw text is kept and still
            // shown.
            try {
                Date depositsDateDuplicate = new SimpleDateFormat("dd/MM/yyyy").parse(tempTrPeraonNis);
                formattedDepositItemDate = new SimpleDateFormat("dd.MM.yyyy").format(depositsDateDuplicate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            ZenDepositFragment.getSubtitleText(callback.fragment).setText(callback.fragment.getString(R.string.deposit_zen_repayment_date, formattedDepositItemDate));
        }
        List<DepositDetailsData.BreraOptionEntity> options = callback.fragment.depositDetails.getBreraTable();
        if (null != options) {
            // The container is cleared first so a repeated run does not stack duplicate cards; a
            // null table leaves it untouched.
            ZenDepositFragment.getBreiraContainer(callback.fragment).removeAllViews();
            for (DepositDetailsData.BreraOptionEntity opt : options) {
                View breiraView = activity.getLayoutInflater().inflate(R.layout.deposit_zen_breira_layout, null);
                TextView titleView = breiraView.findViewById(R.id.breiraTitle);
                LargeDetailView breiraDetailView = breiraView.findViewById(R.id.breiraDetailView);
                // With a single option the title is hidden; with several, each title shows
                // getMaslulBreraNo and getMaslulBreraOrech.
                if (callback.fragment.depositDetails.getBreraTable().size() == 1) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(callback.fragment.getString(R.string.deposit_zen_breira, opt.getMaslulBreraNo(), opt.getMaslulBreraOrech()));
                }
                breiraDetailView.addPlainEntry(callback.fragment.getString(R.string.deposit_zen_linkage_type), opt.getHatzkodhatzmada());
                breiraDetailView.addPlainEntry(callback.fragment.getString(R.string.deposit_zen_interest_type), opt.getRibtkodrb());
                breiraDetailView.addEntryWithSuffix(
                        callback.fragment.getString(R.string.deposit_zen_interest_rate), opt.getShiurribit(), "%");
                // The next exit date comes from depositDetails, not the option, so every card
                // shows the same date.
                breiraDetailView.addPlainEntry(
                        callback.fragment.getString(R.string.deposit_zen_next_exit_date),
                        callback.fragment.formatDate(callback.fragment.depositDetails.getPkdntrtachanahaba()));
                breiraDetailView.populateTable(null);
                ZenDepositFragment.getBreiraContainer(callback.fragment).addView(breiraView);
            }
        }
        // Remarks are set even when the breira table is null.
        ZenDepositFragment.getNoteText(callback.fragment).setText(callback.fragment.depositDetails.joinRemarks());
    }
}
