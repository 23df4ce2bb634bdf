package app.core.ui.capitalmarket.gto.stocklist.rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;
import app.zalrevik.gto.ZalreVikGtoViewModel;

import com.evnenix.R;
import com.evnenix.data.CurrenciesData;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;

/**
 * The indexes and currency rates overlay of the GTO overview and portfolio screens. Its header's
 * back button closes it: the overlay leaves the back stack and closeCallback restores the host.
 * The currency rates come from the activity's ZalreVikGtoViewModel ("getCurrencies").
 */
public class IndexesAndRatesFragment extends PermissionFragment {

    public interface CloseCallback {
        void onClose();
    }

    public CloseCallback closeCallback;

    public FibiHeader header;
    public TextView updateTimeText;
    public CurrencyRatesAdapter adapter;

    public static class CurrencyRateHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView rateText;
        public PercentTextView percentText;

        public CurrencyRateHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.capital_market_gto_item_name_text_view);
            rateText = itemView.findViewById(R.id.gto_current_rate_text_view);
            percentText = itemView.findViewById(R.id.capital_market_gto_percent_text_view);
        }
    }

    /** One row per currency: name, rate and daily change. */
    public static class CurrencyRatesAdapter extends RecyclerView.Adapter<CurrencyRateHolder> {
        public ArrayList<CurrenciesData.CurrencyData> currencies = new ArrayList<>();

        @Override
        public CurrencyRateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CurrencyRateHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gto_indexes_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CurrencyRateHolder holder, int position) {
            CurrenciesData.CurrencyData currency = currencies.get(position);
            holder.nameText.setText(currency.name);
            holder.rateText.setText(currency.getRate());
            holder.percentText.setText(currency.getChange());
        }

        @Override
        public int getItemCount() {
            return currencies.size();
        }
    }

    private class CurrenciesObserver implements Observer<CurrenciesData> {
        @Override
        public void onChanged(CurrenciesData data) {
            if (data == null || data.getCurrencies() == null) {
                return;
            }
            updateTimeText.setText(data.getLastUpdated());
            adapter.currencies = data.getCurrencies();
            adapter.notifyDataSetChanged();
        }
    }

    private class HeaderCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getParentFragmentManager().popBackStack();
            if (closeCallback != null) {
                closeCallback.onClose();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gto_indexes_and_currency_rate_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header = view.findViewById(R.id.fibiHeader);
        header.setBackButtonClickListener(new HeaderCloseListener());

        FrameLayout mainLayout = view.findViewById(R.id.mainLayout);
        View ratesView = getLayoutInflater().inflate(R.layout.gto_currency_layout, mainLayout, true);
        updateTimeText = ratesView.findViewById(R.id.currencies_gto_update_to_text_view);
        RecyclerView ratesList = ratesView.findViewById(R.id.gto_currency_rate_list);
        ratesList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CurrencyRatesAdapter();
        ratesList.setAdapter(adapter);

        ZalreVikGtoViewModel viewModel = (ZalreVikGtoViewModel) ViewUtils.getViewModel(this, ZalreVikGtoViewModel.class);
        viewModel.loadCurrencies().observe(getViewLifecycleOwner(), new CurrenciesObserver());
    }
}
