/*
 * Abstract binding base for a dialog layout; the constructor forwards the component, root and
 * field count to ViewDataBinding and keeps titleText and iconView as fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ModifyCreditCardFixedPaymentsDialogBinding extends ViewDataBinding {


    @NonNull
    public final FibiFontTextView titleText;


    @NonNull
    public final ImageView iconView;


    public ModifyCreditCardFixedPaymentsDialogBinding(Object bindingComponent, View view, int localFieldCount,
            FibiFontTextView titleText, ImageView iconView,
            FibiFontTextView linkText) {
        super(bindingComponent, view, localFieldCount);
        // Both fields are final and are set only here.
        this.titleText = titleText;
        this.iconView = iconView;
    }
}
