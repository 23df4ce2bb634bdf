/*
 * Builds a detail dialog for one order from three parts: a summary section, up to 14 label/value
 * cells filled from its non-empty fields, and optional change, cancel and executions actions.
 * onCreate restores the order from the arguments set by newInstance. onCreateDialog collects rows
 * through addRow in a fixed order and then writes them into the section cells in that same order.
 * The action taps cast listener to GtoPortfolioFragment.OrderCallback; the listener is a public
 * field that this class never assigns.
 */
package app.gto.portfolio;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.intent.ViewUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.databinding2.SectionsBinding;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog to show order details
 */

public class OrderInstructionDialog extends DialogFragment {


    public ZalreVikGtoMyPortfolioOperationsData.Message.Order order;
    public SectionsBinding binding;
    /**
     * Every action checks this for null before calling it, so leaving it unset turns the action
     * taps into plain dismissals.
     */
    public InstructionDialogListener listener;
    /**
     * Filled by addRow while onCreateDialog runs; its order decides which cell each value lands
     * in.
     */
    public ArrayList<InstructionRow> rows = new ArrayList<>();


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.gto_my_portfolio_instructions_data_dialog_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());

        ZalreVikGtoMyPortfolioOperationsData.Message.Order order = this.order;
        Resources r = getContext().getResources();

        // The summary section matches OrderExecutionsDialog's content section field for field.
        binding.sectionSix.openItem.setTextValue(r.getString(R.string.gto_my_portfolio_instruction_name), order.getName());
        String expirationDate = ViewUtils.formatDate(order.getTokef(), DatePattern.DDMMYYYY_WithSlash, DatePattern.DDMMYY_WithDots);
        binding.sectionSix.lowItem.setTextValue(r.getString(R.string.gto_my_portfolio_instruction_header_validity), expirationDate);
        if (!TextUtils.isEmpty(order.getNeCurrency())) {
            binding.sectionSix.totalItem.setTextValue(r.getString(R.string.papers_currency), order.getNeCurrency());
        }
        String actionType = order.getSugPeula();
        binding.sectionSix.highItem.getTextView().setTextColor(r.getColor(GtoPortfolioFragment.getActionTypeColor(actionType)));
        binding.sectionSix.highItem.setTextValue(r.getString(R.string.gto_my_portfolio_filter_action_type), actionType);
        binding.sectionSix.volumeItem.setTextValue(r.getString(R.string.gto_my_portfolio_instruction_header_status), order.getStatusOrder());


        r = getContext().getResources();

        // Skipped fields leave no gap. For example, if the order type is empty, the quantity lands
        // in sectionOne.firstItem.
        addRow(order.getSugShaar(), r.getString(R.string.gto_my_portfolio_filter_order_type));

        addRow(order.getKamut(), r.getString(R.string.gto_my_portfolio_instructions_quality));

        addRow(order.getShaarHo(), r.getString(R.string.gto_my_portfolio_instruction_rate));

        addRow(order.getShaarAH(), r.getString(R.string.gto_indexes_list_header_title_change_percentage));

        addRow(order.getSchumOrder(), r.getString(R.string.gto_my_portfolio_instruction_value));

        addRow(order.getKamutLeBitzua(), r.getString(R.string.gto_my_portfolio_instruction_quantity_act));

        addRow(order.getShaarBz(), r.getString(R.string.gto_my_portfolio_instruction_rate_act));

        addRow(order.getShcumBz(), r.getString(R.string.gto_my_portfolio_instruction_value_act));

        addRow(order.getKamutNotar(), r.getString(R.string.gto_my_portfolio_instruction_balance_act));

        addRow(order.getShaarStop(), r.getString(R.string.capital_market_trade_stop_price));

        addRow(order.getIce1(), r.getString(R.string.gto_my_portfolio_instruction_ice1));

        addRow(order.getIce2(), r.getString(R.string.gto_my_portfolio_instruction_ice2));

        addRow(order.getStlShaarStop(), r.getString(R.string.gto_my_portfolio_instruction_stop_rate));

        // A value of "1" shows the yachas_big text and any other non-empty value shows
        // yachas_small; that translated text becomes the row's value.
        if (!TextUtils.isEmpty(order.getStlYachas())) {
            int resId = order.getStlYachas().equals("1") ? R.string.gto_my_portfolio_instruction_yachas_big : R.string.gto_my_portfolio_instruction_yachas_small;
            addRow(r.getString(resId), r.getString(R.string.gto_my_portfolio_instruction_stop_connection));
        }
        addRow(order.getToemet(), r.getString(R.string.gto_my_portfolio_instruction_toemet));

        // The cells are listed in reading order: three each in sections one to four and two in
        // section five, 14 in all.
        List<FibiGTOTitleWithValueItemView> sectionsViews = new ArrayList<>();

        sectionsViews.add(binding.sectionOne.firstItem);
        sectionsViews.add(binding.sectionOne.secondItem);
        sectionsViews.add(binding.sectionOne.thirdItem);
        sectionsViews.add(binding.sectionTwo.firstItem);
        sectionsViews.add(binding.sectionTwo.secondItem);
        sectionsViews.add(binding.sectionTwo.thirdItem);
        sectionsViews.add(binding.sectionThree.firstItem);
        sectionsViews.add(binding.sectionThree.secondItem);
        sectionsViews.add(binding.sectionThree.thirdItem);
        sectionsViews.add(binding.sectionFour.firstItem);
        sectionsViews.add(binding.sectionFour.secondItem);
        sectionsViews.add(binding.sectionFour.thirdItem);
        sectionsViews.add(binding.sectionFive.firstItem);
        sectionsViews.add(binding.sectionFive.secondItem);

        // Rows beyond the 14th cell are dropped, and cells without a row stay as inflated.
        for (int i = 0; i < rows.size() && i < sectionsViews.size(); i++) {
            // The percentage row is found by its label text rather than its position, so any row
            // with that same label is formatted as a percentage.
            if (r.getString(R.string.gto_indexes_list_header_title_change_percentage).equals(rows.get(i).label)) {
                FibiGTOTitleWithValueItemView row = sectionsViews.get(i);
                InstructionRow content = rows.get(i);
                row.setPercentValue(content.label, getContext().getResources().getString(R.string.gto_stock_value_with_percent,
                        AmountFormatter.getFormatter().format(AmountFormatter.parseAmount(content.value)))
                );

                // A leading '-' selects the down arrow and anything else the up arrow. addRow
                // keeps only non-empty values, so charAt(0) always has a character to read.
                row.getTextView().setCompoundDrawablesWithIntrinsicBounds(content.value.charAt(0) == '-' ? R.drawable.gto_index_down : R.drawable.gto_index_up, 0, 0, 0);
                // The 4dp padding is converted to pixels; for example, a density of 2.0 gives 8
                // pixels.
                row.getTextView().setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));

            } else {
                FibiGTOTitleWithValueItemView row = sectionsViews.get(i);
                InstructionRow content = rows.get(i);
                // Numeric values are parsed and reformatted with AmountFormatter without added
                // decimals; other values are shown as given.
                if (AmountFormatter.isNumeric(content.value)) {
                    row.setLabelAndValue(content.label, AmountFormatter.getFormatter().format(AmountFormatter.parseAmount(content.value)));
                    row.getAmountTextView().setShouldAddDecimals(false);
                } else {
                    row.setTextValue(content.label, content.value);
                }
                row.setVisibility(View.VISIBLE);
            }

        }

        // A switch value of "1" hides both actions. Otherwise each action appears only when its
        // own switch is non-empty.
        if (!"1".equals(order.getChangeCancelSw())) {

            if (!TextUtils.isEmpty(order.getChangeSw())) {
                binding.secondContainer.setVisibility(View.VISIBLE);
                // The dialog is dismissed before the callback, so the fragment handles the change
                // with the dialog already closed.
                binding.secondContainer.setOnClickListener(view -> {
                    this.dismiss();
                    if (listener != null) {
                        ((GtoPortfolioFragment.OrderCallback) listener).onChangeOrder(order);
                    }
                });
            }
            if (!TextUtils.isEmpty(order.getCancelSw())) {
                binding.firstContainer.setVisibility(View.VISIBLE);
                binding.firstContainer.setOnClickListener(view -> {
                    this.dismiss();
                    if (listener != null) {
                        ((GtoPortfolioFragment.OrderCallback) listener).onCancelOrder(order);
                    }
                });
            }
        }

        // The arrow that opens the executions appears only for orders that have partial
        // executions; the tap goes through the callback's fragment.showExecutions.
        if (order.getPartialOrdersList().size() > 0) {
            binding.sectionSix.arrowImage.setVisibility(View.VISIBLE);
            binding.sectionSix.arrowImage.setOnClickListener(view -> {
                this.dismiss();
                if (listener != null) {
                    ((GtoPortfolioFragment.OrderCallback) listener).fragment.showExecutions(order);
                }
            });
        }
        binding.closeButton.setOnClickListener(view -> this.dismiss());
        return builder.create();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so fields that are missing and fields that are
     * blank are both skipped.
     */
    public final void addRow(String value, String label) {
        if (!TextUtils.isEmpty(value)) {
            InstructionRow row = new InstructionRow(value, label, null);
            rows.add(row);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one used in newInstance.
        order = (ZalreVikGtoMyPortfolioOperationsData.Message.Order) getArguments().getParcelable("ExtraDataOrder");
    }

    public static OrderInstructionDialog newInstance(ZalreVikGtoMyPortfolioOperationsData.Message.Order order) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ExtraDataOrder", order);
        OrderInstructionDialog dialog = new OrderInstructionDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    public interface InstructionDialogListener {
        void onCancelOrder(ZalreVikGtoMyPortfolioOperationsData.Message.Order order);

        void onChangeOrder(ZalreVikGtoMyPortfolioOperationsData.Message.Order order);
    }

    /**
     * A value/label pair queued by addRow.
     */
    private class InstructionRow {
        public String value;
        public String label;

        public InstructionRow(String value, String label, ContentPlaceholder o) {
            this.value = value;
            this.label = label;
        }
    }

}
