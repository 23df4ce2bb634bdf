/*
 * Abstract binding base that passes its first three arguments to ViewDataBinding and keeps the
 * given ConstraintLayout as rootLayout for subclasses and callers.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBindingBase extends ViewDataBinding {
	public final ConstraintLayout rootLayout;

	public ConstraintBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                             ConstraintLayout rootLayout, View rateButtons) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
