/*
 * Abstract binding for a summary row holding an icon, an image button, a label, an amount, a
 * percent and a subtitle view as public final fields, which the constructor fills from the
 * subclass's arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SummaryBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ImageButton button;
    public final FibiFontTextView label;
    public final AmountTextView amount;
    public final PercentTextView percent;

    public final FibiFontTextView subtitle;

    public SummaryBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ImageButton button, FibiFontTextView label, AmountTextView amount, FibiFontTextView title, PercentTextView percent, FibiFontTextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.button = button;
        this.label = label;
        this.amount = amount;
        this.percent = percent;
        this.subtitle = subtitle;
    }
}
