/*
 * Abstract binding for a returning-client screen that keeps four of its nine constructor views in
 * final fields: an item container, a continue button, a link view and a phone edit text. The
 * static inflate method builds the binding from the open_account_returning_client_new_fragment
 * layout with the default component and casts it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public abstract class OpenAccountReturningClientBinding extends ViewDataBinding {
    /**
     * OpenAccountReturningClientBindingImpl fills this from the view with id bottom (slot 7).
     */
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final LinkView linkView;
    /**
     * Filled from the view with id phoneView (slot 6).
     */
    @NonNull
    public final RalviLixEditText phoneEditText;

    public OpenAccountReturningClientBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evnenix.ui.views.fonts.FibiFontTextView big1Text
        , com.evnenix.ui.views.fonts.FibiFontTextView big2Text
        , LinearLayout body
        , LinearLayout itemContainer
        , Button continueButton
        , com.evnenix.ui.views.fonts.FibiFontTextView item1
        , LinearLayout item1layout
        , LinkView linkView
        , RalviLixEditText phoneEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.continueButton = continueButton;
        this.linkView = linkView;
        this.phoneEditText = phoneEditText;
    }
    @NonNull
    public static OpenAccountReturningClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding comes from inflateInternal, and the cast holds only if that layout's binding
        // is this type.
        return (OpenAccountReturningClientBinding) inflateInternal(inflater, R.layout.open_account_returning_client_new_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
