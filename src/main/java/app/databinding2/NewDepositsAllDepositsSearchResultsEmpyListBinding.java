/*
 * Abstract binding for an empty search-results layout that keeps only its LinkView.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NewDepositsAllDepositsSearchResultsEmpyListBinding extends ViewDataBinding {
    @NonNull
    public final LinkView linkView;


    public NewDepositsAllDepositsSearchResultsEmpyListBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView linkTitle, LinkView linkView, FibiFontTextView linkValue) {
        super(bindingComponent, root, localFieldCount);
        // The two text views are accepted but not stored as fields.
        this.linkView = linkView;
    }
}
