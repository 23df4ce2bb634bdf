/*
 * Abstract holder for a search layout's views: a multi-switch view, a search edit text, a
 * container layout and a results RecyclerView, plus two included child bindings. The constructor
 * stores the views and registers each child binding that is present as contained, linking it to
 * this binding as its parent. A concrete subclass supplies everything through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockMultiSwitchView;
import com.evnenix.ui.views.SearchEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class StockSearchBinding extends ViewDataBinding {
    public final FibiGTOStockMultiSwitchView multiSwitch;

    public final RecyclerView resultsList;

    public final SearchEditText searchEditText;

    public final LinearLayout container;

    public final ProgressBaseBinding footerItem;

    public final TwoTextRecyclerBinding stockList;

    /**
     * Fields are assigned by parameter name, so callers must follow this parameter order rather
     * than the field order.
     */
    public StockSearchBinding(Object bindingComponent, View root, int localFieldCount, FibiGTOStockMultiSwitchView multiSwitch, SearchEditText searchEditText, TwoTextRecyclerBinding stockList, ProgressBaseBinding footerItem, CardView card, FibiFontTextView action, FibiFontTextView searchResultTitle, LinearLayout container, RecyclerView resultsList) {
        super(bindingComponent, root, localFieldCount);
        this.multiSwitch = multiSwitch;
        this.searchEditText = searchEditText;
        this.stockList = stockList;
        // stockList and footerItem come from includes; each one is linked to this parent only when
        // non-null, and stays null otherwise.
        if (this.stockList != null) {
            setContainedBinding(this.stockList);
        }
        this.footerItem = footerItem;
        if (this.footerItem != null) {
            setContainedBinding(this.footerItem);
        }
        this.container = container;
        this.resultsList = resultsList;
    }
}
