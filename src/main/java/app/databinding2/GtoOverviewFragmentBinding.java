/*
 * Abstract binding for a GTO overview screen that holds final references to its plain views and to
 * the bindings of seven included layouts. The constructor passes the component, root and local
 * field count to ViewDataBinding and then assigns each argument to the field of the same name.
 * Each included binding is passed to setContainedBinding, so a rebind that child requests goes
 * through this binding. Plain views such as indexGraph, refreshButton and footerLayout are only
 * stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoOverviewFragmentBinding extends ViewDataBinding {
  /**
   * Binding of an included header layout, registered as contained in the constructor.
   */
  public final MultiPartBaseBinding overviewHeader;

  public final FibiGTOIndexGraphView indexGraph;

  public final FibiFontButton refreshButton;

  /**
   * indexSummary, indexDetails and indexChart are bindings of included layouts, each registered as
   * contained.
   */
  public final DualIncludeBinding indexSummary;

  public final GtoStockProgressBarLayoutBinding indexDetails;

  public final TradeStepBinding indexChart;

  public final FibiFontTextView titleText;

  public final LinearLayout indexRowsLayout;

  /**
   * marketStatus, marketTimes and statusFooter are also included bindings and are registered the
   * same way.
   */
  public final GtoStockFooterBinding marketStatus;

  public final ChartsBinding marketTimes;

  public final LinearLayout footerLayout;

  public final MultiSectionBinding statusFooter;

  public GtoOverviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiPartBaseBinding overviewHeader, FibiGTOIndexGraphView indexGraph,
      FibiFontButton refreshButton, DualIncludeBinding indexSummary,
      GtoStockProgressBarLayoutBinding indexDetails, TradeStepBinding indexChart,
      FibiFontTextView titleText, LinearLayout indexRowsLayout,
      GtoStockFooterBinding marketStatus, ChartsBinding marketTimes,
      FibiFontTextView regulationStatusText, LinearLayout footerLayout,
      MultiSectionBinding statusFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overviewHeader = overviewHeader;
    // Each registration follows the assignment of its field, because the call reads
    // this.overviewHeader; if the two lines were swapped, the field would still be null.
    setContainedBinding(this.overviewHeader);
    this.indexGraph = indexGraph;
    this.refreshButton = refreshButton;
    this.indexSummary = indexSummary;
    setContainedBinding(this.indexSummary);
    this.indexDetails = indexDetails;
    setContainedBinding(this.indexDetails);
    this.indexChart = indexChart;
    setContainedBinding(this.indexChart);
    this.titleText = titleText;
    this.indexRowsLayout = indexRowsLayout;
    this.marketStatus = marketStatus;
    setContainedBinding(this.marketStatus);
    this.marketTimes = marketTimes;
    setContainedBinding(this.marketTimes);
    this.footerLayout = footerLayout;
    this.statusFooter = statusFooter;
    setContainedBinding(this.statusFooter);
  }
}
