package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiProgressBar;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ProgressBinding extends ViewDataBinding {
  public final FibiProgressBar progressBar;

  public final LinearLayout progressLayout;

  public final FibiFontTextView messageView;

  public final ImageView iconView;

  public final FibiFontTextView titleView;

  public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiProgressBar progressBar, View fullScreenLayout, LinearLayout progressLayout,
      FibiFontTextView messageView, ImageView iconView, FibiFontTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.messageView = messageView;
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
