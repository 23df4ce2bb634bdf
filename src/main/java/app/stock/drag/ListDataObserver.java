/*
 * Rebuilds the stock grid when its adapter's data changes: it turns layout suppression off, drops
 * the current child views and asks for a fresh layout.
 */
package app.stock.drag;

import android.database.DataSetObserver;

/**
 * Data observer
 */
public class ListDataObserver extends DataSetObserver {

	public final StockDragGrid listView;

	public ListDataObserver(StockDragGrid listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		StockDragGrid.setLayoutSuppressed(listView, false);
		listView.removeAllViewsInLayout();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
	}
}
