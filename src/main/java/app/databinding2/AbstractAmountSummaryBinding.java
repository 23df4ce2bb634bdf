/*
 * Abstract data binding that exposes the views of an amount summary as final fields: an icon, a
 * percent view, a caption and its layout, a label and three AmountTextView amounts. A subclass
 * constructor supplies the views right after the ViewDataBinding base is set up. Because the
 * fields are final, they keep referring to those views for the binding's lifetime.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AbstractAmountSummaryBinding extends ViewDataBinding {
  public final ImageView icon;

  public final PercentTextView percentText;

  public final LinearLayout captionLayout;

  public final FibiFontTextView caption;

  public final AmountTextView amountValue;

  public final AmountTextView amountSecondary;

  public final AmountTextView amountTertiary;

  public final FibiFontTextView label;

  /**
   * super() runs first; each field declared above then takes the argument of the same name.
   */
  public AbstractAmountSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, PercentTextView percentText, LinearLayout captionLayout,
      FibiFontTextView caption, AmountTextView amountValue, LinearLayout amountValueLayout,
      AmountTextView amountSecondary, LinearLayout amountSecondaryLayout,
      AmountTextView amountTertiary, LinearLayout amountTertiaryLayout, View seperator,
      FibiFontTextView label, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.percentText = percentText;
    this.captionLayout = captionLayout;
    this.caption = caption;
    this.amountValue = amountValue;
    this.amountSecondary = amountSecondary;
    this.amountTertiary = amountTertiary;
    this.label = label;
  }
}
