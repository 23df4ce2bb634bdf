/*
 * Base binding for an opening hours layout that keeps its close button as a public field for
 * callers. The static inflate method inflates open_account_fragment_opening_hours through the
 * default binding component and casts the result, so the object returned is the binding the
 * library maps to that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpeningHoursBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public static OpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true and root is non-null the new view is
        // added to root, and root may be null.
        return (OpeningHoursBinding) ViewDataBinding.inflateInternal(inflater, R.layout.open_account_fragment_opening_hours, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public OpeningHoursBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ConstraintLayout mainContent
        , @NonNull View serverDivider
        , @NonNull FibiFontTextView serverStatus
        , @NonNull FibiFontTextView textTitle
        , @NonNull FibiFontTextView times
        , @NonNull ImageView openingHoursIcon
        , @NonNull FibiFontTextView currentTime
        , @NonNull ImageButton closeButton
        , @NonNull View separator
        , @NonNull FibiFontTextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }
}
