/*
 * Base binding for a layout with an icon and two text views; subclasses supply the views and the
 * setup values, which the constructor hands to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {


    public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, FibiFontTextView description, FibiFontTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
