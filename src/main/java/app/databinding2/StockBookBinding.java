/*
 * Concrete ChildPairBaseBinding for a stock book row made of two included copies of the same
 * values layout. mapBindings builds four slots with the two nested bindings at 2 and 3, and each
 * lifecycle call is forwarded to both children, rightChild first. invalidateAll marks this binding
 * and both children dirty, hasPendingBindings reports work in any of the three, and
 * executeBindings runs both children's passes.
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

public class StockBookBinding extends ChildPairBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout firstValuesLayout;

  @NonNull
  public final LinearLayout secondValuesLayout;

  public long dirtyFlags = -1;

  public StockBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private StockBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 2, both bindings of the same included values layout, are passed to the base in
    // that order; slots 0 and 1 are the two value layouts kept below.
    super(bindingComponent, root, 2, (PercentAmountBinding)bindings[3], (PercentAmountBinding)bindings[2]);
    firstValuesLayout = (LinearLayout)bindings[0];
    firstValuesLayout.setTag(null);
    secondValuesLayout = (LinearLayout)bindings[1];
    secondValuesLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    // Both includes sit under the view at slot 1, secondValuesLayout, and are built from one
    // layout at slots 2 and 3. viewsWithIds stays null because no plain ids need mapping.
    includedLayouts.setIncludes(1, new String[] {"gto_stock_book_item_values", "gto_stock_book_item_values"}, new int[] {2, 3}, new int[] {R.layout.gto_stock_book_item_values, R.layout.gto_stock_book_item_values});
    viewsWithIds = null;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    rightChild.invalidateAll();
    leftChild.invalidateAll();
    requestRebind();

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (rightChild.hasPendingBindings()) {
      return true;
    }
    if (leftChild.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long swapDirtyFlags;

    synchronized (this) {
      swapDirtyFlags = dirtyFlags;
      dirtyFlags = 0;
    }

    executeBindingsOn(rightChild);
    executeBindingsOn(leftChild);
  }
}
