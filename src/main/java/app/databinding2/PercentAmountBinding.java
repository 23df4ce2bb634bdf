/*
 * Abstract binding for a percent-and-amount layout, holding a percent text view, an arrow icon and
 * two amount views. The constructor passes the component, root and local field count to
 * ViewDataBinding and copies each view into the field of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;

public abstract class PercentAmountBinding extends ViewDataBinding {
  public final PercentTextView percentText;

  public final ImageView arrowIcon;

  /**
   * changeAmount and valueAmount are both AmountTextView and are told apart only by field name.
   */
  public final AmountTextView changeAmount;

  public final AmountTextView valueAmount;

  public PercentAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentTextView percentText, ImageView arrowIcon, AmountTextView changeAmount,
      AmountTextView valueAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentText = percentText;
    this.arrowIcon = arrowIcon;
    this.changeAmount = changeAmount;
    this.valueAmount = valueAmount;
  }
}
