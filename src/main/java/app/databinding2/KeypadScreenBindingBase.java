/*
 * Abstract binding for an amount keypad screen that exposes the amount display, action button,
 * error view, title and keypad. Its constructor takes seven views and stores five of them;
 * subtitle and titleForSubtitle are passed in but not kept.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.FibiKeypadView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class KeypadScreenBindingBase extends ViewDataBinding {

    public final AmountTextView amount;
    public final FibiFontButton button;
    public final FibiErrorView errorView;
    public final FibiFontTextView title;
    public final FibiKeypadView keypad;

    public KeypadScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AmountTextView amount
            , FibiFontButton button
            , FibiErrorView errorView
            , FibiFontTextView subtitle
            , FibiFontTextView titleForSubtitle
            , FibiFontTextView title
            , FibiKeypadView keypad
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.button = button;
        this.errorView = errorView;
        // title is the sixth argument; the two subtitle views before it are skipped.
        this.title = title;
        this.keypad = keypad;
    }
}
