/*
 * Abstract data binding for a login screen. It exposes a RecyclerView list, a button and a
 * FibiNewLoginSwitchView as final fields, each set once by a subclass constructor after the
 * ViewDataBinding base is initialised.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.entrance.new_login.views.FibiNewLoginSwitchView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AbstractLoginSwitchBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final FibiFontButton button;

  public final FibiNewLoginSwitchView loginSwitch;

  /**
   * Arguments come in list, button, loginSwitch, titleText order; the first three are stored in
   * the fields of the same name.
   */
  public AbstractLoginSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, FibiFontButton button, FibiNewLoginSwitchView loginSwitch,
      FibiFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.button = button;
    this.loginSwitch = loginSwitch;
  }
}
