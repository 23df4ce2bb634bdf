/*
 * Abstract binding base whose constructor forwards the component, root view and field count to
 * ViewDataBinding and stores no view fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fibi_header.FibiHeader;

public abstract class HeaderFrameBinding extends ViewDataBinding {

    public HeaderFrameBinding(Object bindingComponent, View view, int localFieldCount,
            FibiHeader header, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
    }
}
