package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DepositInstructionItemBinding extends ViewDataBinding {
    public final FibiFontTextView desc;
    public final ImageView icon;

    public DepositInstructionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FibiFontTextView desc, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.icon = icon;
    }
}
