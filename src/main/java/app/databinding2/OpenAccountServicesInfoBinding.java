/*
 * Declares a binding for the open_account_fragment_services_info_content layout that exposes a
 * services list and a footer container, both LinearLayouts. inflate goes through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result, so the
 * binding created for that layout has to be of this type. The constructor forwards the setup
 * values and stores the two containers.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;


import com.evnenix.R;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public abstract class OpenAccountServicesInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final LinearLayout servicesList;

    @NonNull
    public static OpenAccountServicesInfoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the layout yields a binding of another class.
        return (OpenAccountServicesInfoBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.open_account_fragment_services_info_content, root
                , attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public OpenAccountServicesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout servicesList, LinearLayout footerContainer, RalviLixScrollView scrollContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.servicesList = servicesList;
        this.footerContainer = footerContainer;
    }

}
