/*
 * Base binding for a progress row holding an action button, a progress bar with values, an amount
 * text and a label, each in a final field. The constructor forwards the binding component, root
 * and tracked-field count to ViewDataBinding before storing the four views. Subclasses supply the
 * views in the parameter order shown.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOProgressBarWithValuesView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoProgressBarBinding extends ViewDataBinding {
    public final FibiFontButton actionButton;
    public final AmountTextView amountText;
    public final FibiFontTextView labelText;
    public final FibiGTOProgressBarWithValuesView progressBar;

    public GtoProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FibiFontButton actionButton, FibiGTOProgressBarWithValuesView progressBar,
        AmountTextView amountText, FibiFontTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.amountText = amountText;
        this.labelText = labelText;
    }
}
