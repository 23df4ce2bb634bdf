package app.core.ui.capitalmarket.confirm;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import api.request.ForeignPaperBuySellChangeRequest;
import app.dialog.base.FibiBaseFragment;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ForeignPaperBuySellChangeData;
import com.evnenix.data.PaperBuySellChangeData;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.DetailView.DetailItem;
import com.evnenix.ui.views.DetailView.RowType;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

/**
 * Shows a change order's original values above its new ones (KEY_DATA, the reply of the change
 * form's check). The button confirms: an Israeli order goes on to ChangeOrderResultFragment, which
 * sends it under 377; a foreign order is sent here with the foreign change request under the same
 * code (no code names the foreign final step) and its reply is shown in place.
 */
public class ChangeOrderConfirmFragment extends FibiBaseFragment implements View.OnClickListener {

    public static final String SUGBAKA_CONFIRM = "377";

    public FibiHeader header;
    public MessagesLinearLayout messagesLayout;
    public DetailView detailsView;
    public View okButton;
    public Parcelable changeData;
    public boolean isSell;
    public boolean isFund;
    public boolean sent;

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getProgressViews() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> view = new ArrayList<ScreenshotHelper.ScreenshotTarget>();
        view.add(new ScreenshotHelper.ScreenshotTarget(getActivity().findViewById(R.id.mainLayout)));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeData = getArguments().getParcelable("KEY_DATA");
        isSell = getArguments().getBoolean("EXTRA_IS_SELL", false);
        isFund = getArguments().getBoolean("EXTRA_IS_FUND", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.capital_market_trade_confirmation_fragment, null);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        header = (FibiHeader) v.findViewById(R.id.header);
        messagesLayout = (MessagesLinearLayout) v.findViewById(R.id.messagesLayout);
        detailsView = (DetailView) v.findViewById(R.id.detailsView);
        // The original values and the new ones are parted by an empty row.
        detailsView.setDividerListener((inflater, parent) -> inflater.inflate(R.layout.detail_view_regular_text, parent, false));
        okButton = v.findViewById(R.id.okBackButton);
        okButton.setOnClickListener(this);

        if (changeData instanceof ForeignPaperBuySellChangeData) {
            header.setTitle(getString(isSell ? R.string.capital_market_trade_sell_foreign
                    : R.string.capital_market_trade_buy_foreign));
        } else if (isFund) {
            header.setTitle(getString(isSell ?
                    R.string.capital_market_change_title_sell_fund : R.string.capital_market_change_title_buy_fund));
        } else {
            header.setTitle(getString(isSell ?
                    R.string.capital_market_change_title_sell_israeli : R.string.capital_market_change_title_buy_israeli));
        }
        showDetails();
        setupScreenshotButton(R.id.screenshotButton);
    }

    public void showDetails() {
        ArrayList<DetailItem> list = new ArrayList<DetailItem>();
        if (changeData instanceof PaperBuySellChangeData) {
            PaperBuySellChangeData data = (PaperBuySellChangeData) changeData;
            list.add(new DetailItem(getString(R.string.capital_market_trade_details_paper_name), data.getName(), RowType.HALF_BOLD));
            list.add(new DetailItem(getString(R.string.capital_market_trade_details_paper_number), data.getNumber(), RowType.HALF_BOLD));
            addValues(list, data.getPaperQuantityOriginal(), data.getPriceOriginal(), data.getSugSharOriginal(),
                    data.getSharOriginal(), data.getDefaultDateOriginal());
            list.add(new DetailItem(RowType.DIVIDER));
            addValues(list, data.getPaperQuantityNew(), data.getPriceNew(), data.getSugSharNew(),
                    data.getSharNew(), data.getDefaultDateNew());
            messagesLayout.setMessages(data.getMessagesList());
        } else {
            ForeignPaperBuySellChangeData data = (ForeignPaperBuySellChangeData) changeData;
            list.add(new DetailItem(getString(R.string.capital_market_trade_details_paper_name), data.getName(), RowType.HALF_BOLD));
            list.add(new DetailItem(getString(R.string.capital_market_trade_details_paper_number), data.getNumber(), RowType.HALF_BOLD));
            addValues(list, data.getPaperQuantityOriginal(), data.getPriceOriginal(), data.getSugSharOriginal(),
                    data.getSharOriginal(), data.getDefaultDateOriginal());
            list.add(new DetailItem(RowType.DIVIDER));
            addValues(list, data.getPaperQuantityNew(), data.getPriceNew(), data.getSugSharNew(),
                    data.getSharNew(), data.getDefaultDateNew());
            messagesLayout.setMessages(data.getMessagesList());
        }
        detailsView.setData(list);
    }

    /** One group of an order's values; a fund has no order type, rate or validity. */
    public void addValues(ArrayList<DetailItem> list, String quantity, String price, String orderType, String rate, String date) {
        list.add(new DetailItem(getString(R.string.capital_market_trade_details_quantity), quantity, RowType.HALF_BOLD));
        list.add(new DetailItem(getString(R.string.capital_market_trade_details_sum_in_nis), price, RowType.HALF_BOLD));
        if (!isFund) {
            list.add(new DetailItem(getString(R.string.capital_market_trade_details_order_type), orderType, RowType.HALF_BOLD));
            boolean foreign = changeData instanceof ForeignPaperBuySellChangeData;
            list.add(new DetailItem(getString(foreign ? R.string.capital_market_trade_details_rate_restriction_foreign
                    : R.string.capital_market_trade_details_rate_restriction_israeli), rate, RowType.HALF_BOLD));
            list.add(new DetailItem(getString(foreign ? R.string.capital_market_trade_details_order_valid_until_foreign
                    : R.string.capital_market_trade_details_order_valid_until_israeli),
                    date == null ? null : date.replace('\\', '.'), RowType.HALF_BOLD));
        }
    }

    class ForeignResultCallback implements ForeignPaperBuySellChangeRequest.Listener {
        @Override
        public void onSuccess(final ForeignPaperBuySellChangeData data) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                changeData = data;
                showDetails();
            });
        }

        @Override
        public void onError(final NetworkResult result) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                sent = false;
                header.setErrorMessage(result);
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.okBackButton) {
            return;
        }
        if (changeData instanceof PaperBuySellChangeData) {
            ChangeOrderResultFragment resultFragment = new ChangeOrderResultFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("KEY_DATA", changeData);
            arguments.putBoolean("EXTRA_IS_SELL", isSell);
            arguments.putBoolean("EXTRA_IS_FUND", isFund);
            resultFragment.setArguments(arguments);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.replace(R.id.mainLayout, resultFragment);
            transaction.commit();
        } else if (sent) {
            getActivity().finish();
        } else {
            sent = true;
            ForeignPaperBuySellChangeData data = (ForeignPaperBuySellChangeData) changeData;
            ForeignPaperBuySellChangeRequest request = new ForeignPaperBuySellChangeRequest(new ForeignResultCallback());
            request.params.values.put("SUGBAKA", SUGBAKA_CONFIRM);
            request.params.values.put("SUGP", data.getHiddenSugp());
            request.params.values.put("SUGN", data.getHiddenSugn());
            request.params.values.put("BAKAR", data.getHiddenBakar());
            request.params.values.put("DISKET", data.getHiddenDisket());
            request.params.values.put("SIDURI", data.getHiddenSiduri());
            request.params.values.put("DSUBMIT", data.getHiddenDSubmit());
            request.params.values.put("MSNIARI", data.getHiddenMsNiari());
            request.params.values.put("KAMUTI", data.getHiddenKamuti());
            request.params.values.put("SCHUMI", data.getHiddenSchumi());
            request.params.values.put("SHAARZ", data.getHiddenShaarz());
            request.params.values.put("GVULZ", data.getHiddenGvulz());
            request.params.values.put("SUGSHAR", data.getHiddenSugShaar());
            request.params.values.put("TOKEFAR", data.getHiddenTokefar());
            request.params.values.put("KAMUTPR", data.getHiddenKamutpr());
            request.params.values.put("SCHUMPR", data.getHiddenSchumpr());
            request.params.values.put("SHAARPRV", data.getHiddenShaarPrv());
            request.params.values.put("GVULPRV", data.getHiddenGvulprv());
            request.params.values.put("I-T-S-LOGP", data.getHiddenITSLog());
            header.setProgressBarVisibility(true);
            FibiApplication.instance.getSession().enqueue(request);
        }
    }
}
