/*
 * Abstract binding base that takes four views of a list screen and keeps two of them: the first
 * image view as imageView and the RecyclerView argument as listView. The two empty-state views are
 * passed in but not kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FibipayQAndAFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView listView;

    public FibipayQAndAFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , ImageView emptyStateIconView
        , ConstraintLayout emptyStateLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.listView = recyclerView;
    }
}
