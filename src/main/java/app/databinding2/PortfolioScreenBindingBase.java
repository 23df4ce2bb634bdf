/*
 * Holds the list, header, amount view and two nested bindings of a portfolio screen. The sticky
 * header and summary bindings are registered as contained, so the library ties their rebinding to
 * this binding. All fields are final and set once in the constructor.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class PortfolioScreenBindingBase extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.AmountTextView amount;
    @androidx.annotation.NonNull
    public final app.databinding2.FourTextBinding summary;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView dataList;
    @androidx.annotation.NonNull
    public final app.databinding2.HeaderBarBinding stickyHeader;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fibi_header.FibiHeader header;

    public

    PortfolioScreenBindingBase(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , androidx.recyclerview.widget.RecyclerView dataListRV
        , com.evnenix.ui.views.fibi_header.FibiHeader headerView
        , com.evnenix.ui.views.AmountTextView amountView
        , com.evnenix.ui.views.fonts.FibiFontTextView subtitleTV
        , app.databinding2.HeaderBarBinding stickyHeader
        , app.databinding2.FourTextBinding summary
    ) {
        super(bindingComponent, root, localFieldCount);
        // The list, header and amount view are stored as given; subtitleTV is among the arguments.
        this.dataList = dataListRV;
        this.header = headerView;
        this.amount = amountView;
        this.stickyHeader = stickyHeader;
        // Registration happens only for a non-null nested binding; a null one is stored without
        // being registered.
        if (this.stickyHeader != null) {
            setContainedBinding(this.stickyHeader);
        }
        // The summary is stored and registered after the sticky header, following the same null
        // check.
        this.summary = summary;
        if (this.summary != null) {
            setContainedBinding(this.summary);
        }
    }
}
