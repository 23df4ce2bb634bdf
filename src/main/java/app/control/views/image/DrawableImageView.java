package app.control.views.image;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.control.views.LoaderContent;

/**
 * Loader content that shows a drawable; an animation list runs while shown. Its size is the
 * size of the first image.
 */
public class DrawableImageView extends ImageView implements LoaderContent {

    public DrawableImageView(Context context) {
        super(context);
    }

    public void setDrawableRes(int drawableRes) {
        setImageResource(drawableRes);
        if (getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) getDrawable()).start();
        }
    }

    public Drawable getFirstImage() {
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable && ((AnimationDrawable) drawable).getNumberOfFrames() > 0) {
            return ((AnimationDrawable) drawable).getFrame(0);
        }
        return drawable;
    }

    public int getFirstImageWidth() {
        Drawable image = getFirstImage();
        return image == null ? 0 : image.getIntrinsicWidth();
    }

    public int getFirstImageHeight() {
        Drawable image = getFirstImage();
        return image == null ? 0 : image.getIntrinsicHeight();
    }
}
