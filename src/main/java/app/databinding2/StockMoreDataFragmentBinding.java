package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class StockMoreDataFragmentBinding extends ViewDataBinding {
    public final LinearLayout dataListLayout;
    public final FibiFontTextView emptyDataTxt;

    public StockMoreDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataListLayout, FibiFontTextView emptyDataTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataListLayout = dataListLayout;
        this.emptyDataTxt = emptyDataTxt;
    }
}
