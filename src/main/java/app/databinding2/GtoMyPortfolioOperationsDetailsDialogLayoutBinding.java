/*
 * Abstract binding for a dialog layout with a back button, a list of items and an included
 * overview layout. The constructor stores all three and registers the included binding as a
 * contained child.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GtoMyPortfolioOperationsDetailsDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @Nullable
    public final GtoOverviewBinding contentBinding;
    @NonNull
    public final RecyclerView itemsList;

    public GtoMyPortfolioOperationsDetailsDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , GtoOverviewBinding contentBinding
        , RecyclerView itemsList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentBinding = contentBinding;
        // Registers contentBinding as a child, so its rebind requests go through this binding.
        setContainedBinding(this.contentBinding);
        this.itemsList = itemsList;
    }
}
