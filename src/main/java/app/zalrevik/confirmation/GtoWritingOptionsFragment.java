/*
 * Shows the first step of a writing-options order form for one paper and prepares the order for
 * the second step. onViewCreated gets a ZalreVikGtoViewModel keyed to the activity, then either
 * reuses its cached step-1 data or loads it; DataObserver stores the result in data and calls
 * populateViews. populateViews fills the inherited views from data and preselects the limit
 * matching orderTypeId, and onOrderTypeSelected changes that choice later. On click,
 * SubmitClickListener validates the quantity and rate restriction, writes the order into the view
 * model's step-2 params and, when a listener is set, has the hosting GTOWritingOptionsActivity
 * load step 2.
 */
package app.zalrevik.confirmation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import app.network.result.NetworkResult;
import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.zalrevik.trade.BaseTradeFragment;
import app.navigation.AmountFormatter;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.capital_market_gto.GtoWritingOptionsData;
import com.evnenix.network.requests.capital_market_gto.GtoWritingOptionsParams;
import com.evnenix.ui.stock.gto.writing_options.GTOWritingOptionsActivity;
import com.evnenix.ui.views.MessagesLinearLayout;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

/**
 * Most views used here (header, spinner, amountEditText, stopPrice and the layouts) and the typeId
 * field are not declared in this class, so they come from BaseTradeFragment.
 */
public final class GtoWritingOptionsFragment extends BaseTradeFragment<GtoWritingOptionsData> {


    /**
     * Submit only starts step 2 when this is non-null, and it then casts it to
     * GTOWritingOptionsActivity.WritingOptionsListener, so another implementation would throw
     * ClassCastException there.
     */
    public OnWritingOptionsListener listener;
    public ZalreVikGtoViewModel viewModel;
    /**
     * Step-1 response, null until loaded; populateViews skips most of its work and
     * getOrderTypeItems throws while this is null.
     */
    public GtoWritingOptionsData data;
    /**
     * Set by newInstance and shown in the name view at the end of populateViews; it is not stored
     * in the arguments Bundle.
     */
    public String paperName;
    /**
     * Id of the chosen limit; starting as "LMT" makes the first populate preselect that entry, and
     * later populates reselect whatever was last chosen.
     */
    public String orderTypeId = "LMT";
    /**
     * Cleared in onDestroyView only if it has been assigned.
     */
    public HashMap viewCache;

    /**
     * No validity choices are offered on this screen.
     */
    @Override
    public List<GeneralItemEntity> getValidUntilItems() {
        return CollectionsKt.emptyList();
    }

    public static final GtoWritingOptionsFragment newInstance(String paperName) {
        GtoWritingOptionsFragment fragment = new GtoWritingOptionsFragment();
        Bundle args = new Bundle();
        fragment.paperName = paperName;
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnWritingOptionsListener {

    }


    /**
     * A null result is ignored. Success whose response passes hasNoFatalOrNoData is handed to
     * WritingOptionsUpdateTask, run only if the fragment is added; every other result, including
     * success with a null response, goes to header.setErrorMessage.
     */
    public final class ResultObserver implements Observer {

        final GtoWritingOptionsFragment fragment = GtoWritingOptionsFragment.this;

        @Override
        public void onChanged(Object o) {
            NetworkResult result = (NetworkResult) o;
            if(result != null) {
                if(result.isSuccess()) {
                    BaseResponseData response = result.response;
                    if(response != null) {
                        if(response.hasNoFatalOrNoData()) {
                            // The return keeps a good result from also falling through to the
                            // error message.
                            runOnUiThreadIfAdded(new WritingOptionsUpdateTask(this, result));
                            return;
                        }
                    }
                }
                header.setErrorMessage(result);
            }
        }

        public ResultObserver() {}
    }

    /**
     * Receives step-1 data; a null value is dropped, so any earlier data and views stay as they
     * were.
     */
    public final class DataObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            GtoWritingOptionsData entity = (GtoWritingOptionsData) o;
            if( entity != null) {
                data = entity;
                populateViews();
            }
        }
    }


    /**
     * Called from DataObserver, onResume and onViewCreated; it reattaches the submit listener each
     * time, ends the header progress bar and hides the rows this form does not use.
     */
    public final void populateViews() {

        buttonContinue.setOnClickListener(new GtoWritingOptionsFragment.SubmitClickListener());
        header.setProgressBarVisibility(false);

        fullName.setVisibility(View.GONE);
        currency.setVisibility(View.GONE);
        bursa.setVisibility(View.GONE);
        // Only the sum entry is offered; the quantity-or-sum choice, currency, bursa and full name
        // rows stay hidden.
        onlySumLayout.setVisibility(View.VISIBLE);
        chooseQuantityOrSumLayout.setVisibility(View.GONE);


        if(data!= null) {
            String paperBaseRate = data != null?data.getOutShaarBasis():null;
            String paperLastRate = data != null?data.getOutShaarAcharon():null;

            // Both values go through AmountFormatter.parseAmount, which may be given null when a
            // field is missing.
            double baseRateValue = AmountFormatter.parseAmount(paperBaseRate);
            double lastRateValue = AmountFormatter.parseAmount(paperLastRate);
            // Percentage change of the last rate against the base rate
            String change = "0.00";
            // A zero base keeps "0.00" and avoids dividing by zero. Example: base 100, last 105
            // gives 100 * (5 / 100) = "5.0"; String.valueOf does not round, so base 3, last 4
            // gives "33.33333333333333".
            if(baseRateValue != 0) {
                change = String.valueOf(100 * (double) ((lastRateValue - baseRateValue) / baseRateValue));
            }

            String lastRateText = data != null?data.getOutShaarAcharon(): null;
            // Without a last rate only the change, wrapped as " (" change "%)", is put into the
            // label.
            if(lastRateText == null) {
                lastRate.setText(this.getString(R.string.capital_market_trade_last_rate, ViewUtils.concatObjectBetween(" (", change, "%)")));
            } else {
                // With a last rate the label holds the formatted number followed by the change,
                // e.g. last 105 and base 100 give the formatted 105 then " (5.0%)".
                String lastRateString = AmountFormatter.getNumberFormat().format(AmountFormatter.parseAmount(data != null?data.getOutShaarAcharon():null)) + " (" + change + "%" + ")";
                lastRate.setText(this.getString(R.string.capital_market_trade_last_rate, lastRateString));
            }
            String paperIdString = getPaperId();
            paperNum.setText(this.getString(R.string.capital_market_trade_paper_num, paperIdString));


            // The loop runs only for a non-null, non-empty limits list; otherwise the order type
            // text is blank and the spinner is hidden.
            if(data != null && data.getLimits() != null &&
                    (data == null || data.getLimits() == null || data.getLimits().size() != 0)) {
                if(data != null && data.getLimits() != null) {

                    // getOrderTypeItems() returns this same limits list, so an index here addresses
                    // the same entry in both. orderTypeId starts as "LMT", so the first populate
                    // selects the "LMT" limit if the server sent one.
                    for(IndexedValue<GeneralItemEntity> pair: CollectionsKt.withIndex(data != null?data.getLimits():null)) {

                        int index = pair.component1();
                        GeneralItemEntity item = pair.component2();
                        // Matching is by id; if no limit matches orderTypeId, the spinner text and
                        // typeId keep their earlier values.
                        if(TextUtils.equals(orderTypeId, item.getId())) {
                            this.spinnerTextView.setText(this.getString(R.string.capital_market_trade_order_type, getOrderTypeItems().get(index).getValue()));
                            this.typeId = getOrderTypeItems().get(index).getId();
                            this.validUntil.setVisibility("MKT".equals(this.typeId) ? View.GONE : View.VISIBLE);


                            // Rate restriction is shown unless the type is MKT or STP. Hiding it
                            // clears the text, and submit then sends an empty rate restriction.
                            if(!"MKT".equals(this.typeId) && !"STP".equals(this.typeId)) {
                                this.rateRestrictionLayout.setVisibility(View.VISIBLE);
                            } else {
                                this.rateRestrictionLayout.setVisibility(View.GONE);
                                rateRestriction.setText("");
                            }

                            // Stop price is shown only for STP and STL. Hidden, it is cleared, so
                            // submit sends an empty stop price.
                            if("STP".equals(this.typeId) || "STL".equals(this.typeId)) {
                                stopPriceLayout.setVisibility(View.VISIBLE);
                            } else {
                                stopPriceLayout.setVisibility(View.GONE);
                                stopPrice.setText("");
                            }

                            List<GeneralItemEntity> limitList = data != null?data.getLimits():null;
                            String limitId = limitList.get(index).getId();
                            this.orderTypeId = limitId;
                            // The validity row ends hidden whatever type was matched.
                            this.validUntil.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                spinnerTextView.setText(getString(R.string.capital_market_trade_order_type, ""));
                spinner.setVisibility(View.GONE);
            }

            coordinatedOrderLayout.setVisibility(View.GONE);
            // The coordinated-order row is shown only when getJamboStatus is non-empty and not
            // exactly "2" (the false argument makes the compare case-sensitive); when shown, the
            // checkbox is unchecked silently on every populate.
            CharSequence blockableStatus = data != null?data.getJamboStatus():null;
            boolean isEmpty = blockableStatus != null && blockableStatus.length() != 0?false:true;
            if(!isEmpty && !StringsKt.equals(data != null?data.getJamboStatus():null, "2", false))
            {
                coordinatedOrderLayout.setVisibility(View.VISIBLE);
                coordinatedOrderCheckBox.setCheckedSilently(false, false);
            }
            else
            {
                coordinatedOrderLayout.setVisibility(View.GONE);
            }
            messagesLayout.setMessages(this.data != null?data.getMessagesList():null);
        }
        // Runs even when data is null, so the validity row is hidden in every case.
        this.validUntil.setVisibility(View.GONE);
        name.setText(this.paperName);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = viewCache;
        if(cache != null) {
            cache.clear();
        }
    }

    /**
     * Repopulating on resume redraws the form from data, which also unchecks the coordinated-order
     * checkbox.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(data != null) {
            populateViews();
        }
    }

    /**
     * Throws NullPointerException if the fragment has no activity, since the view model is taken
     * from the activity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if(activity == null) {
            throw new NullPointerException();
        }
        // Keying the view model to the activity lets step-1 data outlive this fragment's view and
        // be reused on the next onViewCreated.
        this.viewModel = (ZalreVikGtoViewModel) ViewUtils.getViewModelWithKey(activity, ZalreVikGtoViewModel.class, "ViewModelProviders.of(ac\u2026ainViewModel::class.java)");

        viewModel.getResultLiveData().observe(this, this.new ResultObserver());
        header.setTitle(this.getString(R.string.gto_writing_options_title));

        // Cached step-1 data is used at once; otherwise the progress bar shows until DataObserver
        // calls populateViews, which hides it.
        if(viewModel.getWritingOptionsStep1Data() == null) {
            header.setProgressBarVisibility(true);
            viewModel.loadWritingOptionsStep1(getPaperId()).observe(this, this.new DataObserver());

        } else {
            LiveData liveData = viewModel.getWritingOptionsStep1Data();
            data = (GtoWritingOptionsData)liveData.getValue();
            populateViews();
        }
    }

    /**
     * The index addresses both getOrderTypeItems and data.getLimits, which are the same list. MKT
     * hides rate and stop price, STP shows only stop price, STL shows both, and any other type
     * shows only rate; hidden fields are cleared so submit sends them empty.
     */
    @Override
    public void onOrderTypeSelected(int selectedIndex) {
        this.spinnerTextView.setText(this.getString(R.string.capital_market_trade_order_type, getOrderTypeItems().get(selectedIndex).getValue()));
        this.typeId = getOrderTypeItems().get(selectedIndex).getId();
        this.validUntil.setVisibility("MKT".equals(this.typeId)?View.GONE:View.VISIBLE);
        if(!"MKT".equals(this.typeId) && !"STP".equals(this.typeId)) {
            this.rateRestrictionLayout.setVisibility(View.VISIBLE);
        } else {
            this.rateRestrictionLayout.setVisibility(View.GONE);
            this.rateRestriction.setText("");
        }

        if(!"STP".equals(this.typeId) && !"STL".equals(this.typeId)) {
            this.stopPriceLayout.setVisibility(View.GONE);
            this.stopPrice.setText("");
        } else {
            this.stopPriceLayout.setVisibility(View.VISIBLE);
        }

        String limitId = this.data.getLimits().get(selectedIndex).getId();

        this.orderTypeId = limitId;
        // As in populateViews, the validity row ends hidden.
        this.validUntil.setVisibility(View.GONE);
    }

    /**
     * Throws NullPointerException while data or its limits are null, so callers need loaded step-1
     * data.
     */
    @Override
    public List<GeneralItemEntity> getOrderTypeItems() {
        List<GeneralItemEntity> limits = data != null?data.getLimits():null;
        if(limits == null) {
            throw new NullPointerException();
        }
        return limits;
    }

    /**
     * Validates the form and, if valid, writes the order into the view model's step-2 params
     * object.
     */
    public final class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String errorMessage;
            String amount = AmountFormatter.cleanAmount(amountEditText.getText().toString()).toString();
            CharSequence limitsData = data != null?data.getTimeStamp():null;
            boolean isEmpty = limitsData != null && limitsData.length() != 0?false:true;
            // A null or empty step-1 time stamp is sent as "".
            String type = !isEmpty?data != null?data.getTimeStamp():null:"";

            CharSequence typeString = typeId;
            boolean isEmptyType = typeString != null && typeString.length() != 0?false:true;
            String orderType = !isEmptyType?typeId:"";

            String rateRestrictionString =  AmountFormatter.cleanAmount(rateRestriction.getText().toString());
            String coordinatedOrder = coordinatedOrderCheckBox.isChecked()?"1":"";
            // Earlier error messages are cleared before the new check runs.
            buttonMessagesLayout.removeAllViews();
            // Prefixing "0" turns an empty amount into "0", which parses to 0 and gives the
            // fill-quantity error; "12" becomes "012", i.e. 12.
            if(AmountFormatter.parseAmount("0" + amount) == 0.0D) {
                errorMessage = getString(R.string.capital_market_trade_error_fill_quantity);
                buttonMessagesLayout.addLtrMessage(errorMessage, MessagesLinearLayout.MessageType.ERROR);
            } else if(!TextUtils.isEmpty(rateRestrictionString) || "MKT".equals(orderType) || "STP".equals(orderType)) {

                // The params object is updated in place; nothing is requested unless listener is
                // set.
                GtoWritingOptionsParams writingOptionsParams = viewModel.getWritingOptionsStep2Params();
                // The empty argument is the validity. The stop price is sent cleaned, and is empty
                // when its field is hidden.
                writingOptionsParams.setOrder(getPaperId(), type, orderType, amount, rateRestrictionString, "", coordinatedOrder);
                writingOptionsParams.inSalYachasStop = AmountFormatter.cleanAmount(stopPrice.getText().toString());
                if(listener!=null)
                {
                    // The hosting activity shows its progress bar and loads the next step
                    GTOWritingOptionsActivity.WritingOptionsListener activityListener = (GTOWritingOptionsActivity.WritingOptionsListener) listener;
                    // Casts getActivity to GTOWritingOptionsActivity, so this fragment must be
                    // hosted by that activity when a listener is set.
                    GTOWritingOptionsActivity activity = (GTOWritingOptionsActivity) getActivity();
                    activity.fibiHeader.setProgressBarVisibility(true);
                    activity.viewModel.loadWritingOptionsStep2().observe(activity, activityListener.new OptionsDataObserver());
                }
                return;
            } else {
                errorMessage = getString(R.string.capital_market_trade_error_fill_rate);
                buttonMessagesLayout.addLtrMessage(errorMessage, MessagesLinearLayout.MessageType.ERROR);
            }
        }
    }

}
