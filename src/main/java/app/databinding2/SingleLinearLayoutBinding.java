/*
 * Abstract base exposing one linear layout, received as horizontalContainer, under the name
 * containerLayout; subclasses pass the mapped view after the component, root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SingleLinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;

    public SingleLinearLayoutBinding(Object component, View root, int localFieldCount, LinearLayout horizontalContainer) {
        super(component, root, localFieldCount);
        this.containerLayout = horizontalContainer;
    }

}
