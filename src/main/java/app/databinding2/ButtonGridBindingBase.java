/*
 * Abstract data-binding base that gives direct access to the views of a button grid: ten numbered
 * buttons, one image button and a back button. A concrete binding finds the views in the inflated
 * layout and passes them in. This constructor forwards the binding component, root and observable
 * field count to ViewDataBinding, then keeps each view in a final field so callers need no view
 * lookups.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class ButtonGridBindingBase extends ViewDataBinding {

    public final FibiFontButton button1;
    public final FibiFontButton button2;
    public final FibiFontButton button3;
    public final FibiFontButton button4;
    public final FibiFontButton button5;
    public final FibiFontButton button6;
    public final FibiFontButton button7;
    public final FibiFontButton button8;
    public final FibiFontButton button9;
    public final FibiFontButton button10;
    public final ImageButton imageButton;
    public final FibiFontButton backButton;

    /**
     * The arguments are positional and are copied straight into the fields of the same name, with
     * no null checks, so a null argument leaves that field null.
     */
    public ButtonGridBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FibiFontButton button1, FibiFontButton button2, FibiFontButton button3
            , FibiFontButton button4, FibiFontButton button5, FibiFontButton button6
            , FibiFontButton button7, FibiFontButton button8, FibiFontButton button9
            , FibiFontButton button10, ImageButton imageButton, FibiFontButton backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button10 = button10;
        this.imageButton = imageButton;
        this.backButton = backButton;
    }
}
