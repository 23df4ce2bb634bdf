package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.LinkView;

public abstract class LinkItemBinding extends ViewDataBinding {
    public final LinkView linkView;

    public LinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinkView linkView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkView = linkView;
    }
}
