/*
 * Holds five image views of an icon strip as final fields, each set once from the constructor
 * argument in the same position, for subclasses of this abstract binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconStripBinding extends ViewDataBinding {


    /**
     * Arguments fill the fields from first to fifth in order; the parameter fifthicon fills the
     * field fifthIcon.
     */
    public IconStripBinding(Object collection, View root, int localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthicon) {
        super(collection, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;

        this.fifthIcon = fifthicon;

    }

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

}
