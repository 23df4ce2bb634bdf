/*
 * Abstract binding for the unlock-device fragment layout; its constructor forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FibipayUnlockDeviceFragmentBinding extends ViewDataBinding {

    public FibipayUnlockDeviceFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, FibiFontTextView titleText) {
        super(bindingComponent, root, localFieldCount);
    }
}
