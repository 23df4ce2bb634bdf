/*
 * Abstract data-binding base that exposes a list, an action button and a title from one layout. A
 * concrete subclass maps the views and passes them to the constructor, and callers then read them
 * through the final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AuthenticationMethodsFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final FibiFontButton actionButton;

    public final FibiFontTextView titleText;

    public AuthenticationMethodsFragmentBinding(Object obj, View view, int i, RecyclerView recyclerView, FibiFontButton actionButton, FibiFontTextView titleText, View extraView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
