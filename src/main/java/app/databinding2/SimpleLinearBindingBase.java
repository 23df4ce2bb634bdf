/*
 * Abstract binding base that forwards its first three arguments to ViewDataBinding and exposes the
 * given LinearLayout as rootLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SimpleLinearBindingBase extends ViewDataBinding {
	public final LinearLayout rootLayout;

	public SimpleLinearBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                               FibiFontTextView stockName, ImageView close, LinearLayout rootLayout,
	                               FibiFontTextView rateText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
