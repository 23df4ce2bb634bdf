/*
 * Base for a binding that nests two PercentAmountBinding children, left and right. The constructor
 * stores each child and, when it is non-null, registers it with setContainedBinding so the child
 * is tied to this binding as its container.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChildPairBaseBinding extends ViewDataBinding {

    @NonNull
    public final PercentAmountBinding leftChild;
    @NonNull
    public final PercentAmountBinding rightChild;

    public ChildPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PercentAmountBinding childLeft, PercentAmountBinding childRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftChild = childLeft;
        // link each included binding to this one
        ViewDataBinding leftBinding = this.leftChild;
        // A null child is still stored but is not registered.
        if (leftBinding != null) {
            setContainedBinding(leftBinding);
        }
        this.rightChild = childRight;
        ViewDataBinding rightBinding = this.rightChild;
        if (rightBinding != null) {
            setContainedBinding(rightBinding);
        }
    }

}
