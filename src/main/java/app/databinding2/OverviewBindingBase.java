/*
 * Abstract binding base holding two included child bindings and four views. The constructor stores
 * each include and, when it is not null, registers it with setContainedBinding so the child is
 * attached to this binding as its container. A null include is kept as a null field without
 * registration, and the remaining text and amount views are stored as given.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OverviewBindingBase extends ViewDataBinding {
	public final AmountPercentBinding summaryInclude;
	public final FibiFontTextView titleText;
	public final FibiFontTextView valueText;
	public final AmountTextView amountValue;
	public final AmountPercentBinding detailInclude;
	public final FibiFontTextView subtitleText;

	public OverviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                           FibiFontTextView leadingText, AmountPercentBinding summaryInclude, FibiFontTextView titleText,
	                           FibiFontTextView valueText, AmountTextView amountValue, AmountPercentBinding detailInclude,
	                           FibiFontTextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.summaryInclude = summaryInclude;
		// The cast lets the included binding be passed to setContainedBinding, which takes a
		// ViewDataBinding.
		ViewDataBinding summaryIncludeViewDataBinding = (ViewDataBinding) summaryInclude;
		if (summaryIncludeViewDataBinding != null) {
			setContainedBinding(summaryIncludeViewDataBinding);
		}
		this.titleText = titleText;
		this.valueText = valueText;
		this.amountValue = amountValue;
		this.detailInclude = detailInclude;
		ViewDataBinding detailIncludeViewDataBinding = (ViewDataBinding) detailInclude;
		if (detailIncludeViewDataBinding != null) {
			setContainedBinding(detailIncludeViewDataBinding);
		}
		this.subtitleText = subtitleText;
	}
}
