/*
 * Abstract binding for a scrolling details screen with a header row, a details layout, a bottom
 * card and a footer. It stores its views and registers both nested bindings as children of this
 * binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ScrollDetailsBinding extends ViewDataBinding {

    public final ActionRowBinding headerBinding;

    public final LinearLayout detailsLayout;
    public final LoginBinding footerBinding;
    public final LinearLayout footerLayout;
    public final ScrollView mainScroll;
    public final ConstraintLayout customHeader;
    public final ConstraintLayout bottomCard;

    /**
     * customHeader is filled from the titleLayout argument; the other fields keep their parameter
     * names.
     */
    public ScrollDetailsBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon1, ActionRowBinding headerBinding, LinearLayout detailsLayout, ScrollView mainScroll, ConstraintLayout titleLayout, FibiFontTextView title, ConstraintLayout bottomCard, LinearLayout footerLayout, LoginBinding footerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        // setContainedBinding makes this binding the container of headerBinding, so its rebind
        // requests go through this binding; it is skipped when the include is absent.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.detailsLayout = detailsLayout;
        this.mainScroll = mainScroll;
        this.customHeader = titleLayout;
        this.bottomCard = bottomCard;
        this.footerLayout = footerLayout;
        this.footerBinding = footerBinding;
        // The footer binding is registered the same way, after the layout fields are assigned.
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
    }
}
