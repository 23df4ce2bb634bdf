/*
 * Exposes the views of a card layout as final fields: a container, start and end icons, an end
 * container, and a title and subtitle in the custom font text view. A subclass constructor
 * supplies the views, and callers read them from the fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CardBaseBinding extends ViewDataBinding
{
    public final ConstraintLayout container;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ConstraintLayout endContainer;
    public final FibiFontTextView titleText;
    public final FibiFontTextView subtitleText;
    
    /**
     * The tag object, root view and local field count go to the library base unchanged, and each
     * view argument is stored exactly as given, with no null check.
     */
    public CardBaseBinding(final Object o, final View view, final int n, final ConstraintLayout container, final ImageView startIcon, final ImageView endIcon, final ConstraintLayout endContainer, final FibiFontTextView titleText, final FibiFontTextView subtitleText) {
        super(o, view, n);
        this.container = container;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.endContainer = endContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
