/*
 * Concrete binding for a title-and-content layout that fills the fields of
 * CreditLineDetailsSinglePatternBinding. mapBindings collects three views, and the private
 * constructor routes them into the base fields. invalidateAll then schedules a first pass. With no
 * binding expressions, the dirty flag alone tracks pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class CreditLineTitleContentBinding extends CreditLineDetailsSinglePatternBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  public CreditLineTitleContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  private CreditLineTitleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root and becomes container. The view with id title sits at slot 1 and is
    // passed as value; the view with id content sits at slot 2 and is passed as label.
    super(bindingComponent, root, 0, (FibiFontTextView)bindings[2], (LinearLayout)bindings[0], (FibiFontTextView)bindings[1]);
    container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // The title id comes from com.ts.sdk.R, imported here as R, while content is qualified with
    // com.evnenix.R.
    viewsWithIds.put(R.id.title, 1);
    viewsWithIds.put(com.evnenix.R.id.content, 2);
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
