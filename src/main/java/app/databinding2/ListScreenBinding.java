/*
 * Base binding for a list screen with a header, title, back and close buttons, a recycler list and
 * an included text-only layout. The constructor stores these views and links the included binding
 * to this one, so the included layout rebinds through this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final FibiFontButton backButton;
    public final TextOnlyBinding listAdapterBinding;
    public final ConstraintLayout headerLayout;
    public final ImageButton closeButton;
    public final FibiFontTextView titleText;
    public final RecyclerView itemList;

    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FibiFontButton backButton, TextOnlyBinding listAdapter, ConstraintLayout root,
        ConstraintLayout searchLayout, ImageButton closeButton, FibiFontTextView titleText,
        RecyclerView itemList, ScrollView rootLayout, View thinShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.listAdapterBinding = listAdapter;
        // mark the included layout's binding as contained in this one
        ViewDataBinding containedBinding = this.listAdapterBinding;
        // The null check lets subclasses pass no included binding; when one exists,
        // setContainedBinding routes its rebind requests through this binding.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // headerLayout takes the searchLayout argument, not the one named root.
        this.headerLayout = searchLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.itemList = itemList;
    }
}
