package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.ExpandableHeightListView;

public abstract class ViewBindingDepositsBase extends ViewDataBinding {
    public final ExpandableHeightListView categoryList;

    public ViewBindingDepositsBase(Object _bindingComponent, View _root, int _localFieldCount, ExpandableHeightListView depositsTypeSelectionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryList = depositsTypeSelectionList;
    }
}
