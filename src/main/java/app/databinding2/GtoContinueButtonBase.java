/*
 * Holds the continue button of a layout as a public final field, set once by a subclass through
 * the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class GtoContinueButtonBase extends ViewDataBinding {

    public final FibiFontButton continueButton;
    public GtoContinueButtonBase(Object bindingComponent, View root, int localFieldCount
            , FibiFontButton continueButton) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
    }
}
