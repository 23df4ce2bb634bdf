package app.deposit.action;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.account.DepositSummaryResponse;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit;
import app.databinding2.NewDepositsOverviewItemBinding;
import app.databinding2.NewDepositsOverviewListHeaderBinding;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The overview's list: for each currency of the response a header row with its totals, followed by
 * one row per deposit in that currency. Tapping a deposit row hands the deposit, with the names of
 * its currency, to the click listener.
 */
public final class DepositsOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DEPOSIT = 1;

    public final List<CoinSummary> rowCoins = new ArrayList<>();
    public final List<CoinDeposit> rowDeposits = new ArrayList<>();
    public final OverviewItemClickListener listener;

    public interface OverviewItemClickListener {
        void onDepositSelected(CoinDeposit deposit, boolean isCombined, String coinNameEng, String shortCoinName);
    }

    /** A header row holds its currency and no deposit; a deposit row holds both. */
    public DepositsOverviewAdapter(DepositSummaryResponse data, OverviewItemClickListener listener) {
        this.listener = listener;
        List<CoinSummary> coins = data == null ? null : data.getTableArray();
        if (coins != null) {
            for (CoinSummary coin : coins) {
                rowCoins.add(coin);
                rowDeposits.add(null);
                if (coin.deposits != null) {
                    for (CoinDeposit deposit : coin.deposits) {
                        rowCoins.add(coin);
                        rowDeposits.add(deposit);
                    }
                }
            }
        }
    }

    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final NewDepositsOverviewListHeaderBinding binding;

        public HeaderHolder(NewDepositsOverviewListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class DepositHolder extends RecyclerView.ViewHolder {
        public final NewDepositsOverviewItemBinding binding;

        public DepositHolder(NewDepositsOverviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return rowCoins.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rowDeposits.get(position) == null ? TYPE_HEADER : TYPE_DEPOSIT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            NewDepositsOverviewListHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_overview_list_header, parent, false);
            return new HeaderHolder(binding);
        }
        NewDepositsOverviewItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_overview_list_deposit_item, parent, false);
        return new DepositHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinSummary coin = rowCoins.get(position);
        CoinDeposit deposit = rowDeposits.get(position);
        if (deposit == null) {
            NewDepositsOverviewListHeaderBinding binding = ((HeaderHolder) holder).binding;
            binding.subTitleView.setText(coin.coinTitle);
            binding.fundSumView.setText(coin.fundAmount);
            binding.valueView.setText(coin.valueAmount);
            return;
        }
        NewDepositsOverviewItemBinding binding = ((DepositHolder) holder).binding;
        // The user's nickname is the title when there is one; the product's name is shown under it.
        binding.detailText.setText(TextUtils.isEmpty(deposit.nickNameByUser) ? deposit.depositName : deposit.nickNameByUser);
        binding.amountText.setText(deposit.depositName);
        binding.titleText.setText(coin.currencySymbol);
        String valueTitle = holder.itemView.getResources().getString(R.string.new_deposits_overview_current_value_title);
        binding.titleWithValueOne.setLabelAndValue(valueTitle, deposit.valueDeposit);
        String dueDateTitle = holder.itemView.getResources().getString(R.string.new_deposits_overview_single_deposit_due_date);
        binding.titleWithValueTwo.setTextValue(dueDateTitle, deposit.dueDate);
        // Only a deposit with a target shows how much of it is reached.
        if (TextUtils.isEmpty(deposit.targetAmount)) {
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setProgressValues(deposit.targetAmount, deposit.percentageOfTargetAmount);
        }
        // A deposit listed under a currency other than its own belongs to a combined deposit.
        boolean isCombined = deposit.coinCode != null && !deposit.coinCode.equals(coin.coinCode);
        binding.rootLayout.setOnClickListener(new DepositRowClickListener(deposit, isCombined, coin.coinNameEnglish, deposit.shortCoinName));
    }

    public final class DepositRowClickListener implements View.OnClickListener {
        public final CoinDeposit deposit;
        public final boolean isCombined;
        public final String coinNameEng;
        public final String shortCoinName;

        public DepositRowClickListener(CoinDeposit deposit, boolean isCombined, String coinNameEng, String shortCoinName) {
            this.deposit = deposit;
            this.isCombined = isCombined;
            this.coinNameEng = coinNameEng;
            this.shortCoinName = shortCoinName;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDepositSelected(deposit, isCombined, coinNameEng, shortCoinName);
            }
        }
    }
}
