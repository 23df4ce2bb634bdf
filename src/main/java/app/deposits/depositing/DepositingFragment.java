/*
 * Builds and drives the screen where a user sets up a one-time deposit or a savings plan from
 * deposit parameters passed in as arguments, then submits it. onCreate reads the parameters and
 * the view model, and onViewCreated picks a deposit type and shows only the sections that type
 * needs. The inner listener classes write user input back into the fragment's public fields.
 * updateDestinationAmount recomputes the total whenever an amount changes, and submitDeposit reads
 * all the fields to call the view model. When the update result arrives, ViewModelObserver hands
 * the returned data to the next step fragment; the listeners read the binding and data set up in
 * onViewCreated, so it must finish first.
 */
package app.deposits.depositing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.BaseActivity;
import app.account.DepositParams;
import app.account.DepositParams.DepositKind;
import app.account.DepositParams.DepositMessageData;
import app.account.DepositParams.DepositType;
import app.databinding2.NewDepositsBinding;
import app.ui.base.PermissionFragment;
import app.dialog.TwoButtonDialog;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.SpannableTextBuilder;
import app.intent.ViewUtils;


import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.new_deposits.depositing.FibiNewDepositsDepositingActivity;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsDeposingAmountView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsDepositPeriodView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTargetView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTwoOptionsView;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * All form state lives in public fields, so the static helpers and the inner listener classes read
 * and write it directly rather than through accessors.
 */
public final class DepositingFragment extends PermissionFragment {

  /**
   * Only null-checked here: the result observer and the rate link do nothing unless something has
   * set it.
   */
  public DepositingCallback callback;

  public NewDepositsBinding mainBinding;

  /**
   * Set from the period check (onViewCreated and PeriodChangeListener), not from the amount;
   * submitDeposit reads it only when hasPeriodOptions is true.
   */
  public boolean isAmountValid;
  /**
   * True when the last main amount passed validateAmount with a value above zero
   * (AmountChangeListener); submitDeposit requires it to be true.
   */
  public boolean hasSavingAmountError;
  /**
   * Set from the data's renew option for one-time deposits; when true, submitDeposit sends
   * renewTypeSelected as the code "1" or "2".
   */
  public boolean hasRenewType;
  /**
   * True only when the data lists period options; submission then also needs an accepted period
   * and sends isFinishDate as an option code.
   */
  public boolean hasPeriodOptions;
  public boolean renewTypeSelected;

  /**
   * Text returned by the amount view's setCurrency; it is appended after the formatted minimum
   * deposit in the terms view.
   */
  public String minDepositText;

  /**
   * Code of the chosen target, set by selectTarget; submitDeposit requires it to be non-null.
   */
  public String targetIndicator;
  public String nickname = "";
  /**
   * Projected total, minPeriod times enteredAmount plus minAmount, recomputed by
   * updateDestinationAmount.
   */
  public int totalAmount;

  /**
   * Target views in DepositTarget index order, so position i in this list is the view for
   * fromIndex(i).
   */
  public List<FibiNewDepositsTargetView> targets;

  public DepositToDepositViewModel viewModel;

  public DepositParams depositData;

  public DepositType depositType;
  /**
   * Last validated main amount, or 0 when the input failed validation.
   */
  public int enteredAmount;
  /**
   * Last validated one-time amount from the second amount view, or 0 when invalid or unset; it is
   * added once to the total and sent as the one-time amount.
   */
  public int minAmount;
  /**
   * "0" stands for the finish-date option, otherwise the chosen number of days or months; it must
   * parse as an integer when submitDeposit runs.
   */
  public String periodValue = "0";
  public boolean isFinishDate = true;
  /**
   * Start date sent with the request; it is reset by the deposit-type setup, the period listener
   * and the date picker.
   */
  public Date firstDepositDate = ViewUtils.getTodayDate();
  /**
   * Set by validateAmount on failure; submitDeposit shows it when it is non-empty.
   */
  public String amountErrorText = "";
  /**
   * Starts empty, is filled when period options are shown or a chosen period is out of range, and
   * is cleared again once a period is accepted.
   */
  public String periodErrorText = "";

  /**
   * Only cleared here, in onDestroyView.
   */
  public HashMap viewCache;

  /**
   * Stores the parameters under the same argument key that onCreate reads back.
   */
  public static final DepositingFragment newInstance(DepositParams data) {
    DepositingFragment depositingFragment = new DepositingFragment();
    ViewUtils.setParcelableArgument("DEPOSIT_TO_DEPOSIT_EXTRA", data, depositingFragment);
    return depositingFragment;
  }

  /**
   * Marks the view at index as selected and clears every other one, so exactly one target is
   * selected when index is inside the list. The chosen target's indicator is kept for submission,
   * and the nickname field gets the view's title, or is emptied for OTHER. Index must map to a
   * target through fromIndex, since the boolean check below unboxes the result.
   */
  public static final void selectTarget(DepositingFragment fragment, int index) {
    int size = fragment.targets.size();
    for (int i = 0; i < size; i++) {
      if (i == index) {
        DepositTarget target = DepositTarget.Companion.fromIndex(index);
        fragment.targetIndicator = target != null ? target.getIndicator() : null;
        fragment.targets.get(index).setTitleSelection(true);
        fragment.targets.get(index).setSelected(true);
        Boolean isOther;
        if (target != null) {
          isOther = target.equals(DepositTarget.OTHER);
        } else {
          isOther = null;
        }
        String title;
        // For OTHER the preset title is not used as a nickname.
        if (!isOther) {
          TextView titleView = (FibiFontTextView) fragment.targets.get(index).findViewById(R.id.title);
          title = titleView.getText().toString();
        } else {
          title = "";
        }
        fragment.nickname = title;
        // Once NicknameWatcher is attached, this text also goes through its pattern check, which
        // sets nickname again.
        fragment.mainBinding.depositNickname.setText(fragment.nickname);
        // The soft keyboard is hidden only when the activity has a focused view.
        Activity activity = fragment.getActivity();
        if (activity != null) {
          View currentFocus = activity.getCurrentFocus();
          if (currentFocus != null) {
            ViewUtils.hideKeyboard(fragment.getActivity(), currentFocus);
          }
        }
      } else {
        fragment.targets.get(i).setTitleSelection(false);
        fragment.targets.get(i).setSelected(false);
      }
    }
  }

  /**
   * Gets the view model through the host activity and reads back the deposit parameters stored by
   * newInstance.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    androidx.fragment.app.FragmentActivity fragmentActivity = Objects.requireNonNull(getActivity());
    viewModel = (DepositToDepositViewModel) ViewUtils.getViewModelWithKey(fragmentActivity, DepositToDepositViewModel.class,
        "ViewModelProviders.of(ac\u2026ionViewModel::class.java]");
    Bundle bundle = getArguments();
    depositData = (DepositParams) bundle.getParcelable("DEPOSIT_TO_DEPOSIT_EXTRA");
    Boolean depositToDeposit = depositData != null ? depositData.isDepositToDeposit : null;
    // Unboxing makes the flag required: arguments without deposit data or without
    // isDepositToDeposit fail here, before any view is built.
    depositToDeposit.booleanValue();
  }

  /**
   * Inflates through data binding and keeps the binding; every later step reads views through
   * mainBinding.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_depositing_layout, container, false);
    this.mainBinding = (NewDepositsBinding) binding;
    return mainBinding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Chooses the deposit type, then configures, in this order, the sections that type needs, the
   * title, the description, the target views, the terms and the submit button.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    LinearLayout mainLayout = mainBinding.optionsLayout;
    // Touch listeners are attached across the whole options layout before any other setup.
    attachTouchListeners(mainLayout);
    DepositType type;
    if (depositData != null) {
      DepositMessageData message = (DepositMessageData) depositData.message;
      DepositKind kind = DepositKind.Companion.fromCode(message.kindCode);
      // Reads as (unknown kind and indicator "1") or kind OneTime. Example: a kindCode matching no
      // kind with oneTimeIndicator "1" gives Deposit; any other combination becomes a saving type.
      if (kind == null && Objects.equals(message.oneTimeIndicator, "1") || kind == DepositKind.OneTime) {
        type = DepositType.Deposit;
      } else {
        CharSequence oneTimeKevaAmount = message.oneTimeKevaAmount;
        // A saving with a non-empty one-time amount becomes SavingWithOneTimeDeposit, otherwise
        // plain Saving.
        type = oneTimeKevaAmount == null || oneTimeKevaAmount.length() == 0 ? DepositType.Saving
            : DepositType.SavingWithOneTimeDeposit;
      }
    } else {
      type = null;
    }
    this.depositType = type;
    // One-time deposit: a single amount, an optional renew choice and an optional period choice.
    if (depositType == DepositType.Deposit) {
      String minAmountText = depositData != null ? ((DepositMessageData) depositData.message).minAmount : null;
      // The minimum and maximum amounts must be present for the amount range; a missing one throws
      // here.
      Objects.requireNonNull(minAmountText);
      String maxAmountText = depositData != null ? ((DepositMessageData) depositData.message).maxAmount : null;
      Objects.requireNonNull(maxAmountText);
      setupAmountSection(R.string.new_deposits_depositing_amount_title_one_time, minAmountText, maxAmountText);
      Boolean hasRenewOption = depositData != null ? depositData.hasRenewOption(1) : null;
      // Unboxed, so hasRenewOption must return non-null when the data exists.
      hasRenewType = hasRenewOption;
      if (hasRenewType) {
        mainBinding.renewTypeTitle.setOnClickListener(new SubmitClickListener(this));
        ViewUtils.setTextFromFragment(mainBinding.renewTypeTitle, "mainBinding.renewTypeTitle", this,
            R.string.new_deposits_depositing_renew_type_title);
        mainBinding.renewTypeTitle.setVisibility(View.VISIBLE);
        mainBinding.twoOptionsView.setVisibility(View.VISIBLE);
        // The option view starts with the first option selected, so renewTypeSelected starts true
        // to match; TwoOptionsListener keeps it in step afterwards.
        mainBinding.twoOptionsView.setOptionTypeSelection(true);
        mainBinding.twoOptionsView.setViewListener(new TwoOptionsListener());
        this.renewTypeSelected = true;
      } else {
        mainBinding.renewTypeTitle.setVisibility(View.GONE);
        mainBinding.twoOptionsView.setVisibility(View.GONE);
      }
      Integer minPeriod = depositData != null ? depositData.getMinPeriod() : null;
      Objects.requireNonNull(minPeriod);
      // the period unit is given in days
      Boolean isDays = depositData != null
          ? Objects.equals(((DepositMessageData) depositData.message).periodUnit, "\u05dd\u05d9\u05de\u05d9") : null;
      // The default start date is today plus the minimum period, counted in days or months
      // depending on the unit check above.
      firstDepositDate = calculateDate(minPeriod, isDays);
      CharSequence periodOptions = depositData != null ? ((DepositMessageData) depositData.message).periodOptions : null;
      // Without period options the period section stays hidden, and submission skips the period
      // check.
      if (periodOptions == null || periodOptions.length() == 0) {
        mainBinding.periodByTitle.setVisibility(View.GONE);
        mainBinding.periodView.setVisibility(View.GONE);
      } else {
        // With period options the period starts invalid and carries a prompt error until
        // PeriodChangeListener accepts a choice, so submitting before choosing shows this text.
        periodErrorText = getString(R.string.new_deposits_depositing_period_options_error);
        hasPeriodOptions = true;
        isAmountValid = false;
        mainBinding.periodByTitle.setVisibility(View.VISIBLE);
        mainBinding.periodView.setVisibility(View.VISIBLE);
        ViewUtils.setTextFromFragment(mainBinding.periodByTitle, "mainBinding.periodByTitle", this,
            R.string.new_deposits_depositing_period_options_title);
        mainBinding.periodView.setOnChangeListener(new PeriodChangeListener());
        FibiNewDepositsDepositPeriodView periodView = mainBinding.periodView;
        Object[] titleArgs = new Object[2];
        titleArgs[0] = depositData != null ? ((DepositMessageData) depositData.message).periodOptions : null;
        String period = depositData != null ? ((DepositMessageData) depositData.message).period : null;
        Objects.requireNonNull(period);
        titleArgs[1] = period;
        // The title is filled from two format arguments: the period options text and the period.
        periodView.setDaysOrMonthsTitle(getString(R.string.new_deposits_depositing_period_days_or_months_title, titleArgs));
        Boolean unitIsDays = depositData != null
            ? Objects.equals(((DepositMessageData) depositData.message).periodUnit, "\u05dd\u05d9\u05de\u05d9") : null;
        boolean periodInDays = unitIsDays;
        // The date limits run from today plus the minimum period to today plus the maximum period,
        // in epoch milliseconds; a null period leaves that limit null.
        Date minDate = calculateDate(depositData != null ? depositData.getMinPeriod() : null, periodInDays);
        Long minTime = minDate != null ? Long.valueOf(minDate.getTime()) : null;
        Date maxDate = calculateDate(depositData != null ? depositData.getMaxPeriod() : null, periodInDays);
        mainBinding.periodView.setDateLimits(minTime, maxDate != null ? Long.valueOf(maxDate.getTime()) : null);
      }
    } else {
      // Saving types: an amount per deposit, a destination total, and either a one-time amount or
      // a first-deposit date.
      String minAmountText = depositData != null ? ((DepositMessageData) depositData.message).minAmount : null;
      Objects.requireNonNull(minAmountText);
      String maxAmountText = depositData != null ? ((DepositMessageData) depositData.message).maxAmount : null;
      Objects.requireNonNull(maxAmountText);
      setupAmountSection(R.string.new_deposits_depositing_amount_title, minAmountText, maxAmountText);
      if (this.depositType != DepositType.Deposit) {
        mainBinding.destinationLayout.setVisibility(View.VISIBLE);
        mainBinding.destinationTitle.setOnClickListener(new CancelClickListener(this));
        mainBinding.destinationTitle.setText(getString(R.string.new_deposits_depositing_destination_finish));
        // Shows the initial total before any amount is entered; with both amounts at 0 it shows 0.
        updateDestinationAmount();
      }
      // With a one-time amount, a second amount view collects it; its validated value lands in
      // minAmount and is added to the total.
      if (this.depositType == DepositType.SavingWithOneTimeDeposit) {
        CharSequence oneTimeKevaAmount = depositData != null
            ? ((DepositMessageData) depositData.message).oneTimeKevaAmount : null;
        boolean noOneTimeAmount = oneTimeKevaAmount == null || oneTimeKevaAmount.length() == 0;
        mainBinding.oneTimeKevaText.setVisibility(noOneTimeAmount ? View.GONE : View.VISIBLE);
        ViewUtils.setTextFromFragment(mainBinding.oneTimeKevaText, "mainBinding.oneTimeKevaText", this,
            R.string.new_deposits_depositing_one_time_keva_text);
        mainBinding.oneTimeKevaDepositAmountDetailsView.setVisibility(noOneTimeAmount ? View.GONE : View.VISIBLE);
        ViewUtils.setTextFromFragment(mainBinding.oneTimeKevaDepositAmountDetailsView.getBinding().title,
            "mainBinding.oneTimeKevaD\u2026DetailsView.binding.title", this,
            R.string.new_deposits_depositing_amount_title_one_time_keva);
        LinearLayout amountToDepositLink = mainBinding.oneTimeKevaDepositAmountDetailsView.getBinding().amountToDepositLink;
        // The second view shows no rate link; only the main amount view has one.
        amountToDepositLink.setVisibility(View.GONE);
        FibiNewDepositsDeposingAmountView oneTimeAmountView = mainBinding.oneTimeKevaDepositAmountDetailsView;
        String oneTimeMin = depositData != null ? ((DepositMessageData) depositData.message).oneTimeKevaMinAmount : null;
        oneTimeAmountView.setAmountRange(oneTimeMin,
            depositData != null ? ((DepositMessageData) depositData.message).oneTimeKevaMaxAmount : null);
        mainBinding.oneTimeKevaDepositAmountDetailsView.setViewListener(new SavingAmountListener());
      } else {
        // Plain saving: the user picks the first deposit date, starting from today.
        mainBinding.firstDepositDateLayout.setVisibility(View.VISIBLE);
        mainBinding.firstDepositDateLayout.setOnClickListener(new DatePickerOpener());
        ViewUtils.setTextFromFragment(mainBinding.firstDepositDateTitle, "mainBinding.firstDepositDateTitle", this,
            R.string.new_deposits_depositing_first_deposit_date);
        TextView firstDepositDateValue = mainBinding.firstDepositDateValue;
        DatePattern pattern = DatePattern.DDMMYYYY_WithSlash;
        firstDepositDateValue.setText(ViewUtils.formatDate(ViewUtils.getTodayDate(), pattern));
        firstDepositDate = ViewUtils.getTodayDate();
      }
    }

    TextView depositName = mainBinding.depositName;
    // the deposit name is wrapped in right-to-left marks
    StringBuilder nameBuilder = new StringBuilder().append("\u200f");
    String nameText = ViewUtils.appendTwoStrings(nameBuilder,
        depositData != null ? ((DepositMessageData) depositData.message).depositName : null, "\u200f");
    // The wrapped name is inserted into the title string and then located again by findRange, so
    // only that part gets the larger font, medium typeface, colour and underline.
    SpannableTextBuilder textBuilder = new SpannableTextBuilder(getString(R.string.new_deposits_depositing_deposit_to_title, nameText));
    SpannableTextBuilder.SpanRange titleRange = textBuilder.findRange(nameText);
    androidx.fragment.app.FragmentActivity boundActivity = Objects.requireNonNull(ViewUtils.bindResourceToActivity(this, titleRange, R.dimen.font_size_24));
    titleRange.addStringRes(boundActivity, R.string.reforma_medium);
    androidx.fragment.app.FragmentActivity fragmentActivity = Objects.requireNonNull(getActivity());
    titleRange.addColor(androidx.core.content.ContextCompat.getColor(fragmentActivity, R.color.gto_yellow_line));
    titleRange.addUnderline();
    depositName.setText(textBuilder.text);
    // Recomputed here as well, so the total is filled in for every deposit type, not only saving.
    updateDestinationAmount();
    CharSequence description = depositData != null ? depositData.getDescription() : null;
    // The description block appears only when the data has non-empty description text.
    if (description != null && description.length() != 0) {
      mainBinding.depositDescLayout.setVisibility(View.VISIBLE);
      ViewUtils.setTextFromFragment(mainBinding.depositDescTitle, "mainBinding.depositDescTitle", this,
          R.string.new_deposits_depositing_desc_title);
      mainBinding.depositDescContent.setText(depositData != null ? depositData.getDescription() : null);
    }

    // Runs on the UI thread after a 100 ms delay instead of immediately.
    mainBinding.scrollView.postDelayed(new ScrollToBottomRunnable(this), 100L);
    // Listed in DepositTarget index order, not layout order: slot 0 (NEEDS) is targetView3 and
    // slot 6 (OTHER) is targetView4.
    FibiNewDepositsTargetView[] views = new FibiNewDepositsTargetView[7];
    NewDepositsBinding binding = mainBinding;
    views[0] = binding.targetView3;
    views[1] = binding.targetView2;
    views[2] = binding.targetView1;
    views[3] = binding.targetView6;
    views[4] = binding.targetView5;
    views[5] = binding.targetView7;
    views[6] = binding.targetView4;
    this.targets = java.util.Arrays.asList(views);
    int size = targets.size();
    for (int i = 0; i < size; i++) {
      // Each listener gets its list position, which matches the DepositTarget index.
      targets.get(i).setOnClickListener(new PositionClickListener(this, i));
    }

    String indicator;
    DepositTarget target;
    // The data's target indicator picks the initial target; the data must carry one of the codes
    // "1" to "7" for the index lookup below.
    if (depositData != null && (indicator = ((DepositMessageData) depositData.message).targetIndicator) != null) {
      target = DepositTarget.Companion.fromIndicator(indicator);
    } else {
      target = null;
    }
    Integer targetIndex = target != null ? target.getIndex() : null;
    // Clicking the view runs its click listener, the same path as a user tap.
    targets.get(targetIndex).performClick();

    // Attached after the initial target click.
    mainBinding.depositNickname.addTextChangedListener(new NicknameWatcher());
    mainBinding.depositNicknameTitle.setOnClickListener(new NicknameFocusListener(this));
    mainBinding.termsView.setPeriod(depositData != null ? ((DepositMessageData) depositData.message).period : null);
    mainBinding.termsView.setInterest(depositData != null ? ((DepositMessageData) depositData.message).interest : null);
    mainBinding.termsView.setLinkage(depositData != null ? ((DepositMessageData) depositData.message).linkage : null);
    String minDeposit = AmountFormatter.formatAmount(
        depositData != null ? ((DepositMessageData) depositData.message).minDeposit : null, 0);
    // Example: minDeposit "1000" is formatted with 0 decimals, then followed by a space and
    // minDepositText from setupAmountSection.
    mainBinding.termsView.setMinDeposit(minDeposit + " " + this.minDepositText);
    mainBinding.termsView.setExitDate(depositData != null ? ((DepositMessageData) depositData.message).exitDate : null);
    mainBinding.termsView.setRenewType(depositData != null ? ((DepositMessageData) depositData.message).renewType : null);
    String currency = depositData != null ? ((DepositMessageData) depositData.message).currency : null;
    // A currency equal to one resource string is replaced by another for display; any other value
    // is shown unchanged.
    if (Objects.equals(currency, getString(R.string.quatevik_ils))) {
      currency = getString(R.string.nis);
    }
    mainBinding.termsView.setCurrency(currency);
    mainBinding.termsView.setAddAmountType(
        depositData != null ? ((DepositMessageData) depositData.message).addAmountType : null);
    mainBinding.termsView.setMoreInfo(getString(R.string.new_deposits_to_deposit_terms), new TermsClickListener());
    mainBinding.submitButton.setOnClickListener(new ConfirmClickListener(this));
    Context context = getContext();
    // Disclosure 1 from the data is rendered into the comments view.
    String disclosureText = depositData != null ? depositData.getDisclosure(1) : null;
    CommentsAndClarificationsView disclosureView = mainBinding.disclosure;
    DepositDetailsBuilder.bindComments(context, disclosureText, disclosureView);
  }

  /**
   * Walks the view tree depth-first from view: every view that is not an EditText gets a
   * KeyboardDismissTouchListener, and groups get one too before their children are visited.
   */
  public final void attachTouchListeners(View view) {
    if (!(view instanceof EditText)) {
      view.setOnTouchListener(new KeyboardDismissTouchListener(this));
    }

    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int childCount = group.getChildCount();

      for (int i = 0; i < childCount; ++i) {
        View innerView = group.getChildAt(i);
        this.attachTouchListeners(innerView);
      }
    }
  }

  /**
   * Total = minPeriod × enteredAmount + minAmount. Example: minPeriod 12, enteredAmount 500 and
   * minAmount 1000 give 12 × 500 + 1000 = 7000, shown with no decimals. The data must have a
   * minimum period, since it is unboxed.
   */
  public final void updateDestinationAmount() {
    int amount = this.enteredAmount;
    Integer minPeriod = depositData != null ? depositData.getMinPeriod() : null;
    this.totalAmount = minPeriod.intValue() * amount + this.minAmount;
    this.mainBinding.destinationAmount.setShouldAddDecimals(false);
    TextView destinationAmount = this.mainBinding.destinationAmount;
    destinationAmount.setText(this.getString(R.string.nis_amount,
        AmountFormatter.formatAmount(String.valueOf(this.totalAmount), 0)));
  }

  /**
   * Both tooltip helpers differ only in the string resource they pass to showInfoDialog.
   */
  public static final void showFinishTooltip(DepositingFragment fragment) {
    String message = fragment.getString(R.string.new_deposits_depositing_destination_finish_tooltip);
    fragment.showInfoDialog(message);
  }

  public static final void showRenewTooltip(DepositingFragment fragment) {
    String message = fragment.getString(R.string.new_deposits_depositing_renew_tooltip);
    fragment.showInfoDialog(message);
  }

  /**
   * Validates the form, then sends it to the view model. Submission needs a positive validated
   * amount and, when period options exist, an accepted period. On failure one error is shown: the
   * period error first, then validateAmount's text, then a generic no-amount message. Example:
   * with period options shown and none chosen, periodErrorText wins even if the amount is also
   * missing.
   */
  public static final void submitDeposit(DepositingFragment fragment) {
    boolean periodValid = fragment.hasPeriodOptions ? fragment.isAmountValid : true;
    boolean canSubmit = true;
    if (fragment.hasSavingAmountError && periodValid) {
      // Clears any earlier error when the form passes.
      fragment.mainBinding.errorView.hideError();
    } else {
      String error;
      if (!periodValid) {
        error = fragment.periodErrorText;
      } else if (fragment.amountErrorText.length() > 0) {
        error = fragment.amountErrorText;
      } else {
        error = fragment.getString(R.string.no_amount_to_transfer_error_message);
      }

      fragment.showAmountError(error);
      canSubmit = false;
    }

    if (canSubmit) {
      // Option codes: "1" for the first choice (renew, finish date), "2" for the other, and empty
      // when that section is hidden.
      String renewOption = "";
      if (fragment.hasRenewType) {
        renewOption = fragment.renewTypeSelected ? "1" : "2";
      }

      String periodOption = "";
      if (fragment.hasPeriodOptions) {
        periodOption = fragment.isFinishDate ? "1" : "2";
      }

      DepositToDepositViewModel depositViewModel = fragment.viewModel;
      // Must have been set by selectTarget.
      String indicator = Objects.requireNonNull(fragment.targetIndicator);
      String depositNickname = fragment.nickname;
      String oneTimeAmount = String.valueOf(fragment.minAmount);
      String amount = String.valueOf(fragment.enteredAmount);
      // The start date is sent only when periodValue is "0" or below, meaning the finish date was
      // chosen or no period was picked. Example: periodValue "6" sends firstDate as "".
      String firstDate = Integer.parseInt(fragment.periodValue) <= 0
          ? ViewUtils.formatDate(fragment.firstDepositDate, DatePattern.DDMMYYYY_WithSlash) : "";
      // The result is observed with this fragment as lifecycle owner, and ViewModelObserver
      // removes itself on the first value.
      LiveData result = depositViewModel.updateDeposit(indicator, depositNickname, oneTimeAmount, amount, firstDate,
          fragment.periodValue, renewOption, periodOption, String.valueOf(fragment.totalAmount));
      if (result != null) {
        result.observe(fragment, fragment.new ViewModelObserver());
      }
    }
  }

  /**
   * Adds a close-only dialog fragment over the activity's content view and puts the transaction on
   * the back stack, so Back also removes it.
   */
  public final void showInfoDialog(String message) {
    TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
    dialog.getArguments().putString("CONTENT_KEY", message);
    dialog.primaryClickListener = new BackButtonListener(this);
    dialog.setCloseOnly(true);
    androidx.fragment.app.FragmentActivity fragmentActivity = Objects.requireNonNull(this.getActivity());
    androidx.fragment.app.FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
    transaction.addToBackStack(null);
    transaction.add(android.R.id.content, dialog);
    transaction.commit();
  }

  /**
   * Configures the main amount view: change listener, header, currency, range and rate link.
   * setCurrency's return value is kept in minDepositText for the terms line.
   */
  public final void setupAmountSection(int header, String minAmount, String maxAmount) {
    mainBinding.depositingAmountView.setViewListener(new AmountChangeListener());
    mainBinding.depositingAmountView.getBinding().title.setText(header);
    FibiNewDepositsDeposingAmountView amountView = mainBinding.depositingAmountView;
    this.minDepositText = amountView.setCurrency(
        depositData != null ? ((DepositMessageData) depositData.message).currency : null);
    mainBinding.depositingAmountView.setAmountRange(minAmount, maxAmount);
    FibiNewDepositsDeposingAmountView linkView = mainBinding.depositingAmountView;
    // the link value is wrapped in direction marks
    StringBuilder linkBuilder = new StringBuilder()
        .append(DepositDetailsBuilder.normalizeColon(depositData != null ? depositData.getAmountLinkLabel() : null))
        .append(" ")
        .append("\u200e");
    String linkText = ViewUtils.appendTwoStrings(linkBuilder,
        depositData != null ? depositData.getAmountLinkText() : null, "\u200f");
    // The plain link text is passed as a second argument alongside the composed one.
    linkView.setLinkText(linkText, depositData != null ? depositData.getAmountLinkText() : null);
    mainBinding.depositingAmountView.setLinkVisibility(true);
    mainBinding.depositingAmountView.setLinkClickListener(new LinkClickListener());
  }

  /**
   * Returns the parsed amount when it lies in [min, max] and is non-zero, otherwise records an
   * error text and returns 0. Example with min 100 and max 5000: "2500" returns 2500, while "50"
   * returns 0 with the range error. With min 0, "0" returns 0 with the no-amount error.
   * amountErrorText is not cleared on success.
   */
  public final int validateAmount(String amount, long min, long max) {
    int parsedAmount = AmountFormatter.parseAmountInt(amount);
    // Widened to long before comparing with the long limits.
    long value = parsedAmount;
    int result = 0;
    String errorText;
    if (value >= min && value <= max) {
      if (parsedAmount != 0) {
        return parsedAmount;
      }

      errorText = this.getString(R.string.no_amount_to_transfer_error_message);
    } else {
      errorText = this.getString(R.string.new_deposits_deposit_amount_error_text);
    }

    this.amountErrorText = errorText;
    return result;
  }

  /**
   * Returns now plus days, in calendar days or months, or null when days is null. Example: with
   * isDays false and 3, the date moves three months ahead, and Calendar clamps the day of month,
   * so 31 January becomes 30 April.
   */
  public final Date calculateDate(Integer days, boolean isDays) {
    if (days == null) {
      return null;
    }
    // The time of day is kept from now, so the result is not at midnight.
    Calendar newCalendar = Calendar.getInstance();
    Calendar now = Calendar.getInstance();
    newCalendar.setTime(now.getTime());
    newCalendar.add(isDays ? Calendar.DATE : Calendar.MONTH, days);
    return newCalendar.getTime();
  }

  public final void showAmountError(String message) {
    mainBinding.errorView.showError(message);
  }

  public interface DepositingCallback {
  }

  /**
   * index is the slot in the targets list; indicator is the code read from the data and sent in
   * the update request. The two orders differ: NEEDS is slot 0 but code "6", and OTHER is slot 6
   * but code "7".
   */
  public enum DepositTarget {
    NEEDS(0, "6"),
    HOME(1, "1"),
    CAR(2, "2"),
    VACATION(3, "3"),
    STUDY(4, "4"),
    WEDDING(5, "5"),
    OTHER(6, "7");

    public static final DepositTargetCompanion Companion = new DepositTargetCompanion();
    public final int index;
    public final String indicator;

    DepositTarget(int index, String indicator) {
      this.index = index;
      this.indicator = indicator;
    }

    public final int getIndex() {
      return this.index;
    }

    public final String getIndicator() {
      return this.indicator;
    }

    public static final class DepositTargetCompanion {
      public DepositTargetCompanion() {
      }

      /**
       * Maps a code back to its target; any code outside "1" to "7" gives null, and a null
       * indicator throws, as a switch on a String does.
       */
      public final DepositTarget fromIndicator(String indicator) {
        DepositTarget target = null;
        switch (indicator) {
          case "1":
            target = DepositTarget.HOME;
            break;
          case "2":
            target = DepositTarget.CAR;
            break;
          case "3":
            target = DepositTarget.VACATION;
            break;
          case "4":
            target = DepositTarget.STUDY;
            break;
          case "5":
            target = DepositTarget.WEDDING;
            break;
          case "6":
            target = DepositTarget.NEEDS;
            break;
          case "7":
            target = DepositTarget.OTHER;
            break;
          default:
            break;
        }
        return target;
      }

      /**
       * Slots 0 to 6 map to the targets in declaration order; any other index gives null.
       */
      public final DepositTarget fromIndex(int index) {
        DepositTarget target;
        switch (index) {
          case 0:
            target = DepositTarget.NEEDS;
            break;
          case 1:
            target = DepositTarget.HOME;
            break;
          case 2:
            target = DepositTarget.CAR;
            break;
          case 3:
            target = DepositTarget.VACATION;
            break;
          case 4:
            target = DepositTarget.STUDY;
            break;
          case 5:
            target = DepositTarget.WEDDING;
            break;
          case 6:
            target = DepositTarget.OTHER;
            break;
          default:
            target = null;
            break;
        }
        return target;
      }
    }
  }

  /**
   * Opens the terms document in the legal notes screen, with an address resolved from the document
   * and its name and the terms string as title.
   */
  public final class TermsClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      androidx.fragment.app.FragmentActivity activity = DepositingFragment.this.getActivity();
      BaseResponseData data = depositData;
      String document = data != null ? ((DepositMessageData) data.message).termsDocument : null;
      BaseResponseData data1 = depositData;
      String url = DepositDetailsBuilder.getDepositHelpUrl(activity, document,
          data1 != null ? ((DepositMessageData) data1.message).termsDocumentName : null);
      Intent intent = new Intent(DepositingFragment.this.getActivity(), LegalNotesActivity.class);
      intent.putExtra("EXTRA_URL", url);
      intent.putExtra("EXTRA_TITLE", DepositingFragment.this.getString(R.string.new_deposits_to_deposit_terms));
      DepositingFragment.this.startActivity(intent, null);
    }
  }

  /**
   * Handles the update response and, when a callback is set, pushes the step-two fragment with the
   * returned data.
   */
  public final class ViewModelObserver implements androidx.lifecycle.Observer {
    @Override
    public void onChanged(Object value) {
      DepositParams data = (DepositParams) value;
      // Detaches itself from the update result, so later emissions don't push another step.
      LiveData updateResult = viewModel.getUpdateResult();
      if (updateResult != null) {
        updateResult.removeObserver(this);
      }

      // Carries the isDepositToDeposit flag over from the original parameters to the returned
      // ones; the original flag must be present.
      if (data != null) {
        DepositParams current = depositData;
        Boolean depositToDeposit;
        if (current != null) {
          depositToDeposit = current.isDepositToDeposit;
        } else {
          depositToDeposit = null;
        }
        data.isDepositToDeposit = Objects.requireNonNull(depositToDeposit);
      }

      DepositingCallback depositingCallback = DepositingFragment.this.callback;
      // Moves on only when a callback is set; the host must be the depositing activity, since it
      // is cast.
      if (depositingCallback != null) {
        Objects.requireNonNull(data);
        FibiNewDepositsDepositingActivity activity =
            (FibiNewDepositsDepositingActivity) getActivity();
        activity.fibiHeader.setProgressBarVisibility(true);
        activity.fibiHeader.setIsBackButton(true);
        DepositStepTwoFragment nextFragment = DepositStepTwoFragment.newInstance(data);
        nextFragment.listener = FibiNewDepositsDepositingActivity.newStepTwoListener(activity);
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        androidx.fragment.app.Fragment currentFragment = activity.getSupportFragmentManager()
            .findFragmentByTag(FibiNewDepositsDepositingActivity.getDepositFragmentTag(activity));
        Objects.requireNonNull(currentFragment);
        // The current step is hidden rather than removed and the add goes on the back stack, so
        // Back shows this form again with its state.
        transaction.hide(currentFragment);
        transaction.add(R.id.fragmentLayout, nextFragment, FibiNewDepositsDepositingActivity.getDepositActionFragmentTag(activity));
        transaction.addToBackStack(null);
        transaction.commit();
        activity.fibiHeader.setProgressBarVisibility(false);
      }
    }
  }

  /**
   * Keeps periodValue, the start date and the period validity flag in step with the period view;
   * submitDeposit reads all three.
   */
  public final class PeriodChangeListener implements FibiNewDepositsDepositPeriodView.PeriodChangeListener {
    @Override
    public void onPeriodChange(FibiNewDepositsDepositPeriodView.PeriodType periodType, String value) {
      if (periodType != null) {
        String newPeriodValue;
        switch (periodType) {
          // Finish date: the start date comes from the period view and periodValue becomes "0",
          // which makes submitDeposit send that date.
          case FINISH_DATE:
            isFinishDate = true;
            firstDepositDate = mainBinding.periodView.getDatePeraon();
            newPeriodValue = "0";
            break;
          // Number of days or months, accepted only within [minPeriod, maxPeriod]. Example with
          // min 3 and max 12: "6" is accepted and the start date resets to today, while "15" or an
          // empty value falls through to the error.
          case NUM_OF_DAYS_OR_MONTHS:
            isFinishDate = false;
            if (value != null && value.length() != 0) {
              Integer minPeriod = depositData != null ? depositData.getMinPeriod() : null;
              int min = minPeriod;
              Integer maxPeriod = depositData != null ? depositData.getMaxPeriod() : null;
              int max = maxPeriod;
              int chosen = Integer.parseInt(value);
              if (min <= chosen && max >= chosen) {
                firstDepositDate = ViewUtils.getTodayDate();
                newPeriodValue = mainBinding.periodView.getChosenPeriodValue();
                break;
              }
            }
            // Rejected choice: the data's periodError becomes the message and the period is marked
            // invalid; periodValue keeps its previous value.
            BaseResponseData data = depositData;
            String error = data != null ? ((DepositMessageData) data.message).periodError : null;
            periodErrorText = Objects.requireNonNull(error);
            isAmountValid = false;
            return;
          default:
            return;
        }
        // Reached only on an accepted choice.
        periodValue = newPeriodValue;
        isAmountValid = true;
        periodErrorText = "";
      }
    }
  }

  /**
   * Opens a date picker at the current start date, with today as the earliest selectable day.
   */
  public final class DatePickerOpener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      Calendar newCalendar = Calendar.getInstance();
      newCalendar.setTime(firstDepositDate);
      androidx.fragment.app.FragmentActivity fragmentActivity = Objects.requireNonNull(DepositingFragment.this.getActivity());
      DateSetListener listener = new DateSetListener();
      int year = newCalendar.get(Calendar.YEAR);
      int month = newCalendar.get(Calendar.MONTH);
      int day = newCalendar.get(Calendar.DAY_OF_MONTH);
      DatePickerDialog datePickerDialog = new DatePickerDialog(fragmentActivity, listener, year, month, day);
      DatePicker datePicker = datePickerDialog.getDatePicker();
      Date today = ViewUtils.getTodayDate();
      datePicker.setMinDate(today.getTime());
      datePickerDialog.show();
    }
  }

  /**
   * Stores the picked day at 00:00:00.000 local time; month is zero-based as the picker delivers
   * it.
   */
  public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
      Calendar newCalendar = Calendar.getInstance();
      newCalendar.set(year, month, dayOfMonth, 0, 0, 0);
      newCalendar.set(Calendar.MILLISECOND, 0);
      firstDepositDate = newCalendar.getTime();
      mainBinding.firstDepositDateValue.setText(ViewUtils.formatDate(firstDepositDate, DatePattern.DDMMYYYY_WithSlash));
    }
  }

  /**
   * Loads interest rates through the host activity's view model for getMutzarNumber and observes
   * them with the activity's observer; does nothing without a callback or when the load returns no
   * LiveData.
   */
  public final class LinkClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      DepositingCallback depositingCallback = DepositingFragment.this.callback;
      if (depositingCallback != null) {
        FibiNewDepositsDepositingActivity host =
            (FibiNewDepositsDepositingActivity) getActivity();
        LiveData interest = FibiNewDepositsDepositingActivity.getInterestViewModel(host)
            .loadInterestRates(FibiNewDepositsDepositingActivity.getMutzarNumber(host));
        if (interest != null) {
          FibiNewDepositsDepositingActivity activity = host;
          interest.observe(activity, FibiNewDepositsDepositingActivity.newInterestObserver(activity, FibiNewDepositsDepositingActivity.getPik(activity)));
        }
      }
    }
  }

  /**
   * Validates the main amount on each change, records whether it is positive for submitDeposit,
   * and refreshes the total.
   */
  public final class AmountChangeListener implements FibiNewDepositsDeposingAmountView.AmountChangeCallback {
    @Override
    public void onAmountChange(String amount) {
      enteredAmount = validateAmount(amount, mainBinding.depositingAmountView.getMinAmount(),
          mainBinding.depositingAmountView.getMaxAmount());
      hasSavingAmountError = enteredAmount > 0;
      updateDestinationAmount();
    }
  }

  /**
   * Does the same for the one-time amount, writing into minAmount; it leaves hasSavingAmountError
   * alone, so only the main amount gates submission.
   */
  public final class SavingAmountListener implements FibiNewDepositsDeposingAmountView.AmountChangeCallback {
    @Override
    public void onAmountChange(String amount) {
      minAmount = validateAmount(amount, mainBinding.oneTimeKevaDepositAmountDetailsView.getMinAmount(),
          mainBinding.oneTimeKevaDepositAmountDetailsView.getMaxAmount());
      updateDestinationAmount();
    }
  }

  /**
   * Mirrors the renew choice into renewTypeSelected, which submitDeposit turns into "1" or "2".
   */
  public final class TwoOptionsListener implements FibiNewDepositsTwoOptionsView.TwoOptionsListener {
    @Override
    public void onOptionSelected(boolean selected) {
      renewTypeSelected = selected;
    }
  }

  /**
   * Rejects edits that break the allowed pattern by restoring the text captured just before the
   * change.
   */
  private final class NicknameWatcher implements TextWatcher {
    public String previousText;

    @Override
    public void afterTextChanged(Editable editable) {
      String input = editable.toString();
      // restore the previous text when the input has characters that are not allowed
      if (!AmountFormatter.HEBREW_ENGLISH_DIGITS_REGEX_0_20.matcher(input).matches()) {
        // Replacing the whole text runs the watchers again, this time with the restored text.
        editable.replace(0, editable.length(), previousText);
      }
      // nickname always ends as the field's current text, whether accepted or restored.
      nickname = editable.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      EditText nicknameInput = mainBinding.depositNickname;
      this.previousText = nicknameInput.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public NicknameWatcher() {
    }
  }
}
