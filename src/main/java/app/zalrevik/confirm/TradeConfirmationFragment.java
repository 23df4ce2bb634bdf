/*
 * Shows the final confirmation of a paper buy or sell order. On first creation it sends a
 * PaperTradeRequest built from the order data passed in the arguments. ResponseCallback stores the
 * reply in step3Data and posts a ResultRunnable, which fills the details list and the messages on
 * the UI thread. step3Data is saved in the instance state, so a recreated fragment renders the
 * stored reply instead of sending the request again. The OK button opens the capital market screen
 * and finishes this activity.
 */
package app.zalrevik.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.request.PaperTradeRequest;

import app.dialog.base.FibiBaseFragment;
import app.network2.RequestQueue;
import app.intent.ViewUtils;
import app.navigation.NativeAction;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.PaperBuySellChangeData;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.DetailView.DetailItem;
import com.evnenix.ui.views.DetailView.RowType;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.MessagesLinearLayout.MessageType;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class TradeConfirmationFragment extends FibiBaseFragment implements View.OnClickListener {

    /**
     * Read from the activity intent extras; together with isFund they choose the header title, and
     * isFund also decides whether the stock-only rows are shown.
     */
    public boolean isSell;
    public boolean isFund;
    public FibiHeader header;
    public MessagesLinearLayout messagesLayout;
    /**
     * Order data passed in the arguments; its hidden values become the request parameters.
     */
    public PaperBuySellChangeData tradeData;
    /**
     * Reply to the confirmation request; null until it arrives or is restored from the saved
     * state, and it gates whether onViewCreated sends the request.
     */
    public PaperBuySellChangeData step3Data;
    public DetailView detailsView;
    public FibiFontButton okButton;

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getProgressViews() {
        // Returns one target: the activity's mainLayout, looked up on the activity rather than on
        // this fragment's own view.
        ArrayList<ScreenshotHelper.ScreenshotTarget> view = new ArrayList<ScreenshotHelper.ScreenshotTarget>();
        View fragmentMainLayout = getActivity().findViewById(R.id.mainLayout);
        view.add(new ScreenshotHelper.ScreenshotTarget(fragmentMainLayout));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==   R.id.okBackButton) {

            // Starts the capital market screen by its action string before finishing, then slides
            // the transition out to the right.
            startActivity(new Intent(NativeAction.ACTION_GTO_CAPITAL_MARKET.toString()), null);
            getActivity().finish();

            getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Inner class that receives the PaperTradeRequest reply; fragment exposes the outer instance
     * to ResultRunnable.
     */
    class ResponseCallback implements PaperTradeRequest.ResultCallback {
        final TradeConfirmationFragment fragment = TradeConfirmationFragment.this;

        @Override
        public void onResult(PaperBuySellChangeData response) {
            // Stored before the delay, so step3Data already holds the reply when ResultRunnable
            // reads it.
            step3Data = response;
            try {
                // Blocks whichever thread delivers the callback for 5000 ms before the UI update
                // is posted.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The UI work is handed to runOnUiThreadIfAdded in the base class instead of being
            // done on the callback thread.
            postRunnable(TradeConfirmationFragment.this, new ResultRunnable(this));
        }

        @Override
        public void onError(NetworkResult result) {
            // The header shows the error; the progress bar is not hidden on this path.
            header.setErrorMessage(result);
        }
    }

    @Override
    public int getFilePrefix() {
        return R.string.capital_market_file_prefix;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tradeData = (PaperBuySellChangeData) getArguments().getParcelable("KEY_DATA");
        // The flags come from the hosting activity's intent, while tradeData comes from the
        // fragment arguments.
        isSell = ViewUtils.getActivityBooleanExtra(this, "EXTRA_IS_SELL", false);
        isFund = ViewUtils.getActivityBooleanExtra(this, "EXTRA_IS_FUND", false);

        if (savedInstanceState != null) {
            step3Data = savedInstanceState.getParcelable("EXTRA_STEP3_DATA");
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        header = (FibiHeader) v.findViewById(R.id.header);
        messagesLayout = (MessagesLinearLayout) v.findViewById(R.id.messagesLayout);
        detailsView = (DetailView) v.findViewById(R.id.detailsView);

        okButton = (FibiFontButton) v.findViewById(R.id.okBackButton);
        okButton.setOnClickListener(this);

        // The title depends on two flags: fund or Israeli stock, and buy or sell.
        if (isFund) {
            header.setTitle(getString(isSell ?
                    R.string.capital_market_change_title_sell_fund : R.string.capital_market_change_title_buy_fund));
        } else {
            header.setTitle(getString(isSell ?
                    R.string.capital_market_change_title_sell_israeli : R.string.capital_market_change_title_buy_israeli));
        }

        // No stored reply means this is the first display, so the header shows progress and the
        // request is sent.
        if (step3Data == null) {
            header.setProgressBarVisibility(true);

            RequestQueue session = FibiApplication.instance.getSession();

            PaperBuySellChangeData tr1Data = tradeData;

            PaperTradeRequest tr1Request = new PaperTradeRequest (new ResponseCallback());
            // SUGBAKA is the only fixed value; the remaining parameters are copied one by one from
            // tradeData, with IN-TOEMET taken from the coordinated-order status.
            tr1Request.params.values.put("SUGBAKA", "377");
            tr1Request.params.values.put("SUGP", tr1Data.getHiddenSugp());
            tr1Request.params.values.put("IN-TOEMET", tr1Data.getJamboStatus());
            tr1Request.params.values.put("SUGN", tr1Data.getHiddenSugn());
            tr1Request.params.values.put("BAKAR", tr1Data.getHiddenBakar());
            tr1Request.params.values.put("DISKET", tr1Data.getHiddenDisket());
            tr1Request.params.values.put("TACHANA", tr1Data.getHiddenTachana());
            tr1Request.params.values.put("SIDURI", tr1Data.getHiddenSiduri());
            tr1Request.params.values.put("DSUBMIT", tr1Data.getHiddenDSubmit());
            tr1Request.params.values.put("MSNIARI", tr1Data.getHiddenMsNiari());
            tr1Request.params.values.put("KAMUTI", tr1Data.getHiddenKamuti());
            tr1Request.params.values.put("SCHUMI", tr1Data.getHiddenSchumi());
            tr1Request.params.values.put("SHAARZ", tr1Data.getHiddenShaarz());
            tr1Request.params.values.put("SUGSHAR", tr1Data.getHiddenSugShaar());
            tr1Request.params.values.put("TOKEFAR", tr1Data.getHiddenTokefar());
            tr1Request.params.values.put("KAMUTPR", tr1Data.getHiddenKamutpr());
            tr1Request.params.values.put("SCHUMPR", tr1Data.getHiddenSchumpr());
            tr1Request.params.values.put("SHAARPRV", tr1Data.getHiddenShaarPrv());
            tr1Request.params.values.put("I-T-S-LOGP", tr1Data.getHiddenITSLog());

            session.enqueue(tr1Request);
        } else {
            // The restored reply is rendered directly; on this path showMessages is not called and
            // no request is sent.
            showDetails();
        }
        setupScreenshotButton(R.id.screenshotButton);
    }

    /**
     * Builds the rows from step3Data, so it must only run once step3Data is non-null.
     */
    public void showDetails() {
        ArrayList<DetailItem> list = new ArrayList<DetailItem>();
        list.add(new DetailItem(getString(R.string.capital_market_trade_details_paper_name), step3Data.getName(), RowType.HALF_BOLD));
        list.add(new DetailItem(getString(R.string.capital_market_trade_details_paper_number), step3Data.getNumber(), RowType.HALF_BOLD));
        list.add(new DetailItem(getString(R.string.capital_market_trade_details_account_type), step3Data.getMchType(), RowType.HALF_BOLD));

        list.add(new DetailItem(getString(R.string.capital_market_trade_details_quantity), step3Data.getPaperQuantityNew(), RowType.HALF_BOLD));
        list.add(new DetailItem(getString(R.string.capital_market_trade_details_sum_in_nis), step3Data.getPriceNew() + " " + getString(R.string.nis_symbol), RowType.HALF_BOLD));

        // Order type and the rate rows below apply only to stocks, not to funds.
        if (!isFund) {
            list.add(new DetailItem(getString(R.string.capital_market_trade_details_order_type), step3Data.getSugSharNew(), RowType.HALF_BOLD));
        }

        if (!isFund) {
            // The rate limit and validity rows are skipped when the order type in tradeData, not
            // in the reply, is exactly "MKT".
            if (!tradeData.getSugSharNew().equals("MKT")) {
                list.add(new DetailItem(getString(R.string.capital_market_trade_details_rate_restriction_israeli), step3Data.getSharNew(), RowType.HALF_BOLD));
                // Each backslash in the validity value is replaced with a dot, so "x\y" is shown
                // as "x.y".
                list.add(new DetailItem(getString(R.string.capital_market_trade_details_order_valid_until_israeli),  step3Data.getDefaultDateNew().replace('\\', '.'), RowType.HALF_BOLD));
            }

            list.add(new DetailItem(getString(R.string.capital_market_trade_details_base_rate), step3Data.getSharBasis(), RowType.HALF_BOLD));

            if (step3Data.getAchuzShinuyLastShar() != null && !step3Data.getAchuzShinuyLastShar().isEmpty()) {
                // The change value is prefixed with U+200E, the left-to-right mark, so signs and
                // digits keep their order in a right-to-left layout.
                list.add(new DetailItem(tradeData.getChangeTitle(), "\u200e" + step3Data.getAchuzShinuyLastShar(), RowType.HALF_BOLD));
            }
        }

        // A null status or "2" adds no coordinated-order row; "1" shows yes and any other value
        // shows no.
        if (tradeData.getJamboStatus() != null && !"2".equals(tradeData.getJamboStatus())) {
            int id = "1".equals(tradeData.getJamboStatus()) ? R.string.yes : R.string.no;
            String string = getString(id);
            list.add(new DetailItem(getString(R.string.capital_market_trade_details_coordinated_order), string, RowType.HALF_BOLD));
        }

        detailsView.setData(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view, so attachment is left to the fragment framework.
        return inflater.inflate(R.layout.capital_market_trade_confirmation_fragment, null);
    }

    /**
     * Adds the reply's messages in three passes so that all errors come first, then warnings, then
     * plain messages. A null list adds nothing, and a message matching more than one flag is added
     * once for each match.
     */
    public static void showMessages(TradeConfirmationFragment fragment) {
        if (fragment.step3Data.getMessagesList() != null) {
            for (BaseMessageEntity.MessagesEntity message : fragment.step3Data.getMessagesList()) {
                if (message.isError()) {
                    fragment.messagesLayout.addLtrMessage(message.getValue(), MessageType.ERROR);
                }
            }
            for (BaseMessageEntity.MessagesEntity message : fragment.step3Data.getMessagesList()) {
                if (message.isWarning()) {
                    fragment.messagesLayout.addLtrMessage(message.getValue(), MessageType.WARNING);
                }
            }
            for (BaseMessageEntity.MessagesEntity message : fragment.step3Data.getMessagesList()) {
                if (message.isMessage()) {
                    fragment.messagesLayout.addLtrMessage(message.getValue(), MessageType.MESSAGE);
                }
            }
        }
    }

    /**
     * Static accessors used by ResultRunnable; this setter returns the value it stored.
     */
    public static PaperBuySellChangeData setStep3Data(TradeConfirmationFragment fragment, PaperBuySellChangeData step3Data) {
        fragment.step3Data = step3Data;
        return step3Data;
    }

    public static FibiHeader getHeader(TradeConfirmationFragment fragment) {
        return fragment.header;
    }

    public static void postRunnable(TradeConfirmationFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadIfAdded(runnable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the reply, so a recreated fragment renders it instead of sending
        // the request again.
        outState.putParcelable("EXTRA_STEP3_DATA", step3Data);
    }
}
