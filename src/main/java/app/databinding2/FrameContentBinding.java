/*
 * Abstract data-binding base exposing an image view, a frame container and a content
 * ConstraintLayout as public final fields; the constructor stores the view arguments a subclass
 * supplies and links nothing else.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContentBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;

    public FrameContentBinding(Object bindingComponent
            , View root, int localFieldCount
            , FrameLayout container
            , ImageView imageView
            , ConstraintLayout container1
            , ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned by parameter name, not by position in the parameter list.
        this.container = container;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }


}
