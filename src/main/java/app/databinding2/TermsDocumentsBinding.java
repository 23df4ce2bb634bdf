/*
 * Binds a terms documents screen: a scroll view whose body holds two titled document containers,
 * and a bottom area with a note and a button, all under a ConstraintLayout root. mapBindings fills
 * ten slots; nine go to the superclass and slot 0 becomes rootLayout. With no variables or
 * observed fields, invalidateAll sets the single 0x1 flag, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class TermsDocumentsBinding extends OpenAccountDocumentsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.body, 2);
    sViewsWithIds.put(R.id.typeATitle, 3);
    sViewsWithIds.put(R.id.docTypeAContainer, 4);
    sViewsWithIds.put(R.id.typeBTitle, 5);
    sViewsWithIds.put(R.id.docTypeBContainer, 6);
    sViewsWithIds.put(R.id.bottom, 7);
    sViewsWithIds.put(R.id.bottomnote, 8);
    sViewsWithIds.put(R.id.bottombutton, 9);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TermsDocumentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: nine mapped ids plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private TermsDocumentsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the views in its own order (body 2, bottom 7, button 9, note 8,
    // containers 4 and 6, scroll view 1, titles 3 and 5), so each index must stay tied to its
    // parameter.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Button) bindings[9]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ScrollView) bindings[1]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
        , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root.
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
