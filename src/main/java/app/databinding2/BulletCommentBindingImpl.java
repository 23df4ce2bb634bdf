/*
 * Binds a ConstraintLayout holding a bullet image and a comment text, passing both to
 * IconTextBindingBase and keeping the root itself. Construction maps the tree into three slots,
 * casts them, registers this binding on the root and flags it dirty. The three overrides then
 * manage that single flag under this object's lock.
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

public class BulletCommentBindingImpl extends IconTextBindingBase {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	/**
	 * -1 sets every bit, so the binding reports pending work from the start; the constructor then
	 * narrows it to 1.
	 */
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	static {
		viewIdMap.put(R.id.bullet, 1);
		viewIdMap.put(R.id.comment, 2);
	}

	public BulletCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 3,
						includedLayouts, viewIdMap));
	}

	// Receives the views already mapped from the layout
	private BulletCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (FibiFontTextView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Storing this binding under the library's dataBinding tag lets the root view be resolved
		// back to it later.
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
