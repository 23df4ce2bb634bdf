package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ActionRowBinding extends ViewDataBinding {
    public final FibiFontButton actionButton;
    public final View bottomDivider;
    public final View divider;
    public final FibiFontTextView titleText;
    public final FibiFontTextView valueText;

    public ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, FibiFontTextView titleText, FibiFontTextView valueText, View bottomDivider,
        FibiFontButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.valueText = valueText;
        this.bottomDivider = bottomDivider;
        this.actionButton = actionButton;
    }
}
