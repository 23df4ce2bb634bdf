/*
 * Abstract holder for the views of an amount row. Its constructor hands the binding component,
 * root and local field count to ViewDataBinding and keeps six of the passed views in final fields,
 * so callers can reach them directly.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountRowBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView titleText;
    @NonNull
    public final FibiFontTextView subtitleText;
    @NonNull
    public final AmountTextView amountView;
    @NonNull
    public final View divider;
    @NonNull
    public final AmountTextView secondAmountView;
    @NonNull
    public final FibiFontTextView footerText;

    /**
     * Arguments arrive by position, and several share a view type, so swapping two of them still
     * compiles but stores the wrong view in a field.
     */
    public AmountRowBinding(Object bindingComponent, View root,
                            int localFieldCount,
                            FibiFontTextView titleText,
                            View dateImg,
                            FibiFontTextView subtitleText,
                            AmountTextView amountView,
                            View divider,
                            AmountTextView secondAmountView,
                            FibiFontTextView footerText) {

        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountView = amountView;
        this.divider = divider;
        this.secondAmountView = secondAmountView;
        this.footerText = footerText;
    }


}
