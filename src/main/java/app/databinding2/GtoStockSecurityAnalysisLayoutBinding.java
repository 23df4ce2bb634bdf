/*
 * Abstract base holding the single RecyclerView of a security analysis layout, stored by the
 * constructor after the standard ViewDataBinding arguments are passed up.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GtoStockSecurityAnalysisLayoutBinding extends ViewDataBinding {

    public final RecyclerView list;

    public GtoStockSecurityAnalysisLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
