/*
 * Base for the canceled-card layout binding; it keeps the included card-section binding as a
 * public field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CardCanceledBaseBinding extends ViewDataBinding {
    @NonNull
    public final CreditCardControllersActionItemBinding cardSection;

    public CardCanceledBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull FibiFontTextView cardCanceledTitle
        , @NonNull CreditCardControllersActionItemBinding cardSection
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardSection = cardSection;
        // setContainedBinding makes the section binding route its rebind requests through this
        // binding, so both refresh together.
        if (this.cardSection != null) {
            setContainedBinding(this.cardSection);
        }
    }
}
