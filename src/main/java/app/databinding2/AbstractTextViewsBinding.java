/*
 * Base binding that exposes six text views of one layout as public final fields, set once by the
 * constructor from the views a subclass maps.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AbstractTextViewsBinding extends ViewDataBinding {

    public final FibiFontTextView fifthText;

    public final FibiFontTextView firstText;

    public final FibiFontTextView fourthText;

    public final FibiFontTextView secondText;

    public final FibiFontTextView sixthText;

    public final FibiFontTextView thirdText;

    /**
     * Parameters run first to sixth while the fields are declared in another order; each is
     * assigned by name, so declaration order has no effect.
     */
    public AbstractTextViewsBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView firstText, FibiFontTextView secondText, FibiFontTextView thirdText, FibiFontTextView fourthText, FibiFontTextView fifthText, FibiFontTextView sixthText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

}
