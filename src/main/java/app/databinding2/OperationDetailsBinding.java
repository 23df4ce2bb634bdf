/*
 * Binds the operations details dialog layout, which includes a header layout as a nested binding.
 * The static block passes the header include, with slot 2 and its layout, to
 * ViewUtils.setBindingArrays and maps the close button and list ids. The constructor builds five
 * slots and passes the nested binding to the superclass as its one local field. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the nested contentBinding, so the header
 * is refreshed and checked together with this binding.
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

public class OperationDetailsBinding extends GtoMyPortfolioOperationsDetailsDialogLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"gto_instructions_list_dialog_header"}, new int[] {2}, new int[] {R.layout.gto_instructions_list_dialog_header});
    sViewsWithIds.put(R.id.closeDialogButton, 3);
    sViewsWithIds.put(R.id.operationDetailsList, 4);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.LinearLayout topLayout;
  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  public OperationDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, bottomLayout at 1, the included header at 2 and the two mapped
    // views at 3 and 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private OperationDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 for the included binding, which moves the invalidate-all bit up
    // to 1 << 1.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[3]
        , (GtoOverviewBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.topLayout = (android.widget.LinearLayout) bindings[0];
    this.topLayout.setTag(null);
    this.bottomLayout = (android.widget.LinearLayout) bindings[1];
    this.bottomLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is 1 << 1: bit 0 is left for the included binding's field, so invalidate-all uses the
      // next bit.
      mDirtyFlags = 0x2L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The nested binding keeps its own dirty state, so this binding can still have pending work
    // when its own flags are clear.
    if (contentBinding.hasPendingBindings()) {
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
    // Runs the header binding's pending bindings after this binding's flags are cleared.
    executeBindingsOn(contentBinding);
  }
}
