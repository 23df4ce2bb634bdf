/*
 * Base binding that exposes an image view and a recycler view as public final fields, each stored
 * as passed after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;

public abstract class ImageListBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root , _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
