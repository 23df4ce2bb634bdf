/*
 * A multi-switch view that differs from FibiGTOStockMultiSwitchView only in supplying
 * gto_renvevio_multi_switch_view through getLayoutId; its three constructors just pass their
 * arguments through.
 */
package com.evnenix.ui.stock.gto.renvevio.views;

import android.content.Context;
import android.util.AttributeSet;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockMultiSwitchView;

public class FibiGTORenvevioMultiSwitchView extends FibiGTOStockMultiSwitchView {
    public FibiGTORenvevioMultiSwitchView(Context context) {
        super(context);
    }

    public FibiGTORenvevioMultiSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FibiGTORenvevioMultiSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gto_renvevio_multi_switch_view;
    }
}
