/*
 * Step fragment for entering a transfer amount and choosing a transfer date. onCreate reads the
 * bottom text, transfer type and maximum amount from the arguments. onCreateView builds the view
 * only once, caches it in rootView and returns the same view on later calls. The date presenter is
 * created together with that view and saves and restores its state through the fragment's state
 * bundle. Keyboard actions on the amount field can press the activity's continue button and then
 * end editing.
 */
package app.transfer.steps;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.base.PermissionFragment;
import app.ui.listeners2.DecimalInputWatcher;
import app.transfer.period.TransferDateSelectionPresenter;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.ui.transfer_money.transfer_date_selection.TransferDateSelectionView;
import com.evnenix.ui.views.edit_text.HowMuchEditText;

/**
 * Fragment for step 2 of money transfer
 * <p/>
 * Shows input fields for a user to input the amount he wishes to transfer to a specific beneficiary
 * or account. Allows the user to choose transfer date.
 */
public class TransferAmountFragment extends PermissionFragment {

    /** Set once the view state has been restored. */
    public boolean restoredFromState;

    ///////////////////////////FIELDS///////////////////////

    public View rootView;

    /**
     * Read from the "transferTo" argument. It must be non-null when the view is built, since
     * onCreateView calls equals on it.
     */
    public TransferToType transferTo;

    /**
     * Text from the "bottomTextView" argument. It is placed under the amount field once, after the
     * first layout pass.
     */
    public String bottomText = null;

    /**
     * If set before the view is first built, this value is prefilled into the amount field.
     */
    public String amount;

    /**
     * Upper limit passed to the amount field, read from the "MAX_AMOUNT_KEY" argument.
     */
    public String maxAmount;

    public HowMuchEditText amountEditText;

    public TransferDateSelectionView dateSelectionView;

    public TransferDateSelectionPresenter datePresenter;

    ///////////////////////////LIFECYCLE//////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            bottomText = bundle.getString("bottomTextView");
            transferTo = (TransferToType) bundle.getSerializable("transferTo");

            maxAmount = bundle.getString("MAX_AMOUNT_KEY");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view is built only once per fragment instance. Later calls return the cached view,
        // so any entered amount and the date presenter survive without being rebuilt.
        if (rootView == null) {
            // Inflating with a null parent means the layout parameters of the root element are
            // ignored.
            rootView = inflater.inflate(R.layout.transfer_amount_fragment, null);
            amountEditText = ((HowMuchEditText) rootView.findViewById(R.id
                    .howMuchTransferEditText));
            // The listener's constructor reads amountEditText, so it can only be created after the
            // field has been assigned.
            amountEditText.getHowMuchAmountEditText().setEditTextListener(new AmountEditorActionListener());
            amountEditText.setActivity(getActivity());

            // Needs the continue button to be in the activity's layout, not in this fragment's own
            // view.
            amountEditText.setScroolToView(getActivity().findViewById(R.id
                    .transferBetweenAccountsStep2ContinueButton));
            amountEditText.setMaxAmount(maxAmount);
            if (amount != null) {
                amountEditText.setAmount(amount);
            }
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new TransferAmountFragment
                    .BottomTextLayoutListener());
            // set date selection view and present it according to input
            dateSelectionView = ((TransferDateSelectionView) rootView.findViewById(R.id
                    .dateSelectionView));
            // For transfers between the user's own accounts, the left date option is hidden.
            if (transferTo.equals(TransferToType.ACCOUNTS)) {
                dateSelectionView.hideLeftOption();
            }
            // The presenter receives both the arguments and the saved state, so it can start from
            // either source.
            datePresenter = new TransferDateSelectionPresenter(dateSelectionView, getArguments(),
                    savedInstanceState);
        }

        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // datePresenter is created in onCreateView, so it is absent while the fragment has no view.
        if (datePresenter != null) {
            datePresenter.writeExtras(bundle);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoredFromState = true;
        // Hands the saved bundle to the presenter. Its state was written in onSaveInstanceState.
        datePresenter.restoreState(savedInstanceState);
    }

    public void clearAmount() {
        amountEditText.clear();
    }


    /**
     * Sets the bottom text after the first global layout, then unregisters itself so it runs only
     * once.
     */
    private class BottomTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            amountEditText.setHowMuchBottomTextViewText(bottomText);
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private class AmountEditorActionListener extends DecimalInputWatcher {

        public AmountEditorActionListener() {
            super(amountEditText.getHowMuchAmountEditText());
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // DONE acts as pressing the continue button, and then falls through to the keyboard
            // handling below.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.clickViewById(R.id
                        .transferBetweenAccountsStep2ContinueButton, TransferAmountFragment.this);
            }
            // hide the keyboard and finish editing
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND) {
                // amountField and finishEditing are inherited from DecimalInputWatcher.
                ViewUtils.hideKeyboard(v.getContext(), amountField);
                finishEditing();
            }
            // Returning false lets the system go on with its default handling of the editor
            // action.
            return false;
        }
    }
}
