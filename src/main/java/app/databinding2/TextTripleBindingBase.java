/*
 * Abstract binding base that forwards its first three arguments to ViewDataBinding and keeps a
 * label, a value and a note text view as public final fields, in that argument order.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TextTripleBindingBase extends ViewDataBinding {
	public final FibiFontTextView labelText;
	public final FibiFontTextView valueText;
	public final FibiFontTextView noteText;

	public TextTripleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                             FibiFontTextView labelText, FibiFontTextView valueText,
	                             FibiFontTextView noteText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.labelText = labelText;
		this.valueText = valueText;
		this.noteText = noteText;
	}
}
