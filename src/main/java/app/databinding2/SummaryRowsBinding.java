/*
 * Abstract binding base for a summary layout with an icon, four labels and three rows that are
 * included ArrowViewBaseBinding objects. The constructor stores each view and links every non-null
 * row to this binding with setContainedBinding. Rebinds requested by a row are then routed through
 * this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SummaryRowsBinding extends ViewDataBinding {

    public final ImageView icon;
    
    public final FibiFontTextView label1;
    
    public final ArrowViewBaseBinding row1;
    
    public final FibiFontTextView label2;
    
    public final ArrowViewBaseBinding row2;
    
    public final FibiFontTextView label3;
    
    public final ArrowViewBaseBinding row3;
    
    public final FibiFontTextView label4;
    
    public SummaryRowsBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , FibiFontTextView label1
        , ArrowViewBaseBinding row1
        , FibiFontTextView label2
        , ArrowViewBaseBinding row2
        , FibiFontTextView label3
        , ArrowViewBaseBinding row3
        , FibiFontTextView label4
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label1 = label1;
        this.row1 = row1;
        // each included row binding points back to this one as its container
        if (this.row1 != null) {
            setContainedBinding(this.row1);
        }
        this.label2 = label2;
        this.row2 = row2;
        if (this.row2 != null) {
            setContainedBinding(this.row2);
        }
        this.label3 = label3;
        this.row3 = row3;
        if (this.row3 != null) {
            setContainedBinding(this.row3);
        }
        this.label4 = label4;
    }
}
