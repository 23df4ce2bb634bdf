/*
 * Base binding for a scrolling message layout with an icon, header, subtitle, message, footer and
 * a submit button. The constructor stores the submit button as a public final field, so callers
 * can reach the button through this binding to attach its click handling once the binding is
 * built.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ScrollButtonBinding extends ViewDataBinding {
    @NonNull
    public final FibiFontButton submitButton;

    public ScrollButtonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ScrollView scrollRoot
        , @NonNull FibiFontButton submitButton
        , @NonNull FibiFontTextView messageText
        , @NonNull ImageView iconImage
        , @NonNull FibiFontTextView headerText
        , @NonNull FibiFontTextView subtitleText
        , @NonNull FibiFontTextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
    }
}
