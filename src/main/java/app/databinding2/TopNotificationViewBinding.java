/*
 * Abstract binding for a top notification that stores all three of its view arguments (icon,
 * content layout and title) as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TopNotificationViewBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final LinearLayout contentLayout;

  public final FibiFontTextView titleView;

  public TopNotificationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout contentLayout, FibiFontTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }
}
