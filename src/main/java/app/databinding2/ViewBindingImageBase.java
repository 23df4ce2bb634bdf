package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ViewBindingImageBase extends ViewDataBinding {
    public final ConstraintLayout itemContainer;
    public final ImageView typeIcon;
    public final FibiFontTextView titleText;
    public final ImageView viewedIcon;

    public ViewBindingImageBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemContainer, ImageView typeIcon, FibiFontTextView titleText, ImageView viewedIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.typeIcon = typeIcon;
        this.titleText = titleText;
        this.viewedIcon = viewedIcon;
    }
}
