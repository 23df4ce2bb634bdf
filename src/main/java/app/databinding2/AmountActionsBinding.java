/*
 * Holds typed references to an amount row's views: an amount text, an icon, two buttons and the
 * layout that contains them. A subclass maps the inflated views and passes them in. The
 * constructor stores them only after the base class has recorded the root and the local field
 * count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class AmountActionsBinding extends ViewDataBinding {

    @NonNull
    public final AmountTextView amountView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FibiFontButton primaryButton;
    @NonNull
    public final FibiFontButton secondaryButton;

    public AmountActionsBinding(@Nullable Object bindingComponent, @NonNull View
    root, int localFieldCount
            , AmountTextView amountView, LinearLayout contentLayout, ImageView iconView
            , FibiFontButton primaryButton, FibiFontButton secondaryButton

    ) {
        // The base constructor must run first. Each field is final, so it is assigned exactly once
        // here, and the non-null annotations rely on the caller passing views that were found.
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;

    }


}
