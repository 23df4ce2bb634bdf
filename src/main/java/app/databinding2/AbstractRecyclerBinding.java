/*
 * Abstract data binding that exposes a RecyclerView and its title text view as final fields, both
 * set by a subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final FibiFontTextView listTitle;

  /**
   * The title argument is stored as listTitle, and it comes before list in the argument order.
   */
  public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView title, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listTitle = title;
    this.list = list;
  }
}
