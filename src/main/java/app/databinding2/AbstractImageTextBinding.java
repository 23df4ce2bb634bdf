/*
 * Abstract data binding for a layout with a title, an image, a subtitle and a root layout. Its
 * constructor passes only the binding component, the root view and the local field count on to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
  public AbstractImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView title, ImageView image, FibiFontTextView subtitle, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
