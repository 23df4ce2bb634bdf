/*
 * Abstract data-binding base that gives callers direct access to a layout's action button, which
 * the subclass constructor sets once.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public final Button actionButton;

    public ButtonBaseBinding(Object obj, View view, int i, Button actionButton, FibiFontTextView labelText) {
        super(obj, view, i);
        this.actionButton = actionButton;
    }
}
