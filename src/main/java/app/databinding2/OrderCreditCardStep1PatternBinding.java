/*
 * Concrete binding for the first step of a card order screen: a card image, card type text, help
 * icon, progress bar inside a frame, a link view and an order button under a ConstraintLayout
 * root. The public constructor maps the seven id'd views by id into slots. The private constructor
 * casts them for the parent, clears the root's marker tag and registers the binding on the root.
 * executeBindings has no variables to apply and only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class OrderCreditCardStep1PatternBinding extends CreditCardStep1Binding{
  public static final ViewDataBinding.IncludedLayouts includes=null;
  /**
   * Slot indices for each view id. The progress bar frame is at 2 and the bar inside it is at 4,
   * so both are found separately even though one contains the other.
   */
  public static final SparseIntArray sparseIds;
  static {
    sparseIds=new SparseIntArray();
    sparseIds.put(R.id.help_iv, 1);
    sparseIds.put(R.id.imageProgressBarView, 2);
    sparseIds.put(R.id.card_iv, 3);
    sparseIds.put(R.id.imageProgressBar, 4);
    sparseIds.put(R.id.card_type_tv, 5);
    sparseIds.put(R.id.moreDetails_lv, 6);
    sparseIds.put(R.id.order_btn, 7);
  }
  public long dirtyFlags;
  public final ConstraintLayout rootLayout;
  public OrderCreditCardStep1PatternBinding(DataBindingComponent bindingComponentIn, View root) {
    // 8 slots: seven id'd views plus slot 0 for the root.
    this(bindingComponentIn,root,mapBindings(bindingComponentIn, root,8,includes, sparseIds));
  }
  private OrderCreditCardStep1PatternBinding(DataBindingComponent bindingComponentIn, View root,Object[] bindings) {
    // The parent's order differs from slot order. The card image (slot 3) comes first, then the
    // type text (5), help icon (1), progress bar (4), its frame (2), link (6) and button (7).
    super(bindingComponentIn,root,0,(ImageView) bindings[3],(FibiFontTextView) bindings[5],(ImageView) bindings[1],(ProgressBar) bindings[4],(FrameLayout) bindings[2],(LinkView) bindings[6],(FibiFontButton) bindings[7]);
    // -1 marks every bit dirty. invalidateAll() below narrows it to 0x1.
    this.dirtyFlags=-1L;
    this.rootLayout=(ConstraintLayout)bindings[0];
    // Removes the marker tag used by mapBindings to find the root view.
    this.rootLayout.setTag(null);
    // Makes the binding retrievable from the root through DataBindingUtil.getBinding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void executeBindings(){
    // Resets the dirty bits to 0 under the lock, after which hasPendingBindings() reports false.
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
    // Only the 0x1 bit is set, so hasPendingBindings() becomes true again.
    synchronized(this){
      this.dirtyFlags=0x1L;
    }
    requestRebind();
  }
}
