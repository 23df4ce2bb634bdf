package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class RecyclerListBinding4 extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final FibiFontTextView footerText;

    public final ImageView leftIcon;

    public final RecyclerView itemsList;

    public final ConstraintLayout rootLayout;

    public final ImageView rightIcon;

    public final FibiFontTextView titleText;

    public RecyclerListBinding4(Object bindingComponent, View root, int localFieldCount, FibiFontTextView titleText, LinearLayout contentLayout, ImageView headerIcon, RecyclerView itemsList, FibiErrorView errorView, FibiFontTextView footerText, ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

}
