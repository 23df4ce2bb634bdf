package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ImageTextBinding4 extends ViewDataBinding {

    public final ImageView icon;
    
    public final FibiFontTextView label;
    
    public ImageTextBinding4(Object bindingComponent, View root, int localFieldCount
        , View disableEnable
        , ImageView buttonFrame
        , FibiFontTextView taxClearanceAppIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = buttonFrame;
        this.label = taxClearanceAppIcon;
    }
}
