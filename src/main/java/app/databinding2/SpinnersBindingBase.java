/*
 * Abstract binding base for a row of three spinner views in a LinearLayout container, storing them
 * as public final fields after forwarding the first three arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.SpinnerWithDataView;

public abstract class SpinnersBindingBase extends ViewDataBinding {
	public final SpinnerWithDataView leftSpinner;
	public final LinearLayout spinnerContainer;
	public final SpinnerWithDataView middleSpinner;
	public final SpinnerWithDataView rightSpinner;

	public SpinnersBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                           View subTitle, SpinnerWithDataView firstSpinner, LinearLayout spinnerContainer,
	                           SpinnerWithDataView secondSpinner, View title, SpinnerWithDataView thirdSpinner) {
		super(_bindingComponent, _root, _localFieldCount);
		// Argument position decides the field: the first spinner becomes leftSpinner, the second
		// middleSpinner and the third rightSpinner.
		this.leftSpinner = firstSpinner;
		this.spinnerContainer = spinnerContainer;
		this.middleSpinner = secondSpinner;
		this.rightSpinner = thirdSpinner;
	}
}
