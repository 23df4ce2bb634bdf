/*
 * Abstract binding for the open-account services info layout. Its constructor accepts the binding
 * component, root view, local field count and the layout's views, and calls the ViewDataBinding
 * constructor with the first three.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpenAccountFragmentServicesInfoBinding extends ViewDataBinding {

    public OpenAccountFragmentServicesInfoBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout, LinearLayout container, View divider, Button actionButton, ImageView imageView, FrameLayout contentLayout2, FibiFontTextView titleText, ImageButton closeX, View closeXSpace, FibiFontTextView topText) {
        super(bindingComponent, root, localFieldCount);
    }
}
