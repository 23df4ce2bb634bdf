/*
 * Base binding for a layout with an icon and three text views. The constructor stores all four
 * views, which arrive in the order icon, first, second, third, as public final fields, giving
 * subclasses and callers direct access to them without looking the views up by id.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FibiFontTextView firstText;
    @NonNull
    public final FibiFontTextView secondText;
    @NonNull
    public final FibiFontTextView thirdText;

    public ThreeTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView iconView
        , @NonNull FibiFontTextView firstText
        , @NonNull FibiFontTextView secondText
        , @NonNull FibiFontTextView thirdText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
