package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.levent.levent.R;

import app.intent.ViewUtils;
import app.model.ComplexStrategy;

/**
 * Indicator picker the fourth step's Next opens. Each card opens StopPricePercentFragment for
 * one indicator; that screen pops back past this one (its SUMMARY_TAG) when done.
 * Written from its callers; guess: the indicator modes are the ones the fifth step's cards pass
 * (11, 19, 20), and the third flag is kept as IS_INDICATOR_EXTRA.
 */
public class SummaryFragment extends Fragment {
    public static final String TAG = SummaryFragment.class.getSimpleName();

    public ComplexStrategy strategy;
    public boolean isFromSummary;
    public boolean isIndicator;

    public static SummaryFragment newInstance(ComplexStrategy strategy, boolean isFromSummary, boolean isIndicator) {
        SummaryFragment f = new SummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("STRATEGY_EXTRA", strategy);
        arguments.putBoolean("IS_FROM_SUMMARY_EXTRA", isFromSummary);
        arguments.putBoolean("IS_INDICATOR_EXTRA", isIndicator);
        f.setArguments(arguments);
        return f;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        strategy = getArguments().getParcelable("STRATEGY_EXTRA");
        isFromSummary = getArguments().getBoolean("IS_FROM_SUMMARY_EXTRA");
        isIndicator = getArguments().getBoolean("IS_INDICATOR_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_summary_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.summary_indicator_eleven).setOnClickListener(v -> openIndicator(11));
        view.findViewById(R.id.summary_indicator_nineteen).setOnClickListener(v -> openIndicator(19));
        view.findViewById(R.id.summary_indicator_twenty).setOnClickListener(v -> openIndicator(20));
    }

    public void openIndicator(int mode) {
        StopPricePercentFragment fragment = StopPricePercentFragment.newInstance(strategy, isFromSummary, mode);
        FragmentTransaction transaction = ViewUtils.beginFragmentTransaction(this);
        transaction.add(R.id.steps_pager, fragment, StopPricePercentFragment.FRAGMENT_TAG);
        transaction.addToBackStack(StopPricePercentFragment.FRAGMENT_TAG);
        transaction.commit();
    }
}
