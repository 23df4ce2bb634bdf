/*
 * Binds an input-field row rooted in a LinearLayout, mapping the field text, info icon, bottom
 * divider and error text into a five-slot array for FieldBindingBase. The private constructor
 * casts the slots, tags the root with this binding and calls invalidateAll, so a rebind is
 * requested as soon as the binding exists.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FieldBindingImpl extends FieldBindingBase {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout;

	static {
		viewIdMap.put(R.id.fieldText, 1);
		viewIdMap.put(R.id.infoIcon, 2);
		viewIdMap.put(R.id.bottomDivider, 3);
		viewIdMap.put(R.id.errorText, 4);
	}

	public FieldBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5,
						includedLayouts, viewIdMap));
	}

	// Receives the views already mapped from the layout
	private FieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The divider in slot 3 is passed as a plain View, so any view type carrying the
		// bottomDivider id satisfies the cast; slots 4, 1 and 2 follow in the base constructor's
		// order.
		super(bindingComponent, root, 0
				, (View) bindings[3]
				, (FibiFontTextView) bindings[4]
				, (FibiFontEditText) bindings[1]
				, (ImageView) bindings[2]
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
