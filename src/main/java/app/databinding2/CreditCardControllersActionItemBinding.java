/*
 * Base binding for the credit card controller action item layout. It holds the controller name
 * text and the root layout, which a subclass passes in after mapping the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

abstract public class CreditCardControllersActionItemBinding extends ViewDataBinding {
    public final FibiFontTextView controllerName;
    public final LinearLayout rootLayout;

    public CreditCardControllersActionItemBinding(Object bindingComponent, View root
            , int localFieldCount
            ,FibiFontTextView controllerName
            , LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        
        this.controllerName = controllerName;
        this.rootLayout = rootLayout;
        
    }

    /**
     * Binds an existing view with the default component, naming the action item layout so the
     * library can pick the matching binding class.
     */
    public static CreditCardControllersActionItemBinding bind(View root) {
        return (CreditCardControllersActionItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root,
                R.layout.credit_card_controllers_action_item);
    }
}
