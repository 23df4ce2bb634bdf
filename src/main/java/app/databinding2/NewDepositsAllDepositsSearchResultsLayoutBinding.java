/*
 * Abstract binding for a deposits search-results screen. Its constructor takes ten views and keeps
 * five of them as final fields: a spinners view, the content layout, the footer layout, the item
 * list and the submit button. The frame layout, two text views, an inner linear layout and the
 * scroll view are accepted but not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsMultipleSpinnersWithDataView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NewDepositsAllDepositsSearchResultsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FibiNewDepositsMultipleSpinnersWithDataView spinnersView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Holds the view passed as itemStrips.
     */
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final FibiFontButton submitButton;

    public NewDepositsAllDepositsSearchResultsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , com.evnenix.ui.new_deposits.views.FibiNewDepositsMultipleSpinnersWithDataView spinnersView
        , ConstraintLayout content
        , LinearLayout footerLayout
        , RecyclerView itemStrips
        , FibiFontTextView fibiFontTextView
        , LinearLayout linearLayout
        , ScrollView scrollView2
        , FibiFontButton submitButton
        , FibiFontTextView fibiFontTextView3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnersView = spinnersView;
        // content and itemStrips are stored under the names contentLayout and itemsList.
        this.contentLayout = content;
        this.footerLayout = footerLayout;
        this.itemsList = itemStrips;
        this.submitButton = submitButton;
    }
}
