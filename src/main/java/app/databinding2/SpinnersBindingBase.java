package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.SpinnerWithDataView;

public abstract class SpinnersBindingBase extends ViewDataBinding {
	public final SpinnerWithDataView firstSpinner;
	public final LinearLayout spinnerContainer;
	public final SpinnerWithDataView secondSpinner;
	public final SpinnerWithDataView thirdSpinner;

	public SpinnersBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                           View subTitle, SpinnerWithDataView firstSpinner, LinearLayout spinnerContainer,
	                           SpinnerWithDataView secondSpinner, View title, SpinnerWithDataView thirdSpinner) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstSpinner = firstSpinner;
		this.spinnerContainer = spinnerContainer;
		this.secondSpinner = secondSpinner;
		this.thirdSpinner = thirdSpinner;
	}
}
