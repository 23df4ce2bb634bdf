/*
 * Holds the views of a login action row (login button, error view, register divider, and the
 * register and forgot-password texts) as final fields. Subclasses fill these fields through the
 * constructor. The constructor first passes the binding component, root and tracked-field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ActionRowBinding extends ViewDataBinding {
    public final FibiFontButton loginButton;
    public final View errorView;
    public final View registerDivider;
    public final FibiFontTextView registerButton;
    public final FibiFontTextView forgotPasswordButton;

    /**
     * Parameter order differs from field order, so each view is matched by the assignment below
     * rather than by position.
     */
    public ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View registerDivider, FibiFontTextView registerButton, FibiFontTextView forgotPasswordButton, View errorView,
        FibiFontButton loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerDivider = registerDivider;
        this.registerButton = registerButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.errorView = errorView;
        this.loginButton = loginButton;
    }
}
