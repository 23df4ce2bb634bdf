/*
 * Abstract data-binding base that exposes the splash login screen's line loader view and logo
 * image to callers through final fields filled by the mapping subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashLoginBaseBinding extends ViewDataBinding {

    public final View lineLoaderView;

    public final ImageView logoImage;

    public SplashLoginBaseBinding(Object obj, View view, int i, View lineLoaderView, ImageView logoImage) {
        super(obj, view, i);
        this.lineLoaderView = lineLoaderView;
        this.logoImage = logoImage;
    }
}
