/*
 * Abstract binding that holds two included AmountRowBinding panels and registers each one with
 * this binding as its container.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GtoMyPortfolioOperationSellBuyTradeViewBinding extends ViewDataBinding {
    @NonNull
    public final AmountRowBinding firstPanel;

    @NonNull
    public final AmountRowBinding secondPanel;


    public GtoMyPortfolioOperationSellBuyTradeViewBinding(Object o, View view, int i2, AmountRowBinding container_second_panel_amount_row, AmountRowBinding container_third_panel_amount_row) {
        super(o,view,i2);
        // The fields follow argument position: firstPanel takes the argument named for the second
        // panel's row, and secondPanel the third's.
        this.firstPanel = container_second_panel_amount_row;
        // A null panel is stored as is and skipped here. A registered panel routes its rebind
        // requests through this parent.
        if (container_second_panel_amount_row != null) {
            setContainedBinding(container_second_panel_amount_row);
        }
        this.secondPanel = container_third_panel_amount_row;
        if (container_third_panel_amount_row != null) {
            setContainedBinding(container_third_panel_amount_row);
        }
    }
}
