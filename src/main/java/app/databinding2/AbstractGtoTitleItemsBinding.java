/*
 * Base binding for a row of three title-and-value item views inside a LinearLayout, with each view
 * held in a public final field that the constructor fills once.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;

public abstract class AbstractGtoTitleItemsBinding extends ViewDataBinding {

    public final FibiGTOTitleWithValueItemView firstItem;

    public final FibiGTOTitleWithValueItemView secondItem;

    public final FibiGTOTitleWithValueItemView thirdItem;

    /**
     * Stores the views in the order given, so the caller decides which mapped view becomes first,
     * second or third.
     */
    public AbstractGtoTitleItemsBinding(Object bindingComponent, View root, int localFieldCount, FibiGTOTitleWithValueItemView firstItem, FibiGTOTitleWithValueItemView  secondItem, FibiGTOTitleWithValueItemView  thirdItem, LinearLayout itemsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.itemsLayout = itemsLayout;
    }

    public final LinearLayout itemsLayout;

}
