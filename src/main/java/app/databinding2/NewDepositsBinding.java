/*
 * Abstract binding that gathers the many views of a new-deposit form: the deposit name and
 * description, destination, period, first deposit date, renew type, two amount detail views, seven
 * target views, a terms view, a two-options view, a nickname edit field, an error view, a
 * disclosure view and a submit button. It only stores references. A subclass must pass every view
 * in the constructor's exact positional order, because most types repeat and a swap would still
 * compile.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsDeposingAmountView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsDepositPeriodView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTargetView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTermsView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTwoOptionsView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NewDepositsBinding extends ViewDataBinding {
  public final FibiFontTextView destinationTitle;
  public final FibiNewDepositsDepositPeriodView periodView;
  /**
   * One of two views of the same amount-detail type. This one is the first constructor argument.
   */
  public final FibiNewDepositsDeposingAmountView depositingAmountView;
  public final FibiErrorView errorView;
  public final FibiFontTextView periodByTitle;
  public final LinearLayout destinationLayout;
  public final FibiFontTextView firstDepositDateTitle;
  public final CommentsAndClarificationsView disclosure;
  public final LinearLayout depositDescLayout;
  /**
   * The only editable text view kept by this binding.
   */
  public final FibiFontEditText depositNickname;
  public final FibiFontTextView depositNicknameTitle;
  public final LinearLayout firstDepositDateLayout;
  public final FibiFontTextView firstDepositDateValue;
  public final FibiFontTextView oneTimeKevaText;
  public final ImageView infoIcon;
  public final FibiFontTextView renewTypeTitle;
  /**
   * Set from the fourth linear layout argument, which is passed after the second amount detail
   * view's neighbours in the list.
   */
  public final LinearLayout optionsLayout;
  public final AmountTextView destinationAmount;
  /**
   * The second amount-detail view. It arrives as the nineteenth argument, so swapping it with
   * depositingAmountView would compile without error.
   */
  public final FibiNewDepositsDeposingAmountView oneTimeKevaDepositAmountDetailsView;
  /**
   * The seven target views are stored in argument order, so the first target argument becomes
   * targetView1 and the seventh becomes targetView7.
   */
  public final FibiNewDepositsTargetView targetView1;
  public final FibiNewDepositsTargetView targetView2;
  public final FibiNewDepositsTargetView targetView3;
  public final FibiNewDepositsTargetView targetView4;
  public final FibiNewDepositsTargetView targetView5;
  public final FibiNewDepositsTargetView targetView6;
  public final FibiNewDepositsTargetView targetView7;
  public final FibiNewDepositsTermsView termsView;
  public final FibiFontTextView depositDescContent;
  public final FibiFontTextView depositName;
  public final FibiFontTextView depositDescTitle;
  public final FibiNewDepositsTwoOptionsView twoOptionsView;
  public final FibiFontButton submitButton;
  public final HorizontalScrollView scrollView;
  /**
   * Ten text views share one type, as do the seven targets, the five linear layouts and the two
   * amount views. Position alone decides which field each lands in. For example, the fifth text
   * view argument becomes destinationTitle and the sixth becomes firstDepositDateTitle.
   */
  public NewDepositsBinding(Object obj, View view, int i, FibiNewDepositsDeposingAmountView fibiNewDepositsDeposingAmountView, FibiFontButton fibiFontButton, FibiFontTextView fibiFontTextView, LinearLayout linearLayout, FibiFontTextView fibiFontTextView2, FibiErrorView fibiErrorView, FibiFontTextView fibiFontTextView3, FibiFontEditText fibiFontEditText, FibiFontTextView fibiFontTextView4, AmountTextView amountTextView, LinearLayout linearLayout2, FibiFontTextView fibiFontTextView5, CommentsAndClarificationsView commentsAndClarificationsView, ImageView imageView, LinearLayout linearLayout3, FibiFontTextView fibiFontTextView6, FibiFontTextView fibiFontTextView7, LinearLayout linearLayout4, FibiNewDepositsDeposingAmountView fibiNewDepositsDeposingAmountView2, FibiFontTextView fibiFontTextView8, FibiFontTextView fibiFontTextView9, FibiNewDepositsDepositPeriodView fibiNewDepositsDepositPeriodView, FibiFontTextView fibiFontTextView10, FibiNewDepositsTargetView fibiNewDepositsTargetView, FibiNewDepositsTargetView fibiNewDepositsTargetView2, FibiNewDepositsTargetView fibiNewDepositsTargetView3, FibiNewDepositsTargetView fibiNewDepositsTargetView4, FibiNewDepositsTargetView fibiNewDepositsTargetView5, FibiNewDepositsTargetView fibiNewDepositsTargetView6, FibiNewDepositsTargetView fibiNewDepositsTargetView7, HorizontalScrollView horizontalScrollView, LinearLayout linearLayout5, FibiNewDepositsTermsView fibiNewDepositsTermsView, FibiNewDepositsTwoOptionsView fibiNewDepositsTwoOptionsView) {
    super(obj, view, i);
    // Fields are assigned in parameter order, not declaration order. None depends on another, so
    // the order of these assignments carries no meaning.
    this.depositingAmountView=fibiNewDepositsDeposingAmountView;
    this.submitButton=fibiFontButton;
    this.depositDescContent=fibiFontTextView;
    this.depositDescLayout=linearLayout;
    this.depositDescTitle=fibiFontTextView2;
    this.errorView=fibiErrorView;
    this.depositName=fibiFontTextView3;
    this.depositNickname=fibiFontEditText;
    this.depositNicknameTitle=fibiFontTextView4;
    this.destinationAmount=amountTextView;
    this.destinationTitle=fibiFontTextView5;
    this.destinationLayout=linearLayout2;
    this.firstDepositDateTitle=fibiFontTextView6;
    this.disclosure=commentsAndClarificationsView;
    this.infoIcon=imageView;
    this.firstDepositDateLayout=linearLayout3;
    this.firstDepositDateValue=fibiFontTextView7;
    // The eighth text view goes to oneTimeKevaText, the ninth to periodByTitle and the tenth to
    // renewTypeTitle. The period view argument sits between the ninth and tenth.
    this.oneTimeKevaText=fibiFontTextView8;
    this.optionsLayout=linearLayout4;
    this.oneTimeKevaDepositAmountDetailsView=fibiNewDepositsDeposingAmountView2;
    this.periodByTitle=fibiFontTextView9;
    this.renewTypeTitle=fibiFontTextView10;
    this.periodView=fibiNewDepositsDepositPeriodView;
    this.targetView1=fibiNewDepositsTargetView;
    this.targetView2=fibiNewDepositsTargetView2;
    this.targetView3=fibiNewDepositsTargetView3;
    this.targetView4=fibiNewDepositsTargetView4;
    this.targetView5=fibiNewDepositsTargetView5;
    this.targetView6=fibiNewDepositsTargetView6;
    this.targetView7=fibiNewDepositsTargetView7;
    // The horizontal scroll view comes after the seven targets in the argument list, and the terms
    // and two-options views are the last two arguments.
    this.scrollView=horizontalScrollView;
    this.termsView=fibiNewDepositsTermsView;
    this.twoOptionsView=fibiNewDepositsTwoOptionsView;
  }
}
