/*
 * Abstract binding base that passes the binding component, root view and local field count to the
 * ViewDataBinding constructor and keeps none of the button, close-button or text views it
 * receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ButtonsBaseBinding extends ViewDataBinding {

  public ButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontButton firstButton, FibiFontTextView firstButtonTitle, ImageButton closeButton,
      FibiFontTextView title, FibiFontTextView td_Description) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
