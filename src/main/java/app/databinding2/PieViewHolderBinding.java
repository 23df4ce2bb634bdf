/*
 * Abstract binding base for the gto_pie_view_holder layout that holds its SciPieChartSurface. The
 * static inflate creates the binding through inflateInternal with the default component, and the
 * caller's attachToParent flag decides whether the view joins parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.ixvevio.charting.visuals.SciPieChartSurface;

public abstract class PieViewHolderBinding extends ViewDataBinding {

    public final SciPieChartSurface pieChart;

    public static PieViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PieViewHolderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.gto_pie_view_holder, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public PieViewHolderBinding(Object bindingComponent, View root, int localFieldCount, SciPieChartSurface pieChart) {
        super(bindingComponent, root, localFieldCount);
        this.pieChart = pieChart;
    }
}
