package app.transfer.beneficiary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import app.network.result.NetworkResult;

import app.intent.ViewUtils;

import app.ui.accessibility.AccessibilityUtils;
import app.ui.base.PermissionFragment;
import app.dialog.adapters.ListSpinnerAdapter;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.transfer_money.TransferWizardActivity;
import com.evnenix.ui.transfer_money.transfer_history.TransferHistoryActivity;
import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BeneficiaryDetailsFragment extends PermissionFragment {

    /**
     * This is static, so every instance shares it. Each factory method overwrites it. Each instance
     * copies it into beneficiaryType and keeps that copy in its arguments Bundle.
     */
    public static BeneficiaryType type = BeneficiaryType.NO_TYPE;
    private BeneficiaryType beneficiaryType = type;
    public View rootView;
    public View detailsView;
    public ArrayList<String> banks;
    public RelativeLayout bankLayout;
    public TextView bankTextView;
    public FibiSpinner bankSpinner;
    public ArrayList<String> essences;
    public RelativeLayout essenceLayout;
    public FibiFontEditText essenceEditText;
    public FibiFontTextView essenceTextView;
    public FibiSpinner essenceSpinner;
    public FibiFontEditText beneficiaryNameEditText;
    public FibiFontEditText branchNumberEditText;
    public FibiFontEditText accountNumberEditText;
    public ImageView essenceDropDownArrow;
    public View errorView;
    public FibiFontTextView errorTextView;
    public LinearLayout previousTransfersLayout;
    public ImageView firstSeparator;
    public ImageView fourthSeparator;
    public ImageView bankDropDownArrow;
    public String bankName;
    public String branchNumber;
    public String accountNumber;
    public String mutavKey;
    public String accountTitle;

    /**
     * An enum which represents the different types of beneficiaries
     */
    public enum BeneficiaryType {
        NO_TYPE,
        RANDOM_BENEFICIARY,
        DEFINED_BENEFICIARY,
        ACCOUNTS
    }

    /**
     * Creates a new instance of BeneficiaryDetailsFragment for random beneficiaries
     *
     * @param banks    A list of banks
     * @param essences A list of essences
     * @return The instance of BeneficiaryDetailsFragment
     */
    public static BeneficiaryDetailsFragment newRandomBeneficiaryInstance(ArrayList<String> banks, ArrayList<String> essences) {
        // The type is set before the instance exists, and the instance keeps its own copy. See the
        // note on the type field.
        type = BeneficiaryType.RANDOM_BENEFICIARY;
        BeneficiaryDetailsFragment instance = new BeneficiaryDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putStringArrayList("banks", banks);
        args.putStringArrayList("essences", essences);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Creates a new instance of BeneficiaryDetailsFragment for defined beneficiaries
     *
     * @param essences  A list of essences
     * @param mutavKey  The beneficiary's unique key (used to fetch the beneficiary's details)
     * @param bankName  The beneficiary's bank's name
     * @param branchNum The beneficiary's bank's branch number
     * @param accountNo The beneficiary's account number
     * @return The instance of BeneficiaryDetailsFragment
     */
    public static BeneficiaryDetailsFragment newDefinedBeneficiaryInstance(ArrayList<String> essences, String mutavKey, String bankName, String branchNum, String accountNo) {
        type = BeneficiaryType.DEFINED_BENEFICIARY;
        BeneficiaryDetailsFragment instance = new BeneficiaryDetailsFragment();
        Bundle args = new Bundle();
        // Defined beneficiaries receive no bank list, so the bank spinner is left without an
        // adapter.
        args.putStringArrayList("essences", essences);
        args.putSerializable("type", type);
        args.putString("MUTAV_KEY", mutavKey);
        args.putString("bankName", bankName);
        args.putString("branchNumber", branchNum);
        args.putString("accountNumber", accountNo);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Creates a new instance of BeneficiaryDetailsFragment for the user's own accounts
     *
     * @param essences  A list of essences
     * @param bankName  The beneficiary's bank's name
     * @param branchNum The beneficiary's bank's branch number
     * @param accNo     The beneficiary's account number
     * @return The instance of BeneficiaryDetailsFragment
     */
    public static BeneficiaryDetailsFragment newAccountsInstance(ArrayList<String> essences, String bankName, String branchNum, String accNo) {
        type = BeneficiaryType.ACCOUNTS;
        BeneficiaryDetailsFragment instance = new BeneficiaryDetailsFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("essences", essences);
        args.putString("bankName", bankName);
        args.putString("branchNumber", branchNum);
        args.putString("accountNumber", accNo);
        args.putSerializable("type", type);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field stays null. Later null checks then skip filling views and
        // fetching details.
        Bundle args = getArguments();
        if (args != null) {
            banks = args.getStringArrayList("banks");
            essences = args.getStringArrayList("essences");
            bankName = args.getString("bankName");
            mutavKey = args.getString("MUTAV_KEY");
            branchNumber = args.getString("branchNumber");
            accountNumber = args.getString("accountNumber");
            if (args.containsKey("type")) {
                beneficiaryType = (BeneficiaryType) args.getSerializable("type");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view tree is inflated and wired only once per fragment instance. Later calls return
        // the cached rootView, so listeners, adapters and configureForType do not run again.
        // Passing a null parent means the root layout params from the XML are not applied.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.transfer_beneficiary_details_fragment, null);
            detailsView = rootView.findViewById(R.id.transferBeneficiaryDetails);
            beneficiaryNameEditText = (FibiFontEditText) detailsView.findViewById(R.id.beneficiaryNameEditText);
            branchNumberEditText = (FibiFontEditText) detailsView.findViewById(R.id.beneficiaryBranchNumberEditText);
            accountNumberEditText = (FibiFontEditText) detailsView.findViewById(R.id.beneficiaryAccountNumberEditText);
            bankSpinner = (FibiSpinner) detailsView.findViewById(R.id.beneficiaryBankSpinner);
            bankLayout = (RelativeLayout) detailsView.findViewById(R.id.beneficiaryBankLayout);
            bankTextView = (TextView) detailsView.findViewById(R.id.beneficiaryBankTextView);
            essenceSpinner = (FibiSpinner) detailsView.findViewById(R.id.beneficiaryTransferEssenceSpinner);
            essenceLayout = (RelativeLayout) detailsView.findViewById(R.id.beneficiaryTransferEssenceLayout);
            essenceEditText = (FibiFontEditText) detailsView.findViewById(R.id.beneficiaryTransferEssenceEditText);
            essenceTextView = (FibiFontTextView) detailsView.findViewById(R.id.beneficiaryTransferEssenceTextView);
            essenceDropDownArrow = (ImageView) detailsView.findViewById(R.id.beneficiaryTransferEssenceDropDownArrow);
            bankDropDownArrow = (ImageView) detailsView.findViewById(R.id.beneficiaryBankDropDownArrow);
            firstSeparator = (ImageView) detailsView.findViewById(R.id.firstSeparator);
            fourthSeparator = (ImageView) detailsView.findViewById(R.id.fourthSeparator);
            errorView = detailsView.findViewById(R.id.transferBeneficiaryFieldsErrorView);
            errorTextView = (FibiFontTextView) errorView.findViewById(R.id.errorTextView);

            previousTransfersLayout = (LinearLayout) rootView.findViewById(R.id.transferBeneficiaryPreviousTransfersLayout);
            AccessibilityUtils.setButtonDescription(previousTransfersLayout.findViewById(R.id.transferBeneficiaryPreviousTransfersTextView));

            previousTransfersLayout.setOnClickListener(new OpenHistoryClickListener());

            // A null or empty list leaves the spinner with no adapter, so it has nothing to offer.
            if (banks != null && banks.size() > 0) {
                ListSpinnerAdapter adapter = new ListSpinnerAdapter<>(getActivity(), banks);
                bankSpinner.setAdapter(adapter);
            }
            // The essence list is expected to start with the free-text entry, as
            // EssenceSelectedListener and getEssenceSelectedPosition assume.
            if (essences != null && essences.size() > 0) {
                ListSpinnerAdapter adapter = new ListSpinnerAdapter<>(
                        getActivity(), essences);
                essenceSpinner.setAdapter(adapter);
            }
            bankLayout.setOnClickListener(new BankLayoutClickListener());
            bankSpinner.setOnItemSelectedEvenIfSameSelected(new BankSelectedListener());
            essenceLayout.setOnClickListener(new EssenceLayoutClickListener());
            essenceSpinner.setOnItemSelectedEvenIfSameSelected(new EssenceSelectedListener());

            // essence edit text listeners
            EssenceInputListener essenceListener = new EssenceInputListener();
            essenceEditText.setOnKeyPreImeListener(essenceListener);
            essenceEditText.setOnEditorActionListener(essenceListener);
            essenceEditText.setOnFocusChangedListener(essenceListener);
            essenceEditText.addTextChangedListener(essenceListener);

            essenceDropDownArrow.setOnClickListener(new EssenceArrowClickListener());

            // beneficiary name, branch number and account number back button listeners
            beneficiaryNameEditText.setOnKeyPreImeListener(new BeneficiaryNameListener());
            beneficiaryNameEditText.setOnEditorActionListener(new BeneficiaryNameListener());
            branchNumberEditText.setOnKeyPreImeListener(new BranchNumberKeyListener());
            accountNumberEditText.setOnKeyPreImeListener(new AccountNumberListener());
            accountNumberEditText.setOnEditorActionListener(new AccountNumberListener());

            essenceEditText.setSingleLine();
            // Essence finishes with Done, which EssenceInputListener handles. The name field uses
            // Next, which moves on as described in BeneficiaryNameListener.
            essenceEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            beneficiaryNameEditText.setSingleLine();
            beneficiaryNameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

            configureForType();

            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRefresher(this));
        }

        ViewUtils.applyAccessibilityActions(essenceSpinner, new Integer[]{4});
        ViewUtils.applyAccessibilityActions(bankSpinner, new Integer[]{4});

        return rootView;
    }

    /**
     * Enables essence editing, if enabled then shows keyboard too for typing on the edit text
     *
     * @param enable Whether to enable editing or disable it
     * @param show   Whether to show the keyboard (only applies when enable is true)
     */
    public void toggleEssenceEditing(boolean enable, boolean show) {
        // Both views are cleared, so a listed essence shown earlier does not carry over into free
        // text. Clearing the edit text passes through the input filter, and the empty string
        // always matches.
        if (enable) {
            essenceEditText.setVisibility(View.VISIBLE);
            essenceTextView.setVisibility(View.GONE);
            essenceTextView.setText("");
            essenceEditText.setText("");
            // The keyboard is forced open only if the edit text actually took focus and the
            // fragment is still attached.
            if (show && essenceEditText.requestFocus()) {
                Context context = getActivity();
                if (context != null) {
                    final InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(essenceEditText,
                            InputMethodManager.SHOW_FORCED);
                }
            }
        } else {
            showEssenceText();
            hideKeyboard();
        }
    }

    /**
     * Resets the Essence field by hiding its editText and showing its empty TextView
     *
     * @param fragment The fragment to reset the Essence field for
     */
    public static void resetEssenceField(BeneficiaryDetailsFragment fragment) {
        // Static entry point used by the inner listeners to reset the essence field to its empty
        // text view state.
        fragment.showEssenceText();
    }

    /**
     * Clears the essence texts, hides the essenceEditText and shows the essenceTextView
     */
    public final void showEssenceText() {
        essenceEditText.setVisibility(View.GONE);
        essenceTextView.setVisibility(View.VISIBLE);
        essenceTextView.setText("");
        essenceEditText.setText("");
    }

    /**
     * onClick handler for the bank layout, moves focus to the root view, hides the keyboard and opens the bank spinner
     */
    class BankLayoutClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Focus moves to the root view first, so no edit text keeps focus or the keyboard
            // while the spinner pop-up is open.
            getRootView(BeneficiaryDetailsFragment.this).requestFocus();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.hideKeyboard(activity, bankTextView);
            }
            bankSpinner.performClick();
        }

    }

    /**
     * onClick handler for the essence layout, moves focus to the root view, hides the keyboard and opens the essence spinner
     */
    class EssenceLayoutClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getRootView(BeneficiaryDetailsFragment.this).requestFocus();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.hideKeyboard(activity, essenceEditText);
            }
            essenceSpinner.performClick();
        }

    }

    /**
     * onClick handler for the essence arrow, gets focus from the fragment's root view, hides keyboard and then performs a click on the essenceSpinner
     */
    class EssenceArrowClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getRootView(BeneficiaryDetailsFragment.this).requestFocus();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.hideKeyboard(activity, essenceEditText);
            }
            // Unlike the layout click, this path also clears the essence edit text's focus before
            // the spinner opens.
            hideKeyboard();
            essenceSpinner.performClick();
        }

    }

    /**
     * Hides the keyboard from the activity and clears the essence edit text's focus
     */
    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewUtils.hideKeyboard(activity, essenceEditText);
        }
        essenceEditText.clearFocus();
    }

    /**
     * OnItemSelectedListener for the bank spinner, sets the bankTextView's text to the one selected in the bank list
     */
    class BankSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            bankTextView.setText((CharSequence) getBanks(BeneficiaryDetailsFragment.this).get(pos));
            // Each bank entry must contain at least one "-", because index 1 is read next. "A-B"
            // gives "A" and "B". "A-B-C" gives "A" and "B", and "C" is dropped from the
            // description.
            String[] bankAndBranch = ((String) getBanks(BeneficiaryDetailsFragment.this).get(pos)).split("-");
            bankTextView.setContentDescription(getString(R.string.conDesc_chosenBankWithArgs, bankAndBranch[0], bankAndBranch[1]));
            ViewUtils.setAccessibilityFocus(getBankLayout(BeneficiaryDetailsFragment.this), BeneficiaryDetailsFragment.this);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class EssenceSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Position 0 of the essence list is the free-text entry. Choosing it switches to the
            // edit text instead of showing a listed value.
            if (pos == 0) {
                toggleEssenceEditing(true, true);

            } else {
                toggleEssenceEditing(false, true);
                getEssenceTextView(BeneficiaryDetailsFragment.this).setText((CharSequence) getEssences(BeneficiaryDetailsFragment.this).get(pos));
                getEssenceTextView(BeneficiaryDetailsFragment.this).setContentDescription(getString(R.string.conDesc_chosenEssenceWithArg, getEssences(BeneficiaryDetailsFragment.this).get(pos)));
                ViewUtils.focusViewDelayed(getEssenceLayout(BeneficiaryDetailsFragment.this), 150L, BeneficiaryDetailsFragment.this);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    /**
     * Get the root view of the fragment
     *
     * @param fragment The fragment to get the root view from
     * @return The fragment's rootView
     */
    public static View getRootView(BeneficiaryDetailsFragment fragment) {
        return fragment.rootView;
    }

    /**
     * Get the essence TextView of the fragment
     *
     * @param fragment The fragment to get the essence TextView from
     * @return The fragment's essence TextView
     */
    public static FibiFontTextView getEssenceTextView(BeneficiaryDetailsFragment fragment) {
        return fragment.essenceTextView;
    }

    /**
     * Get the essence relative layout of the fragment
     *
     * @param fragment The fragment to get the essence layout from
     * @return The fragment's essence layout
     */
    public static RelativeLayout getEssenceLayout(BeneficiaryDetailsFragment fragment) {
        return fragment.essenceLayout;
    }

    /**
     * Get the bank layout of the fragment
     *
     * @param fragment The fragment to get the bank layout from
     * @return The fragment's bank layout
     */
    public static RelativeLayout getBankLayout(BeneficiaryDetailsFragment fragment) {
        return fragment.bankLayout;
    }

    /**
     * Get the essences of the fragment
     *
     * @param fragment The fragment to get the essences from
     * @return The fragment's essences
     */
    public static ArrayList getEssences(BeneficiaryDetailsFragment fragment) {
        return fragment.essences;
    }

    /**
     * Get the banks of the fragment
     *
     * @param fragment The fragment to get the banks from
     * @return The fragment's banks
     */
    public static ArrayList getBanks(BeneficiaryDetailsFragment fragment) {
        return fragment.banks;
    }

    /**
     * Get the index of the chosen bank
     *
     * @return The index of the bank in the bank spinner
     */
    public int getBankSelectedPosition() {
        return bankSpinner.getSelectedItemPosition();
    }

    /**
     * Get the index of the chosen essence
     *
     * @return The essence spinner's selected position minus one (the first item is free text)
     */
    public int getEssenceSelectedPosition() {
        // This removes the free-text entry from the count. Spinner position 3 returns 2, and the
        // free-text entry returns -1.
        return essenceSpinner.getSelectedItemPosition() - 1;
    }

    /**
     * Get the text of the essence TextView
     *
     * @return The text of the essenceTextView
     */
    public String getEssenceText() {
        return essenceTextView.getText().toString();
    }

    /**
     * Hides errors from the view (sets it to be gone)
     */
    public void hideErrors() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * Checks if the data entered in the fields is correct/valid/exists and if it isn't then shows the errorView and the invalid data error message
     *
     * @param showErrors Whether to show the errorView or not if data is invalid
     * @return Whether the data entered in the fields are valid or not
     */
    public boolean validateDetails(boolean showErrors) {
        String errorText = null;

        // Only random beneficiaries are checked, so the other types always validate as true.
        // Fields are checked top to bottom, and only the first empty one is reported.
        if (beneficiaryType == BeneficiaryType.RANDOM_BENEFICIARY) {
            if (beneficiaryNameEditText.getText().length() == 0) {
                errorText = getString(R.string.step2_beneficiary_name_was_not_selected);
            } else if (bankTextView.getText().length() == 0) {
                errorText = getString(R.string.step2_bank_was_not_selected);
            } else if (branchNumberEditText.getText().length() == 0) {
                errorText = getString(R.string.step2_branch_was_not_selected);
            } else if (accountNumberEditText.getText().length() == 0) {
                errorText = getString(R.string.step2_account_was_not_selected);
            }
        }

        // A null message means no check failed.
        boolean isValid = errorText == null;
        // With showErrors false, the error view keeps whatever state it had, and only the result
        // is returned.
        if (showErrors) {
            if (isValid) {
                hideErrors();
            } else {
                errorView.setVisibility(View.VISIBLE);
                errorTextView.setText(errorText);
                // The missing field is announced for screen readers as well as shown on screen.
                AccessibilityUtils.announce(getString(R.string.conDesc_detailsMissingWithArg, errorText), getActivity());
            }
        }

        return isValid;
    }

    /**
     * Sets the branch number edit text's text to the passed in branch number
     *
     * @param branchNumber The branch number to be set
     */
    public void setBranchNumber(String branchNumber) {
        // Null or empty input is ignored, and the current branch value and field are kept.
        if (branchNumber != null && branchNumber.length() > 0) {
            this.branchNumber = branchNumber;
            this.branchNumberEditText.setText(this.branchNumber);
        }
    }

    /**
     * Sets the bank name view's text to the passed in bank name
     *
     * @param bankName The bank name to be set
     */
    public void setBankName(String bankName) {
        if (bankName != null && bankName.length() > 0) {
            this.bankName = bankName;
            this.bankTextView.setText(this.bankName);
        }
    }

    /**
     * Sets the account number edit text's text to the passed in account number
     *
     * @param accountNumber The account number to be set
     */
    public void setAccountNumber(String accountNumber) {
        // Null or empty input is ignored. Only the edit text is written here, and the
        // accountNumber field is left unchanged.
        if (accountNumber != null && accountNumber.length() > 0) {
            this.accountNumberEditText.setText(accountNumber);
        }
    }

    /**
     * Shows the beneficiary's title ("name - account number") in the account field, and keeps it
     * for getErrorTitle. Null or empty input is ignored, as in the setters above.
     */
    public void setAccountTitle(String accountTitle) {
        if (accountTitle != null && accountTitle.length() > 0) {
            this.accountTitle = accountTitle;
            this.accountNumberEditText.setText(accountTitle);
        }
    }

    /**
     * The title of the error dialog of a failed transfer: the beneficiary it was sent to. The code
     * names no other title; without one the dialog has none.
     */
    public String getErrorTitle(NetworkResult result) {
        return accountTitle;
    }

    /**
     * After a transfer the beneficiary's cached details (limits, balances) are stale, so they are
     * dropped and fetched again the next time the beneficiary at that position is chosen.
     */
    public void onTransferSucceeded(int position) {
        if (mutavKey != null) {
            TransferWizardActivity.dataCache.cache.remove(mutavKey);
        }
    }

    /**
     * Runs after every layout pass: once the fields are valid again, a shown error is hidden.
     * showErrors is passed on to validateDetails.
     */
    public void refreshLayout(boolean showErrors) {
        if (errorView.getVisibility() == View.VISIBLE && validateDetails(showErrors)) {
            hideErrors();
        }
    }

    /**
     * Disables the bank fields and hides views according to the beneficiary type, fills in the known details
     * and, for defined beneficiaries, fetches the beneficiary's details
     */
    public void configureForType() {
        // NO_TYPE and RANDOM_BENEFICIARY match no case, so every field stays editable. The two
        // cases differ only in that ACCOUNTS also hides fourthSeparator and never fetches details.
        switch (beneficiaryType) {
            case ACCOUNTS:
                bankLayout.setBackgroundColor(getResources().getColor(R.color.disabled_fields));
                branchNumberEditText.setBackgroundColor(getResources().getColor(R.color.disabled_fields));
                accountNumberEditText.setBackgroundColor(getResources().getColor(R.color.disabled_fields));
                branchNumberEditText.setEnabled(false);
                accountNumberEditText.setEnabled(false);
                bankTextView.setEnabled(false);
                beneficiaryNameEditText.setVisibility(View.GONE);
                firstSeparator.setVisibility(View.GONE);
                previousTransfersLayout.setVisibility(View.GONE);
                fourthSeparator.setVisibility(View.GONE);
                bankDropDownArrow.setVisibility(View.GONE);

                // Removing the listener stops the bank spinner from opening, because the drop-down
                // arrow is hidden and the text view is disabled.
                bankLayout.setOnClickListener(null);
                if (bankName != null && bankName.length() > 0) {
                    bankTextView.setText(bankName);
                }
                if (branchNumber != null && branchNumber.length() > 0) {
                    branchNumberEditText.setText(branchNumber);
                }
                if (accountNumber != null && accountNumber.length() > 0) {
                    accountNumberEditText.setText(accountNumber);
                }
                break;
            case DEFINED_BENEFICIARY:
                bankLayout.setBackgroundColor(getResources().getColor(R.color.disabled_fields));
                branchNumberEditText.setBackgroundColor(getResources().getColor(R.color.disabled_fields));
                accountNumberEditText.setBackgroundColor(getResources().getColor(R.color.disabled_fields));
                branchNumberEditText.setEnabled(false);
                accountNumberEditText.setEnabled(false);
                bankTextView.setEnabled(false);
                beneficiaryNameEditText.setVisibility(View.GONE);
                firstSeparator.setVisibility(View.GONE);
                previousTransfersLayout.setVisibility(View.GONE);
                bankDropDownArrow.setVisibility(View.GONE);

                bankLayout.setOnClickListener(null);
                if (bankName != null && bankName.length() > 0) {
                    bankTextView.setText(bankName);
                }
                if (branchNumber != null && branchNumber.length() > 0) {
                    branchNumberEditText.setText(branchNumber);
                }
                if (accountNumber != null && accountNumber.length() > 0) {
                    accountNumberEditText.setText(accountNumber);
                }

                // With no key, only the values passed to the factory are shown. A key triggers a
                // fetch, and the loading indicator appears first. This needs an attached activity.
                // A non-wizard host must contain updateBeneficiaryDetailsLoadingLayout.
                if (mutavKey != null) {
                    if (getActivity() instanceof TransferWizardActivity) {
                        ((TransferWizardActivity) getActivity()).onNextStep();
                    } else {
                        getActivity().findViewById(R.id.updateBeneficiaryDetailsLoadingLayout).setVisibility(View.VISIBLE);
                    }
                    // The callback receives this fragment so the fetched data can be written back
                    // into its views.
                    TransferWizardActivity.dataCache.fetchWireTransferData(mutavKey, new TransferResultCallback(this));
                }
                break;
        }
    }

    /**
     * Triggered when the user clicks on the previous transfers button, opens the previous transfers screen for the user's account number
     */
    class OpenHistoryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // History is opened for the signed-in user's own account number, not for the
            // beneficiary being edited.
            final String accountNum = ((FibiApplication) getActivity().getApplication()).getDataRepository().getHeaderSubtitle();
            Intent intent = new Intent(getActivity(), TransferHistoryActivity.class);
            intent.putExtra("userAccountNumber", accountNum);
            // The activity starts this screen, so the result with request code 1 goes to the
            // activity's onActivityResult, not to this fragment.
            getActivity().startActivityForResult(intent, 1);
        }
    }

    /**
     * Listens for key events on the beneficiary name edit text and moves on to the branch number (or, with touch exploration, the bank layout) on action next
     */
    class BeneficiaryNameListener implements FibiFontEditText.KeyPreImeListener, TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Without touch exploration, focus jumps straight to the branch field and skips
                // the bank row, which is not a text field. With touch exploration, the keyboard is
                // hidden and the bank layout is handed on instead.
                boolean isTouchExplorationOn = ((AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled();
                //Non-accessibility normal behaviour
                if (!isTouchExplorationOn) {
                    branchNumberEditText.requestFocus();
                    //Accessibility normal behaviour
                } else {
                    beneficiaryNameEditText.clearFocus();
                    ViewUtils.hideKeyboard(getActivity(), beneficiaryNameEditText);
                    ViewUtils.setAccessibilityFocus(getBankLayout(BeneficiaryDetailsFragment.this), BeneficiaryDetailsFragment.this);
                }
                return true;
            }

            return false;
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // Returning true consumes the back key before the IME sees it. The field loses focus
            // instead, and the key is not passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                beneficiaryNameEditText.clearFocus();
                return true;
            }
            return false;
        }

    }

    /**
     * Listens for the back key on the branch number edit text and clears its focus
     */
    class BranchNumberKeyListener implements FibiFontEditText.KeyPreImeListener {

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                branchNumberEditText.clearFocus();
                return true;
            }

            return false;
        }

    }

    /**
     * Listens for key events on the account number edit text, hides the keyboard and moves on to the essence field on action done or next
     */
    class AccountNumberListener implements FibiFontEditText.KeyPreImeListener, TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ViewUtils.hideKeyboard(activity, accountNumberEditText);
                    accountNumberEditText.clearFocus();
                    ViewUtils.setAccessibilityFocus(getEssenceTextView(BeneficiaryDetailsFragment.this), BeneficiaryDetailsFragment.this);
                }
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                accountNumberEditText.clearFocus();
                ViewUtils.hideKeyboard(getActivity(), accountNumberEditText);
                ViewUtils.setAccessibilityFocus(getEssenceLayout(BeneficiaryDetailsFragment.this), BeneficiaryDetailsFragment.this);
                return true;
            }

            return false;
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                accountNumberEditText.clearFocus();
                return true;
            }
            return false;
        }

    }

    /**
     * Listener for the essence EditText, reverts any input that contains one of the disallowed special characters
     */
    class EssenceInputListener implements FibiFontEditText.KeyPreImeListener, TextView.OnEditorActionListener, FibiFontEditText.FocusChangedListener, TextWatcher {

        CharSequence previousText;
        /**
         * Rejects any ASCII character in these ranges: ! to ', * + /, ; to @, [ to `, and { to ~.
         * Letters, digits, space, ( ) , - . : and all non-ASCII characters pass. For example,
         * "Rent (May)" matches and "a@b" does not. The * means an empty string also matches.
         */
        Pattern inputPattern = Pattern.compile("^([^!-'*+/;-@\\[-`\\{-~])*$");

        @Override
        public void afterTextChanged(Editable text) {

            Matcher inputMatcher = inputPattern.matcher(text.toString());
            if (!inputMatcher.matches()) {
                // The whole edit is undone, not just the offending character. Pasting "abc#" after
                // "x" leaves "x". The replace fires the watcher again. beforeTextChanged then
                // records the rejected text, but the restored text matches, so the second pass
                // stops without another replace.
                text.replace(0, text.length(), previousText);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // This runs before every change, including the replace above, so previousText is
            // always set by the time afterTextChanged reads it.
            previousText = essenceEditText.getText().toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Do nothing.
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // Back leaves the field. If nothing was typed, the edit text is swapped back for the
            // empty text view, so the field is not left as an empty input.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                essenceEditText.clearFocus();
                if (essenceEditText.getText().length() == 0) {
                    BeneficiaryDetailsFragment.resetEssenceField(BeneficiaryDetailsFragment.this);
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done with text keeps the typed value and only hides the keyboard. Done with no text
            // leaves editing entirely.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (essenceEditText.getText().length() > 0) {
                    hideKeyboard();
                } else {
                    toggleEssenceEditing(false, true);
                    getEssenceTextView(BeneficiaryDetailsFragment.this).setText("");
                }
                return true;
            }
            return false;
        }

        @Override
        public void onFocusChanged(boolean hasFocus, int direction,
                                   Rect previouslyFocusedRect) {
            // Losing focus with nothing typed reverts to the empty text view, the same as Back.
            if (!hasFocus) {
                // The null check guards getText before length is read.
                if ((essenceEditText.getText() != null) && essenceEditText.getText().length() == 0) {
                    BeneficiaryDetailsFragment.resetEssenceField(BeneficiaryDetailsFragment.this);
                }
            }
        }
    }
}
