/*
 * Abstract binding base for a list item that exposes two views: icon holds the ImageView passed as
 * buttonFrame, and label holds the FibiFontTextView passed as taxClearanceAppIcon. The constructor
 * forwards the component, root and local field count to ViewDataBinding before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoMyPortfolioOperationsDataListItemBinding extends ViewDataBinding {

    public final ImageView icon;
    
    public final FibiFontTextView label;
    
    public GtoMyPortfolioOperationsDataListItemBinding(Object bindingComponent, View root, int localFieldCount
        , View disableEnable
        , ImageView buttonFrame
        , FibiFontTextView taxClearanceAppIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = buttonFrame;
        this.label = taxClearanceAppIcon;
    }
}
