/*
 * Abstract data-binding base that holds two pie chart surfaces, two progress bars and an included
 * legend row binding as public final fields. A subclass supplies the views; the constructor only
 * stores them and links the legend binding to this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.ixvevio.charting.visuals.SciPieChartSurface;

public abstract class ChartsBinding extends ViewDataBinding {
    public final SciPieChartSurface bottomChart;
    public final ProgressBar topProgress;
    public final SciPieChartSurface topChart;
    public final ProgressBar bottomProgress;
    public final StatisticChartRowBinding legendBinding;

    public ChartsBinding(Object bindingComponent
            , View root, int localFieldCount
            , SciPieChartSurface bottomChart
            , SciPieChartSurface topChart
            , ProgressBar topProgress
            , ProgressBar bottomProgress
            , StatisticChartRowBinding legendBinding) {
        super(bindingComponent, root, localFieldCount);
        this.bottomChart = bottomChart;
        this.topChart = topChart;
        this.topProgress = topProgress;
        this.bottomProgress = bottomProgress;
        this.legendBinding = legendBinding;
        // The legend binding is registered as a contained child only when the inflated layout
        // actually provides it; a null legend is stored as null.
        if (this.legendBinding != null) {
            setContainedBinding(this.legendBinding);
        }
    }


}
