/*
 * Abstract binding base whose constructor passes only the component, root and index to
 * ViewDataBinding. The image, card, divider and name views it receives are not kept in fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ImageCardBaseBinding extends ViewDataBinding {

    public ImageCardBaseBinding(Object obj, View root, int index, ImageView categoryImg, ConstraintLayout accountCard, View accountDepositDivider, FibiFontTextView name) {
        super(obj, root, index);

    }
}
