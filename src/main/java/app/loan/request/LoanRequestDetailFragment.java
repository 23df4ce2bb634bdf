/*
 * Builds the loan request detail screen from a PaymentsData parcel. onCreate reads the data, then
 * onCreateView inflates the shared layout, sets it up as the result screen, and fills the amount,
 * payment, date, rate and optional 450 sections. Click listeners lead to the amortization board
 * through listener, to the legal notes activity, and to a popup with interest arrears details.
 * openLegalNotes starts its activity with request code 0, and onActivityResult uses that code to
 * set the agreement checkbox and approve button from the outcome. Screenshots combine the activity
 * header with the scroll content and are gated on a storage permission check.
 */
package app.loan.request;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dialog.SimpleDialogFragment;
import app.dialog.base.FibiBaseFragment;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.session.AnalyticsTracker;
import app.ui.font.CustomFontSpan;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.loans.loans_request.LoanRequestDetailItemView;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public abstract class LoanRequestDetailFragment
  extends FibiBaseFragment
{
  public ImageView approveImage;
  public FibiFontButton approveButton;
  public View description450Button;
  public View description450View;
  public FibiFontTextView description450TextView;
  public LinearLayout actionsLayout;
  /**
   * In this class it is checked or cleared only in onActivityResult, always together with
   * approveButton's enabled state.
   */
  public FibiFontCheckBox agreeCheckBox;
  public FibiFontTextView amalotText;
  public LoanRequestDetailItemView amountDetailItem;
  public LoanRequestDetailItemView paymentsDetailItem;
  public LoanRequestDetailItemView startDateDetailItem;
  public LoanRequestDetailItemView paymentDetailItem;
  public LoanRequestDetailItemView endDateDetailItem;
  public LoanRequestDetailItemView loanDateDetailItem;
  public FibiFontTextView cancelRequestText;
  public FibiFontTextView changesButton;
  public FibiFontTextView currentRateText;
  public FibiFontTextView effectiveRateText;
  public LinearLayout legalNoticeLayout;
  public PaymentsData paymentsData;
  public FibiFontTextView primeRateText;
  public FibiFontTextView scheduleBoardButton;
  public ScreenshotButton2 screenshotButton;
  public FibiFontTextView headerText;
  public FibiFontTextView titleText;
  public FibiFontTextView oshDetailsText;
  public FibiFontTextView termsReadMoreText;
  public FibiFontTextView termsReadMoreDescription;
  /**
   * Must also implement LoansRequestMainActivity.AmortizationOpenListener, because the schedule
   * button casts it to that type; when it is null, a tap on that button only logs the event.
   */
  public LoanRequestDetailFragment.BoardListener listener;
  
  @Override
  public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotViews()
  {
    // Header first, then the scrolling content; getView is non-null only after onCreateView has
    // returned.
    ArrayList<ScreenshotHelper.ScreenshotTarget> localArrayList = new ArrayList<>();
    View localView = getActivity().findViewById(R.id.fibiHeader);
    localArrayList.add(new ScreenshotHelper.ScreenshotTarget(localView));
    localView = getView().findViewById(R.id.scrollview_content_id);
    localArrayList.add(new ScreenshotHelper.ScreenshotTarget(localView));
    return localArrayList;
  }
  
  public final void openLegalNotes()
  {
    Intent localIntent = new Intent(getActivity(), LegalNotesActivity.class);
    localIntent.putExtra("EXTRA_URL", getString(R.string.url_loan));
    localIntent.putExtra("EXTRA_TITLE", getString(R.string.legal_notes_general_title));
    // Request code 0 is the one onActivityResult checks, which ties the legal notes outcome to the
    // agreement checkbox.
    startActivityForResult(localIntent, 0, null);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Every later step in onCreateView reads this object, so the arguments must carry it under
    // RESPONSE_DATA_KEY.
    this.paymentsData = ((PaymentsData)this.requireArguments().getParcelable("RESPONSE_DATA_KEY"));
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The same layout serves two steps; the visibility changes below pick the result screen's
    // variant.
    View localView = paramLayoutInflater.inflate(R.layout.loan_request_step_3_and_4, null);
    LinearLayout localLinearLayout1 = (LinearLayout)localView.findViewById(R.id.loans_main_layout);
    this.headerText = ((FibiFontTextView)localView.findViewById(R.id.loans_details_header));
    this.approveImage = ((ImageView)localView.findViewById(R.id.loans_approve_image_view));
    this.titleText = ((FibiFontTextView)localView.findViewById(R.id.loans_details_title));
    LinearLayout localLinearLayout2 = (LinearLayout)localView.findViewById(R.id.loans_details_container_layout);
    this.primeRateText = ((FibiFontTextView)localView.findViewById(R.id.loans_prime_rate));
    this.currentRateText = ((FibiFontTextView)localView.findViewById(R.id.loans_current_rate));
    this.effectiveRateText = ((FibiFontTextView)localView.findViewById(R.id.loans_effective_rate));
    this.amalotText = ((FibiFontTextView)localView.findViewById(R.id.loan_request_amalot));
    this.changesButton = ((FibiFontTextView)localView.findViewById(R.id.changesButton));
    this.scheduleBoardButton = ((FibiFontTextView)localView.findViewById(R.id.showScheduleBoardButton));
    this.termsReadMoreText = ((FibiFontTextView)localView.findViewById(R.id.loans_terms_read_more));
    this.termsReadMoreDescription = ((FibiFontTextView)localView.findViewById(R.id.loans_terms_read_more_description));
    this.legalNoticeLayout = ((LinearLayout)localView.findViewById(R.id.loans_legalNoticeLayout));
    this.agreeCheckBox = ((FibiFontCheckBox)localView.findViewById(R.id.loans_checkBox));
    FibiFontTextView localFibiFontTextView = (FibiFontTextView)localView.findViewById(R.id.loans_legalNoticeText);
    this.screenshotButton = ((ScreenshotButton2)localView.findViewById(R.id.loan_screenshotButton));
    this.cancelRequestText = ((FibiFontTextView)localView.findViewById(R.id.loans_cancel_request));
    this.oshDetailsText = ((FibiFontTextView)localView.findViewById(R.id.loans_osh_details));
    this.approveButton = ((FibiFontButton)localView.findViewById(R.id.loans_approve_request_button));
    this.actionsLayout = ((LinearLayout)localView.findViewById(R.id.loans_details_actions_layout));
    this.amountDetailItem = ((LoanRequestDetailItemView)localView.findViewById(R.id.loanRequestAmountDetailItem));
    this.paymentsDetailItem = ((LoanRequestDetailItemView)localView.findViewById(R.id.loanRequestPaymentsDetailItem));
    this.startDateDetailItem = ((LoanRequestDetailItemView)localView.findViewById(R.id.loanRequestStartDateDetailItem));
    this.paymentDetailItem = ((LoanRequestDetailItemView)localView.findViewById(R.id.loanRequestPaymentDetailItem));
    this.loanDateDetailItem = ((LoanRequestDetailItemView)localView.findViewById(R.id.loanRequestLoanDateDetailItem));
    this.endDateDetailItem = ((LoanRequestDetailItemView)localView.findViewById(R.id.loanRequestEndDateDetailItem));
    // Shared by the schedule view and the read-more view; onClick tells them apart by view id.
    LoanRequestDetailFragment.ActionClickListener localActionClickListener = new LoanRequestDetailFragment.ActionClickListener();
    this.scheduleBoardButton.setOnClickListener(localActionClickListener);
    this.termsReadMoreText.setOnClickListener(localActionClickListener);
    // the result screen is the only subclass, its setup is done here
    ((LoanRequestResultFragment)this).headerText.setTextColor(((LoanRequestResultFragment)this).getActivity().getResources().getColor(R.color.percent_positive));
    ((LoanRequestResultFragment)this).headerText.setText(((LoanRequestResultFragment)this).getString(R.string.loan_request_details_your_request_receive_success));
    // An inner-class instance bound to this fragment, created through the subclass cast so its
    // handler can reach that subclass's members.
    LoanRequestResultFragment.ResultClickListener localResultClickListener = ((LoanRequestResultFragment)this).new ResultClickListener();
    ((LoanRequestResultFragment)this).cancelRequestText.setOnClickListener(localResultClickListener);
    ((LoanRequestResultFragment)this).oshDetailsText.setOnClickListener(localResultClickListener);
    ((LoanRequestResultFragment)this).changesButton.setVisibility(View.GONE);
    ((LoanRequestResultFragment)this).legalNoticeLayout.setVisibility(View.GONE);
    ((LoanRequestResultFragment)this).approveButton.setVisibility(View.GONE);
    ((LoanRequestResultFragment)this).termsReadMoreDescription.setVisibility(View.VISIBLE);
    ((LoanRequestResultFragment)this).actionsLayout.setVisibility(View.VISIBLE);
    ((LoanRequestResultFragment)this).approveImage.setVisibility(View.VISIBLE);
    CustomFontSpan localCustomFontSpan = new CustomFontSpan(((LoanRequestResultFragment)this).getActivity(), R.string.reforma_medium);
    SpannableString localSpannableString = new SpannableString(((LoanRequestResultFragment)this).getActivity().getString(R.string.loan_request_details_confirmation_terms_read_more));
    // underline and use the medium font from the seventh character on
    localSpannableString.setSpan(new UnderlineSpan(), 6, localSpannableString.length(), 0);
    localSpannableString.setSpan(localCustomFontSpan, 6, localSpannableString.length(), 0);
    ((LoanRequestResultFragment)this).termsReadMoreText.setText(localSpannableString);
    SpannableStringBuilder localScheduleTitleBuilder = new SpannableStringBuilder(((LoanRequestResultFragment)this).getString(R.string.loan_request_details_schedule_title));
    SpanUtils.applyStyle(localScheduleTitleBuilder, 0, localScheduleTitleBuilder.length(), null);
    // From here on, every value comes from paymentsData alone.
    this.titleText.setText(this.paymentsData.getLoanType());
    this.amountDetailItem.setDetailTitle(getString(R.string.loan_request_amount_detail_title));
    // The amount is always passed with the negative flag off, unlike the monthly payment below,
    // which computes it.
    this.amountDetailItem.setDetailAmount(this.paymentsData.getSchumHalvaa(), false);
    this.paymentsDetailItem.setDetailTitle(getString(R.string.loan_request_payments_detail_title));
    this.paymentsDetailItem.setDetailValue(this.paymentsData.getPayment());
    this.startDateDetailItem.setDetailTitle(getString(R.string.loan_request_start_date_detail_title));
    // Dates print as a two-digit day, a two-digit month and a four-digit year, separated by dots,
    // using the device's default locale.
    this.startDateDetailItem.setDetailValue(new SimpleDateFormat("dd.MM.yyyy").format(this.paymentsData.getRequestDateParsed()));
    this.paymentDetailItem.setDetailTitle(getString(R.string.loan_request_payment_detail_title));
    // The sign test sets the item's negative flag, so a negative payback is shown as negative.
    boolean bool = AmountFormatter.isNegative(this.paymentsData.getMonthlyPayback());
    this.paymentDetailItem.setDetailAmount(this.paymentsData.getMonthlyPayback(), bool);
    this.endDateDetailItem.setDetailTitle(getString(R.string.loan_request_end_date_title));
    this.endDateDetailItem.setDetailValue(new SimpleDateFormat("dd.MM.yyyy").format(this.paymentsData.getEndDateParsed()));
    this.loanDateDetailItem.setDetailTitle(getString(R.string.loan_request_loan_date_title));
    this.loanDateDetailItem.setDetailValue(new SimpleDateFormat("dd.MM.yyyy").format(this.paymentsData.getLoanDateParsed()));
    // Total interest and prime rate are both rounded to two decimals before they go into the
    // format.
    this.primeRateText.setText(getString(R.string.loan_request_details_prime_rate_new, new Object[] { AmountFormatter.formatAmount(this.paymentsData.getRibitTotal(), 2), AmountFormatter.formatAmount(this.paymentsData.getPrimeRate(), 2) }));
    this.currentRateText.setText(getString(R.string.loan_request_details_current_rate_new, new Object[] { this.paymentsData.getInterestRate() }));
    this.effectiveRateText.setText(getString(R.string.loan_request_details_effective_rate_new, new Object[] { this.paymentsData.getAffect() }));
    this.amalotText.setText(getString(R.string.loan_request_details_amalot_title, new Object[] { this.paymentsData.getAmalot() }));
    // The 450 views are looked up only inside this branch, so the description450 fields stay null
    // when the flag is off.
    if (this.paymentsData.isHoraa450())
    {
      this.description450View = localView.findViewById(R.id.loans_request_description_450_view);
      this.description450TextView = ((FibiFontTextView)localView.findViewById(R.id.loans_request_description_450_text_view));
      this.description450Button = localView.findViewById(R.id.loans_request_description_450_button);
      this.description450View.setVisibility(View.VISIBLE);
      // A null arrears line becomes an empty string, so the format and the indexOf below get a
      // value.
      String str1 = "";
      if (this.paymentsData.getInterestArrearsLine() != null) {
        str1 = this.paymentsData.getInterestArrearsLine();
      }
      String str2 = getString(R.string.loan_request_details_description_450_value_format, new Object[] { str1 });
      SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(str2);
      // Splits the text where the arrears value starts: text before it gets the medium font, and
      // the value and the rest get the regular font. For example, if the formatted text were
      // "Line: 12", the value "12" would start at index 6.
      int i = str2.indexOf(str1);
      localSpannableStringBuilder.setSpan(new CustomFontSpan(getActivity(), R.string.reforma_medium), 0, i, 0);
      localSpannableStringBuilder.setSpan(new CustomFontSpan(getActivity(), R.string.reforma_regular), i, str2.length(), 0);
      this.description450TextView.setText(localSpannableStringBuilder);
      // The popup this opens reads its title and content from the same paymentsData.
      this.description450Button.setOnClickListener(new LoanRequestDetailFragment.DetailsPopupClickListener());
    }
    // The fragment itself is the click listener, so the base class's click handling receives
    // screenshot taps.
    this.screenshotButton.setOnClickListener(this);
    return localView;
  }
  
  @Override
  public int getFilePrefixResId()
  {
    return R.string.loan_file_prefix;
  }
  
  @Override
  public void onScreenshotButtonClick()
  {
    String str = getString(R.string.piwik_loan_screen4_loan_screenshot);
    // Each tap is logged under category LoanRequest and action Button with a zero value, before
    // the permission check, so taps without permission are logged too.
    AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", str, Float.valueOf(0.0F));
    // The screenshot is taken right away only when the check passes; 300 is the request code
    // handed to the permission check.
    if (safeCheckForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 300)) {
      takeScreenshot();
    }
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Request code 0 comes from openLegalNotes, and -1 is Activity.RESULT_OK, so only an OK result
    // checks the box and enables approve; any other result, such as a cancel, clears both.
    if (paramInt1 == 0)
    {
      boolean bool;
      if (paramInt2 == -1) {
        bool = true;
      } else {
        bool = false;
      }
      this.agreeCheckBox.setChecked(bool);
      this.approveButton.setEnabled(bool);
    }
  }
  
  /**
   * Attached only inside the 450 branch of onCreateView, so it fires only when that section is
   * shown.
   */
  private class DetailsPopupClickListener
    implements View.OnClickListener
  {
    public DetailsPopupClickListener() {}
    
    @Override
    public void onClick(View paramView)
    {
      String str = LoanRequestDetailFragment.this.getString(R.string.piwik_loan_screen4_details);
      AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", str, Float.valueOf(0.0F));
      // The popup content list is joined into one string before it is handed to the dialog.
      String content = AmountFormatter.join(LoanRequestDetailFragment.this.paymentsData.getInterestArrearsPopupContent(), true);
      SimpleDialogFragment dialog = SimpleDialogFragment.newInstance(null, LoanRequestDetailFragment.this.paymentsData.getInterestArrearsPopupTitle(), content, LoanRequestDetailFragment.this.getString(R.string.close_button), SimpleDialogFragment.ButtonAction.BACK, SimpleDialogFragment.DialogFormat.SCROLLABLE_CONTENT);
      FragmentTransaction localFragmentTransaction = LoanRequestDetailFragment.this.getParentFragmentManager().beginTransaction();
      // The back stack entry lets the back button remove the popup, and adding it over
      // android.R.id.content makes it cover the whole activity content.
      localFragmentTransaction.addToBackStack(null);
      localFragmentTransaction.add(android.R.id.content, dialog, "Popup450DialogFragmentTag");
      localFragmentTransaction.commit();
    }
  }
  
  private class ActionClickListener
    implements View.OnClickListener
  {
    public ActionClickListener() {}
    
    @Override
    public void onClick(View paramView)
    {
      String localObject;
      switch (paramView.getId())
      {
      // Ids other than the two wired views are ignored.
      default: 
        return;
      // Logs the tap, then asks the listener to open the amortization board.
      case R.id.showScheduleBoardButton: 
        localObject = LoanRequestDetailFragment.this.getString(R.string.piwik_loan_screen4_show_defrayment_board);
        AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", localObject, Float.valueOf(0.0F));
        if (LoanRequestDetailFragment.this.listener != null) {
          ((LoansRequestMainActivity.AmortizationOpenListener) LoanRequestDetailFragment.this.listener).onShowAmortization();
        }
        break;
      case R.id.loans_terms_read_more: 
        localObject = LoanRequestDetailFragment.this.getString(R.string.piwik_loan_screen4_loan_terms_read_more);
        AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", localObject, Float.valueOf(0.0F));
        // The legal notes result comes back through onActivityResult with request code 0.
        LoanRequestDetailFragment.this.openLegalNotes();
      }
    }
  }
  
  /**
   * Declares no methods; the schedule button casts an instance to the main activity's listener
   * type before use.
   */
  public interface BoardListener
  {
  }

  public interface DetailCallback
  {
  }
}
