/*
 * Abstract base binding that holds an amount view, a comments view, two text views and a nested
 * TwoButtonsRecyclerBinding for the subclass that maps the layout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CommentsAndAmountBinding extends ViewDataBinding {
  public final AmountTextView amountView;

  public final CommentsAndClarificationsView commentsView;

  public final FibiFontTextView valueText;

  public final FibiFontTextView titleText;

  public final TwoButtonsRecyclerBinding summaryBinding;

  /**
   * Arguments bind by position, not by name: committedView is stored as commentsView,
   * logTarixAmount as valueText and logTarixComment as titleText.
   */
  public CommentsAndAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
     CommentsAndClarificationsView committedView, AmountTextView  amountView,
      TwoButtonsRecyclerBinding  recyclerBinding, FibiFontTextView logTarixAmount,
      FibiFontTextView logTarixComment,FibiFontTextView comments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.commentsView = committedView;
    this.summaryBinding = recyclerBinding;
    // setContainedBinding registers the nested binding as a child of this one; a null child stays
    // null and is not registered.
    if( this.summaryBinding != null) {
      setContainedBinding(this.summaryBinding);
    }

    this.valueText = logTarixAmount;
    this.titleText = logTarixComment;
  }
}
