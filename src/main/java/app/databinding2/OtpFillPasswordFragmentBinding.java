/*
 * Abstract binding for a one-time-password fill screen. It keeps an error view, the content
 * layout, an included header binding, a retry button and a message text, and it registers the
 * header with this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OtpFillPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FibiErrorView errorView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final OtpPasswordFieldsBaseBinding headerBinding;

    @NonNull
    public final FibiFontButton retryButton;

    @NonNull
    public final FibiFontTextView messageText;


    public OtpFillPasswordFragmentBinding(Object bindingComponent, View root, int localFieldCount, FibiErrorView errorView, ConstraintLayout contentLayout, OtpPasswordFieldsBaseBinding headerBinding, FibiFontButton retryButton, FibiFontTextView messageText, FibiFontTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.errorView = errorView;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        // Only a non-null header is registered. Once contained, it sends its rebind requests
        // through this parent.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.retryButton = retryButton;
        // titleText is accepted but not stored.
        this.messageText = messageText;
    }
}
