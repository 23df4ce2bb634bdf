/*
 * Holds the views of one row of the fibi_guard_manage_devices_item layout and binds an already
 * inflated view to it. bind asks ViewDataBinding.bind with the default component to build the
 * binding registered for that layout, and casts the result. The constructor keeps all seven passed
 * views in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ManageDevicesItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final FibiFontTextView nameText;
    @NonNull
    public final FibiFontTextView statusImage;
    @NonNull
    public final ImageView detailText;
    @NonNull
    public final FibiFontTextView actionText;
    @NonNull
    public final LinearLayout rowLayout;

    public ManageDevicesItemBinding(Object bindingComponent, View root,
                                    int localFieldCount,
                                    ImageView iconImage,
                                    LinearLayout infoLayout,
                                    FibiFontTextView nameText,
                                    FibiFontTextView statusImage,
                                    ImageView detailText,
                                    FibiFontTextView actionText,
                                    LinearLayout rowLayout) {

        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.statusImage = statusImage;
        this.detailText = detailText;
        this.actionText = actionText;
        this.rowLayout = rowLayout;
    }


    /**
     * The view should be the root inflated from that layout; if the library returns a binding of
     * some other class, the cast throws ClassCastException.
     */
    public static ManageDevicesItemBinding bind(@NonNull View view) {
        return (ManageDevicesItemBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fibi_guard_manage_devices_item);
    }
}
