/*
 * Abstract binding base for a row showing a title, an icon, a percent value and an amount; the
 * constructor forwards the first three arguments to ViewDataBinding and stores these four views as
 * public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PercentAmountBindingBase extends ViewDataBinding {
	public final FibiFontTextView titleText;
	public final ImageView iconImage;
	public final PercentTextView percentValue;
	public final AmountTextView amountValue;

	public PercentAmountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                                FibiFontTextView titleText, ImageView iconImage, View layoutView,
	                                PercentTextView percentValue, AmountTextView amountValue) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.percentValue = percentValue;
		this.amountValue = amountValue;
	}
}
