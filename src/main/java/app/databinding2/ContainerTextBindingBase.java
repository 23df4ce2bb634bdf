package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ContainerTextBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final FibiFontTextView text;

    public ContainerTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , FibiFontTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.text = text;
    }
}
