/*
 * Abstract binding for a target view layout that holds an amount view and three nested bindings.
 * Its inflate factory builds the concrete subclass from
 * R.layout.gto_stock_recommendations_target_view_layout using the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoTargetViewBinding extends ViewDataBinding {
    public final AmountTextView amountView;
    public final ViewDataBinding targetItem1;
    public final ViewDataBinding targetItem2;
    public final ViewDataBinding targetItem3;

    public GtoTargetViewBinding(Object obj, View root, int index, AmountTextView amountView, ViewDataBinding targetItem1, ViewDataBinding targetItem2, ViewDataBinding targetItem3, LinearLayout rootView, FibiFontTextView targetTitle) {
        super(obj, root, index);
        this.amountView = amountView;
        this.targetItem1 = targetItem1;
        // Each non-null nested binding is registered with this binding as its container. A null
        // item is stored as null and not registered.
        if (this.targetItem1 != null) {
            setContainedBinding(this.targetItem1);
        }

        this.targetItem2 = targetItem2;
        if (this.targetItem2 != null) {
            setContainedBinding(this.targetItem2);
        }

        this.targetItem3 = targetItem3;
        if (this.targetItem3 != null) {
            setContainedBinding(this.targetItem3);
        }

    }

    public static GtoTargetViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal selects the binding class from the layout id; the cast assumes that
        // class extends this one.
        return (GtoTargetViewBinding) inflateInternal(inflater, R.layout.gto_stock_recommendations_target_view_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
