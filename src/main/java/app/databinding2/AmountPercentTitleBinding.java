/*
 * Abstract binding that keeps direct references to three views of one inflated layout: an amount
 * view, a percent view and a title text view. A concrete subclass supplies them from its mapped
 * views, and they are set once after the base binding is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountPercentTitleBinding extends ViewDataBinding {
  public final AmountTextView amountText;
  public final PercentTextView percentText;
  public final FibiFontTextView titleText;
  public AmountPercentTitleBinding(Object obj, View view, int i, AmountTextView amountTextView, PercentTextView percentTextView, FibiFontTextView fibiFontTextView) {
    super(obj, view, i);
    this.amountText=amountTextView;
    this.percentText=percentTextView;
    this.titleText=fibiFontTextView;
  }
}
