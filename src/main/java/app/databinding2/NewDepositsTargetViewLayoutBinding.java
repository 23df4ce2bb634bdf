/*
 * Holds the icon and title views of the deposits target view layout; the constructor's textView
 * argument becomes the title field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NewDepositsTargetViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FibiFontTextView title;

  public NewDepositsTargetViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, FibiFontTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.title = textView;
  }
}
