/*
 * Binds a stock list screen with a header, titles, a filter view, a card, a filter list layout, a
 * recycler view and an included portfolio list layout. The static block hands the include for slot
 * 2 to ViewUtils.setBindingArrays and maps seven more ids. The constructor fills ten slots, passes
 * the nested binding as the one local field, and keeps the root and a second layout in fields of
 * its own. Invalidating, checking and executing all forward to listBinding after handling this
 * binding's flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

import app.intent.ViewUtils;

public class StockListBinding extends FilterHeaderBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The returned id map is the one the following puts extend, for slots 3 to 9.
    sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"gto_stock_my_portfolio_list_layout"}, new int[] {2}, new int[] {R.layout.gto_stock_my_portfolio_list_layout});
    sViewsWithIds.put(R.id.fibiHeader, 3);
    sViewsWithIds.put(R.id.commentTitle, 4);
    sViewsWithIds.put(R.id.listTitle, 5);
    sViewsWithIds.put(R.id.filterView, 6);
    sViewsWithIds.put(R.id.stockRecyclerView, 7);
    sViewsWithIds.put(R.id.less_compare_icon_sma, 8);
    sViewsWithIds.put(R.id.filterListLayout, 9);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout secondaryLayout;

  public StockListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0, secondaryLayout at 1, the include at 2 and seven mapped views at 3
    // to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private StockListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The nested binding at slot 2 is passed as a FourTextBinding; a local field count of 1 makes
    // 0x2 the invalidate-all bit.
    super(bindingComponent, root, 1
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
        , (com.evnenix.ui.views.fibi_header.FibiHeader) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (com.evnenix.ui.views.FibiFilterView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
        , (FourTextBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondaryLayout = (android.widget.LinearLayout) bindings[1];
    this.secondaryLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is 1 << 1 because bit 0 is left for the included binding's field.
      mDirtyFlags = 0x2L;
    }
    listBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included list binding keeps its own flags, so it is asked separately.
    if (listBinding.hasPendingBindings()) {
      return true;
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
    // Runs the included binding's pending work after this binding's flags are cleared.
    executeBindingsOn(listBinding);
  }
}
