/*
 * Holds the two text views of a fund profile data row, first and second, as final fields. They are
 * set once, after the base constructor records the root and the local field count, and a subclass
 * supplies the views it finds in the inflated layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoFundProfileDataItemViewBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView firstText;
    @NonNull
    public final FibiFontTextView secondText;

    public GtoFundProfileDataItemViewBinding(@Nullable Object bindingComponent, @NonNull View
    root, int localFieldCount
            , FibiFontTextView firstText, FibiFontTextView secondText

    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;

    }


}
