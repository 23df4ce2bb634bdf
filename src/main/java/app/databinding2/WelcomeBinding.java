/*
 * Concrete binding for a welcome screen: a welcome title, two section titles, two decor views, a
 * RecyclerView of actions and an info layout with its text under a ConstraintLayout root. The
 * public constructor maps the eight id'd views into slots. The private constructor casts them for
 * the parent, clears the root's marker tag and registers the binding on the root. No variables are
 * bound, so executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class WelcomeBinding extends ListSectionBinding{
  public static final ViewDataBinding.IncludedLayouts includes=null;
  /**
   * The map works like sparseIds in the sibling bindings. Views sit at slots 1 to 8 in layout
   * order, and slot 0 is kept for the root.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds=new SparseIntArray();
    viewIds.put(R.id.welcomeTitle, 1);
    viewIds.put(R.id.decorLine, 2);
    viewIds.put(R.id.title1, 3);
    viewIds.put(R.id.decorView, 4);
    viewIds.put(R.id.title2, 5);
    viewIds.put(R.id.actionsList, 6);
    viewIds.put(R.id.infoLayout, 7);
    viewIds.put(R.id.infoText, 8);
  }
  public long dirtyFlags;
  public final ConstraintLayout rootLayout;
  public WelcomeBinding(DataBindingComponent bindingComponentIn, View root) {
    // 9 slots: eight id'd views plus the root.
    this(bindingComponentIn,root,mapBindings(bindingComponentIn, root,9,includes, viewIds));
  }
  private WelcomeBinding(DataBindingComponent bindingComponentIn, View root,Object[] bindings) {
    // The parent's order starts with the list (slot 6), then the decor views (2 and 4), the info
    // layout and its text (7 and 8), the section titles (3 and 5) and finally the welcome title
    // (1). A slot whose view has another type throws ClassCastException here.
    super(bindingComponentIn,root,0,(RecyclerView) bindings[6],(View) bindings[2],(View) bindings[4],(LinearLayout) bindings[7],(FibiFontTextView) bindings[8],(FibiFontTextView) bindings[3],(FibiFontTextView) bindings[5],(FibiFontTextView) bindings[1]);
    this.dirtyFlags=-1L;
    this.rootLayout=(ConstraintLayout)bindings[0];
    // Clears the marker tag that mapBindings used to locate the root view.
    this.rootLayout.setTag(null);
    // Makes DataBindingUtil.getBinding(root) return this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void executeBindings(){
    synchronized(this){
      long dirtyFlags=this.dirtyFlags;
      // With no variables to apply, zeroing the flags is the whole bind pass.
      this.dirtyFlags=0;
      return;
    }
  }
  @Override
  public boolean hasPendingBindings(){
    // Stays true from construction until executeBindings() has run.
    synchronized(this){
      return dirtyFlags !=0;
    }
  }
  @Override
  public void invalidateAll(){
    // The lock is released before requestRebind(), so requestRebind() runs without holding this monitor.
    synchronized(this){
      this.dirtyFlags=0x1L;
    }
    requestRebind();
  }
}
