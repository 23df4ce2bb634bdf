/*
 * Reuses the stock screens' multi-switch view for login, changing only the layout it inflates.
 */
package com.evnenix.ui.entrance.new_login.views;

import android.content.Context;
import android.util.AttributeSet;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockMultiSwitchView;

public class FibiNewLoginSwitchView extends FibiGTOStockMultiSwitchView {
    public FibiNewLoginSwitchView(Context context) {
        super(context);
    }

    public FibiNewLoginSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FibiNewLoginSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_login_multi_switch_view;
    }
}
