/*
 * Concrete binding for the deposit amount form, filling EditFormBaseBinding with a link, a
 * currency symbol, an amount edit field and three text views. mapBindings gathers seven views, and
 * the private constructor reorders them into the base constructor's parameter order and keeps the
 * root. invalidateAll then schedules the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositAmountBinding extends EditFormBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public DepositAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  private DepositAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base arguments in order: slot 1 amountToDepositLink, slot 3 currencySymbol, slot 4
    // depositAmountEditText, slot 5 depositTextOne, slot 6 depositTextTwo, and last slot 2, the
    // title view.
    super(bindingComponent, root, 0, (LinkView)bindings[1], (FibiFontTextView)bindings[3], (FibiFontEditText)bindings[4], (FibiFontTextView)bindings[5], (FibiFontTextView)bindings[6], (FibiFontTextView)bindings[2]);
    rootLayout = (LinearLayout)bindings[0];
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.amountToDepositLink, 1);
    // Only this id is taken from com.ts.sdk.R; the rest come from com.evnenix.R.
    viewsWithIds.put(com.ts.sdk.R.id.title, 2);
    viewsWithIds.put(R.id.currencySymbol, 3);
    viewsWithIds.put(R.id.depositAmountEditText, 4);
    viewsWithIds.put(R.id.depositTextOne, 5);
    viewsWithIds.put(R.id.depositTextTwo, 6);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
