/*
 * Abstract binding that exposes a spinner together with its title, hint, container and an arrow
 * image.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SpinnerBindingBase extends ViewDataBinding {
  public final FibiFontTextView titleText;
  public final LinearLayout container;
  public final FibiSpinner spinner;
  public final FibiFontTextView hintText;
  public final ImageView arrow;

  public SpinnerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeIcon, FibiFontTextView titleText, LinearLayout container,
      FibiSpinner spinner, FibiFontTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.spinner = spinner;
    this.hintText = hintText;
    // The image received as removeIcon is the one exposed as arrow, so callers reach it only
    // through that field.
    this.arrow = removeIcon;
  }
}
