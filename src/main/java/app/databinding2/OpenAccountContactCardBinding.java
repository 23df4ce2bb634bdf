/*
 * Abstract binding for a contact card with an icon, a title, an action arrow and a
 * constraint-layout root, plus a static inflate helper that builds it from its layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public abstract class OpenAccountContactCardBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final FibiFontTextView titleText;
    public final ImageView arrowImage;
    public final ConstraintLayout rootLayout;

    public static OpenAccountContactCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates open_account_contact_us_card_view with DataBindingUtil's default component and
        // casts the result to this type; a null root gives an unattached view.
        return (OpenAccountContactCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.open_account_contact_us_card_view, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public OpenAccountContactCardBinding(Object component, View root, int localFieldCount, ImageView icon, FibiFontTextView title,
                                         ImageView actionIcon, ConstraintLayout rootMainLayout) {
        super(component, root, localFieldCount);
        // The action icon is exposed as arrowImage, and the main layout passed as rootMainLayout
        // as rootLayout.
        this.iconImage = icon;
        this.titleText = title;
        this.arrowImage = actionIcon;
        this.rootLayout = rootMainLayout;
    }

}
