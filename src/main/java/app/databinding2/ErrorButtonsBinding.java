/*
 * Base binding that exposes an error view, a primary button and a secondary button as public final
 * fields. Each is stored as passed, after ViewDataBinding is set up with the component, root and
 * local field count.
 */
package app.databinding2;

import android.view.View;

public abstract class ErrorButtonsBinding extends androidx.databinding.ViewDataBinding {

    public final com.evnenix.ui.views.error_view.FibiErrorView errorView;
    public final com.evnenix.ui.views.fonts.FibiFontButton primaryButton;
    public final com.evnenix.ui.views.fonts.FibiFontButton secondaryButton;

    public ErrorButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evnenix.ui.views.error_view.FibiErrorView errorView, com.evnenix.ui.views.fonts.FibiFontButton primaryButton, com.evnenix.ui.views.fonts.FibiFontButton secondaryButton) {
        super(_bindingComponent, _root , _localFieldCount);
        this.errorView = errorView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
