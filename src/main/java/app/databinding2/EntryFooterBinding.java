/*
 * Base binding that passes only the binding component, root view and local field count to
 * ViewDataBinding; it declares no view fields.
 */
package app.databinding2;

import android.view.View;

public abstract class EntryFooterBinding extends androidx.databinding.ViewDataBinding {

    public EntryFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout footerLayout, android.widget.LinearLayout statusLayout, android.widget.LinearLayout noteLayout) {
        super(_bindingComponent, _root , _localFieldCount);
    }

}
