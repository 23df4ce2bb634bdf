/*
 * Shows an order's summary fields and a list of its partial executions in an AlertDialog.
 * newInstance stores the order in the arguments under "ExtraDataOrder", and onCreate reads it back
 * into the order field. onCreateDialog, which the DialogFragment lifecycle runs after onCreate,
 * then fills the layout from that field. A dialog not built through newInstance has no arguments,
 * so onCreate fails and no order is ever set.
 */
package app.gto.portfolio;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.intent.ViewUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.databinding2.GtoMyPortfolioOperationsDetailsDialogLayoutBinding;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;

public class OrderExecutionsDialog extends DialogFragment   {

    /**
     * Restored from the arguments in onCreate, so it survives recreation of the fragment.
     */
    public ZalreVikGtoMyPortfolioOperationsData.Message.Order order;
    public GtoMyPortfolioOperationsDetailsDialogLayoutBinding binding;



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.gto_my_portfolio_operations_details_dialog_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        ZalreVikGtoMyPortfolioOperationsData.Message.Order order = this.order;

        // The summary cells match the header section of OrderInstructionDialog field for field.
        Resources r = getContext().getResources();
        binding.contentBinding.openItem.setTextValue(r.getString(R.string.gto_my_portfolio_instruction_name), order.getName());
        // The date is reformatted the same way as in the operations list rows.
        String expirationDate = ViewUtils.formatDate(order.getTokef(), DatePattern.DDMMYYYY_WithSlash, DatePattern.DDMMYY_WithDots);
        binding.contentBinding.lowItem.setTextValue(r.getString(R.string.gto_my_portfolio_instruction_header_validity), expirationDate);
        // When the currency is empty, the currency cell keeps its inflated state.
        if (!TextUtils.isEmpty(order.getNeCurrency())) {
            binding.contentBinding.totalItem.setTextValue(r.getString(R.string.papers_currency), order.getNeCurrency());
        }
        String actionType = order.getSugPeula();
        // The action-type text is colored with the resource that
        // GtoPortfolioFragment.getActionTypeColor chooses for that type.
        binding.contentBinding.highItem.getTextView().setTextColor(r.getColor(GtoPortfolioFragment.getActionTypeColor(actionType)));
        binding.contentBinding.highItem.setTextValue(r.getString(R.string.gto_my_portfolio_filter_action_type), actionType);
        binding.contentBinding.volumeItem.setTextValue(r.getString(R.string.gto_my_portfolio_instruction_header_status), order.getStatusOrder());
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        binding.itemsList.setLayoutManager(mManager);
        // Each partial order becomes one row of OperationsDetailsAdapter in a vertical list.
        OperationsDetailsAdapter adapter = new OperationsDetailsAdapter(getContext(), order.getPartialOrdersList());
        binding.itemsList.setAdapter(adapter);

        binding.backButton.setOnClickListener(view -> this.dismiss());
        return builder.create();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one used in newInstance.
        order = (ZalreVikGtoMyPortfolioOperationsData.Message.Order) getArguments().getParcelable("ExtraDataOrder");
    }

    public static OrderExecutionsDialog newInstance(ZalreVikGtoMyPortfolioOperationsData.Message.Order order) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ExtraDataOrder", order);
        OrderExecutionsDialog dialog = new OrderExecutionsDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

}
