package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TwoFrameBaseBinding extends ViewDataBinding {
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;

    public TwoFrameBaseBinding(Object obj, View root, int index, FrameLayout leftFrame, FrameLayout rightFrame) {
        super(obj, root, index);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
