/*
 * Binds a list item rooted in a ConstraintLayout with eleven mapped children, which are passed to
 * AuthMethodItemBinding. They are an inner item layout, a method image and text, a current
 * indicator, an error text, a buttons layout with trash, edit, info and add icons, and a lower
 * line. Construction maps a twelve-slot array, tags the root with this binding and marks it dirty.
 * The overrides set, test and clear that single flag under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class MethodItemBindingImpl extends AuthMethodItemBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	static {
		viewIdMap.put(R.id.itemViewLayout, 1);
		viewIdMap.put(R.id.methodImage, 2);
		viewIdMap.put(R.id.currentIndicator, 3);
		viewIdMap.put(R.id.methodTV, 4);
		viewIdMap.put(R.id.buttonsLayout, 5);
		viewIdMap.put(R.id.errorTV, 6);
		viewIdMap.put(R.id.trashIcon, 7);
		viewIdMap.put(R.id.editIcon, 8);
		viewIdMap.put(R.id.infoIcon, 9);
		viewIdMap.put(R.id.addIcon, 10);
		viewIdMap.put(R.id.lowerLine, 11);
	}

	public MethodItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 12,
						includedLayouts, viewIdMap));
	}

	// Receives the views already mapped from the layout
	private MethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order: the add icon from slot 10 comes first and
		// the trash icon from slot 7 last, and slot 11 is passed as a plain View.
		super(bindingComponent, root, 0
				, (ImageView) bindings[10]
				, (ConstraintLayout) bindings[5]
				, (ImageView) bindings[3]
				, (ImageView) bindings[8]
				, (FibiFontTextView) bindings[6]
				, (ImageView) bindings[9]
				, (ConstraintLayout) bindings[1]
				, (View) bindings[11]
				, (ImageView) bindings[2]
				, (FibiFontTextView) bindings[4]
				, (ImageView) bindings[7]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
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
