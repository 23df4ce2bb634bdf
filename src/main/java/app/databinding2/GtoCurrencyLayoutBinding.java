/*
 * Abstract data-binding base for a list screen holding an empty-state text, an included header row
 * binding and a RecyclerView. The constructor stores them and registers the header include as a
 * contained child binding when it is present.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoCurrencyLayoutBinding extends ViewDataBinding {
    public final FibiFontTextView emptyText;
    public final FourTextRowBinding listHeaderBinding;
    public final RecyclerView recyclerView;

    public GtoCurrencyLayoutBinding(Object bindingComponent
            , View root, int localFieldCount
            , FibiFontTextView emptyText
            , FourTextRowBinding listHeaderBinding
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.listHeaderBinding = listHeaderBinding;
        // A null header is stored as null and not registered.
        if (this.listHeaderBinding != null) {
            setContainedBinding(this.listHeaderBinding);
        }
        this.recyclerView = recyclerView;
    }


}
