package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.my_portfolio.views.FibiGTOMyPortfolioSellBuyTradeView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ViewBindingTradeBase extends ViewDataBinding {
    public final AmountTextView flowText;
    public final FibiGTOMyPortfolioSellBuyTradeView ordersView;
    public final GtoProgressBinding progressBinding;
    public final View icon;
    public final LinearLayout executionLayout;
    public final FibiFontTextView label;

    public ViewBindingTradeBase(Object _bindingComponent, View _root, int _localFieldCount, AmountTextView flowText, FibiGTOMyPortfolioSellBuyTradeView ordersView, GtoProgressBinding progressBinding, View icon, LinearLayout executionLayout, FibiFontTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowText = flowText;
        this.ordersView = ordersView;
        this.progressBinding = progressBinding;
        setContainedBinding(this.progressBinding);
        this.icon = icon;
        this.executionLayout = executionLayout;
        this.label = label;
    }
}
