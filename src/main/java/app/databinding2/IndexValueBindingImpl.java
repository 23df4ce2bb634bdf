/*
 * Binds a row of three index statistic chart item views under a LinearLayout, mapping them into a
 * four-slot array and giving them to StatisticChartRowBinding. The private constructor casts the
 * slots, tags the root with this binding and flags it dirty. The overrides only manage that one
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexStatisticChartItemView;

public class IndexValueBindingImpl extends StatisticChartRowBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	/**
	 * A non-zero value means a bind pass is pending.
	 */
	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout;

	static {
		viewIdMap.put(R.id.indexValueRight, 1);
		viewIdMap.put(R.id.indexValueMiddle, 2);
		viewIdMap.put(R.id.indexValueLeft, 3);
	}

	public IndexValueBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 4,
						includedLayouts, viewIdMap));
	}

	// Receives the views already mapped from the layout
	private IndexValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slots are passed in reverse: slot 3 (indexValueLeft) first and slot 1
		// (indexValueRight) last, so the arguments run left, middle, right.
		super(bindingComponent, root, 0
				, (FibiGTOIndexStatisticChartItemView) bindings[3]
				, (FibiGTOIndexStatisticChartItemView) bindings[2]
				, (FibiGTOIndexStatisticChartItemView) bindings[1]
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
