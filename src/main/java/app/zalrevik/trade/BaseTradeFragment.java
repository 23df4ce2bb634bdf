/*
 * Runs a screen for placing a buy or sell order on a security whose paper id, sell flag and
 * foreign flag come from the hosting activity's intent. onViewCreated binds the shared layout's
 * views and wires the inner listener classes, which drive the order type and valid-until choices,
 * the sum or quantity input, a collapsible trade-data child fragment and a checkbox that goes
 * through a legal notice screen first. Subclasses supply the order type and valid-until lists. The
 * chosen ids are kept in typeId and dateId, and with tradeData they are saved in
 * onSaveInstanceState and read back in onCreate. The checkbox flow depends on legalNoticePending,
 * which the check listener and onActivityResult toggle around the request code 3 round trip.
 */
package app.zalrevik.trade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.session.AnalyticsTracker;
import app.ui.base.PermissionFragment;
import app.dialog.TwoButtonDialog;
import app.ui.listeners2.CenteredSpinnerAdapter;
import app.ui.listeners2.DecimalInputWatcher;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.ui.legal_notice.LegalNoticeActivity;
import com.evnenix.ui.stock.trade.StocksTradeHelpActivity;
import com.evnenix.ui.views.CheckableLinearLayout;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiCheckBoxCompat;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.List;

/**
 * Subclasses provide the order type and valid-until lists and may use the public view fields,
 * which are null until onViewCreated binds them. TradeData must be Parcelable so it can go into
 * the saved state bundle as is.
 */
public abstract class BaseTradeFragment<TradeData extends Parcelable> extends PermissionFragment {
    public FibiHeader header;

    public TextView name;
    public TextView fullName;
    public TextView lastRate;
    public TextView paperNum;
    public TextView currency;
    public TextView bursa;
    public LinearLayout spinner;
    public TextView spinnerTextView;
    public LinearLayout accountsTypeSpinner;
    public TextView accountsTypeSpinnerTV;
    public View accountsTypeSpinnerArrow;
    public FibiCheckBoxCompat hamaraCheckBox;
    public ImageView helpIcon;
    public View rateRestrictionLayout;
    public FibiFontEditText rateRestriction;
    public TextView rateRestrictionTitle;
    public View stopPriceLayout;
    public FibiFontEditText stopPrice;
    public TextView stopPriceTitle;
    public LinearLayout onlySumLayout;
    public FibiFontEditText amountEditText;
    public LinearLayout chooseQuantityOrSumLayout;
    public CheckableLinearLayout sumLayout;
    public FibiFontEditText sumEditText;
    public TextView sumNisSymbol;
    public CheckableLinearLayout quantityLayout;
    public FibiFontEditText quantityEditText;
    public TextView validUntil;
    public LinearLayout coordinatedOrderLayout;
    public FibiCheckBoxCompat coordinatedOrderCheckBox;
    public ImageView coordinatedOrderHelpIcon;

    public LinearLayout tradeDataButton;
    public View tradeDataArrow;
    public View buttonContinue;
    public MessagesLinearLayout messagesLayout;
    public MessagesLinearLayout buttonMessagesLayout;
    public View refreshButton;
    public View tradeDataFragmentContainer;

    /**
     * Id of the valid-until item last picked in onValidUntilSelected, or restored in onCreate;
     * null until one of these happens.
     */
    public String dateId;
    /**
     * Id of the chosen order type, set in onOrderTypeSelected and compared there with MKT, STP and
     * STL to decide which inputs show.
     */
    public String typeId;
    /**
     * Kept across recreation under the EXTRA_TRADE_DATA key; this class only saves and restores
     * it.
     */
    public TradeData tradeData;

    // While true, checking the account checkbox opens the legal notice first
    public boolean legalNoticePending;

    /**
     * Read from the activity's intent on every call, so the fragment must be attached; gives null
     * when the extra is absent.
     */
    public String getPaperId() {
        return getActivity().getIntent().getStringExtra("EXTRA_PAPER_ID");
    }

    /**
     * A missing extra reads as false, so a screen started without it behaves as a buy.
     */
    public boolean isSell() {
        return getActivity().getIntent().getBooleanExtra("EXTRA_IS_SELL", false);
    }

    /**
     * onOrderTypeSelected indexes this list with the position picked in the dialog, so each call
     * must return the same items in the same order.
     */
    public abstract List<GeneralItemEntity> getOrderTypeItems();

    public class HeaderBackListener implements View.OnClickListener{
        public HeaderBackListener() {
        }
        @Override
        public void onClick(View v) {
            // The window token of any view in the window can hide the keyboard; stopPrice is used,
            // so it must already be bound.
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(stopPrice.getWindowToken(), 0);
            getActivity().finish();
        }
    }

    public class ClearAmountListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Passes the clicked view with an empty value: unless that view is sumLayout, quantity
            // mode is chosen and the sum field is emptied.
            selectInputMode(v, "");
        }
    }

    /**
     * Checking while legalNoticePending is true is undone at once and the legal notice opens
     * instead; the undo fires this listener again with false, which just sets the flag true. After
     * RESULT_OK, onActivityResult clears the flag and checks the box, so that check stands. Any
     * later uncheck sets the flag again, so re-checking needs the notice once more.
     */
    protected class HamaraCheckListener implements CompoundButton.OnCheckedChangeListener {
        public HamaraCheckListener() {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (legalNoticePending) {
                    hamaraCheckBox.setChecked(false);
                    requestLegalNotice(BaseTradeFragment.this, false);
                }
            } else {
                legalNoticePending = true;
            }
        }
    }

    class OpenTradeDataListener implements View.OnClickListener{
        public OpenTradeDataListener() {
        }

        @Override
        public void onClick(View v) {
            // The foreign flag picks the child fragment class; replace swaps any existing one for
            // a new instance, which is how the refresh button reloads the data.
            PermissionFragment secondFragment = getActivity().getIntent().getBooleanExtra("EXTRA_IS_FOREIGN", false)
                    ? new ZalreVikDataFragment() : new TradeDataFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.tradeDataFragmentContainer, secondFragment, null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Lets a tap anywhere on the row move focus into its edit field.
     */
    class FocusRateListener implements View.OnClickListener {
        public FocusRateListener() {
        }

        @Override
        public void onClick(View view) {
            rateRestriction.requestFocus();
        }
    }

    class FocusStopPriceListener implements View.OnClickListener {
        public FocusStopPriceListener() {
        }

        @Override
        public void onClick(View v) {
            stopPrice.requestFocus();;
        }
    }

    // Appends a trailing colon to the title while the field has text and removes it when empty
    class TitleColonWatcher implements TextWatcher{
        public TextView textView;

        public TitleColonWatcher(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Example: title Limit, field goes from empty to 5, title becomes Limit:; deleting back to
         * empty trims it to Limit. The endsWith checks stop further keystrokes adding a second
         * colon, and only the title is changed, so this watcher is not re-entered.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty() && textView.getText().toString().endsWith(":")) {
                textView.setText(textView.getText().subSequence(0, textView.getText().length() - 1));
            } else if (!s.toString().isEmpty() && !textView.getText().toString().endsWith(":")) {
                textView.setText(textView.getText()+":");
            }
        }
    }

    class TradeDataToggleListener implements View.OnClickListener {
        public TradeDataToggleListener() {
        }

        @Override
        public void onClick(View v) {
            PermissionFragment secondFragment;
            FragmentTransaction fragmentTransaction;
            // Whether a fragment already sits in the container decides the toggle: none means
            // open, one means close.
            Fragment f = getChildFragmentManager().findFragmentById(R.id.tradeDataFragmentContainer);

            boolean isForeign = getActivity().getIntent().getBooleanExtra("EXTRA_IS_FOREIGN", false);
            secondFragment = isForeign? new ZalreVikDataFragment() : new TradeDataFragment();
            if (f == null) {
                fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.tradeDataFragmentContainer, secondFragment);
                fragmentTransaction.commit();

                // Rotation 0 marks the open state and 90 the closed one; the refresh button shows
                // only while the data is open.
                tradeDataArrow.setRotation(0f);
                tradeDataFragmentContainer.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.VISIBLE);

            } else {
                fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(f);
                fragmentTransaction.commit();

                tradeDataArrow.setRotation(90F);
                tradeDataFragmentContainer.setVisibility(View.GONE);
                refreshButton.setVisibility(View.GONE);

            }
            // The analytics event fires on both opening and closing, only for foreign papers; its
            // text resource depends on sell or buy and is filled with the paper id.
            if (isForeign) {
                String pieWikText = isSell()?
                        getString(R.string.capital_market_piwik_name_trade_data_sell, getPaperId())
                        :getString(R.string.capital_market_piwik_name_trade_data_buy, getPaperId());
                AnalyticsTracker.getInstance().sendEvent("ZalreVik", "Button", pieWikText, 0.0f);
            }
        }
    }

    private class CoordinatedOrderCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only checking reacts; unchecking does nothing. The alert's button calls the
            // activity's onBackPressed.
            if (isChecked) {
                runWhenReady(BaseTradeFragment.this, () -> showOrderAlert(BaseTradeFragment.this, "", getString(R.string.capital_market_trade_coordinated_order_popup), getString(R.string.dialog_positive_button), v -> getActivity().onBackPressed()));
            }
        }
    }

    class CoordinatedOrderHelpListener implements View.OnClickListener{
        public CoordinatedOrderHelpListener() {
        }

        @Override
        public void onClick(View v) {
            // The help address comes from resources and is passed to the web view screen under the
            // URL extra.
            Intent helpIntent = new Intent(getActivity(), FibiWebViewActivity.class);
            helpIntent.putExtra("URL", getString(R.string.url_coordinate_order_help));
            startActivity(helpIntent);
        }
    }

    class StocksHelpListener implements View.OnClickListener {
        public StocksHelpListener() {
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(getActivity(), StocksTradeHelpActivity.class));
        }
    }

    class ValidUntilClickListener implements View.OnClickListener {
        public ValidUntilClickListener() {
        }

        @Override
        public void onClick(View v) {
            ViewUtils.hideKeyboard(getActivity(), v);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
            // Builds the labels the same way toNames does; the tapped position goes to
            // onValidUntilSelected, which looks it up in the same list.
            String[] items = new String[getValidUntilItems().size()];
            for (int i = 0 ; i < items.length ; i++) {
                items[i] = (getValidUntilItems().get(i)).getValue();
            }
            CenteredSpinnerAdapter adapter = new CenteredSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, items);
            DialogInterface.OnClickListener listener = (dialog, which) -> onValidUntilSelected(which);

            builder.setAdapter(adapter, listener);

            builder.show();
        }
    }

    public abstract List<GeneralItemEntity> getValidUntilItems();

    /**
     * Keeps list order, so a dialog position indexes back into the same list; an empty list gives
     * an empty array.
     */
    public String[] toNames(List<GeneralItemEntity> items) {
        String[] strings = new String[items.size()];
        for (int i = 0 ; i < strings.length; i ++) {
            strings[i] = items.get(i).getValue();
        }

        return strings;
    }

    /**
     * The listener receives the tapped row's position in strings, which callers map back to their
     * item list.
     */
    public void showSpinnerDialog(View spinnerView, String[] strings, DialogInterface.OnClickListener listener) {
        ViewUtils.hideKeyboard(getActivity(), spinnerView);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        CenteredSpinnerAdapter adapter = new CenteredSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, strings);
        builder.setAdapter(adapter, listener);

        builder.show();
    }

    protected class OrderTypeSelectListener implements DialogInterface.OnClickListener {
        public OrderTypeSelectListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            onOrderTypeSelected(which);
        }
    }

    class OrderTypeClickListener implements View.OnClickListener {
        public OrderTypeClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The list is fetched here and again in onOrderTypeSelected, which relies on both
            // calls giving the same order.
            showSpinnerDialog(v, toNames(getOrderTypeItems()), new OrderTypeSelectListener());
        }
    }

    /**
     * Result by type id: MKT hides valid-until, rate and stop price; STP shows valid-until and
     * stop price only; STL shows all three; any other id shows valid-until and rate but not stop
     * price. A hidden rate or stop field is also emptied, so a value typed under an earlier type
     * does not stay behind out of sight.
     */
    public void onOrderTypeSelected(int which) {
        spinnerTextView.setText(getString(R.string.capital_market_trade_order_type, (getOrderTypeItems().get(which)).getValue()));
        typeId = getOrderTypeItems().get(which).getId();

        if ("MKT".equals(typeId)) {
            validUntil.setVisibility(View.GONE);
        } else {
            validUntil.setVisibility(View.VISIBLE);
        }

        if ("MKT".equals(typeId) || "STP".equals(typeId)) {
            rateRestrictionLayout.setVisibility(View.GONE);
            rateRestriction.setText("");
        } else {
            rateRestrictionLayout.setVisibility(View.VISIBLE);
        }

        if ("STP".equals(typeId) || "STL".equals(typeId)) {
            stopPriceLayout.setVisibility(View.VISIBLE);
        } else {
            stopPriceLayout.setVisibility(View.GONE);
            stopPrice.setText("");
        }
    }
    /**
     * Static entry used by the listeners; forwards to openLegalNotice on the given fragment.
     */
    public static void requestLegalNotice(BaseTradeFragment fragment, boolean isChecked) {
        fragment.openLegalNotice(isChecked);
    }

    /**
     * Passes the checkbox state and the purchase URL resource; request code 3 is what
     * onActivityResult matches to accept the result.
     */
    public final void openLegalNotice(boolean isChecked) {
        Intent intent = new Intent(getActivity(), LegalNoticeActivity.class);
        intent.putExtra("EXTRA_IS_CHECKED", isChecked);
        intent.putExtra("EXTRA_URL", getString(R.string.foreign_securities_purchase_url));
        startActivityForResult(intent, 3);
    }

    /**
     * Attached to the link span in the checkbox label; opens the notice with the current check
     * state without changing the box.
     */
    protected class LegalNoticeLinkListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View view, int i) {
            requestLegalNotice(BaseTradeFragment.this, hamaraCheckBox.isChecked());
        }

        public LegalNoticeLinkListener() {
        }
    }

    /**
     * An index past the end is ignored, leaving the text and dateId unchanged. Example: with three
     * items and which 1, the label shows the title, a colon and the second item's value, and
     * dateId takes that item's id.
     */
    public void onValidUntilSelected(int which) {
        if (getValidUntilItems().size() > which) {
            validUntil.setText(getString(R.string.capital_market_trade_order_valid_until) + ": " + (getValidUntilItems().get(which)).getValue());
            dateId = getValidUntilItems().get(which).getId();
        }
    }

    /**
     * Only the sumLayout view itself selects sum mode; any other view selects quantity mode, and
     * the two layouts are checked exclusively. Hidden fields use INVISIBLE, so they keep their
     * space. The field being hidden receives val, so an empty string clears it, while the shown
     * field gets focus and a 0 hint.
     */
    public void selectInputMode(View v, String val) {
        boolean isSumMode = false;
        boolean isAmountMode = false;
        if (v == sumLayout) {
            isSumMode = true;
        } else {
            isAmountMode = true;
        }
        sumLayout.setChecked(isSumMode);
        quantityLayout.setChecked(isAmountMode);

        sumEditText.setVisibility(isSumMode ? View.VISIBLE : View.INVISIBLE);
        sumNisSymbol.setVisibility(isSumMode ? View.VISIBLE : View.INVISIBLE);
        quantityEditText.setVisibility(isAmountMode ? View.VISIBLE : View.INVISIBLE);

        if (isSumMode) {
            quantityEditText.setText(val);
            sumEditText.requestFocus();
            sumEditText.setHint("0");
        } else {
            sumEditText.setText(val);
            quantityEditText.requestFocus();
            quantityEditText.setHint("0");
        }
    }

    /**
     * Static wrapper that hands the runnable to the fragment's runOnUiThreadIfAdded.
     */
    public static void runWhenReady(BaseTradeFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadIfAdded(runnable);
    }

    /**
     * Fills the dialog arguments with title, single button text and message, then adds it over
     * R.id.mainLayout in the parent fragment manager under a fixed tag. The transaction goes on
     * the back stack; the image listener calls the activity's onBackPressed.
     */
    public static void showOrderAlert(BaseTradeFragment fragment, String title, String msg, String btnText, View.OnClickListener onClickListener) {
        // The string from captureToString is handed to the dialog as its drawable file path.
        String drawablePath = ViewUtils.captureToString(fragment.getActivity());
        TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
        dialog.getArguments().putString("TITLE_KEY", title);
        dialog.getArguments().putString("SINGLE_BUTTON_TEXT_KEY", btnText);
        dialog.primaryClickListener = onClickListener;
        dialog.getArguments().putString("CONTENT_KEY", msg);
        dialog.setDrawableFilePath(drawablePath);

        dialog.imageClickListener = v -> fragment.getActivity().onBackPressed();

        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.add(R.id.mainLayout, dialog, "coordinatOrderAlert");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Expects a non-null bundle. State 1 restores sum mode and 2 quantity mode; 0, saved when
     * neither layout was checked, leaves the inputs alone. The saved text goes into the active
     * field after selectInputMode has emptied the other one.
     */
    public void restoreInputState(Bundle savedInstanceState) {
        int dataState = savedInstanceState.getInt("EXTRA_SUM_OR_AMOUNT_LAYOUT_STATE", 0);
        if (dataState != 0) {
            String val = savedInstanceState.getString("EXTRA_SUM_OR_AMOUNT_VALUE", "");
            selectInputMode(dataState == 1 ? sumLayout : quantityLayout, "");
            (dataState == 1 ? sumEditText : quantityEditText).setText(val);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.fibiHeader);
        name = view.findViewById(R.id.name);
        fullName = view.findViewById(R.id.fullName);
        lastRate = view.findViewById(R.id.lastRate);
        paperNum = view.findViewById(R.id.paperNum);
        currency = view.findViewById(R.id.currency);
        bursa = view.findViewById(R.id.bursa);
        spinner = view.findViewById(R.id.spinner);
        spinnerTextView = view.findViewById(R.id.spinnerTextView);
        accountsTypeSpinner = view.findViewById(R.id.accountsTypeSpinner);
        accountsTypeSpinnerTV = view.findViewById(R.id.accountsTypeSpinnerTV);
        accountsTypeSpinnerArrow = view.findViewById(R.id.accountsTypeSpinnerArrow);
        hamaraCheckBox = view.findViewById(R.id.hamaraCheckBox);
        helpIcon = view.findViewById(R.id.helpIcon);
        rateRestrictionLayout = view.findViewById(R.id.rateRestrictionLayout);
        rateRestriction = view.findViewById(R.id.rateRestriction);
        rateRestrictionTitle = view.findViewById(R.id.rateRestrictionTitle);
        stopPriceLayout = view.findViewById(R.id.stopPriceLayout);
        stopPrice = view.findViewById(R.id.stopPrice);
        stopPriceTitle = view.findViewById(R.id.stopPriceTitle);
        onlySumLayout = view.findViewById(R.id.onlySumLayout);
        amountEditText = view.findViewById(R.id.amountEditText);
        chooseQuantityOrSumLayout = view.findViewById(R.id.chooseQuantityOrSumLayout);
        sumLayout = view.findViewById(R.id.sumLayout);
        sumEditText = view.findViewById(R.id.sumEditText);
        quantityLayout = view.findViewById(R.id.quantityLayout);
        quantityEditText = view.findViewById(R.id.quantityEditText);
        validUntil = view.findViewById(R.id.validUntil);
        coordinatedOrderLayout = view.findViewById(R.id.coordinatedOrderLayout);
        coordinatedOrderCheckBox = view.findViewById(R.id.coordinatedOrderCheckBox);
        coordinatedOrderHelpIcon = view.findViewById(R.id.coordinatedOrderHelpIcon);
        // The coordinated order row starts hidden in every new view.
        coordinatedOrderLayout.setVisibility(View.GONE);

        tradeDataButton = view.findViewById(R.id.tradeDataButton);
        buttonContinue = view.findViewById(R.id.buttonContinue);
        messagesLayout = view.findViewById(R.id.messagesLayout);
        buttonMessagesLayout = view.findViewById(R.id.buttonMessagesLayout);
        sumNisSymbol = view.findViewById(R.id.sumNisSymbol);
        tradeDataArrow = view.findViewById(R.id.tradeDataArrow);
        refreshButton = view.findViewById(com.evnenix.nativeapp.R.id.refreshButton);
        tradeDataFragmentContainer = view.findViewById(R.id.tradeDataFragmentContainer);

        // Listeners are attached after every field is bound, because several of them read other
        // fields when they fire.
        header.setBackButtonClickListener(new HeaderBackListener());
        spinner.setOnClickListener(new OrderTypeClickListener());
        rateRestrictionLayout.setOnClickListener(new FocusRateListener());
        rateRestriction.addTextChangedListener(new TitleColonWatcher(rateRestrictionTitle));
        stopPriceLayout.setOnClickListener(new FocusStopPriceListener());
        stopPrice.addTextChangedListener(new TitleColonWatcher(stopPriceTitle));
        rateRestriction.setEditTextListener(new DecimalInputWatcher(rateRestriction));
        stopPrice.setEditTextListener(new DecimalInputWatcher(stopPrice));
        amountEditText.setEditTextListener(new DecimalInputWatcher(amountEditText));
        validUntil.setOnClickListener(new ValidUntilClickListener());
        coordinatedOrderHelpIcon.setOnClickListener(new CoordinatedOrderHelpListener());
        coordinatedOrderCheckBox.setOnCheckedChangeListener(new CoordinatedOrderCheckListener());
        tradeDataButton.setOnClickListener(new TradeDataToggleListener());
        refreshButton.setOnClickListener(new OpenTradeDataListener());
        hamaraCheckBox.setOnCheckedChangeListener(new HamaraCheckListener());
        helpIcon.setOnClickListener(new StocksHelpListener());

        // Only sell orders let the quantity and amount fields take a decimal point; for buys the
        // layout's input type is kept.
        if (isSell()) {
            quantityEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // The flag starts true for every new view, so the first check always goes through the
        // legal notice.
        legalNoticePending = true;
        String text = getString(R.string.capital_market_trade_account_attention);
        String cs = getString(R.string.capital_market_trade_account_attention_link);
        // The link part of the label is made clickable through LegalNoticeLinkListener;
        // LinkMovementMethod lets taps reach the span.
        CharSequence buildLinkText = AmountFormatter.buildLinkText(getActivity(), text, cs, new LegalNoticeLinkListener(), true);
        hamaraCheckBox.setText(buildLinkText);
        hamaraCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        hamaraCheckBox.setCheckedSilently(hamaraCheckBox.isChecked(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 3 counts. The flag is cleared before setChecked so the
        // check listener keeps the box checked instead of reopening the notice; any other result
        // leaves the box unchecked and the flag set.
        if( requestCode == 3 && resultCode == Activity.RESULT_OK ){
            legalNoticePending = false;
            hamaraCheckBox.setChecked(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only plain fields are restored here, as the views do not exist yet; the saved sum or
        // quantity input is read by restoreInputState.
        if (savedInstanceState != null) {
            dateId = savedInstanceState.getString("EXTRA_DATE_ID");
            typeId = savedInstanceState.getString("EXTRA_TYPE_ID");
            tradeData = savedInstanceState.getParcelable("EXTRA_TRADE_DATA");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.capital_market_trade_main_fragment, null );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_DATE_ID", dateId);
        outState.putString("EXTRA_TYPE_ID", typeId);
        outState.putParcelable("EXTRA_TRADE_DATA", tradeData);

        // 0 = none, 1 = sum, 2 = quantity
        int dataState = 0;
        String value = "";

        // If both layouts were checked, the quantity check runs second and wins with state 2.
        if (sumLayout.isChecked()) {
            dataState = 1;
            value = sumEditText.getText().toString();
        }
        if (quantityLayout.isChecked()) {
            dataState = 2;
            value = quantityEditText.getText().toString();
        }

        // These two keys are the ones restoreInputState reads.
        outState.putInt("EXTRA_SUM_OR_AMOUNT_LAYOUT_STATE", dataState);
        outState.putString("EXTRA_SUM_OR_AMOUNT_VALUE", value);
    }
}
