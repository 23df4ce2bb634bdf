/*
 * Abstract binding that keeps a title text, a value text and a GTO progress bar with values. A
 * static inflate builds the binding from the gto_stock_recommendations_progress_bar_layout
 * resource, so callers need no concrete subclass name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOProgressBarWithValuesView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoStockRecommendationsProgressBarLayoutBinding extends ViewDataBinding {
  public final FibiGTOProgressBarWithValuesView progressBar;

  public final FibiFontTextView titleText;

  public final FibiFontTextView valueText;

  public GtoStockRecommendationsProgressBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView titleText, FibiGTOProgressBarWithValuesView progressBar, FibiFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public static GtoStockRecommendationsProgressBarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // inflateInternal uses the default binding component and returns a ViewDataBinding, which is
    // cast to this type. When attachToRoot is true, the inflated view is added to root.
    return (GtoStockRecommendationsProgressBarLayoutBinding)inflateInternal(inflater, R.layout.gto_stock_recommendations_progress_bar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
