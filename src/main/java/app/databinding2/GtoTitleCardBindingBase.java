/*
 * Abstract binding for a card that holds a title, a percent view and two title-with-value items.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoTitleCardBindingBase extends ViewDataBinding {
  public final FibiFontTextView title;
  public final PercentTextView percentView;
  public final FibiGTOTitleWithValueItemView firstItem;
  public final FibiGTOTitleWithValueItemView secondItem;

  /**
   * The CardView passed as root is not stored; it is a separate argument from _root, which goes to
   * the superclass.
   */
  public GtoTitleCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView root, FibiFontTextView title, PercentTextView percentView,
      FibiGTOTitleWithValueItemView firstItem, FibiGTOTitleWithValueItemView secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.percentView = percentView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }
}
