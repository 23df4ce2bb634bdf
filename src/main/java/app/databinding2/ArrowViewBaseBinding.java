/*
 * Abstract binding base that stores the arrow image and the divider view passed in by a subclass
 * and forwards the rest to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ArrowViewBaseBinding extends ViewDataBinding {

    public final ImageView arrowImage;
    public final View dividerView;

    public ArrowViewBaseBinding(Object obj, View root, int index, ImageView arrowIcon, View belowDivider) {
        super(obj, root, index);
        this.arrowImage = arrowIcon;
        this.dividerView = belowDivider;
    }
}
