package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class IndexesOverviewBindingBase extends ViewDataBinding {
    public final RecyclerView dataList;
    public final FibiHeader fibiHeader;
    public final AmountTextView overviewAllIndexesIndexAmount;
    public final FibiFontTextView overviewAllIndexesIndexCurrency;
    public final HeaderBarBinding headerBinding;
    public final FourTextBinding fourTextBinding;

    public IndexesOverviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dataList, FibiHeader fibiHeader, AmountTextView overviewAllIndexesIndexAmount, FibiFontTextView overviewAllIndexesIndexCurrency, HeaderBarBinding headerBinding, FourTextBinding fourTextBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.fibiHeader = fibiHeader;
        this.overviewAllIndexesIndexAmount = overviewAllIndexesIndexAmount;
        this.overviewAllIndexesIndexCurrency = overviewAllIndexesIndexCurrency;
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.fourTextBinding = fourTextBinding;
        setContainedBinding(this.fourTextBinding);
    }
}
