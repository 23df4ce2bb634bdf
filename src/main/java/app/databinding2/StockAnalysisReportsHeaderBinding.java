/*
 * Abstract binding for the stock analysis reports header, exposing its container and filter view.
 * inflate builds a detached instance of that layout and returns the library's subclass for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.FibiFilterView;

public abstract class StockAnalysisReportsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FibiFilterView filter;

    public StockAnalysisReportsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, FibiFilterView filter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.filter = filter;
    }

    @NonNull
    public static StockAnalysisReportsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the header is not added to any view, and
        // layout parameters from its root element are not applied.
        return (StockAnalysisReportsHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.gto_stock_analysis_reports_header, null, false, DataBindingUtil.getDefaultComponent());
    }
}
