/*
 * Abstract binding base that keeps the row layout passed in by a subclass as a public field; the
 * image argument is not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBaseBinding extends ViewDataBinding {
    public final LinearLayout rowLayout;

    public ImageRowBaseBinding(Object obj, View root, int index, LinearLayout rowLayout, ImageView img) {
        super(obj, root, index);
        this.rowLayout = rowLayout;
    }
}
