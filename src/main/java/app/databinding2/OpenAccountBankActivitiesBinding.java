/*
 * Abstract binding for an open-account bank activities fragment layout. inflate() creates the view
 * tree and its binding in one call. The constructor keeps five of its twelve views as public
 * fields; the rest can be reached only through the view tree.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpenAccountBankActivitiesBinding extends ViewDataBinding {
//region DataBinding
    public static OpenAccountBankActivitiesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // When attachToRoot is true and viewGroup is not null, the inflated view is added to
        // viewGroup. The cast relies on this layout resource mapping to a subtype of this class.
        return (OpenAccountBankActivitiesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_open_account_bank_activities, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
//endregion
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button continueButton;
    @NonNull
    public final FibiFontTextView titleText;

    public OpenAccountBankActivitiesBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout annotationTemplate, Button continueButton, LinearLayout footerLayout, FibiFontTextView titleText, FibiFontTextView newServicesValue, LinearLayout personalDetailsEditLayout, FibiFontTextView suspendedValue, ScrollView statusLayout, FibiFontTextView negativeStatusValue, FibiFontTextView warningErrorTextView) {
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned by parameter name, so the order of these lines has no effect on
        // which view each field holds.
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
}
