/*
 * Holds the bars graph view of a yield graph layout as a final field. It is set once, after the
 * base constructor records the root and the local field count, and a subclass maps the inflated
 * view and passes it in.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockBarsGraphView;

public abstract class YieldGraphBaseBinding extends ViewDataBinding {

    @NonNull
    public final FibiGTOStockBarsGraphView stockBarsGraphView;

    public YieldGraphBaseBinding(@Nullable Object bindingComponent, @NonNull View
    root, int localFieldCount
            , FibiGTOStockBarsGraphView stockBarsGraphView

    ) {
        super(bindingComponent, root, localFieldCount);
        this.stockBarsGraphView = stockBarsGraphView;

    }


}
