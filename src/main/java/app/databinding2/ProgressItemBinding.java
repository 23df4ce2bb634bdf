/*
 * Abstract data-binding base for a progress list item that declares texts, icons, a progress bar
 * and layouts as public final fields. The constructor copies the matching arguments into them. It
 * has no included bindings, so the constructor only forwards the component, root and local field
 * count to ViewDataBinding and assigns fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ProgressItemBinding extends ViewDataBinding {
    public final FibiFontTextView labelText;
    public final FibiFontTextView hintText;
    public final ImageView iconImage;
    public final FibiFontTextView titleText;
    public final ImageView arrowImage;
    public final FibiFontTextView detailText;
    public final ImageView statusIcon;
    public final ProgressBar progressBar;
    /**
     * Holds the view passed as the contentLayout argument; no field is named contentLayout.
     */
    public final LinearLayout popUpActionsMenu;
    public final FibiFontTextView subtitleText;
    public final LinearLayout container;
    public final FibiFontTextView valueText;
    public final LinearLayout footerLayout;

    /**
     * Arguments bind to fields by name, so callers must pass views in this exact order. Several
     * adjacent parameters share a type and would still compile if swapped.
     */
    public ProgressItemBinding(Object bindingComponent
            , View root, int localFieldCount
            , LinearLayout container
            , ImageView headerIcon
            , FibiFontTextView headerText
            , FibiFontTextView titleText
            , FibiFontTextView subtitleText
            , ImageView iconImage
            , FibiFontTextView valueText
            , FibiFontTextView labelText
            , FibiFontTextView hintText
            , ImageView arrowImage
            , FibiFontTextView detailText
            , ImageView statusIcon
            , LinearLayout contentLayout
            , ProgressBar progressBar
            , LinearLayout footerLayout
            , ConstraintLayout container1
            , LinearLayout contentContainer) {
        super(bindingComponent, root, localFieldCount);
        // container receives the LinearLayout argument, not the ConstraintLayout container1.
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.arrowImage = arrowImage;
        this.detailText = detailText;
        this.statusIcon = statusIcon;
        this.popUpActionsMenu = contentLayout;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
    }


}
