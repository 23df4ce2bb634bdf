/*
 * Abstract holder for a layout with a LinearLayout root containing a FrameLayout, an ImageView and
 * a text view. The constructor passes the standard arguments to ViewDataBinding and keeps each
 * view in a final field, so subclasses and callers reach them without lookups.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FrameImageBaseBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final ImageView image;
    public final LinearLayout root;
    public final FibiFontTextView text;

    public FrameImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, FrameLayout frame, ImageView image, FibiFontTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.frame = frame;
        this.image = image;
        this.text = text;
    }
}
