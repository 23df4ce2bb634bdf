/*
 * Abstract data binding for a large overview screen that holds final references to its views.
 * These are AmountTextView amounts, budget, rent and payment-date values, FibiFontTextView labels
 * and titles, linear and frame layouts, a credit-cards list, a comments view, an avatar image, a
 * scroll view, two investment-condition checkboxes, a view pager and a page indicator. A subclass
 * constructor supplies each view once, right after the ViewDataBinding base is set up. Callers
 * then read the public fields directly instead of looking views up by ID.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnenix.ui.credit_cards.CreditCardsListView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CirclePageIndicator;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.scrolling_utils.NGObservableScrollView;

public abstract class AbstractOverviewBinding extends ViewDataBinding {
  public final AmountTextView firstAmount;

  public final AmountTextView secondAmount;

  public final AmountTextView thirdAmount;

  public final FibiFontTextView firstLabel;

  /**
   * Typed as AmountTextView, like monthlyBudget, nextPaymentDate, rent and the numbered amounts.
   * Each of these has a FibiFontTextView title or label field of its own, such as minimumTitle.
   */
  public final AmountTextView minimumBudget;

  public final FibiFontTextView minimumTitle;

  public final ImageView avatarImage;

  public final FibiFontTextView secondLabel;

  /**
   * A CirclePageIndicator; viewpager at the end of the field list is the only ViewPager held here.
   */
  public final CirclePageIndicator customViewTabs;

  public final LinearLayout benefitsLayout;

  public final CommentsAndClarificationsView commentsView;

  public final LinearLayout layoutOne;

  public final AmountTextView monthlyBudget;

  public final AmountTextView nextPaymentDate;

  public final AmountTextView rent;

  public final AmountTextView tenthAmount;

  public final FibiFontTextView monthlyBudgetTitle;

  public final FibiFontTextView nextPaymentTitle;

  public final FibiFontTextView paymentDateTitle;

  public final FibiFontTextView rentTitle;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final FrameLayout frameOne;

  public final FibiFontTextView thirdLabel;

  public final FibiFontTextView fourthLabel;

  public final LinearLayout layoutFour;

  public final FibiFontTextView fifthLabel;

  /**
   * The custom CreditCardsListView is held with its own type, so callers can use its methods
   * without a cast.
   */
  public final CreditCardsListView creditCardsList;

  public final FibiFontTextView sixthLabel;

  public final FibiFontTextView seventhLabel;

  public final FrameLayout frameTwo;

  public final LinearLayout layoutFive;

  /**
   * Held as NGObservableScrollView rather than a plain ScrollView, so its own methods are
   * reachable through this field.
   */
  public final NGObservableScrollView detailsScrollView;

  /**
   * Both investment conditions are FibiFontCheckBox views. Their checked state lives in the views,
   * not in this binding, which keeps no state besides the references.
   */
  public final FibiFontCheckBox firstInvestmentCondition;

  public final FibiFontCheckBox secondInvestmentCondition;

  public final LinearLayout moreDetailsLayout;

  /**
   * The name labelEight does not follow the firstLabel to seventhLabel pattern; refer to it by
   * this exact name.
   */
  public final FibiFontTextView labelEight;

  public final ViewPager viewpager;

  /**
   * ViewDataBinding is set up first with the component, the root and the local field count. Then
   * each view argument is stored in the field of the same name. The arguments are positional and
   * many share a type, as in the long AmountTextView and FibiFontTextView runs, so swapping two of
   * the same type still compiles but wires the wrong view to a field.
   */
  public AbstractOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountTextView firstAmount, AmountTextView secondAmount, AmountTextView thirdAmount,
      FibiFontTextView firstLabel, AmountTextView minimumBudget, FibiFontTextView minimumTitle,
      ImageView avatarImage, FibiFontTextView secondLabel, CirclePageIndicator customViewTabs,
      LinearLayout benefitsLayout, CommentsAndClarificationsView commentsView,
      LinearLayout layoutOne, AmountTextView monthlyBudget, AmountTextView nextPaymentDate,
      AmountTextView rent, AmountTextView tenthAmount, FibiFontTextView monthlyBudgetTitle,
      FibiFontTextView nextPaymentTitle, FibiFontTextView paymentDateTitle,
      FibiFontTextView rentTitle, LinearLayout layoutTwo, LinearLayout layoutThree,
      FrameLayout frameOne, FibiFontTextView thirdLabel, FibiFontTextView fourthLabel,
      LinearLayout layoutFour, FibiFontTextView fifthLabel, CreditCardsListView creditCardsList,
      FibiFontTextView sixthLabel, FibiFontTextView seventhLabel, FrameLayout frameTwo,
      LinearLayout layoutFive, NGObservableScrollView detailsScrollView,
      FibiFontCheckBox firstInvestmentCondition, FibiFontCheckBox secondInvestmentCondition,
      LinearLayout moreDetailsLayout, FibiFontTextView labelEight, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAmount = firstAmount;
    this.secondAmount = secondAmount;
    this.thirdAmount = thirdAmount;
    this.firstLabel = firstLabel;
    this.minimumBudget = minimumBudget;
    this.minimumTitle = minimumTitle;
    this.avatarImage = avatarImage;
    this.secondLabel = secondLabel;
    this.customViewTabs = customViewTabs;
    this.benefitsLayout = benefitsLayout;
    this.commentsView = commentsView;
    this.layoutOne = layoutOne;
    this.monthlyBudget = monthlyBudget;
    this.nextPaymentDate = nextPaymentDate;
    this.rent = rent;
    this.tenthAmount = tenthAmount;
    this.monthlyBudgetTitle = monthlyBudgetTitle;
    this.nextPaymentTitle = nextPaymentTitle;
    this.paymentDateTitle = paymentDateTitle;
    this.rentTitle = rentTitle;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.frameOne = frameOne;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.layoutFour = layoutFour;
    this.fifthLabel = fifthLabel;
    this.creditCardsList = creditCardsList;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.frameTwo = frameTwo;
    this.layoutFive = layoutFive;
    this.detailsScrollView = detailsScrollView;
    this.firstInvestmentCondition = firstInvestmentCondition;
    this.secondInvestmentCondition = secondInvestmentCondition;
    this.moreDetailsLayout = moreDetailsLayout;
    this.labelEight = labelEight;
    this.viewpager = viewpager;
  }
}
