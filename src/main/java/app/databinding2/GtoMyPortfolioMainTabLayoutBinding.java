package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoMyPortfolioMainTabLayoutBinding extends ViewDataBinding {
  public final View startSeparator;
  public final ImageView tabIcon;
  public final View tabIndicator;
  public final FibiFontTextView tabTitle;

  public GtoMyPortfolioMainTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerTop, ImageView iconView, View dividerBottom, FibiFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startSeparator = dividerTop;
    this.tabIcon = iconView;
    this.tabIndicator = dividerBottom;
    this.tabTitle = titleText;
  }
}
