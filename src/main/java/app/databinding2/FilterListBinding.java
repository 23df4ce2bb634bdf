/*
 * Abstract ViewDataBinding base for a filter list. The constructor stores a LinearLayout
 * container, a filter view, a title text, a RecyclerView and a divider view in final fields, in
 * that parameter order, after the superclass receives the component, root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.FibiFilterView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FilterListBinding extends ViewDataBinding {

  public final LinearLayout container;
  public final FibiFilterView filterView;
  public final FibiFontTextView titleText;
  public final RecyclerView itemsList;
  public final View divider;

  public FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout container
    , FibiFilterView filterView
    , FibiFontTextView titleText
    , RecyclerView itemsList
    , View divider
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.filterView = filterView;
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.divider = divider;
  }

}
