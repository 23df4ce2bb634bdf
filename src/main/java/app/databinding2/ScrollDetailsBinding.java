package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ScrollDetailsBinding extends ViewDataBinding {

    public final ActionRowBinding header;

    public final LinearLayout customView;
    public final LoginBinding footer;
    public final LinearLayout footerLayout;
    public final ScrollView mainScroll;
    public final ConstraintLayout customHeader;
    public final ConstraintLayout customView2;

    public ScrollDetailsBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon1, ActionRowBinding header, LinearLayout customView, ScrollView mainScroll, ConstraintLayout titleLayout, FibiFontTextView title, ConstraintLayout customView2, LinearLayout footerLayout, LoginBinding footer) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        if (header != null) {
            setContainedBinding(header);
        }
        this.customView = customView;
        this.mainScroll = mainScroll;
        this.customHeader = titleLayout;
        this.customView2 = customView2;
        this.footerLayout = footerLayout;
        this.footer = footer;
        if (footer != null) {
            setContainedBinding(footer);
        }
    }
}
