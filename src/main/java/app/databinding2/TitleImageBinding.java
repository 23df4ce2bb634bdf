/*
 * Abstract binding that stores a title text, an icon image and a subtitle text, assigned from its
 * constructor arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TitleImageBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FibiFontTextView subtitleText;

    /**
     * Subclasses must pass the title, the icon and the subtitle in that order.
     */
    public TitleImageBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView titleText, ImageView iconImage, FibiFontTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
}
