/*
 * Provides the shared screen for the second modify-card step and tracks whether the user has
 * scrolled its list to the last item. onCreateView inflates the layout and keeps the continue
 * button and error view for subclasses. It also gives the list a linear layout manager and a
 * scroll listener. That listener latches scrolledToEnd to true the first time the last item
 * becomes visible and calls onScrollEndChanged only at that moment. The listener never resets the
 * flag, so later scrolls do not notify again.
 */
package app.creditcard.modify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class ModifyCreditCardStep2Fragment extends PermissionFragment {

    public RecyclerView recyclerView;
    public FibiFontButton continueButton;
    public FibiErrorView errorView;
    /**
     * Kept as a field so the scroll listener can query visible positions and the item count.
     */
    public LinearLayoutManager layoutManager;
    public boolean scrolledToEnd;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.modify_credit_card_step2_fragment, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.ModifyCreditCard_Step2_recycler);
        LinkView linkView = (LinkView) rootView.findViewById(R.id.ModifyCreditCard_Step2_linkView);
        continueButton = (FibiFontButton) rootView.findViewById(R.id.ModifyCreditCard_Step2_continueBtn);
        errorView = (FibiErrorView) rootView.findViewById(R.id.ModifyCreditCard_Step2_errorView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells the list that its own size does not depend on changes to the adapter's
        // contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new ScrollEndListener(null));
        return rootView;
    }

    public static LinearLayoutManager getLayoutManager(ModifyCreditCardStep2Fragment fragment) {
        return fragment.layoutManager;
    }

    /**
     * Returns the value it stored, so a caller can assign and test in one expression.
     */
    public static boolean setScrolledToEnd(ModifyCreditCardStep2Fragment fragment, boolean scrolledToEnd) {
        fragment.scrolledToEnd = scrolledToEnd;
        return scrolledToEnd;
    }

    public static boolean isScrolledToEnd(ModifyCreditCardStep2Fragment fragment) {
        return fragment.scrolledToEnd;
    }

    private class ScrollEndListener extends RecyclerView.OnScrollListener {
        public ScrollEndListener(ModifyCardHelper helper) {
        }

        /**
         * Example: with getItemCount() returning 10, count is 9, and the end counts as reached once
         * lastVisible equals 9.
         */
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            int lastVisible = ModifyCreditCardStep2Fragment.getLayoutManager(ModifyCreditCardStep2Fragment.this).findLastVisibleItemPosition();
            // With an empty list, count is -1. That equals findLastVisibleItemPosition's
            // no-position result, so a scroll event on an empty list also counts as reaching the
            // end.
            int count = ModifyCreditCardStep2Fragment.getLayoutManager(ModifyCreditCardStep2Fragment.this).getItemCount() - 1;
            // Notifies once, when the last item is reached for the first time
            if (isScrolledToEnd(ModifyCreditCardStep2Fragment.this) != (isScrolledToEnd(ModifyCreditCardStep2Fragment.this) || lastVisible == count)) {
                onScrollEndChanged();
            }
            // The flag latches: the new value is the old value ORed with the end test, so once it
            // is true it stays true.
            ModifyCreditCardStep2Fragment.setScrolledToEnd(ModifyCreditCardStep2Fragment.this, isScrolledToEnd(ModifyCreditCardStep2Fragment.this) || lastVisible == count);
        }
    }

    /**
     * Empty hook; subclasses override it to react when the end of the list is first reached.
     */
    public void onScrollEndChanged() {
    }
}
