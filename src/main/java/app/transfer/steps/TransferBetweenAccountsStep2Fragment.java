/*
 * Runs the second step of a money-transfer wizard. The user picks a destination type (random
 * beneficiary, defined beneficiary or own accounts), may pick an entry from a sub spinner, fills
 * in the destination details and the amount and date, and then sends a SendToAccountRequest.
 * newInstance passes the type and the WireTransferData through arguments, and onCreate reads them
 * back. onCreateView wires the views and listeners, and selection events from the type spinner
 * then fill the sub spinner and show the amount fragment. Choosing a sub spinner entry shows the
 * cached destination fragment for that type. Continue validates everything and enqueues the
 * request, and TransferCallback either passes the result to the host's TransferStepListener or
 * shows an error dialog.
 */
package app.transfer.steps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.intent.ViewUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import transfers.SendToAccountRequest;
import app.dialog.SimpleDialogFragment;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.transfer.beneficiary.BeneficiaryDetailsFragment;
import app.transfer.period.TransferDateSelectionPresenter;
import app.dialog.adapters.ListSpinnerAdapter;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.navigation.SpannableTextBuilder;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.transfer_money.TransferDateType;
import com.evnenix.data.transfer_money.TransferMoneyData;
import com.evnenix.data.transfer_money.TransferParams;
import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.data.transfer_money.WireTransferData;
import com.evnenix.ui.transfer_money.TransferWizardActivity;
import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class TransferBetweenAccountsStep2Fragment extends PermissionFragment

{
    /**
     * Built on Continue from the chosen destination, amount and date, and later handed to
     * onTransferConfirmed when the request succeeds.
     */
    public TransferParams transferParams;
    /**
     * Read from the arguments. It supplies every list, name, number, account balance and server
     * message that this step shows.
     */
    public WireTransferData wireTransferData;
    /**
     * Current destination type. It comes from the arguments at first and is replaced on each type
     * spinner selection; Continue and TransferCallback read it.
     */
    public TransferToType transferTo;
    /**
     * Destination fragments are cached one per type. getOrCreateFragment creates each one lazily
     * and reuses it afterwards, so details entered earlier survive switching back and forth
     * between types.
     */
    public BeneficiaryDetailsFragment randomBeneficiaryFragment;
    public BeneficiaryDetailsFragment definedBeneficiaryFragment;
    public BeneficiaryDetailsFragment myAccountsFragment;
    /**
     * The amount and date fragment for the current type. A type change replaces it, while Continue
     * updates it in place so the typed amount is kept.
     */
    public TransferAmountFragment detailsFragment;
    /**
     * The host activity when it implements TransferStepListener; otherwise it stays null.
     */
    public TransferStepListener transferStepListener;
    public Spinner transferToSpinner;
    public FibiSpinner subSpinner;
    public FibiFontButton continueButton;
    /**
     * Type spinner position from the previous selection, or -1 before the first one. The type
     * listener uses it to remove the destination fragment of the type being left.
     */
    public int transferToSelection = -1;
    /**
     * Sub spinner position, or -1 while nothing has been chosen for the current type. A type
     * change resets it, and Continue refuses to proceed while the sub spinner is visible and this
     * is still -1.
     */
    public int subSpinnerSelection = -1;
    public FrameLayout subSpinnerFrame;
    public FibiFontTextView subSpinnerLabel;
    public FibiFontTextView accountTypeTextView;
    public RelativeLayout accountSpinnerLayout;
    public LinearLayout errorLayout;
    public FibiFontTextView firstErrorText;
    public FibiFontTextView secondErrorText;
    /**
     * Labels indexed by TransferToType.getNumericType(), so a spinner position and a numeric type
     * name the same destination.
     */
    public String[] transferToLabels;
    public FrameLayout amountContainer;
    public View rootView;
    public FibiFontTextView linkErrorText;
    public MessagesLinearLayout generalErrorLayout;

    public TransferBetweenAccountsStep2Fragment() {
    }

    /**
     * The type and data travel in the arguments Bundle rather than a constructor, so they are
     * restored when the framework recreates the fragment.
     */
    public static TransferBetweenAccountsStep2Fragment newInstance(TransferToType transferTo, WireTransferData wireTransferData) {
        TransferBetweenAccountsStep2Fragment step2Fragment = new TransferBetweenAccountsStep2Fragment();
        Bundle b = new Bundle();
        b.putSerializable("transferTo", transferTo);
        b.putParcelable("wireTransferData", wireTransferData);
        step2Fragment.setArguments(b);
        return step2Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.requireArguments();
        if (b != null) {
            // The cast assumes the value was stored by newInstance as a TransferToType.
            transferTo = (TransferToType) b.getSerializable("transferTo");
            wireTransferData = b.getParcelable("wireTransferData");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transfer_between_accounts_fragment_step2, null);
        transferToSpinner = rootView.findViewById(R.id.transferToSpinner);
        accountTypeTextView = rootView.findViewById(R.id.transferBetweenAccountsSpinnerTextView);
        accountSpinnerLayout = rootView.findViewById(R.id.transferBetweenAccountsSpinner);
        continueButton = rootView.findViewById(R.id.transferBetweenAccountsStep2ContinueButton);
        // Sized one less than the number of TransferToType constants. The three labelled types are
        // stored at their numeric types, so those must lie between 0 and length minus 2, or the
        // assignments below throw ArrayIndexOutOfBoundsException.
        transferToLabels = new String[TransferToType.values().length - 1];
        transferToLabels[TransferToType.RANDOM_BENEFICIARY.getNumericType()] = getString(R.string.transfer_to_random_beneficiary);
        transferToLabels[TransferToType.DEFINED_BENEFICIARY.getNumericType()] = getString(R.string.transfer_to_defined_beneficiary);
        transferToLabels[TransferToType.ACCOUNTS.getNumericType()] = getString(R.string.transfer_to_my_accounts);
        // The header text shows the label of the type passed in, indexed the same way as the
        // spinner.
        accountTypeTextView.setText(transferToLabels[transferTo.getNumericType()]);
        // Formats the chosen label into an accessibility description so screen readers announce
        // the selected transfer type.
        accountTypeTextView.setContentDescription(getString(R.string.conDesc_chosenTransferIs, accountTypeTextView.getText()));
        subSpinnerFrame = rootView.findViewById(R.id.subSpinnerFrameLayout);
        subSpinnerLabel = rootView.findViewById(R.id.subSpinnerTextView);
        subSpinner = rootView.findViewById(R.id.subSpinner);
        errorLayout = rootView.findViewById(R.id.transferBetweenAccountsErrorLayout);
        firstErrorText = rootView.findViewById(R.id.transferBetweenAccountsFirstErrorTextView);
        secondErrorText = rootView.findViewById(R.id.transferBetweenAccountsSecondErrorTextView);
        linkErrorText = rootView.findViewById(R.id.transferBetweenAccountsLinkErrorTextView);
        generalErrorLayout = rootView.findViewById(R.id.transferBetweenAccountsStep2GeneralErrorLayout);
        amountContainer = rootView.findViewById(R.id.withdrawalAmountContainer);
        // The adapter lists the labels in array order, so spinner position N is the type whose
        // numeric type is N; transferToForPosition relies on this.
        ListSpinnerAdapter adapter = new ListSpinnerAdapter<>(getActivity(), Arrays.asList(transferToLabels));
        transferToSpinner.setAdapter(adapter);
        // Preselects the type passed in through the arguments so the spinner and the header agree.
        transferToSpinner.setSelection(transferTo.getNumericType());
        continueButton.setOnClickListener(new TransferBetweenAccountsStep2Fragment.ContinueClickListener());
        accountSpinnerLayout.setOnClickListener(new TransferBetweenAccountsStep2Fragment.AccountSpinnerClickListener());
        transferToSpinner.setOnItemSelectedListener(new TransferBetweenAccountsStep2Fragment.TransferToItemSelectedListener());
        subSpinnerFrame.setOnClickListener(new TransferBetweenAccountsStep2Fragment.SubSpinnerClickListener());
        // The listener itself compares the new position with subSpinnerSelection, so picking the
        // same entry again only clears the general messages.
        subSpinner.setOnItemSelectedEvenIfSameSelected(new TransferBetweenAccountsStep2Fragment.SubSpinnerItemSelectedListener());
        ViewUtils.applyAccessibilityActions(subSpinner, new Integer[] { 4 });
        ViewUtils.applyAccessibilityActions(transferToSpinner, new Integer[] { 4 });
        ((TransferWizardActivity)this.getActivity()).updateHeaderDescription(2);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            // If the host does not implement TransferStepListener, the ClassCastException is
            // printed and the field stays null. Continue and notifyStepListenerReset check for
            // null before calling it.
            this.transferStepListener = (TransferStepListener)activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        super.onAttach(activity);
    }

    /**
     * Replaces whatever is in the container, tagged with the fragment's class name, but only when
     * the fragment is not already visible. This keeps a repeated call from re-adding a showing
     * fragment and losing its input.
     */
    public void showInContainer(Fragment fragment, int containerId) {
        if (!fragment.isVisible()) {
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.replace(containerId, fragment, fragment.getClass().getName());
            ft.commit();
        }

        // Only the amount container controls Continue: showing an amount fragment reveals both the
        // container and the button.
        if (containerId == R.id.withdrawalAmountContainer) {
            setContinueVisibility(View.VISIBLE);
        }

    }

    /**
     * The amount container and the Continue button always share one visibility, so an error state
     * hides both at once.
     */
    public final void setContinueVisibility(int continueVisibility) {
        amountContainer.setVisibility(continueVisibility);
        continueButton.setVisibility(continueVisibility);
    }

    /**
     * Does the same as setContinueVisibility on the given instance. The type listener uses it when
     * the sub spinner cannot be filled.
     */
    public static void setAmountAndContinueVisibility(TransferBetweenAccountsStep2Fragment step2Fragment, int visibility) {
        step2Fragment.amountContainer.setVisibility(visibility);
        step2Fragment.continueButton.setVisibility(visibility);
    }

    /**
     * Forwards a reset to the host listener when one is attached; otherwise it does nothing.
     */
    public static void notifyStepListenerReset(TransferBetweenAccountsStep2Fragment step2Fragment) {
        TransferStepListener listener = step2Fragment.transferStepListener;
        if (listener != null) {
            listener.onReset();
        }
    }

    /**
     * Removes the fragment in its own committed transaction. The type listener uses it to drop the
     * previous type's destination fragment.
     */
    public void removeFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.remove(fragment);
        ft.commit();
    }

    /**
     * With onlyCache set, returns the cached fragment for the type (possibly null) and touches no
     * views. Otherwise it reads the sub spinner position, shows the chosen name in the sub spinner
     * label, and either creates the fragment with initial bank, branch and account values or
     * pushes those values into the cached fragment and clears its errors.
     */
    public final BeneficiaryDetailsFragment getOrCreateFragment(TransferToType transferToType, boolean onlyCache) {
        BeneficiaryDetailsFragment currentFragment = null;
        switch(transferToType) {
            case ACCOUNTS:
                if (onlyCache) {
                    currentFragment = myAccountsFragment;
                } else {
                    // This position indexes every per-account list in wireTransferData, so name,
                    // label, branch and number all describe the same own account.
                    int selectedSpinnerItemPosition = subSpinner.getSelectedItemPosition();
                    String selectedSpinnerItemName = wireTransferData.getUserAccountName(selectedSpinnerItemPosition);
                    subSpinnerLabel.setText(selectedSpinnerItemName);
                    String bankNumberInitialValue = wireTransferData.getUserAccountLabel(selectedSpinnerItemPosition);
                    String branchNumberInitialValue = wireTransferData.getUserBranchNumber(selectedSpinnerItemPosition);
                    String accountNumberInitialValue = wireTransferData.getUserAccountNumber(selectedSpinnerItemPosition);
                    if (myAccountsFragment == null) {
                        ArrayList<String> essenceListItems = wireTransferData.getUserAccounts().getReasonNames();
                        // A custom-essence entry goes first, which shifts every reason by one. For
                        // reasons [A, B] the fragment gets [custom, A, B], and essence position 1
                        // means A.
                        essenceListItems.add(0, getString(R.string.beneficiary_custom_essence));
                        myAccountsFragment = BeneficiaryDetailsFragment.newAccountsInstance(essenceListItems, bankNumberInitialValue, branchNumberInitialValue, accountNumberInitialValue);
                    } else {
                        myAccountsFragment.setBankName(bankNumberInitialValue);
                        myAccountsFragment.setBranchNumber(branchNumberInitialValue);
                        myAccountsFragment.setAccountNumber(accountNumberInitialValue);
                        myAccountsFragment.hideErrors();
                        myAccountsFragment.toggleEssenceEditing(false, true);
                    }

                    // The same instance is returned whether it was just created or refreshed, so
                    // showInContainer leaves it in place when it is already visible.
                    currentFragment = myAccountsFragment;
                }
                break;
            case DEFINED_BENEFICIARY:
                if (onlyCache) {
                    currentFragment = definedBeneficiaryFragment;
                } else {
                    // The label shows the beneficiary name at the selected position, and the
                    // lookups below use the same position.
                    String selectedBankName = wireTransferData.getSpecificAccountNameAt(subSpinner.getSelectedItemPosition());
                    subSpinnerLabel.setText(selectedBankName);
                    int selectedSpinnerItemPosition = subSpinner.getSelectedItemPosition();
                    // A non-null code on the refresh path starts a fetch of that beneficiary's
                    // wire-transfer details. A fragment created for the first time does not
                    // trigger this fetch.
                    String beneficiaryCode = wireTransferData.getSpecificSbMutav(selectedSpinnerItemPosition);
                    String bankNumberInitialValue = wireTransferData.getSpecificBankNumber(selectedSpinnerItemPosition);
                    String branchNumberInitialValue = wireTransferData.getSpecificBranchNumber(selectedSpinnerItemPosition);
                    String accountNumberInitialValue = wireTransferData.getSpecificAccountNumber(selectedSpinnerItemPosition);
                    if (definedBeneficiaryFragment == null) {
                        ArrayList<String> essenceListItems = wireTransferData.getSpecificAccounts().getReasonNames();
                        essenceListItems.add(0, getString(R.string.beneficiary_custom_essence));
                        definedBeneficiaryFragment = BeneficiaryDetailsFragment.newDefinedBeneficiaryInstance(essenceListItems, beneficiaryCode, bankNumberInitialValue, branchNumberInitialValue, accountNumberInitialValue);
                    } else {
                        definedBeneficiaryFragment.hideErrors();
                        definedBeneficiaryFragment.setBankName(bankNumberInitialValue);
                        definedBeneficiaryFragment.setBranchNumber(branchNumberInitialValue);
                        definedBeneficiaryFragment.setAccountNumber(accountNumberInitialValue);
                        definedBeneficiaryFragment.toggleEssenceEditing(false, true);
                        if (beneficiaryCode != null) {
                            // Inside the wizard the step advances. Any other host instead shows
                            // its loading layout while the fetch runs.
                            if (this.getActivity() instanceof TransferWizardActivity) {
                                ((TransferWizardActivity)this.getActivity()).onNextStep();
                            } else {
                                this.getActivity().findViewById(R.id.updateBeneficiaryDetailsLoadingLayout).setVisibility(View.VISIBLE);
                            }

                            // WireTransferDetailsCallback receives this fragment so the fetched
                            // details can be applied to it when they arrive.
                            TransferWizardActivity.dataCache.fetchWireTransferData(beneficiaryCode, new WireTransferDetailsCallback(this));
                        }
                    }

                    currentFragment = definedBeneficiaryFragment;
                }
                break;
            // Random beneficiaries have no sub spinner. The fragment gets the full bank label list
            // and the reason list with the custom entry at position 0, the same shift as the other
            // types.
            case RANDOM_BENEFICIARY:
                if (onlyCache) {
                    currentFragment = randomBeneficiaryFragment;
                } else if (randomBeneficiaryFragment == null) {
                    ArrayList<String> banks = wireTransferData.getRandomBankLabels();
                    ArrayList<String> essenceListItems = wireTransferData.getRandomAccounts().getReasonNames();
                    essenceListItems.add(0, getString(R.string.beneficiary_custom_essence));
                    randomBeneficiaryFragment = BeneficiaryDetailsFragment.newRandomBeneficiaryInstance(banks, essenceListItems);
                    currentFragment = randomBeneficiaryFragment;
                } else {
                    // Reusing the cached instance keeps the details already typed and only hides
                    // old validation errors.
                    randomBeneficiaryFragment.hideErrors();
                    currentFragment = randomBeneficiaryFragment;
                }
        }

        return currentFragment;
    }

    /**
     * With updateExisting set and a fragment already present, this refreshes the balance line on
     * that fragment and keeps the amount typed there (Continue validates it next). Otherwise it
     * builds a new fragment, carries over the given amount and replaces the stored detailsFragment.
     */
    public static TransferAmountFragment createOrUpdateDetailsFragment(TransferBetweenAccountsStep2Fragment step2Fragment, TransferToType transferToType, String amount, boolean updateExisting) {
        // The account matching the type supplies the balance shown under the amount, the maximum
        // amount and the allowed date range.
        WireTransferData.AccountObject account = step2Fragment.wireTransferData.getAccountsByType(transferToType);
        // directional marks keep the balance left-to-right inside the surrounding text
        String detailsBottomText = step2Fragment.getString(R.string.transfer_balance) + " \u200e" + account.getDeposit() + "\u200f" + step2Fragment.getActivity().getString(R.string.nis_symbol);
        // The update path rewrites only the balance line, so an amount already typed stays in
        // place for validation.
        if (step2Fragment.detailsFragment != null && updateExisting) {
            step2Fragment.detailsFragment.amountEditText.setHowMuchBottomTextViewText(detailsBottomText);
        } else {
            String balance = account.getDeposit();
            Date minDate = account.getMinFutureDate();
            Date maxDate = account.getMaxFutureDate();
            Date valueDate = account.getValueDate();
            TransferAmountFragment detailsFragment = new TransferAmountFragment();
            Bundle args = new Bundle();
            args.putString("bottomTextView", detailsBottomText);
            args.putSerializable("transferTo", transferToType);
            // The balance doubles as the maximum amount the amount fragment accepts.
            args.putString("MAX_AMOUNT_KEY", balance);
            // The minimum, maximum and value dates for the type go into the same arguments, so the
            // date selection can be built from them.
            TransferDateSelectionPresenter.putNextDayArguments(minDate, maxDate, valueDate, transferToType, args);
            detailsFragment.setArguments(args);
            // The carried amount is set on the field directly, not through the arguments.
            detailsFragment.amount = amount;
            // Replacing the stored reference makes Continue and TransferCallback work with the
            // newly built fragment.
            step2Fragment.detailsFragment = detailsFragment;
        }

        return step2Fragment.detailsFragment;
    }

    /**
     * Returns false when the type's server message is present (the error block shows and the sub
     * spinner hides) or for any type other than ACCOUNTS and DEFINED_BENEFICIARY. On false the
     * type listener hides the amount and Continue.
     */
    public static boolean populateSubSpinner(TransferBetweenAccountsStep2Fragment step2Fragment, TransferToType transferToType) {
        // Clears the error block left by a previous type before deciding whether this type needs
        // one.
        step2Fragment.errorLayout.setVisibility(View.GONE);
        switch(transferToType) {
            case ACCOUNTS:
                step2Fragment.subSpinnerLabel.setText(step2Fragment.getString(R.string.choose_transfer_account));
                step2Fragment.subSpinnerFrame.setVisibility(View.VISIBLE);
                ArrayList accountNames = step2Fragment.wireTransferData.getUserAccountNames();
                BaseMessageEntity.MessagesEntity message = step2Fragment.wireTransferData.getUserMessage();
                if (message != null) {
                    step2Fragment.firstErrorText.setText(step2Fragment.getString(R.string.accounts_beneficiaries_not_found));
                    step2Fragment.secondErrorText.setText(message.getValue());
                    // The service-level link appears only for messages flagged as service-level
                    // errors; otherwise it is hidden.
                    step2Fragment.showServiceLevelLink(message);
                    step2Fragment.errorLayout.setVisibility(View.VISIBLE);
                    step2Fragment.subSpinnerFrame.setVisibility(View.GONE);
                    return false;
                }

                step2Fragment.subSpinnerLabel.setText(step2Fragment.getString(R.string.choose_transfer_account));
                step2Fragment.subSpinnerFrame.setVisibility(View.VISIBLE);
                ListSpinnerAdapter adapter = new ListSpinnerAdapter<>(step2Fragment.getActivity(), accountNames);
                step2Fragment.subSpinner.setAdapter(adapter);
                break;
            case DEFINED_BENEFICIARY:
                ArrayList savedAccountNames = step2Fragment.wireTransferData.getSpecificAccountNames();
                BaseMessageEntity.MessagesEntity error = step2Fragment.wireTransferData.getSpecificMessage();
                if (error != null) {
                    step2Fragment.firstErrorText.setText(step2Fragment.getString(R.string.defined_beneficiaries_not_found));
                    step2Fragment.secondErrorText.setText(error.getValue());
                    step2Fragment.showServiceLevelLink(error);
                    step2Fragment.errorLayout.setVisibility(View.VISIBLE);
                    step2Fragment.subSpinnerFrame.setVisibility(View.GONE);
                    return false;
                }

                step2Fragment.subSpinnerLabel.setText(step2Fragment.getString(R.string.choose_beneficiary));
                step2Fragment.subSpinnerFrame.setVisibility(View.VISIBLE);
                // With no saved names the sub spinner is shown without setting a new adapter, and
                // the result is still true, so the amount fragment still appears.
                if (savedAccountNames == null) {
                    return true;
                }

                ListSpinnerAdapter adapter2 = new ListSpinnerAdapter<>(step2Fragment.getActivity(), savedAccountNames);
                step2Fragment.subSpinner.setAdapter(adapter2);
                break;
            // RANDOM_BENEFICIARY also lands here, but the type listener handles that type
            // separately and never calls this method with it.
            default:
                return false;
        }

        return true;
    }

    /**
     * Used for the random-beneficiary type when wireTransferData reports a user message. The first
     * error line is blanked, the random message text goes in the second, and the amount and
     * Continue are hidden so no transfer can start.
     */
    public static void showSingleBeneficiaryError(TransferBetweenAccountsStep2Fragment step2Fragment) {
        String errorMessageText = step2Fragment.wireTransferData.getRandomMessage().getValue();
        step2Fragment.firstErrorText.setText("");
        step2Fragment.secondErrorText.setText(errorMessageText);
        step2Fragment.showServiceLevelLink(step2Fragment.wireTransferData.getRandomMessage());
        step2Fragment.errorLayout.setVisibility(View.VISIBLE);
        step2Fragment.setContinueVisibility(View.GONE);
    }

    /**
     * Shows the failed transfer's message in a dialog under the given title (none for transfers
     * between the customer's own accounts); its OK starts a new wizard at the type step (the
     * wizard finishes and the same intent is started again).
     */
    public void showResultErrorDialog(String title, NetworkResult result) {
        // The dialog is added over the activity's content view. commitAllowingStateLoss lets the
        // commit go through even if it runs after the activity saved its state, instead of
        // throwing.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, SimpleDialogFragment.newInstance(null, title,
                result.message, getString(R.string.general_ok), SimpleDialogFragment.ButtonAction.BACK));
        transaction.commitAllowingStateLoss();
    }

    /**
     * A service-level message gets a clickable link line whose tap is handled by
     * ServiceLevelLinkListener; any other message hides the line.
     */
    public final void showServiceLevelLink(BaseMessageEntity.MessagesEntity message) {
        if (message.isServiceLevelError()) {
            linkErrorText.setVisibility(View.VISIBLE);
            SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(getString(R.string.dalraDex), new TransferBetweenAccountsStep2Fragment.ServiceLevelLinkListener());
            ViewUtils.resetAndSetOption(spannableTextBuilder, 0);
            linkErrorText.setText(spannableTextBuilder.text);
            // LinkMovementMethod is what lets the text view pass taps on to clickable spans.
            linkErrorText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            linkErrorText.setVisibility(View.GONE);
        }

    }

    /**
     * Maps a type spinner position back to its type by comparing numeric types, and returns null
     * for any other position.
     */
    public final TransferToType transferToForPosition(int position) {
        TransferToType transferToType = null;
        if (TransferToType.RANDOM_BENEFICIARY.getNumericType() == position) {
            transferToType = TransferToType.RANDOM_BENEFICIARY;
        } else if (TransferToType.DEFINED_BENEFICIARY.getNumericType() == position) {
            transferToType = TransferToType.DEFINED_BENEFICIARY;
        } else if (TransferToType.ACCOUNTS.getNumericType() == position) {
            transferToType = TransferToType.ACCOUNTS;
        }

        return transferToType;
    }

    /**
     * The visible frame sits over the sub spinner, so a tap on the frame opens the spinner's own
     * dropdown.
     */
    private class SubSpinnerClickListener implements View.OnClickListener {
        private SubSpinnerClickListener() {
        }

        @Override
        public void onClick(View v) {
            subSpinner.performClick();
        }
    }

    private class SubSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
        private SubSpinnerItemSelectedListener() {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only a different entry builds or refreshes the destination fragment. The type comes
            // from the type spinner, so the fragment matches the type currently shown.
            if (subSpinnerSelection != position) {
                TransferToType transferToType = transferToForPosition(transferToSpinner.getSelectedItemPosition());
                showInContainer(getOrCreateFragment(transferToType, false), R.id.transferDetailsContainer);
                // Moving focus to the root view takes it off any field of the previous
                // destination.
                rootView.requestFocus();
            }

            // Stored after the comparison so the next selection is compared with this one. Any
            // general messages are cleared for every selection.
            subSpinnerSelection = position;
            generalErrorLayout.removeAllViews();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Continue checks four things in order: a sub spinner choice, the destination details, the
     * amount and the date. A failure at one stage skips the later checks, and any failure returns
     * before a request is built.
     */
    private class ContinueClickListener implements View.OnClickListener {
        private ContinueClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The soft keyboard is hidden first so error messages and the next step are not
            // covered.
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
            }

            boolean destinationErrorsExist = false;
            boolean amountErrorsExist = false;
            boolean dateNotSelected = false;
            BeneficiaryDetailsFragment destinationFragment = null;
            // Each type uses its cached destination fragment; this assumes it was already created
            // by a selection.
            switch(transferTo) {
                case ACCOUNTS:
                    destinationFragment = myAccountsFragment;
                    break;
                case DEFINED_BENEFICIARY:
                    destinationFragment = definedBeneficiaryFragment;
                    break;
                case RANDOM_BENEFICIARY:
                    destinationFragment = randomBeneficiaryFragment;
                    break;
                default:
                    destinationFragment = null;
            }

            // For random beneficiaries the sub spinner frame is gone, so a selection of -1 does
            // not block Continue there.
            boolean subSpinnerNotSelected = subSpinnerFrame.getVisibility() == View.VISIBLE && subSpinnerSelection == -1;
            generalErrorLayout.removeAllViews();
            if (subSpinnerNotSelected) {
                generalErrorLayout.showLtrMessage(getString(R.string.transfer_between_choose_mutav_error), MessagesLinearLayout.MessageType.ERROR);
                generalErrorLayout.requestFocus();
            } else {
                destinationErrorsExist = !destinationFragment.validateDetails(true);
                if (!destinationErrorsExist) {
                    TransferToType transferToType = transferToForPosition(transferToSpinner.getSelectedItemPosition());
                    // updateExisting is true, so a fragment already showing only gets its balance
                    // line refreshed and keeps the amount being validated.
                    TransferAmountFragment detailsFragment = createOrUpdateDetailsFragment(TransferBetweenAccountsStep2Fragment.this, transferToType, null, true);
                    // Old amount errors are cleared before validate(true) decides again.
                    detailsFragment.amountEditText.hideError();
                    amountErrorsExist = !detailsFragment.amountEditText.validate(true);
                    // The date is checked only after the amount passes. TransferDateType.None
                    // means no date has been chosen yet.
                    if (!amountErrorsExist && detailsFragment.datePresenter.dateType.equals(TransferDateType.None)) {
                        generalErrorLayout.showLtrMessage(getString(R.string.transfer_between_accounts_choose_date_error), MessagesLinearLayout.MessageType.ERROR);
                        generalErrorLayout.requestFocus();
                        dateNotSelected = true;
                    }
                }
            }

            if (destinationErrorsExist || amountErrorsExist || subSpinnerNotSelected || dateNotSelected) {
                return;
            }

            // The builder gets the type, destination fragment, data, sub spinner position and the
            // cleaned amount from the stored detailsFragment, the same one just validated.
            TransferParamsBuilder builder = (new TransferParamsBuilder(transferTo, destinationFragment, wireTransferData, subSpinner.getSelectedItemPosition(), "I", AmountFormatter.cleanAmount(detailsFragment.amountEditText.getAmount())));
            transferParams = builder.buildParams();
            // Date extras are applied to the built params from a snapshot of the date presenter.
            TransferParamsBuilder.applyDateExtras(transferParams, detailsFragment.datePresenter.createSnapshot());
            RequestQueue appSession = ((FibiApplication)getActivity().getApplication()).getSession();
            SendToAccountRequest request = new SendToAccountRequest(new TransferCallback());
            request.setParams(transferParams);
            // The request goes onto the application session queue, and its result arrives later in
            // TransferCallback.
            appSession.enqueue(request);
            // The wizard moves on right after enqueueing, before any response has arrived.
            if (transferStepListener != null) {
                transferStepListener.onNextStep();
            }

        }
    }

    private class AccountSpinnerClickListener implements View.OnClickListener {
        private AccountSpinnerClickListener() {
        }

        @Override
        public void onClick(View v) {
            transferToSpinner.performClick();
        }
    }

    private class TransferToItemSelectedListener implements AdapterView.OnItemSelectedListener {
        private TransferToItemSelectedListener() {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The amount typed for the old type is cleaned and reformatted so it carries over into
            // the new amount fragment; it stays null when no amount fragment exists yet.
            String detailsAmount = null;
            if (detailsFragment != null) {
                detailsAmount = AmountFormatter.format(AmountFormatter.cleanAmount(detailsFragment.amountEditText.getAmount()));
            }

            // The destination fragment of the type being left is removed only if it is currently
            // visible. On the first selection there is no previous type to remove.
            if (transferToSelection != -1) {
                TransferToType transferToType = transferToForPosition(transferToSelection);
                switch(transferToType) {
                    case ACCOUNTS:
                        if (myAccountsFragment != null && myAccountsFragment.isVisible()) {
                            removeFragment(myAccountsFragment);
                        }
                        break;
                    case DEFINED_BENEFICIARY:
                        if (definedBeneficiaryFragment != null && definedBeneficiaryFragment.isVisible()) {
                            removeFragment(definedBeneficiaryFragment);
                        }
                        break;
                    case RANDOM_BENEFICIARY:
                        if (randomBeneficiaryFragment != null && randomBeneficiaryFragment.isVisible()) {
                            removeFragment(randomBeneficiaryFragment);
                        }
                }
            }

            // Stored before the branches so the next type change knows which fragment to remove.
            // The sub selection resets to -1 because the sub spinner list changes with the type.
            transferToSelection = position;
            subSpinnerSelection = -1;
            generalErrorLayout.removeAllViews();
            accountTypeTextView.setText(transferToLabels[position]);
            transferTo = transferToForPosition(position);
            // For non-random types the destination fragment appears only after a sub spinner
            // choice, so only the amount fragment is shown here.
            if (transferToForPosition(position) != TransferToType.RANDOM_BENEFICIARY) {
                if (!populateSubSpinner(TransferBetweenAccountsStep2Fragment.this, transferToForPosition(position))) {
                    setAmountAndContinueVisibility(TransferBetweenAccountsStep2Fragment.this, View.GONE);
                } else {
                    // Passing false builds a fresh amount fragment for the new type's account,
                    // seeded with the carried amount.
                    TransferAmountFragment detailsFragment = createOrUpdateDetailsFragment(TransferBetweenAccountsStep2Fragment.this, transferToForPosition(position), detailsAmount, false);
                    showInContainer(detailsFragment, R.id.withdrawalAmountContainer);
                }
            } else {
                subSpinnerFrame.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                // For random beneficiaries either the blocking error shows, or both the
                // destination fragment and the amount fragment are shown at once.
                if (wireTransferData.hasUserMessage()) {
                    showSingleBeneficiaryError(TransferBetweenAccountsStep2Fragment.this);
                } else {
                    showInContainer(getOrCreateFragment(TransferToType.RANDOM_BENEFICIARY, false), R.id.transferDetailsContainer);
                    TransferAmountFragment detailsFragment = createOrUpdateDetailsFragment(TransferBetweenAccountsStep2Fragment.this, transferToForPosition(position), detailsAmount, false);
                    showInContainer(detailsFragment, R.id.withdrawalAmountContainer);
                }
            }

            // getActivity returns null once the fragment is detached, so hiding the keyboard is
            // skipped in that case.
            FragmentActivity activity = getActivity();
            if(activity != null){
                ViewUtils.hideKeyboard(activity, accountTypeTextView);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * A tap on the service-level link starts the activity for the update-service-level action and
     * finishes the current one, which leaves the wizard.
     */
    private class ServiceLevelLinkListener implements SpannableTextBuilder.OnSpanClickListener {
        private ServiceLevelLinkListener() {
        }

        @Override
        public void onSpanClick(View widget, int position) {
            TransferBetweenAccountsStep2Fragment.this.startActivity(new Intent(NativeAction.ACTION_UPDATE_SERVICE_LEVEL.toString()), null);
            TransferBetweenAccountsStep2Fragment.this.getActivity().finish();
        }
    }

    /**
     * Receives the SendToAccountRequest result. UI work is posted with runOnUiThread; the rest of
     * onSuccess runs on whichever thread delivers the callback.
     */
    class TransferCallback implements SendToAccountRequest.SendToAccountListener {

        public final TransferBetweenAccountsStep2Fragment fragment = TransferBetweenAccountsStep2Fragment.this;

        private TransferCallback() {
        }

        @Override
        public void onSuccess(final TransferMoneyData transferMoneyData) {
            Activity activity = TransferBetweenAccountsStep2Fragment.this.getActivity();
            if (activity != null) {
                // The refresh runnable is handed over before the notify runnable, so it runs
                // first.
                activity.runOnUiThread(new RefreshBeneficiaryRunnable(this));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only non-account transfers notify the beneficiary fragment of their type
                        // of success.
                        if (transferTo != TransferToType.ACCOUNTS) {
                            // onlyCache returns the existing fragment without touching the sub
                            // spinner views.
                            getOrCreateFragment(transferTo, true).onTransferSucceeded(subSpinner.getSelectedItemPosition());
                        }

                    }
                });
            }

            // -1 marks a value that does not apply to the type. For a defined beneficiary at sub
            // position 2 with essence position 1, the listener gets definedReason 2, essenceCode
            // 1, and -1 for accountNumber and bankNumber.
            int definedReason = -1;
            int bankNumber = -1;
            int accountNumber = -1;
            int essenceCode = -1;
            // The type is read from the type spinner position. The type listener sets this and
            // transferTo together, so they agree.
            int selectedTransferTo = transferToSpinner.getSelectedItemPosition();
            TransferToType transferToType = transferToForPosition(selectedTransferTo);
            switch (transferToType) {
                case ACCOUNTS:
                    accountNumber = subSpinner.getSelectedItemPosition();
                    essenceCode = myAccountsFragment.getEssenceSelectedPosition();
                    break;
                case DEFINED_BENEFICIARY:
                    definedReason = subSpinner.getSelectedItemPosition();
                    essenceCode = definedBeneficiaryFragment.getEssenceSelectedPosition();
                    break;
                case RANDOM_BENEFICIARY:
                    bankNumber = randomBeneficiaryFragment.getBankSelectedPosition();
                    essenceCode = randomBeneficiaryFragment.getEssenceSelectedPosition();
                    break;
                default:
                    break;
            }
            // The amount is cleared after success, so the step shows an empty amount if the user
            // comes back to it.
            detailsFragment.amountEditText.clear();
            transferStepListener.onTransferConfirmed(transferParams,
                    wireTransferData,
                    transferMoneyData,
                    definedReason,
                    accountNumber,
                    bankNumber,
                    essenceCode);

        }

        @Override
        public void onError(final NetworkResult result) {
            Activity activity = TransferBetweenAccountsStep2Fragment.this.getActivity();
            if (activity != null) {
                // The same refresh runs first on failure as well.
                activity.runOnUiThread(new RefreshBeneficiaryRunnable(this));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Account transfers show the dialog with a null title; other types ask the
                        // cached beneficiary fragment for a title based on the result.
                        String errorTitle = null;
                        // Account transfers pass a null title to the error dialog. Other types
                        // take the title from the beneficiary fragment of their type.
                        if (transferTo != TransferToType.ACCOUNTS) {
                            errorTitle = getOrCreateFragment(transferTo, true).getErrorTitle(result);
                        }

                        showResultErrorDialog(errorTitle, result);
                    }
                });
            }

        }
    }

    /**
     * Implemented by the host activity and set in onAttach. onNextStep is called right after the
     * request is enqueued, onReset through notifyStepListenerReset, and onTransferConfirmed from a
     * successful response.
     */
    public interface TransferStepListener {
        void onNextStep();

        void onReset();

        /**
         * The int arguments are selection positions for the chosen type, with -1 for each one that
         * does not apply.
         */
        void onTransferConfirmed(TransferParams transferParams, WireTransferData wireTransferData, TransferMoneyData transferMoneyData, int definedReason, int accountNumber, int bankNumber, int essenceCode);
    }
}
