/*
 * Abstract data-binding base that forwards the component, root view and local field count to
 * ViewDataBinding and exposes an image and a four-box picker view as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FourBoxesPickerView;

public abstract class FourBoxesPickerBaseBinding extends ViewDataBinding {

    public final ImageView image;

    public final FourBoxesPickerView picker;

    public FourBoxesPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, FourBoxesPickerView picker) {
        super( _bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.picker = picker;
    }
}
