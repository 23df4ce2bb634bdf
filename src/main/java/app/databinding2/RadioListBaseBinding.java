/*
 * Abstract ViewDataBinding base for a radio list layout; its constructor takes two radio buttons,
 * a list, an image, a layout and a view, and passes the component, root and local field count to
 * the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RadioListBaseBinding extends ViewDataBinding {

    public RadioListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton _firstRadio
        , RecyclerView _recyclerView
        , ImageView _image
        , LinearLayout _layout
        , RadioButton _secondRadio
        , View _view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
