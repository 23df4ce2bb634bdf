/*
 * Abstract data-binding base for a keypad screen: an amount display, an icon, a title and a
 * subtitle, an action button, an error view and the keypad itself. The subclass that maps the
 * layout passes the views in constructor order, and callers read them through the final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.FibiKeypadView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class KeypadBaseBinding extends ViewDataBinding {

    public final AmountTextView amountView;

    public final ImageView iconImage;

    public final FibiFontTextView titleText;

    public final FibiFontButton actionButton;

    public final FibiErrorView errorView;

    public final FibiFontTextView subtitleText;

    public final FibiKeypadView keypadView;

    /**
     * Parameter position, not field order, decides which mapped view lands in which field, so a
     * subclass must pass its slots in exactly this order.
     */
    public KeypadBaseBinding(Object obj, View view, int i, AmountTextView amountView, ImageView iconImage, FibiFontTextView titleText, FibiFontButton actionButton, FibiFontTextView extraText, FibiErrorView errorView, FibiFontTextView otherText, FibiFontTextView subtitleText, FibiKeypadView keypadView) {
        super(obj, view, i);
        this.amountView = amountView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.errorView = errorView;
        this.subtitleText = subtitleText;
        this.keypadView = keypadView;
    }
}
