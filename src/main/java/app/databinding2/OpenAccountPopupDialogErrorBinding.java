package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpenAccountPopupDialogErrorBinding extends ViewDataBinding {
    public final Button bottomButton;
    public final LinearLayout errorLayout;
    public final FibiFontTextView errorTextView;
    public final ImageView exitButton;
    public final ImageView errorIconView;
    public final LinkView cancelButton;
    public final FibiFontTextView titleTextView;

    public OpenAccountPopupDialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bottomButton, LinearLayout errorLayout, FibiFontTextView errorTextView, ImageView exitButton, ImageView errorIconView, LinkView cancelButton, FibiFontTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.errorLayout = errorLayout;
        this.errorTextView = errorTextView;
        this.exitButton = exitButton;
        this.errorIconView = errorIconView;
        this.cancelButton = cancelButton;
        this.titleTextView = titleTextView;
    }
}
