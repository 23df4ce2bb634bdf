/*
 * Abstract ViewDataBinding base for a layout with two buttons and a list. Its constructor hands
 * the binding component, root view and local field count to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class ButtonsListBinding extends ViewDataBinding {

  public ButtonsListBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FibiFontButton button_primary
    , FibiFontButton button_secondary
    , RecyclerView itemsList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
