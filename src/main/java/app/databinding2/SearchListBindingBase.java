/*
 * Abstract binding base for a searchable list. It keeps a RecyclerView, its LinearLayout container
 * and a search field after forwarding the binding component, root and field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.SearchEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SearchListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LinearLayout listContainer;
    public final SearchEditText searchField;

    public SearchListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, LinearLayout listContainer, SearchEditText searchField
            , FibiFontTextView firstView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.searchField = searchField;
    }
}
