/*
 * Concrete binding for an expandable user list item: a user name text and a remove icon under a
 * ConstraintLayout root. Unlike its siblings, it keeps no root field of its own. The root in slot
 * 0 goes to the parent, which exposes it as container. The binding has no variables, so
 * executeBindings only zeroes the dirty flags, and invalidateAll sets one bit and requests a
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class UserItemBinding extends LoginUsernameExpandableItemBinding{
  public static final ViewDataBinding.IncludedLayouts includes=null;
  /**
   * User name text at slot 1 and remove icon at slot 2. Slot 0 is the root.
   */
  public static final SparseIntArray sparseIds;
  static {
    sparseIds=new SparseIntArray();
    sparseIds.put(R.id.userNameTV, 1);
    sparseIds.put(R.id.removeUserIcon, 2);
  }
  public long dirtyFlags;
  public UserItemBinding(DataBindingComponent bindingComponentIn, View root) {
    // 3 slots: two id'd views plus the root.
    this(bindingComponentIn,root,mapBindings(bindingComponentIn, root,3,includes, sparseIds));
  }
  private UserItemBinding(DataBindingComponent bindingComponentIn, View root,Object[] bindings) {
    // The root (slot 0) is the parent's first argument, followed by the icon (slot 2) and then the
    // name text (slot 1).
    super(bindingComponentIn,root,0,(ConstraintLayout) bindings[0],(ImageView) bindings[2],(FibiFontTextView) bindings[1]);
    this.dirtyFlags=-1L;
    // container is the parent's field, filled from slot 0 by super(...), so it already holds the
    // root layout when its tag is cleared.
    this.container.setTag(null);
    // Registers this binding on the root so DataBindingUtil.getBinding can return it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void executeBindings(){
    synchronized(this){
      long dirtyFlags=this.dirtyFlags;
      // Clearing under the lock keeps hasPendingBindings() consistent with concurrent invalidateAll() calls.
      this.dirtyFlags=0;
      return;
    }
  }
  @Override
  public boolean hasPendingBindings(){
    synchronized(this){
      return dirtyFlags !=0;
    }
  }
  @Override
  public void invalidateAll(){
    synchronized(this){
      this.dirtyFlags=0x1L;
    }
    requestRebind();
  }
}
