/*
 * Abstract binding that exposes an icon and nine list item views as named final fields, filled
 * from a subclass's constructor call. RenvevioItemsBinding supplies them from fifteen mapped
 * slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.renvevio.views.FibiGTORenvevioListItemView;

/**
 * Base for a layout of nine FibiGTORenvevioListItemView rows plus an icon. Subclasses supply the
 * views by position.
 */
public abstract class RenvevioBinding extends ViewDataBinding {

    /**
     * Receives the third view argument, after the two divider views.
     */
    public final ImageView iconImage;
    public final FibiGTORenvevioListItemView fifthItem;
    public final FibiGTORenvevioListItemView firstItem;
    public final FibiGTORenvevioListItemView fourthItem;
    public final FibiGTORenvevioListItemView secondItem;
    public final FibiGTORenvevioListItemView thirdItem;
    public final FibiGTORenvevioListItemView sixthItem;
    public final FibiGTORenvevioListItemView seventhItem;
    public final FibiGTORenvevioListItemView eighthItem;
    public final FibiGTORenvevioListItemView ninthItem;
    /**
     * item1 through item9 are stored in order as firstItem through ninthItem, so a subclass's
     * argument order decides which view each field names; the order in which the fields are
     * declared has no effect.
     */
    public RenvevioBinding(Object bindingComponent, View root, int localFieldCount, View divider, View divider2, ImageView iconImage, LinearLayout itemsLayout, LinearLayout layoutPut, FibiGTORenvevioListItemView item1, FibiGTORenvevioListItemView item2, FibiGTORenvevioListItemView item3, FibiGTORenvevioListItemView item4, FibiGTORenvevioListItemView item5, FibiGTORenvevioListItemView item6, FibiGTORenvevioListItemView item7, FibiGTORenvevioListItemView item8, FibiGTORenvevioListItemView item9) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.firstItem = item1;
        this.secondItem = item2;
        this.thirdItem = item3;
        this.fourthItem = item4;
        this.fifthItem = item5;
        this.sixthItem = item6;
        this.seventhItem = item7;
        this.eighthItem = item8;
        this.ninthItem = item9;
    }
}
