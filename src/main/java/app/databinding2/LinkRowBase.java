/*
 * Exposes the icons, link view, two texts and content layout of a link row as public final fields,
 * filled once by a subclass through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class LinkRowBase extends ViewDataBinding {

    public final ImageView leadingIcon;
    public final LinkView linkView;
    public final ImageView trailingIcon;
    public final FibiFontTextView primaryText;
    public final FibiFontTextView secondaryText;
    public final LinearLayout contentLayout;
    /**
     * Arguments are positional; the linkContentRoot layout sits between linkView and trailingIcon,
     * so a subclass must pass it there to keep the later arguments in place.
     */
    public LinkRowBase(Object bindingComponent, View root, int localFieldCount
            , ImageView leadingIcon
            , LinkView linkView
            , ConstraintLayout linkContentRoot
            , ImageView trailingIcon
            , FibiFontTextView primaryText
            , FibiFontTextView secondaryText
            , LinearLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.linkView = linkView;
        this.trailingIcon = trailingIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.contentLayout = contentLayout;
    }
}
