/*
 * Holds typed references for the index statistics layout: a progress bar, three chart item views
 * and the container that holds them. The constructor passes only the root and the field count up
 * and stores each view; it does no binding work of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexStatisticChartItemView;
import com.evnenix.ui.views.FibiProgressBar;

public abstract class GtoIndexStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final FibiProgressBar progressBar;

  @NonNull
  public final FibiGTOIndexStatisticChartItemView indexChartOne;

  @NonNull
  public final FibiGTOIndexStatisticChartItemView indexChartTwo;

  @NonNull
  public final FibiGTOIndexStatisticChartItemView indexChartThree;

  @NonNull
  public final LinearLayout chartContainer;

  public GtoIndexStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiProgressBar progressBar, FibiGTOIndexStatisticChartItemView indexChartOne,
      FibiGTOIndexStatisticChartItemView indexChartTwo,
      FibiGTOIndexStatisticChartItemView indexChartThree, LinearLayout chartContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given; the nonnull annotations rely on the caller passing views found in the
    // layout.
    this.progressBar = progressBar;
    this.indexChartOne = indexChartOne;
    this.indexChartTwo = indexChartTwo;
    this.indexChartThree = indexChartThree;
    this.chartContainer = chartContainer;
  }
}
