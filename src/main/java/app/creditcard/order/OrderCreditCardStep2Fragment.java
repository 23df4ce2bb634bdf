/*
 * Runs step 2 of a card order. When the view is created, it asks the view model for the step's
 * data, then binds the card image and description, the names, the contact and branch details, and
 * the billing, currency and charge-day sections that flags in the order data switch on. Each edit
 * to an English name field is filtered, upper-cased and stored in the order data, and the two
 * fields together decide whether the submit button is enabled. Clicks on the linked texts are
 * routed by number either to the host or to a branch list request. Submit asks the view model to
 * prepare step 3, and when that data arrives the activity replaces this fragment with the step 3
 * fragment.
 */
package app.creditcard.order;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import app.databinding.ErrorListener;
import app.databinding2.ErrorStepBinding;
import api.request.BaseRequest;
import api.request.ResponseCallback;
import app.request.branch.BranchListRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.creditcard.transactions.CardImageViewModel;
import app.navigation.SpannableTextBuilder;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.branch_list.FibiGetBranchListData;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardData;
import com.evnenix.data.credit_cards.order_credit_card.SelectedCard;
import com.evnenix.network.requests.branch_list.FibiGetBranchListRequestParams;
import com.evnenix.ui.credit_cards.order_credit_card.OrderCreditCardActivity;
import com.evnenix.ui.views.FourBoxesPickerView;
import com.evnenix.ui.views.fonts.FibiFontEditText;

import java.util.List;

/**
 * Step 2 of the card order: shows the chosen card, the personal and branch details, and the
 * optional currency, charge day and change sections. The host opens the screens this step leads
 * to.
 */
public class OrderCreditCardStep2Fragment extends PermissionFragment {

    /**
     * This is a boxed 0 that hasChangeSelection compares with equals. A current charge amount
     * equal to it counts as no change chosen.
     */
    private static final Integer ZERO_INDEX = 0;

    /**
     * Created in onCreateView. The footer, actions, title, status, details and amount bindings
     * used throughout are all reached through it.
     */
    private ErrorStepBinding binding;
    private OrderCreditCardViewModel viewModel;
    private CardImageViewModel cardImageViewModel;
    /**
     * Stays null until OrderDataLoadObserver first delivers. The bind methods, the watchers and
     * the listeners all read it.
     */
    public OrderCreditCardData orderData;

    /**
     * bindOrderData sets these three flags from the order data, and they decide which optional
     * sections are visible.
     */
    boolean showFixedPaymentChange;
    boolean showChargeDayChange;
    boolean showBillingChange;
    /**
     * Set only through newInstance. The two data observers check it for null, but the other paths
     * call it directly.
     */
    public Host host;


    /**
     * Shows loading, then opens the branch screen at once if branches are already cached in
     * orderData. Otherwise it requests the branch list, and BranchListCallback caches the result
     * and opens the same screen.
     */
    private void loadBranches() {
        host.indicateLoading(true);
        if (orderData.getOtherBankBranches() != null && !orderData.getOtherBankBranches().isEmpty()) {
            host.showContactFragment();
        } else {
            BranchListCallback responseCallback = new BranchListCallback();
            BranchListRequest request = new BranchListRequest(responseCallback);
            // The same callback object acts as both the response callback and the error listener,
            // so one object handles both outcomes.
            request.setListener(responseCallback);

            FibiGetBranchListRequestParams params = new FibiGetBranchListRequestParams();
            // A bank is set in the request only when there is at most one bank. For example, with
            // one bank the selected bank is sent, and with three banks the request goes out with
            // no bank set.
            if (orderData.getBanks().size() <= 1) {
                params.setBank(orderData.getSelectedBank());
            }
            request.setParams(params);
            application.getRequestManager().enqueue(request);
        }
    }

    /**
     * Shows loading and observes prepareStep3. OrderDataObserver then moves on to step 3 and
     * detaches itself.
     */
    private void loadOrderData() {
        host.indicateLoading(true);
        OrderDataObserver observer = new OrderDataObserver();
        viewModel.prepareStep3().observe(this, observer);
    }

    private void hideKeyboardOf(View v) {
        if (v != null) {
            ViewUtils.hideKeyboard(getActivity(), v);
        }
    }

    /**
     * The host is stored in a plain field, not in the fragment's arguments.
     */
    public static OrderCreditCardStep2Fragment newInstance(Host host) {
        OrderCreditCardStep2Fragment fragment = new OrderCreditCardStep2Fragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are fetched in onCreate, before onCreateView calls viewModel.loadStep2.
        viewModel = (OrderCreditCardViewModel) ViewUtils.getViewModel(this, OrderCreditCardViewModel.class);
        cardImageViewModel = (CardImageViewModel) ViewUtils.getViewModel(this, CardImageViewModel.class);
    }

    /**
     * When the field loses focus, the keyboard is hidden for the fragment's whole view, not only
     * for that field.
     */
    class FocusChangeListener implements FibiFontEditText.FocusChangedListener {
        @Override
        public void onFocusChanged2(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
            if (!hasFocus) {
                ViewUtils.hideKeyboard(getActivity(), getView());
            }
        }
    }

    /**
     * Runs each time the load observer delivers. It fills every section from orderData, then calls
     * updateChangeOptions so the status buttons match the current charge amount.
     */
    private void bindOrderData() {
        SelectedCard selectedCard = orderData.getSelectedCard();
        binding.subtitleText.setText(selectedCard.getCardDesc());

        // If getCardImage returns null, the generic card drawable is shown. Otherwise the bitmap
        // is set each time the LiveData emits one.
        LiveData<Bitmap> cardImage = cardImageViewModel.getCardImage(selectedCard.getCompanyCode(), selectedCard.getCardType(), selectedCard.getClubCode());
        if (cardImage != null) {
            cardImage.observe(this, bitmap -> {
                binding.iconImage.setImageBitmap(bitmap);
            });
        } else {
            binding.iconImage.setImageResource(R.drawable.credit_card_general_big);
        }

        // Joins the Hebrew first and last names with one space. For example, "A" and "B" give "A
        // B".
        binding.footerBinding.titleText.setText(orderData.getFirstNameHe().concat(" ").concat(orderData.getLastNameHe()));
        binding.footerBinding.firstEditText.setText(orderData.getCurrentFName());
        binding.footerBinding.secondEditText.setText(orderData.getCurrentLName());
        binding.footerBinding.footerText.setText(orderData.getAddress());
        binding.actionsBinding.labelText.setText(orderData.getCell());
        binding.actionsBinding.valueText.setText(orderData.getMail());

        binding.titleBinding.firstText.setText(orderData.getCurrentBankName());
        binding.titleBinding.secondText.setText(orderData.getCurrentBranchNumber());
        binding.titleBinding.thirdText.setText(orderData.getCurrentBranchCity());
        String addressLabel = getResources().getString(R.string.order_credit_card_personal_details_branch_address);
        binding.titleBinding.fourthText.setText(addressLabel.concat(" ").concat(orderData.getCurrentBranchAddress()));

        // The billing section follows isChachak. The currency picker section (detailsBinding)
        // follows isInternational through showChargeDayChange. The charge day section
        // (amountBinding) follows isChargedDay through showFixedPaymentChange.
        showBillingChange = orderData.isChachak();
        showChargeDayChange = orderData.isInternational();
        showFixedPaymentChange = orderData.isChargedDay();

        // The divider is shown when at least one of the three optional sections is shown.
        setVisible(binding.dividerView, showFixedPaymentChange || showChargeDayChange || showBillingChange);

        setVisible(binding.statusBinding.getRoot(), showBillingChange);

        setVisible(binding.detailsBinding.getRoot(), showChargeDayChange);
        if (showChargeDayChange) {
            // The current currency is passed back through its setter before getChargeCurrencyIndex
            // is read to choose the checked box. The charge day below follows the same order.
            orderData.setCurrentChargeCurrency(orderData.getCurrentChargeCurrency());
            setPickerItems(binding.detailsBinding.picker, orderData.getChargeCurrencyNames(), orderData.getChargeCurrencyIndex());
        }
        setVisible(binding.amountBinding.getRoot(), showFixedPaymentChange);
        if (showFixedPaymentChange) {
            orderData.setCurrentChargeDay(orderData.getCurrentChargeDay());
            setPickerItems(binding.amountBinding.pickerView, orderData.getChargeDays(), orderData.getChargeDayIndex());
        }

        updateChangeOptions();

        // For this company code, the agreement link line set up in onCreateView is hidden.
        if (orderData.getSelectedCard().getCompanyCode().equals("010"))
            setVisible(binding.titleBinding.fifthText, false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.order_credit_card_step2_fragment, container, false);

        OrderDataLoadObserver loadObserver = new OrderDataLoadObserver();
        // Passes the saved state to loadStep2. The observer stores each delivered value as
        // orderData and rebinds the views.
        viewModel.loadStep2(savedInstanceState).observe(this, loadObserver);

        String updateMissingDataStr = getString(R.string.order_credit_card_personal_details_update);
        String dataLinkStr = getString(R.string.order_credit_card_personal_details_update_link);
        // The click numbers 0, 1 and 2 match the cases in TooltipActionListener: contact update,
        // branch list and agreement. The branch change text uses the whole string as its link.
        showLinkText(updateMissingDataStr, dataLinkStr, 0, binding.actionsBinding.noteText);

        String changeBranchDetailsStr = getString(R.string.order_credit_card_personal_details_change_branch);
        showLinkText(changeBranchDetailsStr, changeBranchDetailsStr, 1, binding.titleBinding.sixthText);

        String changeBranchAgreementInfoStr = getString(R.string.order_credit_card_personal_details_change_branch_read_agreement);
        String changeBranchAgreementLinkStr = getString(R.string.order_credit_card_personal_details_change_branch_read_agreement_link_title);
        showLinkText(changeBranchAgreementInfoStr, changeBranchAgreementLinkStr, 2, binding.titleBinding.fifthText);

        ViewUtils.setTouchListener(this, null, binding.getRoot());
        ViewUtils.setTouchListener(this, null, binding.footerBinding.getRoot());
        ViewUtils.setTouchListener(this, null, binding.actionsBinding.getRoot());

        ViewUtils.setTouchListener(this, null, binding.amountBinding.getRoot());
        ViewUtils.setTouchListener(this, null, binding.detailsBinding.getRoot());
        ViewUtils.setTouchListener(this, null, binding.detailsBinding.getRoot());
        ViewUtils.setTouchListener(this, null, binding.titleBinding.getRoot());

        // Each name field gets its own watcher, so each keeps its own previous text for undoing an
        // edit.
        NameTextWatcher engFNameTextWatcher = new NameTextWatcher(binding.footerBinding.firstEditText);
        binding.footerBinding.firstEditText.addTextChangedListener(engFNameTextWatcher);
        NameTextWatcher engLNameTextWatcher = new NameTextWatcher(binding.footerBinding.secondEditText);
        binding.footerBinding.secondEditText.addTextChangedListener(engLNameTextWatcher);

        binding.footerBinding.secondEditText.setOnFocusChangedListener(new FocusChangeListener());
        binding.footerBinding.secondEditText.setOnFocusChangedListener(new FocusChangeListener());

        // The primary status button opens the terms, and the secondary one clears the chosen
        // change.
        binding.statusBinding.primaryButton.setOnClickListener(new ConfirmClickListener());
        binding.statusBinding.secondaryButton.setOnClickListener(new ChangeDateClickListener());

        binding.statusBinding.iconView.setOnClickListener(new FixedPaymentTooltipListener());

        // The amount picker lists charge days and is handled by CardFeePickerListener. The details
        // picker lists charge currencies and is handled by ChargeDayPickerListener.
        binding.amountBinding.pickerView.setListener(new CardFeePickerListener());
        binding.detailsBinding.picker.setListener(new ChargeDayPickerListener());

        binding.detailsBinding.image.setOnClickListener(new BillingCurrencyTooltipListener());

        // Submit starts loading the step 3 data rather than navigating directly.
        binding.submitButton.setOnClickListener(new RefreshClickListener());
        return binding.getRoot();
    }

    // Accepts only English letters, spaces and dots and keeps the text upper case
    private class NameTextWatcher implements TextWatcher {
        EditText editText;
        /**
         * This is a snapshot taken before each edit. afterTextChanged restores it when the new
         * text has a character that is not allowed.
         */
        String previousText;

        public NameTextWatcher(EditText editText) {
            super();
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = editText.getText().toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, typing "jo" passes the first pattern but not the second, so it is
            // replaced with "JO". That replacement fires the watcher again, and the second pass
            // matches both patterns and changes nothing. Typing "jo1" restores the previous text
            // instead.
            if (!s.toString().matches("[A-Za-z .]*")) {
                s.replace(0, s.length(), previousText);
            } else if (!s.toString().matches("[A-Z .]*")) {
                s.replace(0, s.length(), s.toString().toUpperCase());
            }

            String error = null;
            // Only non-blank text is saved, after trimming, into the name that matches the field's
            // id. A field with any other id saves nothing.
            if (s.toString().trim().length() > 0) {
                switch (editText.getId()) {
                    case R.id.english_fname_et:
                        orderData.setCurrentFName(s.toString().trim());
                        break;
                    case R.id.english_lname_et:
                        orderData.setCurrentLName(s.toString().trim());
                        break;
                }
            } else {
                error = getString(R.string.order_credit_card_personal_details_name_error);
            }

            // Even when this field is valid, the error is shown if the other field is blank. So
            // submit is enabled only when both fields have non-blank text.
            if (error == null && (binding.footerBinding.firstEditText.getText().toString().trim().isEmpty()
                    || binding.footerBinding.secondEditText.getText().toString().trim().isEmpty())) {
                error = getString(R.string.order_credit_card_personal_details_name_error);
            }

            if (error != null) {
                binding.errorView.showError(error);
            } else {
                binding.errorView.hideError();
            }

            binding.submitButton.setEnabled(error == null);
        }
    }

    /**
     * Setting the charge amount to 0 makes hasChangeSelection return false, and
     * updateChangeOptions then shows the no-change state.
     */
    private void clearSelection() {
        orderData.setCurrentChargeAmount(ZERO_INDEX);
        updateChangeOptions();
    }

    /**
     * When a change is chosen (a charge amount that is not null and not 0), the buttons read
     * cancel-change and general cancel, the amount is shown, and the secondary button gets the
     * optional box with color t5. Otherwise the buttons read yes and no, the amount is hidden, and
     * the secondary button gets the checked box with color t1.
     */
    public void updateChangeOptions() {
        boolean showConfirmed = !hasChangeSelection();
        binding.statusBinding.primaryButton.setText(!showConfirmed ? R.string.cancel_order_change : R.string.yes);
        binding.statusBinding.secondaryButton.setText(!showConfirmed ? R.string.general_cancel2 : R.string.no);
        binding.statusBinding.amountView.setText(orderData.getChargeAmountText());
        binding.statusBinding.amountView.setVisibility((!showConfirmed) ? View.VISIBLE : View.GONE);

        Drawable clearDrawable;
        int textColor;
        if (hasChangeSelection()) {
            clearDrawable = getResources().getDrawable(R.drawable.change_date_optional_box);
            textColor = getResources().getColor(R.color.t5);
        } else {
            clearDrawable = getResources().getDrawable(R.drawable.change_date_checked_box);
            textColor = getResources().getColor(R.color.t1);
        }

        binding.statusBinding.secondaryButton.setBackground(clearDrawable);
        binding.statusBinding.secondaryButton.setTextColor(textColor);
    }

    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the items, then selects and checks the given index. Turning off unchecking keeps one
     * box always checked.
     */
    private void setPickerItems(FourBoxesPickerView picker, List<String> items, int selected) {
        picker.setContents(items);
        selectBox(picker, selected);
        picker.setShouldEnableUncheck(false);
    }

    private void showLinkText(String desc, String link, int clickNum, TextView textView) {
        SpannableTextBuilder spannableBuilder = new SpannableTextBuilder(desc, new TooltipActionListener());
        // Finds the link text's first occurrence in desc, searching from offset 0, and attaches
        // the click number, an icon and an underline to it. LinkMovementMethod is what lets the
        // span receive clicks.
        SpannableTextBuilder.SpanRange range = spannableBuilder.findRange(link, 0);
        range.addClickSpan(clickNum);
        range.addIcon(getActivity(), getString(R.string.reforma_medium));
        range.addUnderline();
        textView.setText(spannableBuilder.text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // select and check a box on the picker
    private void selectBox(FourBoxesPickerView picker, int boxNum) {
        picker.setSelectedByIndex(boxNum, true);
        picker.setCheckedByIndex(boxNum, true);
    }

    private boolean hasChangeSelection() {
        Integer currentAmount = orderData.getCurrentChargeAmount();
        return currentAmount != null && !currentAmount.equals(ZERO_INDEX);
    }

    /**
     * This helper is static and takes the fragment explicitly, so every tooltip listener shows its
     * dialog on the fragment's activity.
     */
    private static void showTooltip(OrderCreditCardStep2Fragment fragment, String title, String message) {
        ViewUtils.showMessageDialog(fragment.getActivity(), title, message);
    }


    private class BillingCurrencyTooltipListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String title = getString(R.string.order_credit_card_personal_details_change_billing_currency);
            String message = getString(R.string.order_credit_card_personal_details_change_billing_currency_tooltip_content);
            showTooltip(OrderCreditCardStep2Fragment.this, title, message);
        }
    }

    private class ChargeDayPickerListener implements FourBoxesPickerView.BoxSelectionListener {
        @Override
        public void onSelectionChanged(FourBoxesPickerView.BoxPosition position1, FourBoxesPickerView.BoxPosition position2, FourBoxesPickerView.BoxPosition position3) {

            // The tapped box's ordinal indexes the charge currencies list, so the boxes must be in
            // the same order as that list. The currency is stored only when its id differs from
            // the selected one.
            List<GeneralItemEntity> entities = orderData.getChargeCurrencies();
            String currentChargeCurrency = orderData.getSelectedChargeCurrency();

            String selectedChargeCurrency = null;
            boolean updateRequired = false;

            if (position2 != null) {
                int index = position2.ordinal();

                GeneralItemEntity currentEntity = entities.get(index);
                selectedChargeCurrency = currentEntity.getId();

                if (!selectedChargeCurrency.contentEquals(currentChargeCurrency)) {
                    updateRequired = true;
                }
            }

            // The tapped box is re-selected and checked whether or not the currency changed.
            selectBox(binding.detailsBinding.picker, position2.ordinal());
            if (updateRequired) {
                orderData.setCurrentChargeCurrency(selectedChargeCurrency);
            }
        }
    }

    private class CardFeePickerListener implements FourBoxesPickerView.BoxSelectionListener {
        @Override
        public void onSelectionChanged(FourBoxesPickerView.BoxPosition position1, FourBoxesPickerView.BoxPosition position2, FourBoxesPickerView.BoxPosition position3) {
            // For example, with days ["2","10","15"], current index 1 and a tap on box 2, "15"
            // differs from "10", so setCurrentChargeDay("15") runs. A tap on box 1 stores nothing.
            List<String> entities = orderData.getChargeDays();
            int currentChargeDayIndex = orderData.getChargeDayIndex();

            String selectedChargeDay = null;
            boolean updateRequired = false;

            if (position2 != null) {
                int selectedFeeIndex = position2.ordinal();

                selectedChargeDay = entities.get(selectedFeeIndex);
                if (!selectedChargeDay.contentEquals(entities.get(currentChargeDayIndex))) {
                    updateRequired = true;
                }
            }

            selectBox(binding.amountBinding.pickerView, position2.ordinal());
            if (updateRequired) {
                orderData.setCurrentChargeDay(selectedChargeDay);
            }
        }
    }

    private class FixedPaymentTooltipListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String title = getString(R.string.order_credit_card_confirm_card_fixed_payment);
            String message = getString(R.string.order_credit_card_confirm_card_fixed_payment_tooltip_content);
            showTooltip(OrderCreditCardStep2Fragment.this, title, message);
        }
    }

    private class ChangeDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clearSelection();
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Confirming the current charge choice moves the host on to the terms screen.
            host.showTermsFragment();
        }
    }

    private class RefreshClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadOrderData();
        }
    }

    private class TooltipActionListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View v, int number) {
            // These numbers are the click numbers given to showLinkText in onCreateView. Any other
            // number is ignored.
            switch (number) {
                case 0:
                    host.updateContactInfo();
                    break;
                case 1:
                    loadBranches();
                    break;
                case 2:
                    host.openAgreement();
                    break;
            }
        }
    }

    private class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideKeyboardOf(v);
            // Returning false lets the touch event continue to the view after the keyboard is
            // hidden.
            return false;
        }
    }

    /**
     * Both paths do their view work through runOnUiThreadIfAdded. A successful response caches the
     * branches, so later branch changes skip the request.
     */
    class BranchListCallback implements ResponseCallback, BaseRequest.ErrorListener {
        @Override
        public void onResponse(BaseResponseData responseData) {
            FibiGetBranchListData data = (FibiGetBranchListData) responseData;
            runOnUiThreadIfAdded(() -> {
                orderData.setOtherBankBranches(data.getBranches());
                host.showContactFragment();
            });
        }

        @Override
        public void onError(NetworkResult networkResult) {
            runOnUiThreadIfAdded(() -> {
                // On error, the activity's header shows the network result, its back button is
                // turned off and its progress bar is hidden.
                OrderCreditCardActivity stepHost = (OrderCreditCardActivity) getActivity();
                stepHost.fibiHeader.setIsBackButton(false);
                stepHost.fibiHeader.setErrorMessage(networkResult);
                stepHost.fibiHeader.setProgressBarVisibility(false);
            });
        }
    }

    private class OrderDataLoadObserver implements Observer<OrderCreditCardData> {
        @Override
        public void onChanged(OrderCreditCardData orderCreditCardData) {
            // Each delivery replaces orderData and rebinds every section. The host is checked for
            // null because it is set only by newInstance.
            if (host != null) {
                host.indicateLoading(false);
            }
            orderData = orderCreditCardData;
            bindOrderData();
        }
    }

    private class OrderDataObserver implements Observer<OrderCreditCardData> {
        @Override
        public void onChanged(OrderCreditCardData orderCreditCardData) {
            if (host != null) {
                // move on to the next step of the order
                OrderCreditCardActivity stepHost = (OrderCreditCardActivity) getActivity();
                // Turns on the header's back button, wires a new step 3 fragment to the activity's
                // SubmitCallback, and shows it under orderFragmentTag.
                stepHost.fibiHeader.setIsBackButton(true);
                OrderCreditCardActivity.SubmitCallback step3Host = stepHost.new SubmitCallback();
                OrderCreditCardFragment step3Fragment = new OrderCreditCardFragment();
                step3Fragment.host = step3Host;
                stepHost.showFragment(OrderCreditCardActivity.orderFragmentTag, step3Fragment);
            }

            // Detaches this observer from getStep3Data after handling one delivery.
            viewModel.getStep3Data().removeObserver(this);
        }
    }

    /**
     * The screens step 2 opens: the agreement, the contact details update, the branch selection
     * and the payment keypad.
     */
    public interface Host extends ErrorListener {
        /**
         * Called when link number 2 is clicked.
         */
        void openAgreement();

        /**
         * Called when link number 0 is clicked.
         */
        void updateContactInfo();

        /**
         * Called from loadBranches when branches are cached, or from BranchListCallback after a
         * successful response caches them.
         */
        void showContactFragment();

        /**
         * Called from the primary status button.
         */
        void showTermsFragment();
    }

}
