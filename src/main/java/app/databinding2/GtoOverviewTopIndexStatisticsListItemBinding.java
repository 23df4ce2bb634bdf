/*
 * Abstract binding that holds the six views of a top-index statistics list item in public final
 * fields: two arrows, a percent symbol, a change amount, a title and a value percent. It first
 * passes the binding component, root and field count to the ViewDataBinding constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoOverviewTopIndexStatisticsListItemBinding extends ViewDataBinding {
  public final PercentTextView amountSymbol;

  public final ImageView arrow;

  public final AmountTextView changeAmount;

  public final FibiFontTextView title;

  public final AmountTextView valuePercent;

  public final ImageView arrow1;

  public GtoOverviewTopIndexStatisticsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentTextView amountSymbol, ImageView arrow, AmountTextView changeAmount,
      FibiFontTextView title, AmountTextView valuePercent, ImageView arrow1) {
    // The superclass constructor runs first. The fields are then assigned directly from the
    // arguments in declaration order, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSymbol = amountSymbol;
    this.arrow = arrow;
    this.changeAmount = changeAmount;
    this.title = title;
    this.valuePercent = valuePercent;
    this.arrow1 = arrow1;
  }
}
