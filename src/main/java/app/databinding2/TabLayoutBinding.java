/*
 * Holds the views of a tab-based screen: primary and secondary tab layouts, a divider, a list,
 * content and header layouts, a title and a sticky header layout, plus an optional nested binding.
 * When the nested binding is present, it is registered as contained, so its rebind requests are
 * routed through this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FibiTabLayoutView tabLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final FibiFontTextView titleText;
    @Nullable
    public final IconThreeTextBinding innerBinding;
    @NonNull
    public final FibiTabLayoutView secondaryTabLayout;

    /**
     * Has no nullness annotation. It is filled from the recyclerStickeyHeaderLayout parameter,
     * whose name differs from the field's.
     */
    public final ConstraintLayout indexesHeader;

    public TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FibiTabLayoutView tabLayout, View divider, RecyclerView recyclerView, ConstraintLayout recyclerStickeyHeaderLayout, LinearLayout contentLayout, ConstraintLayout headerLayout, FibiFontTextView titleText, IconThreeTextBinding innerBinding, FibiTabLayoutView secondaryTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexesHeader = recyclerStickeyHeaderLayout;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.innerBinding = innerBinding;
        // The nested binding is optional, so it is registered only when a layout supplies one, and
        // innerBinding may stay null.
        if (innerBinding != null) {
            setContainedBinding(innerBinding);
        }
        this.secondaryTabLayout = secondaryTabLayout;
    }


}
