/*
 * Abstract binding that keeps a top label, a recycler view and a bottom label. The constructor
 * takes them in the order top label, list, bottom label, which differs from the field declaration
 * order.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TwoTextRecyclerBinding extends ViewDataBinding {

    public final RecyclerView itemList;
    public final FibiFontTextView labelBottom;
    public final FibiFontTextView labelTop;

    public TwoTextRecyclerBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView labelTop, RecyclerView itemList, FibiFontTextView labelBottom) {
        super(bindingComponent, root, localFieldCount);
        this.labelTop = labelTop;
        this.itemList = itemList;
        this.labelBottom = labelBottom;
    }
}
