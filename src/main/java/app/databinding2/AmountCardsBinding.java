/*
 * Abstract holder for the amount card views: two amount text views, the two layouts around them, a
 * title text view and the root layout, each set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountCardsBinding extends ViewDataBinding {
  @NonNull
  public final AmountTextView amountNext;

  @NonNull
  public final LinearLayout amountNextLayout;

  @NonNull
  public final AmountTextView amountPrev;

  @NonNull
  public final LinearLayout amountPrevLayout;

  @NonNull
  public final FibiFontTextView cardsTypeTitle;

  @NonNull
  public final LinearLayout rootLayout;

  public AmountCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountTextView amountNext, LinearLayout amountNextLayout, AmountTextView amountPrev,
      LinearLayout amountPrevLayout, FibiFontTextView cardsTypeTitle,
      LinearLayout rootLayout) {
    // The superclass constructor has to run before any field is stored; the six views are then
    // kept in the final fields that share their parameter names.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountNext = amountNext;
    this.amountNextLayout = amountNextLayout;
    this.amountPrev = amountPrev;
    this.amountPrevLayout = amountPrevLayout;
    this.cardsTypeTitle = cardsTypeTitle;
    this.rootLayout = rootLayout;
  }
}
