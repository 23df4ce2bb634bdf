/*
 * Binds the account details entry form: a header, four hinted edit fields for bank, branch,
 * account and ID numbers, and clean and save buttons under a ConstraintLayout root. mapBindings
 * fills eight slots; seven go to the superclass and slot 0 becomes rootLayout. The only state is
 * mDirtyFlags, which invalidateAll sets to 0x1 from the constructor and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class PersonalAccountDetailsBinding extends ContactDetailsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.talviraAccount_fibiHeader, 1);
    sViewsWithIds.put(R.id.talviraAccount_bankNumber, 2);
    sViewsWithIds.put(R.id.talviraAccount_branchNumber, 3);
    sViewsWithIds.put(R.id.talviraAccount_accountNumber, 4);
    sViewsWithIds.put(R.id.talviraAccount_IDNumber, 5);
    sViewsWithIds.put(R.id.talviraAccount_cleanButton, 6);
    sViewsWithIds.put(R.id.talviraAccount_saveButton, 7);
  }

  /**
   * Starts at all bits set, so the binding is pending until the first executeBindings resets it.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public PersonalAccountDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: seven mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PersonalAccountDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass order: account 4, bank 2, branch 3, clean button 6,
    // header 1, ID 5, save button 7. The four edit fields share a type, so a mix-up still
    // compiles.
    super(bindingComponent, root, 0
        , (com.evnenix.ui.views.update_contact_details.AlwaysHintedEditText) bindings[4]
        , (com.evnenix.ui.views.update_contact_details.AlwaysHintedEditText) bindings[2]
        , (com.evnenix.ui.views.update_contact_details.AlwaysHintedEditText) bindings[3]
        , (android.widget.Button) bindings[6]
        , (com.evnenix.ui.views.fibi_header.FibiHeader) bindings[1]
        , (com.evnenix.ui.views.update_contact_details.AlwaysHintedEditText) bindings[5]
        , (android.widget.Button) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first executeBindings.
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
