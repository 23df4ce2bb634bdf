/*
 * Binding type for the transmit_radio_buttons_item layout, with a title text, an icon and the
 * item's layout as fields, plus a bind method that wraps an existing view of that layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TransmitRadioItemBinding extends ViewDataBinding {


    /**
     * itemTitle fills titleText, the ImageView itemText fills radioIcon and the ConstraintLayout
     * selectedRadio fills itemLayout; statusButton is only received.
     */
    public TransmitRadioItemBinding(Object collection, View root, int localFieldCount, FibiFontTextView itemTitle, ImageView itemText, ConstraintLayout selectedRadio, ImageView statusButton) {
        super(collection, root, localFieldCount);
        this.titleText = itemTitle;
        this.radioIcon = itemText;
        this.itemLayout = selectedRadio;

    }

    public final FibiFontTextView titleText;
    public final ImageView radioIcon;
    public final ConstraintLayout itemLayout;

    /**
     * Gets the binding for root through the default component; root must come from
     * transmit_radio_buttons_item, or the cast fails.
     */
    public static TransmitRadioItemBinding bind(View root) {
        return (TransmitRadioItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.transmit_radio_buttons_item);
    }

}
