/*
 * Abstract binding base that receives two image views, a text view, a divider and a columns
 * layout. It keeps the two images and the text view in public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final FibiFontTextView depositType;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , FibiFontTextView textView
        , View textDivider
        , ConstraintLayout columnsLayout
        , ImageView secondImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        // The textView argument is stored under the name depositType.
        this.depositType = textView;
        this.secondImageView = secondImageView;
    }
}
