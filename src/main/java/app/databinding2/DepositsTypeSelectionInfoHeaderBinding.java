/*
 * Binds the deposit type info header layout: a LinearLayout root holding six text views for
 * period, attach type, interest type, minimum deposit, internet bonus and one more header text.
 * mapBindings fills seven slots; slots 1 to 6 go to the superclass and slot 0 becomes rootLayout,
 * a field this class adds. As in the other plain bindings here, invalidateAll sets the single
 * flag, requestRebind schedules executeBindings, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class DepositsTypeSelectionInfoHeaderBinding extends TextsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.depositsTypeInfoPeriod, 1);
    sViewsWithIds.put(R.id.depositsTypeInfoAttachType, 2);
    sViewsWithIds.put(R.id.depositsTypeInfoInterestType, 3);
    sViewsWithIds.put(R.id.depositsTypeInfoMinDeposit, 4);
    sViewsWithIds.put(R.id.depositsTypeInfoInternetBonus, 5);
    sViewsWithIds.put(R.id.depositsInfoHeaderBreraText, 6);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public DepositsTypeSelectionInfoHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DepositsTypeSelectionInfoHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order 6, 2, 3, 5, 4, 1 follows the superclass parameter list; swapping two casts of the
    // same type would still compile but attach the wrong view.
    super(bindingComponent, root, 0
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the tag mapBindings used to locate the root.
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
