/*
 * Abstract data binding that exposes three views of one row, a label, an amount and a caption, as
 * public final fields. Being abstract, it is built only through a subclass constructor, which
 * passes the views in after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AbstractAmountRowBinding extends ViewDataBinding {
  public final AmountTextView amount;

  public final FibiFontTextView caption;

  public final FibiFontTextView label;

  public AbstractAmountRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView label, AmountTextView amount, FibiFontTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.amount = amount;
    this.caption = caption;
  }
}
