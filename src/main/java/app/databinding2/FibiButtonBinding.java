/*
 * Abstract binding base that passes the component, the root view and the local field count on to
 * ViewDataBinding; subclasses supply the button-specific behaviour.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class FibiButtonBinding extends ViewDataBinding {
  public FibiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontButton root) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
