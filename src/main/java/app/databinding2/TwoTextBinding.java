/*
 * Base binding for a two-text layout. It passes the root and local field count to the base binding
 * and keeps neither text view in a field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

abstract public class TwoTextBinding extends ViewDataBinding {

    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount
            ,FibiFontTextView firstText
            , FibiFontTextView secondText) {
        super(bindingComponent, root, localFieldCount);

    }
}
