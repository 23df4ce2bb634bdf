/*
 * Vertical LinearLayoutManager that reports it cannot scroll vertically, so the RecyclerView lays
 * out every row without scrolling them itself.
 */
package app.obvaro.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollingLayoutManager extends LinearLayoutManager {
    public NonScrollingLayoutManager(ObvaRoTransactionsFragment fragment, Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
