/*
 * Binds a deposits search results layout that has spinners. mapBindings fills a ten-slot array
 * with the root at slot 0 and nine id-mapped views, and the constructor hands them to the
 * superclass as typed fields. The binding then tags the root with itself and marks itself dirty.
 * With no variables or observed fields, the only state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class DepositsSpinnersBinding extends NewDepositsAllDepositsSearchResultsLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers 1 to 9 here decide which cast in the private constructor receives each view; the
   * title id comes from another package's R class rather than the app's.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.scrollLayout, 2);
    sViewsWithIds.put(R.id.recommendedLayout, 3);
    sViewsWithIds.put(R.id.recommendedTitle, 4);
    sViewsWithIds.put(R.id.recommendedList, 5);
    sViewsWithIds.put(com.ts.sdk.R.id.title, 6);
    sViewsWithIds.put(R.id.depositsSpinners, 7);
    sViewsWithIds.put(R.id.container, 8);
    sViewsWithIds.put(R.id.searchBtn, 9);
  }

  public long mDirtyFlags = -1L;

  public DepositsSpinnersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the nine mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DepositsSpinnersBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so each index must stay
    // matched to its parameter when the layout changes.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (com.evnenix.ui.new_deposits.views.FibiNewDepositsMultipleSpinnersWithDataView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ScrollView) bindings[1]
        , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[9]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
        );
    // Clears the root's tag, which mapBindings had used to find it.
    this.contentLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the dirty flag and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
