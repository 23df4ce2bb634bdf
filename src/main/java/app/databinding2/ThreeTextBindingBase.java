/*
 * Abstract ViewDataBinding base whose constructor takes three text views but forwards only the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ThreeTextBindingBase extends ViewDataBinding {

    public ThreeTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FibiFontTextView text1
            , FibiFontTextView text2
            , FibiFontTextView text3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
