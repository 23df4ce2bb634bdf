/*
 * Exposes a two-option layout as final fields: a checkable layout and a text view for each side,
 * set once by a subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.CheckableLinearLayout;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CheckableOptionsBaseBinding extends ViewDataBinding
{
    public final CheckableLinearLayout leftView;
    public final CheckableLinearLayout rightView;
    public final FibiFontTextView setLeft;
    public final FibiFontTextView setRight;
    
    /**
     * Parameter names differ from field names: leftOption and rightOption land in leftView and
     * rightView, and leftText and rightText land in setLeft and setRight.
     */
    public CheckableOptionsBaseBinding(final Object o, final View view, final int n, final CheckableLinearLayout leftOption, final CheckableLinearLayout rightOption, final FibiFontTextView leftText, final FibiFontTextView rightText) {
        super(o, view, n);
        this.leftView = leftOption;
        this.rightView = rightOption;
        this.setLeft = leftText;
        this.setRight = rightText;
    }
}
