/*
 * Abstract binding that joins two included child bindings under one parent, keeping each in a
 * final field and registering it with this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualIncludeBinding extends ViewDataBinding {
  public final StockChangePercentBaseBinding leftBinding;
  public final AmountRateBinding rightBinding;
  public DualIncludeBinding(Object obj, View view, int i, StockChangePercentBaseBinding stockChangePercentBaseBinding, AmountRateBinding amountRateBinding) {
    super(obj, view, i);
    this.leftBinding=stockChangePercentBaseBinding;
    ViewDataBinding leftInclude=this.leftBinding;
    // A null include is skipped. A non-null one goes through setContainedBinding, which links it
    // to this binding as its parent. The right-hand include below follows the same rule on its
    // own.
    if(leftInclude != null){
      setContainedBinding(leftInclude);
    }
    this.rightBinding=amountRateBinding;
    ViewDataBinding rightInclude=this.rightBinding;
    if(rightInclude != null){
      setContainedBinding(rightInclude);
    }
  }
}
