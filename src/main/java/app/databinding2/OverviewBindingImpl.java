/*
 * Binds a portfolio overview screen whose LinearLayout root holds a status FrameLayout and two
 * included layouts, along with a header, an amount, its currency and a RecyclerView. Unlike the
 * single-view bindings, its state spans three objects: its own dirtyFlags and the two child
 * bindings stickyHeader and summary held by PortfolioScreenBindingBase. invalidateAll,
 * hasPendingBindings and executeBindings each act on all three, so pending work in either child
 * makes the whole screen report pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class OverviewBindingImpl extends PortfolioScreenBindingBase {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;

	static {
		// IncludedLayouts sized 8 matches the count passed to mapBindings; the root at index 0
		// includes gto_up_to_date_view into slot 2.
		includedLayouts = new ViewDataBinding.IncludedLayouts(8);
		includedLayouts.setIncludes(0
				, new String[]{"gto_up_to_date_view"}
				, new int[]{2}
				, new int[]{R.layout.gto_up_to_date_view});
		// Slots 4 to 7 are added to the map returned here, while slot 1 is the status container
		// and slots 2 and 3 are cast to bindings in the private constructor.
		viewIdMap = ViewUtils.setBindingArrays(includedLayouts, 1, new String[] {"gto_stock_my_portfolio_list_layout"}, new int[] {3}, new int[] {R.layout.gto_stock_my_portfolio_list_layout});
		viewIdMap.put(R.id.fibiHeader, 4);
		viewIdMap.put(R.id.overviewAllIndexesIndexAmount, 5);
		viewIdMap.put(R.id.overviewAllIndexesIndexCurrency, 6);
		viewIdMap.put(R.id.dataList, 7);
	}

	public long dirtyFlags = -1;
	public final LinearLayout rootLayout;
	public final FrameLayout statusContainer;

	public OverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 8,
						includedLayouts, viewIdMap));
	}

	// Receives the views already mapped from the layout
	private OverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2
				, (RecyclerView) bindings[7]
				, (FibiHeader) bindings[4]
				, (AmountTextView) bindings[5]
				, (FibiFontTextView) bindings[6]
				, (HeaderBarBinding) bindings[2]
				, (FourTextBinding) bindings[3]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.statusContainer = (FrameLayout) bindings[1];
		this.statusContainer.setTag(null);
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
		// Included bindings are executed after this binding's flag is reset, header first and then
		// summary.
		executeBindingsOn(stickyHeader);
		executeBindingsOn(summary);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Only this binding's own flag is read under the lock; the children are queried
			// outside it and rely on their own locking.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (stickyHeader.hasPendingBindings()) {
			return true;
		}
		if (summary.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flag is set to 4 here, not 1; children are invalidated before requestRebind so
			// the scheduled pass finds them dirty too.
			this.dirtyFlags = 4;
		}
		stickyHeader.invalidateAll();
		summary.invalidateAll();
		requestRebind();
	}

}
