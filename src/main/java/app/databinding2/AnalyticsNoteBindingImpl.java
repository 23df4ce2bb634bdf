/*
 * Binds a row laid out as a LinearLayout whose six mapped child views are passed to the
 * StockRatingHeaderBinding constructor, while this class keeps only the root. The public
 * constructor maps the view tree into a seven-slot array, and the private one casts the slots,
 * tags the root with this binding and marks it dirty. dirtyFlags is the shared state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under
 * this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class AnalyticsNoteBindingImpl extends StockRatingHeaderBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// Slot numbers 1 to 6 index the array built by mapBindings, and slot 0 holds the root,
		// hence the size 7 passed below.
		viewIdMap.put(R.id.analyticsStatisticNoteText, 1);
		viewIdMap.put(R.id.stockProgressBarTitle, 2);
		viewIdMap.put(R.id.filterButton, 3);
		viewIdMap.put(R.id.name, 4);
		viewIdMap.put(R.id.action, 5);
		viewIdMap.put(R.id.date, 6);
	}

	public long dirtyFlags = -1;
	public final LinearLayout rootLayout;


	public AnalyticsNoteBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 7,
						includedLayouts, viewIdMap));
	}

	// Receives the views already mapped from the layout
	private AnalyticsNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order: slot 5 (action) comes
		// first and slot 2 last.
		super(bindingComponent, root, 0
				, (FibiFontTextView) bindings[5]
				, (FibiFontTextView) bindings[1]
				, (FibiFontTextView) bindings[6]
				, (ImageButton) bindings[3]
				, (FibiFontTextView) bindings[4]
				, (FibiFontTextView) bindings[2]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}
}
