/*
 * Abstract binding base for an input field that forwards its first three arguments to
 * ViewDataBinding and keeps the error text, the editable field text and the info icon as public
 * final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FieldBindingBase extends ViewDataBinding {
	public final FibiFontTextView errorText;
	public final FibiFontEditText fieldText;
	public final ImageView infoIcon;

	public FieldBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                        View bottomDivider, FibiFontTextView errorText, FibiFontEditText fieldText, ImageView infoIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.errorText = errorText;
		this.fieldText = fieldText;
		this.infoIcon = infoIcon;
	}
}
