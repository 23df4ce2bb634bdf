/*
 * Declares a binding for the gto_bond_cash_flow_list_expand layout that exposes five
 * FibiGTOTitleWithValueItemView rows as final fields. inflate builds the view tree through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result to this
 * type. The binding created for that layout must therefore be an instance of this class, or the
 * cast throws. The constructor forwards the setup values to ViewDataBinding and stores the five
 * rows.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;


import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;

public abstract class GtoBondCashFlowListBinding extends ViewDataBinding {

    @NonNull
    public final FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_1;
    @NonNull
    public final FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_2;
    @NonNull
    public final FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_3;
    @NonNull
    public final FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_4;
    @NonNull
    public final FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_5;

    /**
     * Inflates the layout with root as parent; when attachToRoot is false the new view is not
     * added to root, and root may be null.
     */
    @NonNull
    public static GtoBondCashFlowListBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return (GtoBondCashFlowListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gto_bond_cash_flow_list_expand
            , root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public GtoBondCashFlowListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView go_bond_cash_flow_list_expand, FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_1
        , FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_2
        , FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_3
        , FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_4
        , FibiGTOTitleWithValueItemView go_bond_cash_flow_list_expand_child_5) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the concrete
        // binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.go_bond_cash_flow_list_expand_child_1 = go_bond_cash_flow_list_expand_child_1;
        this.go_bond_cash_flow_list_expand_child_2 = go_bond_cash_flow_list_expand_child_2;
        this.go_bond_cash_flow_list_expand_child_3 = go_bond_cash_flow_list_expand_child_3;
        this.go_bond_cash_flow_list_expand_child_4 = go_bond_cash_flow_list_expand_child_4;
        this.go_bond_cash_flow_list_expand_child_5 = go_bond_cash_flow_list_expand_child_5;
    }

}
