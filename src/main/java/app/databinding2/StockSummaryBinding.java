/*
 * Concrete binding for a stock summary row: a title, an amount view and a percentage view under a
 * LinearLayout root. The public constructor maps the three id'd views into slots. The private
 * constructor passes them to the parent, clears the root's marker tag and tags the root with this
 * binding. No variables are bound, so the dirty flag cycle only tracks whether a rebind pass is
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockSummaryBinding extends AmountPercentTitleBinding{
  public static final ViewDataBinding.IncludedLayouts includes=null;
  /**
   * Title at slot 1, amount at 2, percentage at 3. Slot 0 holds the root.
   */
  public static final SparseIntArray sparseIds;
  static {
    sparseIds=new SparseIntArray();
    sparseIds.put(R.id.stockTitle, 1);
    sparseIds.put(R.id.stockAmount, 2);
    sparseIds.put(R.id.stockPercentage, 3);
  }
  public long dirtyFlags;
  public final LinearLayout rootLayout;
  public StockSummaryBinding(DataBindingComponent bindingComponentIn, View root) {
    // 4 slots: the three id'd views plus the root.
    this(bindingComponentIn,root,mapBindings(bindingComponentIn, root,4,includes, sparseIds));
  }
  private StockSummaryBinding(DataBindingComponent bindingComponentIn, View root,Object[] bindings) {
    // The parent wants amount, percent and title, so the slots go in as 2, 3 and 1.
    super(bindingComponentIn,root,0,(AmountTextView) bindings[2],(PercentTextView) bindings[3],(FibiFontTextView) bindings[1]);
    // -1 marks all bits dirty. invalidateAll() below narrows it to 0x1.
    this.dirtyFlags=-1L;
    this.rootLayout=(LinearLayout)bindings[0];
    // Clears the marker tag that mapBindings used to locate the root.
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this instance.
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
    // Reports pending work until executeBindings() zeroes the flags.
    synchronized(this){
      return dirtyFlags !=0;
    }
  }
  @Override
  public void invalidateAll(){
    // Set under the lock. requestRebind() is called only after the lock is released.
    synchronized(this){
      this.dirtyFlags=0x1L;
    }
    requestRebind();
  }
}
