/*
 * Abstract base binding for an expandable list layout, which passes the component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding extends ViewDataBinding {
    public ExpandableListBinding(Object bindingComponent, View rootView, int localFieldCount, ExpandableListView expandableListView) {
        super(bindingComponent, rootView, localFieldCount);
    }
}
