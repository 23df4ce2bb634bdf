/*
 * Abstract holder for a layout with a progress bar, three AmountTextViews and an icon; the
 * constructor passes the standard arguments up to ViewDataBinding and stores each view in a final
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.FibiProgressBar;

public abstract class ProgressAmountBaseBinding extends ViewDataBinding {

    public final AmountTextView amountFirst;
    public final AmountTextView amountSecond;
    public final AmountTextView amountThird;
    public final ImageView icon;
    public final FibiProgressBar progress;

    /**
     * The parameter order (progress, first, second, icon, third) differs from the field order, so
     * subclasses must pass the icon between the second and third amounts.
     */
    public ProgressAmountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FibiProgressBar progress, AmountTextView amountFirst, AmountTextView amountSecond, ImageView icon, AmountTextView amountThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.amountFirst = amountFirst;
        this.amountSecond = amountSecond;
        this.icon = icon;
        this.amountThird = amountThird;
    }
}
