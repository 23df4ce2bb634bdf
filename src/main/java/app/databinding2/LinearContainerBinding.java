/*
 * Abstract base that holds a single linear layout as containerLayout, passed in by a subclass
 * after the component, root and local field count go to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class LinearContainerBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;

    public LinearContainerBinding(Object component, View root, int localFieldCount, LinearLayout containerLayout) {
        super(component, root, localFieldCount);
        this.containerLayout = containerLayout;
    }

}
