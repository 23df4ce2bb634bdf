package app.control.views.fill;

import android.content.Context;
import android.view.View;

import app.control.views.LoaderContent;

/**
 * Loader content that is a plain fill of one colour.
 */
public class ColorFillView extends View implements LoaderContent {

    public ColorFillView(Context context) {
        super(context);
    }

    public void setColorRes(int color) {
        setBackgroundColor(color);
    }
}
