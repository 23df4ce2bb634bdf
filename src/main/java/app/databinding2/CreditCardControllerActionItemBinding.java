package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

abstract public class CreditCardControllerActionItemBinding extends ViewDataBinding {
    public final FibiFontTextView controllerName;
    public final LinearLayout rootLayout;

    public CreditCardControllerActionItemBinding(Object bindingComponent, View root
            , int localFieldCount
            ,FibiFontTextView controllerName
            , LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        
        this.controllerName = controllerName;
        this.rootLayout = rootLayout;
        
    }

    public static CreditCardControllerActionItemBinding bind(View root) {
        return (CreditCardControllerActionItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root,
                R.layout.credit_card_controllers_action_item);
    }
}
