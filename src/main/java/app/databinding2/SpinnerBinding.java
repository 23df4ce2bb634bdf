/*
 * Abstract binding that stores a spinner, its ConstraintLayout container and a title text;
 * DepositsSpinnerBinding supplies these from its mapped views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SpinnerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FibiSpinner spinner;

    @NonNull
    public final FibiFontTextView titleText;

    /**
     * The parameter order is spinner, container, title, icon. DepositsSpinnerBinding passes its
     * layout root as container.
     */
    public SpinnerBinding(Object bindingComponent, View root, int localFieldCount,
                             FibiSpinner spinner,
                             ConstraintLayout container,
                             FibiFontTextView titleText,
                             ImageView spinnerIcon) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
        this.container = container;
        this.titleText = titleText;
    }
}
