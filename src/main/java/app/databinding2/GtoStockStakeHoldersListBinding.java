/*
 * Holds the title view of the stake holders list layout and inflates that layout into a new
 * binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoStockStakeHoldersListBinding extends ViewDataBinding {
  @NonNull
  public final FibiFontTextView titleText;

  public GtoStockStakeHoldersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FibiFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static GtoStockStakeHoldersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the layout id, the parent and the attach flag to inflateInternal, which inflates the
    // view and binds it with the default component; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<GtoStockStakeHoldersListBinding>inflateInternal(inflater, R.layout.gto_stock_stake_holders_list_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
