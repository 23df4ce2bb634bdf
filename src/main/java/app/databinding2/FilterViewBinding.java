/*
 * Concrete FilterLabelBinding for a layout with an included filter header. mapBindings builds four
 * slots, with the nested header binding at slot 1, and each lifecycle call is forwarded to that
 * child. invalidateAll marks both bindings dirty, hasPendingBindings reports work in either, and
 * executeBindings runs the child's pass inside this one.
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
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.intent.ViewUtils;

public class FilterViewBinding extends FilterLabelBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public FilterViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private FilterViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is filterListLayout, slot 1 is the included header binding and slot 2 is the label.
    super(bindingComponent, root, 1, (LinearLayout)bindings[3], (CardRowBaseBinding)bindings[1], (FibiFontTextView)bindings[2]);
    rootLayout = (LinearLayout)bindings[0];
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    // ViewUtils.setBindingArrays is handed the header layout name, slot 1 and the header layout
    // id. The map it returns then receives label and filterListLayout below.
    viewsWithIds = ViewUtils.setBindingArrays(includedLayouts, 0, new String[] {"gto_filter_header_layout"}, new int[] {1}, new int[] {R.layout.gto_filter_header_layout});
    viewsWithIds.put(R.id.label, 2);
    viewsWithIds.put(R.id.filterListLayout, 3);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    // The header is invalidated too, so a full rebind also refreshes the included child.
    filterView.invalidateAll();
    requestRebind();

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (filterView.hasPendingBindings()) {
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

    executeBindingsOn(filterView);

  }
}
