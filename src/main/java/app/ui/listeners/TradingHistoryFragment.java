/*
 * Shows the fills of one strategy leg from a StrategyReport in a vertical list. onCreate reads the
 * report and a flag from the arguments. onViewCreated then applies the asset font to the five
 * column headers, picks a leg by the flag, and looks up that leg's fills by lower-cased instrument
 * code.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

import app.model.Fill;
import app.model.Strategy;
import app.model.StrategyReport;
import app.strategy.list.TradeHistoryAdapter;

import java.util.List;

public class TradingHistoryFragment extends androidx.fragment.app.Fragment {
    public static final String TAG = "x";
    public StrategyReport model;
    public RecyclerView historyList;
    public boolean isBacktest;
    public TextView timeView;
    public TextView symbolView;
    public TextView actionView;
    public TextView valueView;
    public TextView volumeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // The keys must match the ones used when this fragment's arguments are built;
        // requireArguments throws when there are none.
        model = args.getParcelable("BACKTESTING_MODEL_EXTRA");
        isBacktest = args.getBoolean("BACKTESTING_BOOL_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_trading_history_layout, container, false);
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        historyList = itemView.findViewById(R.id.trading_history_rv);
        timeView = itemView.findViewById(R.id.time_trading_history);
        symbolView = itemView.findViewById(R.id.symbol_trading_history);
        actionView = itemView.findViewById(R.id.action_symbol_history);
        valueView = itemView.findViewById(R.id.value_trading_history);
        volumeView = itemView.findViewById(R.id.volume_symbol_history);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), getString(R.string.levent_reforma_regular));
        timeView.setTypeface(typeface);
        symbolView.setTypeface(typeface);
        actionView.setTypeface(typeface);
        valueView.setTypeface(typeface);
        volumeView.setTypeface(typeface);
        // The flag chooses the leg: true gives primary, false gives secondary.
        Strategy instrument = (isBacktest) ? model.complexStrategy.primary : model.complexStrategy.secondary;
        // Orders are keyed by lower-case code, so a code of "ABC" is looked up as "abc".
        List<Fill> transactions = model.orders.get(instrument.instrument.code.toLowerCase());
        // With no fills for the leg, the list gets no layout manager or adapter and shows nothing.
        if (transactions != null && !transactions.isEmpty()) {
            historyList.setLayoutManager(new LinearLayoutManager(getContext()));
            historyList.setAdapter(new TradeHistoryAdapter(getContext(), transactions));
            historyList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        }
    }
}
