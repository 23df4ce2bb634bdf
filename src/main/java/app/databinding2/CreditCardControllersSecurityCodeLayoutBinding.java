/*
 * Abstract base holding the single RecyclerView of a security code layout; the constructor passes
 * the standard arguments to ViewDataBinding and stores the list for callers.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CreditCardControllersSecurityCodeLayoutBinding extends ViewDataBinding {

    public final RecyclerView list;

    public CreditCardControllersSecurityCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
