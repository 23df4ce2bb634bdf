/*
 * Base binding for an overview card made of an arrow image and five title-with-value items (high,
 * low, open, total and volume), kept as final fields. The constructor also receives the card
 * container but stores only those six views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;

public abstract class GtoOverviewBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final FibiGTOTitleWithValueItemView highItem;
    public final FibiGTOTitleWithValueItemView lowItem;
    public final FibiGTOTitleWithValueItemView openItem;
    public final FibiGTOTitleWithValueItemView totalItem;
    public final FibiGTOTitleWithValueItemView volumeItem;

    /**
     * Parameter order differs from field order; each field is matched by name in the assignments
     * below, so subclasses must pass views in the parameter order.
     */
    public GtoOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FibiGTOTitleWithValueItemView volumeItem, CardView container, FibiGTOTitleWithValueItemView totalItem,
        ImageView arrowImage, FibiGTOTitleWithValueItemView openItem,
        FibiGTOTitleWithValueItemView highItem, FibiGTOTitleWithValueItemView lowItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.highItem = highItem;
        this.lowItem = lowItem;
        this.openItem = openItem;
        this.totalItem = totalItem;
        this.volumeItem = volumeItem;
    }
}
