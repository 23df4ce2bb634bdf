package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ViewBindingFileBase extends ViewDataBinding {
    public final ImageView actionIcon;
    public final FibiFontTextView linkView;
    public final ConstraintLayout itemContainer;
    public final FibiFontTextView fileNameText;
    public final LottieAnimationView progressView;

    public ViewBindingFileBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIcon, FibiFontTextView linkView, ConstraintLayout itemContainer, FibiFontTextView fileNameText, LottieAnimationView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.linkView = linkView;
        this.itemContainer = itemContainer;
        this.fileNameText = fileNameText;
        this.progressView = progressView;
    }
}
