/*
 * Abstract binding for a trade row, made of a color view, a title text and an AmountTextView
 * value, each stored from the constructor argument of the same name.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TradeRowBinding extends ViewDataBinding {
  public final View colorView;

  public final FibiFontTextView titleView;

  public final AmountTextView valueView;

  public TradeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View colorView, FibiFontTextView titleView, AmountTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
