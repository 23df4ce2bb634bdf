package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Base binding holding an icon and three text views, which a subclass passes in after mapping its
 * layout. The icon and the first, second and third texts are stored in fields of the same names.
 */
abstract public class IconThreeTextBinding extends ViewDataBinding {
    public final ImageView icon;
    public final FibiFontTextView firstText;
    public final FibiFontTextView secondText;
    public final FibiFontTextView thirdText;
 
    public IconThreeTextBinding(Object bindingComponent, View root, int localFieldCount
           , ImageView icon
           , FibiFontTextView firstText
           , FibiFontTextView secondText
           ,FibiFontTextView labelText
           ,FibiFontTextView thirdText) {
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;

    }

}
