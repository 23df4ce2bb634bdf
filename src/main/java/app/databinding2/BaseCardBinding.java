/*
 * Abstract base for card-description bindings, taking a card image and two text views; its
 * constructor forwards the component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class BaseCardBinding extends ViewDataBinding {

    public BaseCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView cardImage, FibiFontTextView cardName, FibiFontTextView cardNum) {
        super(bindingComponent, root, localFieldCount);
    }
}
