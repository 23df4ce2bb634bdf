/*
 * Concrete binding for a grid of six title-with-value item views in three linear rows, plus a
 * button area, a text and a left arrow image. The public constructor maps the views by id into a
 * slot array. The private constructor casts each slot to its type for the parent, clears the
 * root's marker tag and registers the binding on the root view. With no bound variables,
 * executeBindings just zeroes the dirty flags, while invalidateAll marks one bit and requests a
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GtoItemsGridBinding extends FibiNewDepositsSixViewsAndButtonViewBinding{
  public static final ViewDataBinding.IncludedLayouts includes=null;
  /**
   * Ids come from three different R classes but share one index space. Rows sit at 1, 4 and 7,
   * each followed by its two items, so the items of row 1 are at 2 and 3.
   */
  public static final SparseIntArray sparseIds;
  static {
    sparseIds=new SparseIntArray();
    sparseIds.put(R.id.items14, 1);
    sparseIds.put(com.evnenix.nativeapp.R.id.item1, 2);
    sparseIds.put(com.evnenix.nativeapp.R.id.item4, 3);
    sparseIds.put(R.id.items25, 4);
    sparseIds.put(com.evnenix.nativeapp.R.id.item2, 5);
    sparseIds.put(com.evnenix.nativeapp.R.id.item5, 6);
    sparseIds.put(R.id.items36, 7);
    sparseIds.put(com.evnenix.nativeapp.R.id.item3, 8);
    sparseIds.put(com.evnenix.nativeapp.R.id.item6, 9);
    sparseIds.put(com.ts.sdk.R.id.button, 10);
    sparseIds.put(com.evnenix.nativeapp.R.id.text_button, 11);
    sparseIds.put(R.id.arrowLeft, 12);
  }
  public long dirtyFlags;
  public final LinearLayout rootLayout;
  public GtoItemsGridBinding(DataBindingComponent bindingComponentIn, View root) {
    // 13 is the twelve id'd slots plus slot 0 for the root view.
    this(bindingComponentIn,root,mapBindings(bindingComponentIn, root,13,includes, sparseIds));
  }
  private GtoItemsGridBinding(DataBindingComponent bindingComponentIn, View root,Object[] bindings) {
    // The parent takes the arrow (slot 12) first and the button area (slot 10) second, then items
    // 1, 2, 3, 4, 5, 6 from slots 2, 5, 8, 3, 6, 9. A slot whose view has another type fails here
    // with ClassCastException at construction.
    super(bindingComponentIn,root,0,(ImageView) bindings[12],(LinearLayout) bindings[10],(FibiGTOTitleWithValueItemView) bindings[2],(FibiGTOTitleWithValueItemView) bindings[5],(FibiGTOTitleWithValueItemView) bindings[8],(FibiGTOTitleWithValueItemView) bindings[3],(FibiGTOTitleWithValueItemView) bindings[6],(FibiGTOTitleWithValueItemView) bindings[9],(LinearLayout) bindings[1],(LinearLayout) bindings[4],(LinearLayout) bindings[7],(FibiFontTextView) bindings[11]);
    this.dirtyFlags=-1L;
    this.rootLayout=(LinearLayout)bindings[0];
    // Clears the marker tag that mapBindings used to find the root, leaving the plain tag empty.
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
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
    // True from construction until executeBindings() clears the flags.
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
