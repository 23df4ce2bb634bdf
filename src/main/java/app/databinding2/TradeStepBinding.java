/*
 * Base binding for a trade step item that keeps its single step view in a final field, after
 * forwarding the binding component, root and tracked-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockTradeStepView;

public abstract class TradeStepBinding extends ViewDataBinding {
    public final FibiGTOStockTradeStepView stepView;

    public TradeStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FibiGTOStockTradeStepView stepView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepView = stepView;
    }
}
