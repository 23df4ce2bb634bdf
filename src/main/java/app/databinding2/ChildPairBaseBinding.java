package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChildPairBaseBinding extends ViewDataBinding {

    @NonNull
    public final PercentAmountBinding childLeft;
    @NonNull
    public final PercentAmountBinding childRight;

    public ChildPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PercentAmountBinding childLeft, PercentAmountBinding childRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childLeft = childLeft;
        // link each included binding to this one
        ViewDataBinding leftBinding = this.childLeft;
        if (leftBinding != null) {
            setContainedBinding(leftBinding);
        }
        this.childRight = childRight;
        ViewDataBinding rightBinding = this.childRight;
        if (rightBinding != null) {
            setContainedBinding(rightBinding);
        }
    }

}
