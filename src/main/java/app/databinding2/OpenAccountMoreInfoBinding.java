/*
 * Base binding for the open account more info layout, keeping three of the seven views its
 * subclass passes. It keeps the title and note texts, plus the image button passed as
 * buyOnBlackButton, which is stored as infoButton. The static inflate method creates the layout
 * and its binding in one call.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

abstract public class OpenAccountMoreInfoBinding extends ViewDataBinding {

    public final FibiFontTextView titleText;
    public final FibiFontTextView noteText;
    public final ImageButton infoButton;

    public OpenAccountMoreInfoBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout container
            , View containerSmallMarginBot
            , FibiFontTextView title
            , FibiFontTextView note
            , ImageButton buyOnBlackButton
            , RalviLixScrollView mainContainer
            , View bottomSpacer) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = title;
        this.noteText = note;
        this.infoButton = buyOnBlackButton;

    }

    /**
     * Inflates the more info layout with the default component. The container supplies layout
     * parameters, and attachToRoot decides whether the root is added to it.
     */
    public static OpenAccountMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return (OpenAccountMoreInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.open_account_fragment_file_more_info, container,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
