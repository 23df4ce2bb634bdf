/*
 * Abstract filterable list adapter that carries an optional listener for data-change
 * notifications.
 */
package app.branch.finder;

import android.widget.BaseAdapter;
import android.widget.Filterable;

public abstract class BaseBranchAdapter extends BaseAdapter implements Filterable {

	public DataChangeListener dataListener;

	public interface DataChangeListener {
		void onDataChanged();
	}
}
