/*
 * Exposes an icon and three text views of a row as public final fields, filled once by a subclass
 * through the constructor after ViewDataBinding's own setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class IconTextRowBase extends ViewDataBinding {

    public final ImageView icon;
    public final FibiFontTextView firstText;
    public final FibiFontTextView secondText;
    public final FibiFontTextView thirdText;

    /**
     * A subclass passes a View first, then the icon, then the three texts in first, second, third
     * order.
     */
    public IconTextRowBase(Object bindingComponent, View root, int localFieldCount
            , View topBarrier
            , ImageView icon
            , FibiFontTextView firstText
            , FibiFontTextView secondText
            , FibiFontTextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
