/*
 * Abstract binding base for a user-details form with name, city, street and email edit texts, a
 * city list and a subtitle. The static inflate method inflates the
 * fragment_open_account_user_details layout through ViewDataBinding.inflateInternal, using the
 * default binding component, and casts the result to this type. The constructor stores seven of
 * its eleven views in public final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public abstract class OpenAccountUserDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cityListView;
    @NonNull
    public final RalviLixEditText cityView;
    @NonNull
    public final RalviLixEditText emailView;
    @NonNull
    public final RalviLixEditText firstNameView;
    @NonNull
    public final RalviLixEditText lastNameView;
    @NonNull
    public final RalviLixEditText streetView;
    @NonNull
    public final FibiFontTextView subtitleView;

    /**
     * If attachToRoot is true the inflated view is added to root. The cast needs the layout's
     * binding to be an instance of this class, or it fails with ClassCastException.
     */
    public static OpenAccountUserDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (OpenAccountUserDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_account_user_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public OpenAccountUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout body
        , LinearLayout bottom
        , LinearLayout bottombutton
        , Button bottombutton0
        , RecyclerView cityListView
        , RalviLixEditText cityView
        , RalviLixEditText emailView
        , RalviLixEditText firstNameView
        , RalviLixEditText lastNameView
        , RalviLixEditText streetView
        , FibiFontTextView subtitleView
    ) {
        // The arguments body, bottom, bottombutton and bottombutton0 are accepted but get no
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityListView = cityListView;
        this.cityView = cityView;
        this.emailView = emailView;
        this.firstNameView = firstNameView;
        this.lastNameView = lastNameView;
        this.streetView = streetView;
        this.subtitleView = subtitleView;
    }
}
