package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DividedItemBindingBase extends ViewDataBinding {
  public final View dividerTop;
  public final ImageView iconView;
  public final View dividerBottom;
  public final FibiFontTextView titleText;

  public DividedItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerTop, ImageView iconView, View dividerBottom, FibiFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.iconView = iconView;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
  }
}
