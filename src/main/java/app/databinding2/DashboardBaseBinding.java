/*
 * Abstract dashboard binding that holds a constraint root, two containers, three icons, three
 * titles and a nested error-buttons binding as public final fields set once in the constructor.
 * The nested binding, when present, is linked to this one as its container.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DashboardBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ConstraintLayout firstContainer;
    public final FibiFontTextView firstTitle;
    public final ImageView thirdIcon;
    public final ConstraintLayout secondContainer;
    public final FibiFontTextView secondTitle;
    public final FibiFontTextView thirdTitle;

    public final ErrorButtonsBinding nestedBinding;

    public DashboardBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView firstIcon, ImageView secondIcon, ConstraintLayout firstContainer, FibiFontTextView firstTitle, ImageView thirdIcon, ConstraintLayout secondContainer, FibiFontTextView secondTitle, FibiFontTextView thirdTitle, ErrorButtonsBinding nestedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstContainer = firstContainer;
        this.firstTitle = firstTitle;
        this.thirdIcon = thirdIcon;
        this.secondContainer = secondContainer;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.nestedBinding = nestedBinding;
        // A null nested binding is stored but not linked; otherwise setContainedBinding makes this
        // binding its container, so the nested binding's rebind requests are handled through this
        // one.
        if (this.nestedBinding != null) {
            setContainedBinding(this.nestedBinding);
        }
    }
}
