/*
 * Abstract base holding four views of a form (a title, two edit fields and a footer text);
 * subclasses hand in the mapped views and the constructor stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public abstract class EditFieldsBinding extends ViewDataBinding {

    public final FibiFontTextView titleText;
    public final FibiFontEditText firstEditText;
    public final FibiFontEditText secondEditText;
    public final FibiFontTextView footerText;

    public EditFieldsBinding(Object component, View root, int localFieldCount, FibiFontTextView mainTitle, View fillerView1,
                                FibiFontEditText firstEditText, FibiFontEditText secondEditText,
                                LinearLayout editTextContainer, FibiFontTextView subTitle) {
        super(component, root, localFieldCount);
        // The layout's main title becomes titleText, and its subtitle becomes footerText.
        this.titleText = mainTitle;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.footerText = subTitle;
    }

}
