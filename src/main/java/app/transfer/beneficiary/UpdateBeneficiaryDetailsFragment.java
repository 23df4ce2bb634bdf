/*
 * Builds the update-beneficiary form in one of three modes: RANDOM_BENEFICIARY,
 * DEFINED_BENEFICIARY or ACCOUNTS. A static factory writes the mode into the shared static type
 * and into the argument Bundle, and onCreate and onCreateView copy it back from the Bundle before
 * they use it. onCreate reads the other arguments into fields, onCreateView inflates and wires the
 * form once, and configureForType locks or fills the fields for the mode. In the two non-random
 * modes a general spinner switches between entries and refills the fields; for beneficiaries it
 * also fetches details through the shared WireTransferCache.
 */
package app.transfer.beneficiary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.transfer_money.WireTransferData;
import com.evnenix.ui.transfer_money.TransferWizardActivity;
import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.dialog.adapters.ListSpinnerAdapter;
import app.ui.accessibility.AccessibilityUtils;

import java.util.ArrayList;

public class UpdateBeneficiaryDetailsFragment extends BeneficiaryDetailsFragment
{
  public FibiFontTextView centerTitle;
  public FibiFontTextView leftTitle;

  public ImageView closeButton;

  public RelativeLayout generalSpinnerLayout;

  public LinearLayout previousTransfersLayout2;

  public ImageView generalSpinnerSeparator;

  public Spinner generalSpinner;

  public FibiFontTextView generalSpinnerTextView;

  public ImageView generalDropDownArrow;

  /**
   * Labels for the general spinner in DEFINED_BENEFICIARY mode. The chosen position also indexes
   * the per-beneficiary values in wireTransferData.
   */
  public ArrayList<String> beneficiaryKeys;
  /**
   * Labels for the general spinner in ACCOUNTS mode, indexed in step with the user-account values
   * in wireTransferData.
   */
  public ArrayList<String> accountKeys;

  /**
   * Both general-spinner listeners read bank, branch and account values from this by position, so
   * it must be non-null whenever a selection fires.
   */
  public WireTransferData wireTransferData;

  public String beneficiaryName;

  /**
   * Bank spinner position for RANDOM_BENEFICIARY. It is -1 when the arguments lack it, and only
   * the random factory stores it.
   */
  public int bankIndex;
  public int beneficiaryIndex;
  /**
   * After onCreate this is one above the passed index, or -1 or lower to start the form in
   * free-text essence mode.
   */
  public int essenceIndex;

  /**
   * Text put in the essence edit field when essenceIndex is not a spinner position.
   */
  public String essencePosition;

  /**
   * General spinner position preselected in ACCOUNTS mode.
   */
  public int accountPosition;


  /**
   * The type goes into a static field and into the Bundle. Each instance restores the static field
   * from its Bundle before it configures itself.
   */
  public static UpdateBeneficiaryDetailsFragment newRandomBeneficiaryInstance(ArrayList<String> banks,
                                                                         ArrayList<String> essences,
                                                                         String bankName,
                                                                         String branchNum,
                                                                         String accountNum,
                                                                         int selectedEssencePosition,
                                                                         String strEssencePosition,
                                                                         String selectedBeneficiary,
                                                                         int index,
                                                                         WireTransferData wireTransferData)
  {
    type = BeneficiaryType.RANDOM_BENEFICIARY;
    UpdateBeneficiaryDetailsFragment fragment = new UpdateBeneficiaryDetailsFragment();

    Bundle args = new Bundle();
    // The Bundle copy survives when a later factory call for another mode overwrites the static
    // type, and applyTypeFromArguments restores the type from here.
    args.putSerializable("type", BeneficiaryType.RANDOM_BENEFICIARY);
    args.putStringArrayList("banks", banks);
    args.putStringArrayList("essences", essences);
    // Stored as given; onCreate adds one to it when it is 0 or more.
    args.putInt("essenceIndex", selectedEssencePosition);
    args.putString("essencesPosition", strEssencePosition);
    args.putString("bankName", bankName);
    args.putString("branchNumber", branchNum);
    args.putString("accountNumber", accountNum);
    args.putString("beneficiaryName", selectedBeneficiary);
    // Only this factory stores bankIndex, which later preselects the bank spinner.
    args.putInt("bankIndex", index);
    args.putParcelable("wireTransferData", wireTransferData);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Builds the DEFINED_BENEFICIARY form, with the bank, branch and account fields locked.
   * beneficiaryIndex preselects an entry of beneficiaryKeys in the general spinner. No bank list
   * or bankIndex is stored, so bankIndex reads back as -1.
   */
  public static UpdateBeneficiaryDetailsFragment newDefinedBeneficiaryInstance(ArrayList<String> essences,
                                                                          String beneficiaryKey,
                                                                          String bankName,
                                                                          String branchNumber,
                                                                          String accountNumber,
                                                                          int essenceIndex,
                                                                          int beneficiaryIndex,
                                                                         ArrayList<String> beneficiaryKeys, String strEssencePosition,
                                                                         WireTransferData wireTransferData)
  {
    type = BeneficiaryType.DEFINED_BENEFICIARY;
    UpdateBeneficiaryDetailsFragment fragment = new UpdateBeneficiaryDetailsFragment();

    Bundle args = new Bundle();
    args.putStringArrayList("essences", essences);
    args.putSerializable("type", BeneficiaryType.DEFINED_BENEFICIARY);
    args.putStringArrayList("beneficiariesKey", beneficiaryKeys);
    args.putString("MUTAV_KEY", beneficiaryKey);
    args.putString("bankName", bankName);
    args.putString("branchNumber", branchNumber);
    args.putString("accountNumber", accountNumber);
    args.putString("essencesPosition", strEssencePosition);
    args.putInt("essenceIndex", essenceIndex);
    args.putInt("beneficiaryIndexKey", beneficiaryIndex);
    args.putParcelable("wireTransferData", wireTransferData);
    fragment.setArguments(args);

    return fragment;
  }


  /**
   * Builds the ACCOUNTS form. The accounts list labels the general spinner and accountIndex
   * preselects one entry, with the fields locked as for a defined beneficiary.
   */
  public static UpdateBeneficiaryDetailsFragment newAccountInstance(ArrayList<String> essences,
                                                               String bankName,
                                                               String branchNumber,
                                                               String accountNumber,
                                                               int essenceIndex,
                                                               ArrayList<String> accounts,
                                                               String strEssencePosition,
                                                               int accountIndex,
                                                               WireTransferData wireTransferData)
  {
    type = BeneficiaryType.ACCOUNTS;
    UpdateBeneficiaryDetailsFragment fragment = new UpdateBeneficiaryDetailsFragment();

    Bundle args = new Bundle();
    args.putStringArrayList("essences", essences);
    args.putSerializable("type", BeneficiaryType.ACCOUNTS);
    args.putStringArrayList("accountsKey", accounts);
    args.putString("bankName", bankName);
    args.putString("branchNumber", branchNumber);
    args.putString("accountNumber", accountNumber);
    args.putString("essencesPosition", strEssencePosition);
    args.putInt("essenceIndex", essenceIndex);
    args.putInt("accountPositionKey", accountIndex);
    args.putParcelable("wireTransferData", wireTransferData);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Runs before super.onCreate so the static type matches this instance's arguments for all of
    // onCreate, even if another factory call changed it since.
    applyTypeFromArguments();
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null)
    {
      args.getStringArrayList("essences");
      beneficiaryKeys = args.getStringArrayList("beneficiariesKey");
      args.getStringArrayList("banks");
      accountKeys = args.getStringArrayList("accountsKey");
      bankName = args.getString("bankName");
      branchNumber = args.getString("branchNumber");
      accountNumber = args.getString("accountNumber");
      essenceIndex = args.getInt("essenceIndex");
      essencePosition = args.getString("essencesPosition");
      beneficiaryIndex = args.getInt("beneficiaryIndexKey");
      beneficiaryName = args.getString("beneficiaryName");
      // The -1 default covers the two factories that never store bankIndex.
      bankIndex = args.getInt("bankIndex", -1);
      accountPosition = args.getInt("accountPositionKey");
      wireTransferData = args.getParcelable("wireTransferData");

      // Shifts a real index up by one, so 0 becomes 1 and 3 becomes 4. A value of -1 stays -1 and
      // later puts the essence into free-text entry.
      if (essenceIndex > -1)
      {
        essenceIndex++;
      }
    }
  }

  /**
   * Copies the mode from the arguments into the shared static type. With no arguments or no stored
   * type, the static value stays as it was.
   */
  private void applyTypeFromArguments()
  {
    Bundle typeArgs = getArguments();
    if (typeArgs != null && typeArgs.getSerializable("type") != null)
    {
      type = (BeneficiaryType) typeArgs.getSerializable("type");
    }
  }

  /**
   * The close button leaves the screen through the activity's back handling.
   */
  private class BackClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View view)
    {
      getActivity().onBackPressed();
    }
  }

  /**
   * Tapping the label or the arrow opens the general spinner's dropdown, so the whole row works as
   * one control.
   */
  private class TextClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View view)
    {
      generalSpinner.performClick();
    }
  }

  private class SpinnerClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View view)
    {
      generalSpinner.performClick();
    }
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Done again here because onCreateView can run more than once for the same instance, and other
    // instances may have changed the static type in between.
    applyTypeFromArguments();
    // rootView is kept, so inflation, listener wiring and configureForType happen once per
    // instance; later calls redo only the steps after this block.
    if (rootView == null)
    {
      rootView = inflater.inflate(R.layout.transfer_beneficiary_details_fragment, null);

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


      // A null or empty list leaves the spinner without an adapter.
      if (banks != null && banks.size() > 0)
      {
        final ListSpinnerAdapter<String> banksAdapter = new ListSpinnerAdapter<String>(getActivity(), banks);
        bankSpinner.setAdapter(banksAdapter);
      }


      if (essences != null && essences.size() > 0)
      {
        final ListSpinnerAdapter<String> eAdapter = new ListSpinnerAdapter<String>(getActivity(), essences);
        essenceSpinner.setAdapter(eAdapter);
      }

      bankLayout.setOnClickListener(new BankLayoutClickListener());
      bankSpinner.setOnItemSelectedEvenIfSameSelected(new BankSelectedListener());
      essenceLayout.setOnClickListener(new EssenceLayoutClickListener());
      essenceSpinner.setOnItemSelectedEvenIfSameSelected(new EssenceSelectedListener());

      // One listener instance handles key, editor-action, focus and text-change events for the
      // essence field.
      EssenceInputListener essenceInputListener = new EssenceInputListener();

      essenceEditText.setOnKeyPreImeListener(essenceInputListener);
      essenceEditText.setOnEditorActionListener(essenceInputListener);
      essenceEditText.setOnFocusChangedListener(essenceInputListener);
      essenceEditText.addTextChangedListener(essenceInputListener);

      essenceDropDownArrow.setOnClickListener(new EssenceArrowClickListener());

      beneficiaryNameEditText.setOnKeyPreImeListener(new BeneficiaryNameListener());
      beneficiaryNameEditText.setOnEditorActionListener(new BeneficiaryNameListener());

      branchNumberEditText.setOnKeyPreImeListener(new BranchNumberKeyListener());

      accountNumberEditText.setOnKeyPreImeListener(new AccountNumberListener());
      accountNumberEditText.setOnEditorActionListener(new AccountNumberListener());
      essenceEditText.setSingleLine();
      essenceEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

      beneficiaryNameEditText.setSingleLine();
      beneficiaryNameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);



      // Runs only after every field is looked up and every listener attached, because it reads,
      // fills and disables those views.
      configureForType();

      rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRefresher(this));
    }

    ViewUtils.applyAccessibilityActions(essenceSpinner, new Integer[]{4});
    ViewUtils.applyAccessibilityActions(bankSpinner, new Integer[]{4});

    View view = rootView;
    // Reset on every call, including calls that reuse rootView.
    detailsView.setBackground(getResources().getDrawable(R.drawable.bg_white_mid));
    centerTitle = (FibiFontTextView) view.findViewById(R.id.transferBeneficiaryCenterTitle);
    closeButton = (ImageView) view.findViewById(R.id.transferBeneficiaryCloseButton);

    centerTitle.setVisibility(View.VISIBLE);
    closeButton.setVisibility(View.VISIBLE);


    leftTitle = (FibiFontTextView) view.findViewById(R.id.transferBeneficiaryLeftTitleTextView);
    // Uses the same view id as previousTransfersLayout, so it finds that same layout and hides it
    // in every mode.
    previousTransfersLayout2 = (LinearLayout) view.findViewById(R.id.transferBeneficiaryPreviousTransfersLayout);
    leftTitle.setVisibility(View.GONE);
    previousTransfersLayout2.setVisibility(View.GONE);



    // These are looked up after configureForType has already run, so configureForType must not use
    // them.
    generalSpinnerLayout = (RelativeLayout) detailsView.findViewById(R.id.beneficiaryGeneralSpinnerLayout);
    generalSpinnerTextView = (FibiFontTextView) detailsView.findViewById(R.id.beneficiaryGeneralSpinnerTextView);
    generalDropDownArrow = (ImageView) detailsView.findViewById(R.id.beneficiaryGeneralDropDownArrow);
    generalSpinnerSeparator = (ImageView) detailsView.findViewById(R.id.beneficiaryGeneralSpinnerSeparator);
    generalSpinner = (Spinner) detailsView.findViewById(R.id.beneficiaryGeneralSpinner);

    closeButton.setOnClickListener(new BackClickListener());
    generalSpinnerTextView.setOnClickListener(new TextClickListener());
    generalDropDownArrow.setOnClickListener(new SpinnerClickListener());

    // Only DEFINED_BENEFICIARY and ACCOUNTS get the general spinner. Each binds its own label
    // list, preselects the stored position and attaches the listener that refills the fields.
    switch (type)
    {
      case DEFINED_BENEFICIARY:
        final ListSpinnerAdapter<String> bAdapter = new ListSpinnerAdapter<String>(getActivity(), beneficiaryKeys);
        generalSpinner.setAdapter(bAdapter);
        // beneficiaryIndex must be a valid position in beneficiaryKeys, because the listener reads
        // the same position from wireTransferData.
        generalSpinner.setSelection(beneficiaryIndex);
        generalSpinner.setOnItemSelectedListener(new BeneficiarySelectedListener());
        break;
      case ACCOUNTS:
        final ListSpinnerAdapter<String> aAdapter = new ListSpinnerAdapter<String>(getActivity(), accountKeys);
        generalSpinner.setAdapter(aAdapter);
        generalSpinner.setSelection(accountPosition);
        generalSpinner.setOnItemSelectedListener(new AccountSelectedListener());
        break;
      // Returning here skips making generalSpinnerLayout visible, and getSelectedPosition checks
      // that visibility.
      default:
        // Other types have no general spinner to show
        return view;

    }

    // With the row visible, getSelectedPosition reports the spinner's position instead of -1.
    generalSpinnerLayout.setVisibility(View.VISIBLE);
    generalSpinnerSeparator.setVisibility(View.VISIBLE);


    return view;
  }

  /**
   * Applies mode-specific state to the newly built form. It runs from onCreateView only while
   * rootView is first created.
   */
  @Override
  public void configureForType()
  {
    switch (type)
    {
      // Both non-random modes grey out and disable the bank, branch and account fields and hide
      // the name field and the history row. They also remove the bank click listener so the bank
      // cannot be picked.
      case ACCOUNTS:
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

        if (type == BeneficiaryType.ACCOUNTS)
        {
          fourthSeparator.setVisibility(View.GONE);
        }
        bankDropDownArrow.setVisibility(View.GONE);
        bankLayout.setOnClickListener(null);

        // Only non-empty values are written here; a null or empty value leaves the view's current
        // text.
        if (bankName != null && bankName.length() > 0)
        {
          bankTextView.setText(bankName);
        }

        if (branchNumber != null && branchNumber.length() > 0)
        {
          branchNumberEditText.setText(branchNumber);
        }

        if (accountNumber != null && accountNumber.length() > 0)
        {
          accountNumberEditText.setText(accountNumber);
        }

        // For a defined beneficiary with a key, details are fetched straight away and
        // TransferResultCallback gets the reply.
        if (type == BeneficiaryType.DEFINED_BENEFICIARY && mutavKey != null)
        {
          // Inside the wizard activity the wizard moves on a step; in any other activity the
          // loading overlay is shown instead.
          if (getActivity() instanceof TransferWizardActivity)
          {
            ((TransferWizardActivity) getActivity()).onNextStep();
          }
          else
          {
            getActivity().findViewById(R.id.updateBeneficiaryDetailsLoadingLayout).setVisibility(View.VISIBLE);
          }
          TransferWizardActivity.dataCache.fetchWireTransferData(mutavKey, new TransferResultCallback(this));
        }
        break;
      default:
        break;
    }

    // If we have an essence to start with, we want to show it as selected

    if (essenceIndex > -1)
    {
      // essenceIndex already includes the +1 shift from onCreate.
      essenceSpinner.setSelection(essenceIndex);
    }
    else
    {
      // A negative index means the essence is free text: the edit field is filled with
      // essencePosition and the keyboard is hidden.
      toggleEssenceEditing(true, false);
      essenceEditText.setText(essencePosition);
      hideKeyboard();
    }

    // DEFINED_BENEFICIARY returns early, keeping only the non-empty values set above.
    // RANDOM_BENEFICIARY and ACCOUNTS fall through and set branch and account unconditionally,
    // even to null.
    switch (type)
    {
      case RANDOM_BENEFICIARY:
        beneficiaryNameEditText.setText(beneficiaryName);
        // Uses the bank index passed to newRandomBeneficiaryInstance.
        bankSpinner.setSelection(bankIndex);
        break;
      case ACCOUNTS:
        bankTextView.setText(bankName);
        break;
      default:
        return;
    }

    branchNumberEditText.setText(branchNumber);
    accountNumberEditText.setText(accountNumber);
  }

  /**
   * Returns the general-spinner position in DEFINED_BENEFICIARY and ACCOUNTS modes and -1 when
   * that row is not visible. It reads view fields, so it must be called after onCreateView.
   */
  public int getSelectedPosition()
  {
    if (generalSpinnerLayout.getVisibility() == View.VISIBLE)
    {
      return generalSpinner.getSelectedItemPosition();
    }

    return -1;
  }

  /**
   * Refills the locked fields from wireTransferData at the chosen position. If a key is present it
   * then shows the loading overlay and fetches details, and BeneficiaryDataListener later posts a
   * BeneficiaryDetailsUpdater that can overwrite the bank text as "number - name" along with
   * branch and account.
   */
  class BeneficiarySelectedListener implements AdapterView.OnItemSelectedListener
  {

    // Lets the loader callback reach the fragment
    final UpdateBeneficiaryDetailsFragment fragment = UpdateBeneficiaryDetailsFragment.this;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
      // The label list and wireTransferData are read at the same position i, so both must cover at
      // least i + 1 entries.
      getGeneralSpinnerTextView(UpdateBeneficiaryDetailsFragment.this).setText((CharSequence) getBeneficiaryKeys(UpdateBeneficiaryDetailsFragment.this).get(i));

      bankName = getWireTransferData(UpdateBeneficiaryDetailsFragment.this).getSpecificBankNumber(i);

      branchNumber = getWireTransferData(UpdateBeneficiaryDetailsFragment.this).getSpecificBranchNumber(i);

      accountNumber = getWireTransferData(UpdateBeneficiaryDetailsFragment.this).getSpecificAccountNumber(i);

      bankTextView.setText(bankName);
      branchNumberEditText.setText(branchNumber);
      accountNumberEditText.setText(accountNumber);

      // The fetch key is mutavKey whatever i is; once the cache holds a reply for that key, the
      // listener is answered at once.
      if (mutavKey != null)
      {
        getActivity().findViewById(R.id.updateBeneficiaryDetailsLoadingLayout).setVisibility(View.VISIBLE);
        // Passing this listener lets BeneficiaryDataListener reach the fragment through its
        // fragment field.
        TransferWizardActivity.dataCache.fetchWireTransferData(mutavKey, new BeneficiaryDataListener(this));
      }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }
  }

  /**
   * Refills the fields from the user-account values in wireTransferData at the chosen position. No
   * fetch follows, unlike beneficiary selection.
   */
  private class AccountSelectedListener implements AdapterView.OnItemSelectedListener
  {

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
      getGeneralSpinnerTextView(UpdateBeneficiaryDetailsFragment.this).setText((CharSequence) getAccountKeys(UpdateBeneficiaryDetailsFragment.this).get(i));

      // In this mode the bank text shows the account label from wireTransferData.
      bankName = getWireTransferData(UpdateBeneficiaryDetailsFragment.this).getUserAccountLabel(i);
      branchNumber = getWireTransferData(UpdateBeneficiaryDetailsFragment.this).getUserBranchNumber(i);

      bankTextView.setText(bankName);
      branchNumberEditText.setText(branchNumber);
      accountNumber = getWireTransferData(UpdateBeneficiaryDetailsFragment.this).getUserAccountNumber(i);
      accountNumberEditText.setText(accountNumber);


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }
  }

  /**
   * Static accessors for the inner listeners. Each returns the field as it stands, so it is null
   * until onCreate or onCreateView has set it.
   */
  public static ArrayList getAccountKeys(UpdateBeneficiaryDetailsFragment beneficiaryDetailsFragment2)
  {
    return beneficiaryDetailsFragment2.accountKeys;
  }

  public static FibiFontTextView getGeneralSpinnerTextView(UpdateBeneficiaryDetailsFragment beneficiaryDetailsFragment2)
  {
    return beneficiaryDetailsFragment2.generalSpinnerTextView;
  }

  public static ArrayList getBeneficiaryKeys(UpdateBeneficiaryDetailsFragment beneficiaryDetailsFragment2)
  {
    return beneficiaryDetailsFragment2.beneficiaryKeys;
  }

  public static WireTransferData getWireTransferData(UpdateBeneficiaryDetailsFragment wireTransferFragment)
  {
    return wireTransferFragment.wireTransferData;
  }

  public static Spinner getGeneralSpinner(UpdateBeneficiaryDetailsFragment fragment)
  {
    return fragment.generalSpinner;
  }
}
