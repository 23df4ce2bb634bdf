/*
 * Abstract binding that exposes four title-with-value item views of a stake-holders layout. It
 * also offers a static inflate that builds the binding from that layout through the data binding
 * library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;

public abstract class GtoStockStakeHoldersBinding extends ViewDataBinding {
  public final FibiGTOTitleWithValueItemView stakeholderView1;
  public final FibiGTOTitleWithValueItemView stakeholderView2;
  public final FibiGTOTitleWithValueItemView stakeholderView3;
  public final FibiGTOTitleWithValueItemView stakeholderView4;
  /**
   * Views are stored in parameter order, so the first item view becomes stakeholderView1.
   */
  public GtoStockStakeHoldersBinding(Object obj, View view, int i, CardView cardView, FibiGTOTitleWithValueItemView fibiGTOTitleWithValueItemView, FibiGTOTitleWithValueItemView fibiGTOTitleWithValueItemView2, FibiGTOTitleWithValueItemView fibiGTOTitleWithValueItemView3, FibiGTOTitleWithValueItemView fibiGTOTitleWithValueItemView4) {
    super(obj, view, i);
    this.stakeholderView1=fibiGTOTitleWithValueItemView;
    this.stakeholderView2=fibiGTOTitleWithValueItemView2;
    this.stakeholderView3=fibiGTOTitleWithValueItemView3;
    this.stakeholderView4=fibiGTOTitleWithValueItemView4;
  }
  /**
   * Inflates the layout with the default binding component and casts the result. The cast holds
   * only while that layout's generated binding extends this type. With attachToRoot true the view
   * is added to root.
   */
  public static GtoStockStakeHoldersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (GtoStockStakeHoldersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gto_stock_analysis_stake_holders_expand_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
