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

public abstract class CreditCardContentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cardsList;
    @NonNull
    public final FibiErrorView errorView;
    @NonNull
    public final RecyclerView controllersList;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView headerList;
    @NonNull
    public final RecyclerView footerList;

    @NonNull
    public static CreditCardContentBinding bind(@NonNull View view) {
        return (CreditCardContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.credit_card_controllers_card_content_item);
    }

    public CreditCardContentBinding(@Nullable Object bindingComponent,
                                       @NonNull View root, int localFieldCount,
                                       RecyclerView cardsList, FibiErrorView errorView, RecyclerView controllersList, LinearLayout contentLayout, RecyclerView headerList, RecyclerView footerList) {
        super(bindingComponent, root, localFieldCount);
        this.cardsList = cardsList;
        this.errorView = errorView;
        this.controllersList = controllersList;
        this.contentLayout = contentLayout;
        this.headerList = headerList;
        this.footerList = footerList;
    }

}
