package app.quatevik.transactions;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Returning true marks the click as handled, so only group 0 keeps the default expand and collapse
 * toggle.
 */
public class FirstGroupClickFilter implements ExpandableListView.OnGroupClickListener {

        public FirstGroupClickFilter(QuatevikTransactionsFragment.TodayTransactionsRequestCallback callback) {
        }

        // consumes clicks on every group but the first, so those groups stay expanded
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v,
                                    int groupPosition, long id) {
            return groupPosition != 0;
        }
    }
