/*
 * Binds a row of six password fields. Each field is an included copy of the same item layout, and
 * the layout has no id-mapped views. The include table places all six under the root, mapBindings
 * fills seven slots, and the constructor hands the six nested bindings to the base class, which
 * links them to this binding. invalidateAll, hasPendingBindings and executeBindings handle this
 * binding's own flag first and then walk the six children in slot order 1 to 6.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class OtpPasswordFieldsBinding extends OtpPasswordFieldsBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Registers six includes under slot 0, the root, at slots 1 to 6, all using
    // otp_fill_password_item.
    sIncludes.setIncludes(0, 
            new String[] {"otp_fill_password_item", "otp_fill_password_item", "otp_fill_password_item", "otp_fill_password_item", "otp_fill_password_item", "otp_fill_password_item"}, 
            new int[] {1, 2, 3, 4, 5, 6}, 
            new int[] {R.layout.otp_fill_password_item, R.layout.otp_fill_password_item, R.layout.otp_fill_password_item, R.layout.otp_fill_password_item, R.layout.otp_fill_password_item, R.layout.otp_fill_password_item});
    // Null because every view the binding needs arrives through the includes.
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public OtpPasswordFieldsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private OtpPasswordFieldsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six local fields, one per include. Slots do not follow field order: slot 5 is first, 1
    // second, 4 third, 2 fourth, 6 fifth and 3 sixth, so reordering the fields means changing this
    // list too.
    super(bindingComponent, root, 6
        , (ConstraintFontEditBinding) bindings[5]
        , (ConstraintFontEditBinding) bindings[1]
        , (ConstraintFontEditBinding) bindings[4]
        , (ConstraintFontEditBinding) bindings[2]
        , (ConstraintFontEditBinding) bindings[6]
        , (ConstraintFontEditBinding) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the root.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is 1 << 6: bits 0 to 5 belong to the six included fields, so invalidate-all takes bit
      // 6.
      mDirtyFlags = 0x40L;
    }
    // Children are invalidated in slot order (1 second, 2 fourth, 3 sixth, 4 third, 5 first, 6
    // fifth), the same order hasPendingBindings and executeBindings use.
    secondPasswordField.invalidateAll();
    fourthPasswordField.invalidateAll();
    sixthPasswordField.invalidateAll();
    thirdPasswordField.invalidateAll();
    firstPasswordField.invalidateAll();
    fifthPasswordField.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns at the first child with pending work, so the children after it are not queried.
    if (secondPasswordField.hasPendingBindings()) {
      return true;
    }
    if (fourthPasswordField.hasPendingBindings()) {
      return true;
    }
    if (sixthPasswordField.hasPendingBindings()) {
      return true;
    }
    if (thirdPasswordField.hasPendingBindings()) {
      return true;
    }
    if (firstPasswordField.hasPendingBindings()) {
      return true;
    }
    if (fifthPasswordField.hasPendingBindings()) {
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
    // Each child's pending work runs only after this binding's own flags have been read and reset
    // under the lock.
    executeBindingsOn(secondPasswordField);
    executeBindingsOn(fourthPasswordField);
    executeBindingsOn(sixthPasswordField);
    executeBindingsOn(thirdPasswordField);
    executeBindingsOn(firstPasswordField);
    executeBindingsOn(fifthPasswordField);
  }
}
