/*
 * Abstract data-binding base that forwards the component, root view and local field count to
 * ViewDataBinding and keeps a FrameLayout and a ConstraintLayout as public final fields for
 * subclasses and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBaseBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ConstraintLayout content;


    public FrameContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, ConstraintLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.content = content;
    }
}
