/*
 * Abstract data-binding base whose constructor forwards only the component, root view and local
 * field count to ViewDataBinding; it declares no fields of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class ImageButtonBaseBinding extends ViewDataBinding {


    public ImageButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView button, FibiFontButton charactersDrawVisiblePassword, LinearLayout drawVisiblePassword, FibiFontButton loginButton, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
