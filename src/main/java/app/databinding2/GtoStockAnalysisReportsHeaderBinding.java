/*
 * Concrete binding for a header made of a filter view and a filter content layout. The public
 * constructor maps the two id'd views plus the root into a slot array. The private constructor
 * passes the id'd views to the parent and keeps the root itself in contentLayout. It tags the root
 * with this binding, and has no variables to bind, so executeBindings only resets the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.FibiFilterView;

public class GtoStockAnalysisReportsHeaderBinding extends StockAnalysisReportsHeaderBinding{
  public static final ViewDataBinding.IncludedLayouts includes=null;
  public static final SparseIntArray sparseIds;
  static {
    sparseIds=new SparseIntArray();
    sparseIds.put(R.id.stockAnalysisReportsHeaderFilterView, 1);
    sparseIds.put(R.id.stockAnalysisReportsHeaderFilterContentLayout, 2);
  }
  /**
   * Holds slot 0, the root view from mapBindings, not a child found by id.
   */
  public final LinearLayout contentLayout;
  public long dirtyFlags;
  public GtoStockAnalysisReportsHeaderBinding(DataBindingComponent bindingComponentIn, View root) {
    // 3 slots: the root at 0 plus the filter view and content layout at 1 and 2.
    this(bindingComponentIn,root,mapBindings(bindingComponentIn, root,3,includes, sparseIds));
  }
  private GtoStockAnalysisReportsHeaderBinding(DataBindingComponent bindingComponentIn, View root,Object[] bindings) {
    // The content layout (slot 2) is passed before the filter view (slot 1) to match the parent's
    // parameter order.
    super(bindingComponentIn,root,0,(LinearLayout) bindings[2],(FibiFilterView) bindings[1]);
    this.dirtyFlags=-1L;
    this.contentLayout=(LinearLayout)bindings[0];
    this.contentLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The constructor sets -1 just before this call, and invalidateAll() then replaces it with 0x1.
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
