/*
 * Binds an overview details panel rooted in a LinearLayout: a title, a value amount, a total-sum
 * text, a note, a promo FrameLayout, a deposits RecyclerView and a more-info link are mapped into
 * an eight-slot array and passed to ValueListBindingBase. The private constructor tags the root
 * with this binding and flags it dirty. The three overrides keep that single flag under this
 * object's lock, with no included bindings to pass the work on to.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class OverviewDetailsBindingImpl extends ValueListBindingBase {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout;

	static {
		viewIdMap.put(R.id.overviewCurrentValueTitle, 1);
		viewIdMap.put(R.id.value, 2);
		viewIdMap.put(R.id.allFundSum, 3);
		viewIdMap.put(R.id.overviewDetailsNote, 4);
		viewIdMap.put(R.id.overviewPromo, 5);
		viewIdMap.put(R.id.overviewDepositsRecyclerView, 6);
		viewIdMap.put(R.id.moreInfoLink, 7);
	}

	public OverviewDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 8,
						includedLayouts, viewIdMap));
	}

	// Receives the views already mapped from the layout
	private OverviewDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base constructor receives slot 3 (allFundSum) first and slot 2 (value, the amount
		// view) last, so the order here mirrors its parameters, not the id map.
		super(bindingComponent, root, 0
				, (FibiFontTextView) bindings[3]
				, (FibiFontTextView) bindings[7]
				, (FibiFontTextView) bindings[1]
				, (RecyclerView) bindings[6]
				, (FibiFontTextView) bindings[4]
				, (FrameLayout) bindings[5]
				, (AmountTextView) bindings[2]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Called last so every field is assigned before a rebind is requested.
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
