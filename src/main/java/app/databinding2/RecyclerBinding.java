/*
 * Base binding that passes the binding component, root view and local field count to
 * ViewDataBinding and declares no view fields.
 */
package app.databinding2;

import android.view.View;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView list) {
        super(_bindingComponent, _root , _localFieldCount);
    }

}
