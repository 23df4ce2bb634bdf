/*
 * Abstract binding for a pie-chart details row item that holds four included SeparatorRowBinding
 * rows. The constructor stores each row and registers it with setContainedBinding, so rebind
 * requests from the rows go through this binding. The static inflate builds the binding from its
 * layout resource through the library's inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public abstract class GtoPortfolioPieDetailsBinding extends ViewDataBinding {
  /**
   * Rows firstRow to fourthRow are stored in order, and each is registered right after it is
   * assigned.
   */
  public final SeparatorRowBinding firstRow;

  public final SeparatorRowBinding secondRow;

  public final SeparatorRowBinding thirdRow;

  public final SeparatorRowBinding fourthRow;

  public GtoPortfolioPieDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeparatorRowBinding firstRow, SeparatorRowBinding secondRow,
      SeparatorRowBinding thirdRow, SeparatorRowBinding fourthRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    setContainedBinding(this.firstRow);
    this.secondRow = secondRow;
    setContainedBinding(this.secondRow);
    this.thirdRow = thirdRow;
    setContainedBinding(this.thirdRow);
    this.fourthRow = fourthRow;
    setContainedBinding(this.fourthRow);
  }

  /**
   * Inflates the layout with the default DataBindingComponent and casts the result; when
   * attachToParent is true, the inflated root is added to parent.
   */
  public static GtoPortfolioPieDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return (GtoPortfolioPieDetailsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.gto_my_portfolio_details_pie_chart_details_row_item, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }
}
