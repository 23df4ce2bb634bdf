/*
 * Base binding for a layout holding an image, a container and a divider; the constructor passes
 * the binding component, root and field count up to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends androidx.databinding.ViewDataBinding {

    public ImageLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout containerLayout, View dividerView) {
        super(bindingComponent, root, localFieldCount);
    }

}
