/*
 * Abstract binding for a checkable list item that keeps references to its title and subtitle
 * labels, icon, check box and value label.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CheckableItemBindingBase extends ViewDataBinding {
  public final FibiFontTextView subtitleView;
  public final FibiFontTextView titleView;
  public final ImageView iconView;
  public final CheckBox checkBox;
  public final FibiFontTextView valueView;

  /**
   * Only five of the seven views become fields. itemCheckableCl and itemCheckableLl are accepted
   * but not stored, and subclasses still have to supply them in this order.
   */
  public CheckableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView subtitleView, ImageView iconView, ConstraintLayout itemCheckableCl,
      FibiFontTextView titleView, CheckBox checkBox, FibiFontTextView valueView,
      LinearLayout itemCheckableLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.checkBox = checkBox;
    this.valueView = valueView;
  }
}
