/*
 * Abstract ViewDataBinding base whose constructor takes a button and a frame but forwards only the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class ButtonFrameBindingBase extends ViewDataBinding {

    public ButtonFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FibiFontButton button
            , FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
