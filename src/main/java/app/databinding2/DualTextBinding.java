/*
 * Keeps a primary and a secondary custom-font text view as final fields, stored by the subclass
 * constructor after the library base receives the tag object, root view and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DualTextBinding extends ViewDataBinding
{
    public final FibiFontTextView primaryText;
    public final FibiFontTextView secondaryText;
    
    public DualTextBinding(final Object o, final View view, final int n, final FibiFontTextView primaryText, final FibiFontTextView secondaryText) {
        super(o, view, n);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
