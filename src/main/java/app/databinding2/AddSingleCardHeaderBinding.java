/*
 * Exposes the title text view of a single-card header layout to the code that binds to it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AddSingleCardHeaderBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView headerTitle;

    @NonNull
    public static AddSingleCardHeaderBinding bind(@NonNull View view) {
        // Looks up or creates the binding for an inflated view of this layout through the default
        // component. The cast fails if the binding registered for the layout id is not a subclass
        // of this class.
        return (AddSingleCardHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fibipay_add_single_card_header);
    }

    public AddSingleCardHeaderBinding(@Nullable Object bindingComponent,
                                         @NonNull View root, int localFieldCount,
                                         FibiFontTextView headerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.headerTitle = headerTitle;
    }

}
