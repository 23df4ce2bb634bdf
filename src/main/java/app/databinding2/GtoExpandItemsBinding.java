/*
 * Concrete binding for a card of five title-with-value items, filling the
 * GtoBondCashFlowListBinding constructor with the card and the item views. mapBindings gathers
 * seven slots. The private constructor passes slots 1–6 to the base and keeps slot 0 as the root
 * layout, then invalidateAll queues the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;

public class GtoExpandItemsBinding extends GtoBondCashFlowListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public GtoExpandItemsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0, cardView at 1, and gto_expand_item1 through gto_expand_item5 at
    // 2 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  private GtoExpandItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView)bindings[1], (FibiGTOTitleWithValueItemView)bindings[2], (FibiGTOTitleWithValueItemView)bindings[3], (FibiGTOTitleWithValueItemView)bindings[4], (FibiGTOTitleWithValueItemView)bindings[5], (FibiGTOTitleWithValueItemView)bindings[6]);
    rootLayout = (LinearLayout)bindings[0];
    rootLayout.setTag(null);
    // Tagging the root with this binding lets the library return it when asked for the binding of
    // that view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cardView, 1);
    viewsWithIds.put(R.id.gto_expand_item1, 2);
    viewsWithIds.put(R.id.gto_expand_item2, 3);
    viewsWithIds.put(R.id.gto_expand_item3, 4);
    viewsWithIds.put(R.id.gto_expand_item4, 5);
    viewsWithIds.put(R.id.gto_expand_item5, 6);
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
      // Resetting the flag to 0 is all this pass does, since the layout binds no expressions; the
      // reset is what makes hasPendingBindings return false afterwards.
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
