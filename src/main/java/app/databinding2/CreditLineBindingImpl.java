/*
 * Binds a credit-line screen rooted in a LinearLayout, mapping thirteen child views into a
 * fourteen-slot array and handing them to CreditLineUpdateFragmentBinding. The views are titles,
 * an amount field, a keypad, an error view, a continue button, and disclosure texts with their
 * circle images. The private constructor casts each slot, tags the root with this binding and
 * marks it dirty. The overrides then set, test and clear one dirty flag under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.FibiKeypadView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CreditLineBindingImpl extends CreditLineUpdateFragmentBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout;

	static {
		viewIdMap.put(R.id.creditLineTitle1, 1);
		viewIdMap.put(R.id.creditLineTitle2, 2);
		// Unlike its neighbours, this id is read from a second R class, so the key must match the
		// id that resource set gives the view.
		viewIdMap.put(com.evnenix.nativeapp.R.id.subTitle, 3);
		viewIdMap.put(R.id.currency, 4);
		viewIdMap.put(R.id.amount, 5);
		viewIdMap.put(R.id.inputRulesText, 6);
		viewIdMap.put(R.id.keypad, 7);
		viewIdMap.put(R.id.errorView, 8);
		viewIdMap.put(R.id.continueBtn, 9);
		viewIdMap.put(R.id.oshDisclosureCircle, 10);
		viewIdMap.put(R.id.oshDisclosure, 11);
		viewIdMap.put(R.id.generalDisclosureCircle, 12);
		viewIdMap.put(R.id.generalDisclosure, 13);
	}

	public CreditLineBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 14,
						includedLayouts, viewIdMap));
	}

	// Receives the views already mapped from the layout
	private CreditLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows the base constructor, not the slots: slot 5 (amount) goes first, slot 9
		// (continueBtn) second and slot 3 (subTitle) last; a wrong index here fails with
		// ClassCastException or hands a view to the wrong field.
		super(bindingComponent, root, 0
				, (AmountTextView) bindings[5]
				, (FibiFontButton) bindings[9]
				, (FibiFontTextView) bindings[1]
				, (FibiFontTextView) bindings[2]
				, (FibiFontTextView) bindings[4]
				, (FibiErrorView) bindings[8]
				, (FibiFontTextView) bindings[13]
				, (ImageView) bindings[12]
				, (FibiFontTextView) bindings[6]
				, (FibiKeypadView) bindings[7]
				, (FibiFontTextView) bindings[11]
				, (ImageView) bindings[10]
				, (FibiFontTextView) bindings[3]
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
			// The flag is snapshotted and cleared inside the lock, so a concurrent invalidateAll
			// either lands before the reset or leaves the flag at 1 after it.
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
