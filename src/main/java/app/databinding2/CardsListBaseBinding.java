/*
 * Holds the four views of a card-list screen as final fields that a subclass supplies after
 * mapping the layout: a RecyclerView, a full-list link, a search field and a title. The
 * constructor passes the setup values to ViewDataBinding and stores each view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.SearchEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CardsListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cardsRecyclerView;
    @NonNull
    public final LinkView fullListLinkView;
    @NonNull
    public final SearchEditText searchField;
    @NonNull
    public final FibiFontTextView titleView;

    public CardsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView cardsRecyclerView, LinkView fullListLinkView
        , SearchEditText searchEt, FibiFontTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardsRecyclerView = cardsRecyclerView;
        this.fullListLinkView = fullListLinkView;
        // The parameter names differ from the field names: searchEt becomes searchField and title
        // becomes titleView.
        this.searchField = searchEt;
        this.titleView = title;
    }

}
