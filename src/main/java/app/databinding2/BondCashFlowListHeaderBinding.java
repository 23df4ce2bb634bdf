/*
 * Abstract binding for the bond cash flow list header layout. Instances come from inflate, which
 * asks the data binding library to inflate that layout and return the binding subclass it maps to
 * it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class BondCashFlowListHeaderBinding extends ViewDataBinding {
  public BondCashFlowListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView amount, FibiFontTextView date, FibiFontTextView label,
      ImageView sign) {
    // Only the component, root and field count reach the base class; the four view arguments are
    // not stored in fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BondCashFlowListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BondCashFlowListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gto_bond_cash_flow_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
