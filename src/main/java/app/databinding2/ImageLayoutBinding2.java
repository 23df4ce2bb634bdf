package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding2 extends ViewDataBinding {
    public ImageLayoutBinding2(Object bindingComponent, View rootView, int localFieldCount, ImageView imageView) {
        super(bindingComponent, rootView, localFieldCount);
    }
}
