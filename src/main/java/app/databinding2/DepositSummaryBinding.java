/*
 * Abstract binding for a deposit summary screen that exposes a container layout, a summary view
 * and a title view as final fields. The scroll view passed to the constructor is accepted but not
 * kept in a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DepositSummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FinalSummaryView summaryView;
    @NonNull
    public final FibiFontTextView titleView;

    public DepositSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , FinalSummaryView summaryView
        , FibiFontTextView titleView
        , ScrollView scrollView1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are assigned after super, in constructor order, and they are final, so they
        // never change after construction.
        this.container = container;
        this.summaryView = summaryView;
        this.titleView = titleView;
    }
}
