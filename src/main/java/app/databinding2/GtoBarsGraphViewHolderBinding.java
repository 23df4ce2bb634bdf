/*
 * Abstract binding for a bars-graph view holder layout whose root frame is exposed as rootFrame.
 * inflate creates the layout through the default binding component and returns its binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public abstract class GtoBarsGraphViewHolderBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;

    /**
     * attachToRoot decides whether the inflated view is added to root; the result is cast to this
     * type, and the cast throws ClassCastException if the binding is of another type.
     */
    public static GtoBarsGraphViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (GtoBarsGraphViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gto_bars_graph_view_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public GtoBarsGraphViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout rootFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
    }
}
