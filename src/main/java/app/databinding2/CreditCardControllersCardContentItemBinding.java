/*
 * Exposes the views of a credit-card controllers card: an error view, a content layout and four
 * recycler views for actions, sub-actions and two controller lists. bind attaches to an inflated
 * credit_card_controllers_card_content_item view through the default component and casts the
 * result.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;

public abstract class CreditCardControllersCardContentItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView actionsRV;
    @NonNull
    public final FibiErrorView errorView;
    @NonNull
    public final RecyclerView firstControllersRV;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView secondControllers;
    @NonNull
    public final RecyclerView subActionsRV;

    @NonNull
    public static CreditCardControllersCardContentItemBinding bind(@NonNull View view) {
        // The cast holds only if the binding class registered for this layout extends this class.
        return (CreditCardControllersCardContentItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.credit_card_controllers_card_content_item);
    }

    public CreditCardControllersCardContentItemBinding(@Nullable Object bindingComponent,
                                       @NonNull View root, int localFieldCount,
                                       RecyclerView cardsList, FibiErrorView errorView, RecyclerView controllersList, LinearLayout contentLayout, RecyclerView headerList, RecyclerView footerList) {
        super(bindingComponent, root, localFieldCount);
        // Parameters are stored by position, not by name: cardsList becomes actionsRV,
        // controllersList becomes firstControllersRV, headerList becomes secondControllers and
        // footerList becomes subActionsRV.
        this.actionsRV = cardsList;
        this.errorView = errorView;
        this.firstControllersRV = controllersList;
        this.contentLayout = contentLayout;
        this.secondControllers = headerList;
        this.subActionsRV = footerList;
    }

}
