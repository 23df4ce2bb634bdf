/*
 * Abstract binding that holds four views of an amount-and-percent layout, received through its
 * constructor and exposed as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountPercentBinding extends ViewDataBinding {

    @NonNull
    public final AmountTextView amountValue;

    @NonNull
    public final PercentTextView percentValue;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final FibiFontTextView titleText;


    /**
     * Subclasses must pass the views in the order icon, amount, percent, title, which differs from
     * the field order. The amountText and percentText arguments are stored as amountValue and
     * percentValue.
     */
    public AmountPercentBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView imageIcon,
                                   AmountTextView amountText,
                                   PercentTextView percentText,
                                   FibiFontTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.amountValue = amountText;
        this.percentValue = percentText;
        this.titleText = titleText;
    }
}
