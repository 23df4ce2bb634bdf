/*
 * Abstract binding that exposes one IxveVioSurface chart view, plus a static inflate helper for
 * the gto stock recommendations graph layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.ixvevio.charting.visuals.IxveVioSurface;

public abstract class GtoStockGraphBinding extends ViewDataBinding {
  public final IxveVioSurface chart;

  public GtoStockGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxveVioSurface chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  public static GtoStockGraphBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates that layout with the default binding component and returns its
    // binding, cast here; attachToRoot decides whether the view joins root.
    return (GtoStockGraphBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.gto_stock_recommendations_graph_view_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
