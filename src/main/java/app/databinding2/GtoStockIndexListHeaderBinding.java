/*
 * Abstract binding with no fields: the constructor forwards only the component, root and local
 * field count, and its three text view arguments are not kept.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoStockIndexListHeaderBinding extends ViewDataBinding {
  public GtoStockIndexListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView profileNumber, FibiFontTextView amountReviewContent,
      FibiFontTextView sellReviewContent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
