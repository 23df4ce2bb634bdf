/*
 * Abstract binding for an overlay with a scrollable text area that keeps the overlay view, title
 * text, a separator view and a play icon.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OverlayScrollBinding extends ViewDataBinding {

    public final ImageView playIcon;
    public final View overlayView;
    public final View separatorView;
    public final FibiFontTextView titleText;

    /**
     * overlayView is filled from the overlay parameter and separatorView from textDetails;
     * titleText and playIcon keep their own names.
     */
    public OverlayScrollBinding(Object bindingComponent, View root, int localFieldCount, View overlay, ImageView closeIcon, ScrollView scrollView, View videoPlayer, FibiFontTextView titleText, View textDetails, ImageView playIcon) {
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlay;
        this.titleText = titleText;
        this.separatorView = textDetails;
        this.playIcon = playIcon;
    }
}
