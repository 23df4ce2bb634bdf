/*
 * Abstract binding for a security-code company item with one ImageView. bind() wraps an existing
 * view of that layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public abstract class SecurityCodeCompanyItemBinding extends ViewDataBinding {
//region DataBinding
    @NonNull
    public static SecurityCodeCompanyItemBinding bind(View view) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Uses the default DataBindingComponent. The cast relies on that layout resource mapping
        // to this binding type.
        return (SecurityCodeCompanyItemBinding) ViewDataBinding.bind(component, view, R.layout.credit_card_controllers_security_code_company_item);
    }
//endregion
    @NonNull
    public final ImageView iconImage;

    public SecurityCodeCompanyItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
    }
}
