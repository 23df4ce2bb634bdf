/*
 * Abstract binding that holds four included TitleValueBaseBinding items and a title text view. The
 * constructor passes the component, root and local field count to ViewDataBinding, stores each
 * argument, and registers every item with setContainedBinding right after its field is set, so the
 * items' rebind requests go through this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TripleItemBinding extends ViewDataBinding {
  public final TitleValueBaseBinding firstItem;

  public final TitleValueBaseBinding secondItem;

  public final TitleValueBaseBinding thirdItem;

  /**
   * Plain text view, so unlike the four items it is not registered as a contained binding.
   */
  public final FibiFontTextView titleText;

  public final TitleValueBaseBinding fourthItem;

  public TripleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleValueBaseBinding firstItem, TitleValueBaseBinding secondItem,
      TitleValueBaseBinding thrirdItem, FibiFontTextView titleText,
      TitleValueBaseBinding forthItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    setContainedBinding(this.firstItem);
    this.secondItem = secondItem;
    setContainedBinding(this.secondItem);
    // The parameters thrirdItem and forthItem fill the fields thirdItem and fourthItem.
    this.thirdItem = thrirdItem;
    setContainedBinding(this.thirdItem);
    this.titleText = titleText;
    this.fourthItem = forthItem;
    setContainedBinding(this.fourthItem);
  }
}
