package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoOverviewTopStockStatisticHeaderBinding extends ViewDataBinding {

    public GtoOverviewTopStockStatisticHeaderBinding(Object obj, View root, int index, FibiFontTextView title, FibiFontTextView value1, FibiFontTextView value2, FibiFontTextView value3) {
        super(obj, root, index);

    }
}
