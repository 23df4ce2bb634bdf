/*
 * Concrete binding for a layout with four id'd views under a root LinearLayout. The public
 * constructor runs mapBindings to collect the views into a slot array. The private constructor
 * hands the slots to the parent, clears the root's marker tag and tags the root so the binding can
 * be found from the view. No variables are bound, so executeBindings only clears the dirty flags,
 * and invalidateAll sets one bit and schedules a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ExDateBinding extends BondCashFlowListHeaderBinding{
  public static final ViewDataBinding.IncludedLayouts includes=null;
  /**
   * Maps each view id to its index in the array built by mapBindings. Index 0 is kept for the root
   * view.
   */
  public static final SparseIntArray sparseIds;
  static {
    sparseIds=new SparseIntArray();
    sparseIds.put(R.id.exDate, 1);
    sparseIds.put(R.id.paymentsDate, 2);
    sparseIds.put(R.id.nominalRedemptionPrec, 3);
    sparseIds.put(R.id.stockMarketExpandIcon, 4);
  }
  public long dirtyFlags;
  public final LinearLayout rootLayout;
  public ExDateBinding(DataBindingComponent bindingComponentIn, View root) {
    // The count 5 is the four id'd slots plus slot 0 for the root. It must grow whenever an id is
    // added to sparseIds, or the new slot index falls outside the array.
    this(bindingComponentIn,root,mapBindings(bindingComponentIn, root,5,includes, sparseIds));
  }
  private ExDateBinding(DataBindingComponent bindingComponentIn, View root,Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 3 is passed before slot
    // 2.
    super(bindingComponentIn,root,0,(FibiFontTextView) bindings[1],(FibiFontTextView) bindings[3],(FibiFontTextView) bindings[2],(ImageView) bindings[4]);
    // -1 marks everything dirty until invalidateAll() narrows it to 0x1.
    this.dirtyFlags=-1L;
    this.rootLayout=(LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void executeBindings(){
    synchronized(this){
      long dirtyFlags=this.dirtyFlags;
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
