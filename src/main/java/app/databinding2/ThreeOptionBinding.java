/*
 * Base binding for a three-choice layout in which each choice is a checkable linear layout paired
 * with an amount text view. The constructor keeps the three checkable option layouts as public
 * final fields, in first, second, third order, so callers can reach each option directly through
 * this binding instead of looking it up by id.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CheckableLinearLayout;

public abstract class ThreeOptionBinding extends ViewDataBinding {
    @NonNull
    public final CheckableLinearLayout firstOption;
    @NonNull
    public final CheckableLinearLayout secondOption;
    @NonNull
    public final CheckableLinearLayout thirdOption;

    public ThreeOptionBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull CheckableLinearLayout firstOption
        , @NonNull AmountTextView firstAmount
        , @NonNull CheckableLinearLayout secondOption
        , @NonNull AmountTextView secondAmount
        , @NonNull CheckableLinearLayout thirdOption
        , @NonNull AmountTextView thirdAmount
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }
}
