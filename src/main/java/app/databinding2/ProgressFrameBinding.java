/*
 * Base binding that keeps only the frame layout of the two views a subclass passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

abstract public class ProgressFrameBinding extends ViewDataBinding {

    public final FrameLayout frame;
 
    public ProgressFrameBinding(Object bindingComponent, View root, int localFieldCount
           , FrameLayout frame
           , ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);

        this.frame = frame;
    }

}
