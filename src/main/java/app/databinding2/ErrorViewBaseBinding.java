/*
 * Abstract data-binding base that holds an included AddToWalletBaseBinding alongside a container,
 * error view, title, retry button and list. The constructor stores the include first and, when it
 * is present, links it to this binding before the plain view fields are set.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ErrorViewBaseBinding extends ViewDataBinding {

    /**
     * Holds the binding of an included layout rather than a view; it may be null, in which case no
     * containment is set up.
     */
    public final AddToWalletBaseBinding listener;

    public final ConstraintLayout container;
    public final FibiErrorView errorView;

    public final FibiFontTextView title;

    public final FibiFontButton retryButton;
    public final RecyclerView list;


    public ErrorViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AddToWalletBaseBinding listener, ConstraintLayout container,
                                   FibiErrorView errorView, FibiFontTextView title, FibiFontButton retry_button, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listener = listener;
        // the included binding is contained in this one
        if (this.listener != null) {
            setContainedBinding(this.listener);
        }

        this.container = container;
        this.errorView = errorView;
        this.title = title;
        // The snake_case parameter retry_button is stored as retryButton.
        this.retryButton = retry_button;
        this.list = list;
    }
}
