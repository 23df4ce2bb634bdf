/*
 * Abstract binding for the new_login_username_expandable_item layout, exposing its container,
 * expand icon and username text. bind attaches it to a view of that layout that has already been
 * inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class LoginUsernameExpandableItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final FibiFontTextView usernameText;

    public LoginUsernameExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, ImageView expandIcon, FibiFontTextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.expandIcon = expandIcon;
        this.usernameText = usernameText;
    }

    @NonNull
    public static LoginUsernameExpandableItemBinding bind(@NonNull View view) {
        // The library chooses the concrete binding from the layout id, so the view must be
        // inflated from this layout for the cast to succeed.
        return (LoginUsernameExpandableItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.new_login_username_expandable_item);
    }
}
