/*
 * Holds typed references to the four views of the credit card controller switch item layout, and
 * rebinds an already inflated view of that layout through the default binding component.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.FibiSwitch;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CreditCardControllersSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final FibiFontTextView titleText;

  @NonNull
  public final FibiSwitch controllerSwitch;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  public CreditCardControllersSwitchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FibiFontTextView titleText, FibiSwitch switchView,
      LinearLayout leftContainer, LinearLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    // The constructor's switchView argument is kept under the name controllerSwitch.
    this.controllerSwitch = switchView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  public static CreditCardControllersSwitchItemBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from credit_card_controllers_switch_item,
    // because DataBindingUtil picks the concrete binding by that layout id.
    return (CreditCardControllersSwitchItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.credit_card_controllers_switch_item);
  }
}
