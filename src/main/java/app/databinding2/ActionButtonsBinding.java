/*
 * Abstract binding for a layout with an action button, a buttons row, an icon and a link view,
 * each stored as a public final field by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ActionButtonsBinding extends ViewDataBinding {

  public final Button actionButton;

  public final LinearLayout buttonsLayout;

  public final ImageView iconView;

  public final LinkView linkView;

  /**
   * The messageView argument is accepted but not kept in any field.
   */
  public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout buttonsLayout, ImageView iconView, LinkView linkView,
      FibiFontTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonsLayout = buttonsLayout;
    this.iconView = iconView;
    this.linkView = linkView;
  }
}
