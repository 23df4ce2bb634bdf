/*
 * Builds a detail screen for one paper order received in the fragment arguments. It fills two
 * DetailViews with label and value rows and drops any labelled row whose value is empty. It
 * disables the cancel and change buttons when the order has no cancel action. The trading-data
 * button starts a security-details activity for a result. The cancel and change buttons do not
 * start their activities: each places an intent as the hosting activity's result and finishes that
 * activity, so the caller of the hosting activity decides what to launch.
 */
package app.cancelorders.zen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ui.base.PermissionFragment;
import app.navigation.AmountFormatter;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.PaperItem;
import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;
import com.evnenix.ui.shared.zen.ZenActivity;
import com.evnenix.ui.stock.change_order.StockChangeOrderActivity;
import com.evnenix.ui.stock.details_view.StocksForeignSecurityDetailsActivity;
import com.evnenix.ui.stock.details_view.StocksSecurityDetailsActivity;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.Iterator;

public class PaperDetailFragment extends PermissionFragment {

    //region Views
    public TextView tradingDataView;
    public Button cancelButton;
    public Button changeOrderButton;
    /**
     * Top view holds account, name and number rows, and the bottom view holds the amount, rate,
     * status and order rows, both built in onCreateView.
     */
    public DetailView detailViewTop;
    public DetailView detailViewBottom;

    //endregion

    //region Variables
    public PaperItem paperItem;
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with a PaperItem stored under "ZEN_DATA_KEY", because every
        // later row and listener reads paperItem.
        paperItem = (PaperItem) getArguments().getParcelable("ZEN_DATA_KEY");
        View view = inflater.inflate(R.layout.zen_paper_fragment, container, false);
        // The hosting activity must be a ZenActivity, since its inner close listener is created
        // here. The activity's own xButton is then hidden so only the fragment's close button
        // shows.
        view.findViewById(R.id.xButtonFragment).setOnClickListener(((ZenActivity) getActivity()).new CloseClickListener());
        getActivity().findViewById(R.id.xButton).setVisibility(View.GONE);

        cancelButton = view.findViewById(R.id.buttonCancelPaper);
        changeOrderButton = view.findViewById(R.id.buttonChangeOrder);
        tradingDataView = view.findViewById(R.id.buttonTradingData);
        tradingDataView.setOnClickListener(new TradingDataClickListener());
        cancelButton.setOnClickListener(new CancelOrderClickListener());
        changeOrderButton.setOnClickListener(new ChangeOrderClickListener());

        String title = getResources().getString(R.string.papers_order);
        TextView titleText = ((TextView) view.findViewById(com.ts.sdk.R.id.title));
        // The heading is the resource text followed by a space and the order type.
        titleText.setText(title + " " + paperItem.getType());

        detailViewTop = ((DetailView) view.findViewById(R.id.paperDetailView1));
        detailViewBottom = ((DetailView) view.findViewById(R.id.paperDetailView2));

        ArrayList<DetailView.DetailItem> detailsTop = new ArrayList<>();
        ArrayList<DetailView.DetailItem> details = new ArrayList<>();

        // The account number comes from the application's data repository rather than from the
        // paper item.
        detailsTop.add(new DetailView.DetailItem(getString(R.string.papers_accout_num) + "",
                ((FibiApplication) getActivity().getApplication()).getDataRepository().getCurrentAccountNumber(),
                DetailView.RowType.HALF_BOLD));
        detailsTop.add(new DetailView.DetailItem(getString(R.string.papers_paper_name) + "",
                paperItem.getName(),
                DetailView.RowType.HALF_BOLD));
        // This row shows getPaperQuantity, which is the same value the trading-data listener sends
        // as KEY_PAPER_NUMBER.
        detailsTop.add(new DetailView.DetailItem(getString(R.string.papers_paper_num) + "",
                paperItem.getPaperQuantity(),
                DetailView.RowType.HALF_BOLD));

        // remove rows that have a label but no value
        for (Iterator<DetailView.DetailItem> iterator = detailsTop.iterator(); iterator.hasNext();) {
            DetailView.DetailItem item = iterator.next();
            String label = item.label;
            // Iterator.remove lets rows be dropped while walking the list, which a for-each with
            // list.remove would not allow. Rows with a null or empty label are kept even when
            // their value is empty.
            if (label != null && !label.isEmpty() &&
                    (item.getValueText() == null || item.getValueText().isEmpty()))
                iterator.remove();
        }
        // The top view receives the list only after filtering, so removed rows never appear.
        detailViewTop.setData(detailsTop);

        details.add(new DetailView.DetailItem(getString(R.string.papers_amount) + "",
                paperItem.getAmount(),
                DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.papers_amount_left) + "",
                paperItem.getLeftSum(),
                DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.papers_rate) + "",
                paperItem.getBaseValue(),
                DetailView.RowType.HALF_BOLD));
        // The percent row is added only when a percent exists, because the appended "%" would make
        // the value non-empty and the filter would keep it. For example, a null percent would
        // become "null%".
        if (paperItem.getPercent() != null && !paperItem.getPercent().isEmpty())
            details.add(new DetailView.DetailItem(getString(R.string.papers_percent_change) + "",
                    paperItem.getPercent() + "%",
                    DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.papers_value) + "",
                paperItem.getAmountNIS(),
                DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.papers_currency) + "",
                paperItem.getCurrency(),
                DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.papers_status) + "",
                paperItem.getStatus(),
                DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.papers_validity_date) + "",
                AmountFormatter.formatDate(paperItem.getActionDate()),
                DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.papers_order_type) + "",
                paperItem.getActionType(),
                DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.papers_matching_order) + "",
                paperItem.getIsJambo(),
                DetailView.RowType.HALF_BOLD));

        // remove rows that have a label but no value
        for (Iterator<DetailView.DetailItem> iterator = details.iterator(); iterator.hasNext();) {
            DetailView.DetailItem item = iterator.next();
            String label = item.label;
            if (label != null && !label.isEmpty() &&
                    (item.getValueText() == null || item.getValueText().isEmpty()))
                iterator.remove();
        }
        detailViewBottom.setData(details);

        // A disabled button delivers no clicks, so its listener stays attached but cannot fire.
        // The new label tells the user why it is disabled.
        if (!paperItem.hasCancelAction()) {
            cancelButton.setEnabled(false);
            changeOrderButton.setEnabled(false);

            cancelButton.setText(getResources().getString(R.string.paper_cannot_undo));
            changeOrderButton.setText(getResources().getString(R.string.paper_cannot_change));
        }


        return view;
    }

    //region ClickListeners

    class TradingDataClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent;

            // Only a sugn equal to "04" opens the foreign details screen, which also receives an
            // empty KEY_SYMBOL. Every other value, including null, opens the domestic details
            // screen.
            if ("04".equals(paperItem.getSugn()))
                intent = new Intent(getActivity(), StocksForeignSecurityDetailsActivity.class)
                        .putExtra("KEY_PAPER_NUMBER", paperItem.getPaperQuantity())
                        .putExtra("KEY_SYMBOL", "");
            else
                intent = new Intent(getActivity(), StocksSecurityDetailsActivity.class)
                        .putExtra("KEY_PAPER_NUMBER", paperItem.getPaperQuantity());

            // The activity is started with request code 0.
            startActivityForResult(intent, 0);
        }
    }

    class CancelOrderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
            intent.putExtra("EXTRA_ORDER_TYPE", 2);
            intent.putExtra("EXTRA_PAPER_ITEM", paperItem);
            // The cancel intent is returned as the hosting activity's result with order type 2 and
            // the whole paper item. finish() then delivers it to whoever started that activity for
            // a result.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    class ChangeOrderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), StockChangeOrderActivity.class);
            // This listener uses the same result-and-finish pattern as cancel, but the item goes
            // under "EXTRA_ORDER_DATA" instead of "EXTRA_PAPER_ITEM".
            intent.putExtra("EXTRA_ORDER_DATA", paperItem);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    //endregion
}
