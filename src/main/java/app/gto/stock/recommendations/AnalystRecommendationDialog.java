package app.gto.stock.recommendations;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding2.StockAnalystBinding;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockAnalystsData;

/**
 * Report details of one analyst recommendation: stars, analyst and source, success rate, target
 * and excess return.
 */
public class AnalystRecommendationDialog extends DialogFragment {

    public ZalreVikGtoStockAnalystsData.Entry entry;
    public StockAnalystBinding binding;

    public static AnalystRecommendationDialog create(ZalreVikGtoStockAnalystsData.Entry entry) {
        AnalystRecommendationDialog dialog = new AnalystRecommendationDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ExtraDataEntry", entry);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entry = getArguments().getParcelable("ExtraDataEntry");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.gto_stock_recommendations_dialog_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());

        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.stockNumOfStars)).setText(String.valueOf(AmountFormatter.parseNumber(entry.getNumOfStars())));
        ((TextView) root.findViewById(R.id.analystNameAndSource)).setText(entry.getAnalyst() + "  |  " + entry.getInvestor());
        // The success rate is a fraction, so "0.75" displays as "75.0".
        String successPercent = String.valueOf(AmountFormatter.parseAmount(entry.getSuccessRate()) * 100);
        ((TextView) root.findViewById(R.id.successRate)).setText(getString(R.string.gto_stock_recommendations_rate,
                entry.getGoodRecommendations(), entry.getTotalRecommendations(), successPercent));
        ((TextView) root.findViewById(R.id.piePercentValue)).setText(successPercent);
        ((TextView) root.findViewById(R.id.averageTargetLevel)).setText(entry.getTargetRate());
        ((TextView) root.findViewById(R.id.excessReturn)).setText(entry.getExcessReturn());
        root.findViewById(R.id.closeDialogButton).setOnClickListener(view -> this.dismiss());

        return builder.create();
    }
}
