/*
 * Abstract binding for a filter label layout that holds a list layout, a label and an included
 * CardRowBaseBinding as filterView. The constructor links that included binding to this one, so
 * that rebind requests from the child reach this parent.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FilterLabelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterListLayout;

  @NonNull
  public final CardRowBaseBinding filterView;

  @NonNull
  public final FibiFontTextView label;

  public FilterLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterListLayout, CardRowBaseBinding filterView, FibiFontTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListLayout = filterListLayout;
    this.filterView = filterView;
    // Link the included binding back to this one
    ViewDataBinding containedBinding = this.filterView;
    // A null included binding is skipped rather than linked.
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    this.label = label;
  }
}
