/*
 * Abstract binding for a filter-header layout that holds a title, a header, a filter view, a
 * subtitle, a list and an included layout's binding. The constructor copies six views into final
 * fields, renaming two of them, and drops the header card. It registers the nested FourTextBinding
 * through setContainedBinding, so rebind requests from that child are routed through this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.FibiFilterView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FilterHeaderBinding extends ViewDataBinding {
    @NonNull
    public final FibiFontTextView titleView;
    @NonNull
    public final FibiHeader header;
    /**
     * Filled from the contentLayout constructor argument.
     */
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final FibiFilterView filterView;
    @NonNull
    public final FibiFontTextView subtitleView;
    /**
     * Binding of an included layout, marked nullable; it is registered as a contained binding.
     */
    @Nullable
    public final FourTextBinding listBinding;
    @NonNull
    public final RecyclerView listView;

    public FilterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FibiFontTextView titleView
        , FibiHeader header
        , LinearLayout contentLayout
        , FibiFilterView filterView
        , CardView headerCard
        , FibiFontTextView subTitle
        , FourTextBinding listBinding
        , RecyclerView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.header = header;
        // contentLayout and subTitle are stored under the names filterLayout and subtitleView.
        this.filterLayout = contentLayout;
        this.filterView = filterView;
        this.subtitleView = subTitle;
        this.listBinding = listBinding;
        // Makes this binding the container of listBinding, so that child's rebind requests pass
        // through here.
        setContainedBinding(this.listBinding);
        this.listView = listView;
    }
}
