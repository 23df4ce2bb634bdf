/*
 * Abstract binding base for a row holding a title, a FibiSpinner and a selected-value text inside
 * a content layout; the constructor forwards the component, root and field count to
 * ViewDataBinding and keeps those four views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SpinnerRowBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout contentLayout;


    @NonNull
    public final FibiFontTextView title;


    @NonNull
    public final FibiSpinner spinner;


    @NonNull
    public final FibiFontTextView selectedValue;


    public SpinnerRowBinding(Object bindingComponent, View view, int localFieldCount,
            LinearLayout contentLayout, FibiFontTextView titleText,
            FibiSpinner spinner, LinearLayout linearLayout,
            FibiFontTextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        // The parameter titleText is stored as title, and footerText as selectedValue.
        this.title = titleText;
        this.spinner = spinner;
        this.selectedValue = footerText;
    }
}
