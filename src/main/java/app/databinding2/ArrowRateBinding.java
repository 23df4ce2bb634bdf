/*
 * Abstract binding for a rate row that holds six views: a direction arrow, a last-deal amount, a
 * change percent, a content container, a name text and a frame root. A subclass builds them from
 * an inflated layout and passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ArrowRateBinding extends ViewDataBinding {

  public final ImageView arrowDirection;
  public final AmountTextView lastDealRate;
  public final PercentTextView baseRateChangePercent;
  public final LinearLayout contentView;
  public final FibiFontTextView nameText;
  public final FrameLayout rootLayout;

  /**
   * The first three arguments go unchanged to the ViewDataBinding constructor. Each view argument
   * is then stored in the final field of the same name, so subclasses must supply the views in
   * this parameter order.
   */
  public ArrowRateBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView arrowDirection
    , AmountTextView lastDealRate
    , PercentTextView baseRateChangePercent
    , LinearLayout contentView
    , FibiFontTextView nameText
    , FrameLayout rootLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDirection = arrowDirection;
    this.lastDealRate = lastDealRate;
    this.baseRateChangePercent = baseRateChangePercent;
    this.contentView = contentView;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
  }

}
