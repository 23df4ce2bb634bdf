/*
 * Exposes the three chart item views of a statistics row, and provides inflate, which builds the
 * row layout and returns the binding the library creates for it. The three chart fields are final,
 * set once in the constructor in first, second, third order.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexStatisticChartItemView;

public abstract class StatisticChartRowBinding extends ViewDataBinding {

    /**
     * All three charts are annotated nullable, so callers should check each one before use.
     */
    @androidx.annotation.Nullable
    public final FibiGTOIndexStatisticChartItemView firstChart;
    @androidx.annotation.Nullable
    public final FibiGTOIndexStatisticChartItemView secondChart;
    @androidx.annotation.Nullable
    public final FibiGTOIndexStatisticChartItemView thirdChart;

    /**
     * Inflates stock_details_items_row_layout with the default binding component. With
     * attachToViewGroup true, the new root is added to viewGroup; otherwise viewGroup only
     * supplies layout parameters.
     */
    public static StatisticChartRowBinding inflate(@androidx.annotation.NonNull final android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup viewGroup, final boolean attachToViewGroup) {
        return (StatisticChartRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stock_details_items_row_layout, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    public

    StatisticChartRowBinding(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexStatisticChartItemView firstItemView
        , com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexStatisticChartItemView secondItemView
        , com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexStatisticChartItemView thirdItemView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstChart = firstItemView;
        this.secondChart = secondItemView;
        this.thirdChart = thirdItemView;
    }
}
