/*
 * Abstract binding base for a stock bars graph with three included bar bindings and a bar
 * container. The constructor stores the graph view, each include and the container. Each include
 * that is not null is registered through setContainedBinding so it is attached to this binding as
 * its parent, while a null include is simply kept as a null field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockBarsGraphView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class StockBarsBindingBase extends ViewDataBinding {
	public final FibiGTOStockBarsGraphView stockBarsGraph;
	public final AmountBaseBinding firstBarInclude;
	public final AmountBaseBinding secondBarInclude;
	public final AmountBaseBinding thirdBarInclude;
	public final FrameLayout barContainer;

	public StockBarsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                            FibiGTOStockBarsGraphView stockBarsGraph, FibiFontTextView currency, FibiFontTextView amount,
	                            AmountBaseBinding firstBarInclude, AmountBaseBinding secondBarInclude, AmountBaseBinding thirdBarInclude,
	                            FibiFontTextView firstFundName, FibiFontTextView secondFundName, FrameLayout barContainer,
	                            ImageView stockImage, ImageView circle, LinearLayout stockName,
	                            FibiFontTextView stockToday, FibiFontTextView stockYesterday, LinearLayout stock) {
		// Java requires the superclass call to come before any field is assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.stockBarsGraph = stockBarsGraph;
		this.firstBarInclude = firstBarInclude;
		// The same cast-and-register step is repeated for the second and third includes, so the
		// three blocks must stay in step when an include is added or removed.
		ViewDataBinding firstBarIncludeViewDataBinding = (ViewDataBinding) firstBarInclude;
		if (firstBarIncludeViewDataBinding != null) {
			setContainedBinding(firstBarIncludeViewDataBinding);
		}
		this.secondBarInclude = secondBarInclude;
		ViewDataBinding secondBarIncludeViewDataBinding = (ViewDataBinding) secondBarInclude;
		if (secondBarIncludeViewDataBinding != null) {
			setContainedBinding(secondBarIncludeViewDataBinding);
		}
		this.thirdBarInclude = thirdBarInclude;
		ViewDataBinding thirdBarIncludeViewDataBinding = (ViewDataBinding) thirdBarInclude;
		if (thirdBarIncludeViewDataBinding != null) {
			setContainedBinding(thirdBarIncludeViewDataBinding);
		}
		this.barContainer = barContainer;
	}
}
