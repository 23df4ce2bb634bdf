/*
 * Concrete MyPortfolioMoreInfoFooterBinding for a layout whose only bound view is the more-info
 * text. mapBindings finds two views; the text goes to the base as infoText and the root layout
 * stays here. The dirty flag is the only state, set by invalidateAll and cleared by
 * executeBindings.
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

public class MyPortfolioDetailsMoreInfoBinding extends MyPortfolioMoreInfoFooterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starting at -1 sets every bit, so the binding reads as pending even before invalidateAll runs
   * in the constructor.
   */
  public long dirtyFlags = -1;

  public MyPortfolioDetailsMoreInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and myPortfolioDetailsMoreInfoText at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }

  private MyPortfolioDetailsMoreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FibiFontTextView)bindings[1]);
    rootLayout = (LinearLayout)bindings[0];
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.myPortfolioDetailsMoreInfoText, 1);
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
