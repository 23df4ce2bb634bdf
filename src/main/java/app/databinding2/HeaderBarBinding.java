/*
 * Abstract binding for a header bar that keeps the title text, icon image and action layout from
 * its constructor, holding references only.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class HeaderBarBinding extends ViewDataBinding {

    public final LinearLayout actionLayout;
    public final ImageView iconImage;
    public final FibiFontTextView titleText;

    /**
     * actionLayout is filled from the myLayout parameter, while titleText and iconImage keep their
     * own parameter names.
     */
    public HeaderBarBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView titleText, ImageView iconImage, ImageView myImage, LinearLayout myLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionLayout = myLayout;
    }
}
