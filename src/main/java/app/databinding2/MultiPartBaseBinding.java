/*
 * Abstract binding that combines four nested bindings, two trade rows and two fund profile data
 * items, with a title text view. The constructor stores each part and links every non-null nested
 * binding to this one as its container, so their rebind requests go through this binding; the
 * title is a plain view and is only stored.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class MultiPartBaseBinding extends ViewDataBinding {
    public final TradeRowBinding firstPart;
    public final GtoFundProfileDataItemViewBinding secondPart;
    public final FibiFontTextView titleText;
    public final TradeRowBinding thirdPart;
    public final GtoFundProfileDataItemViewBinding lastPart;

    /**
     * Parameter order is first part, second part, third part, title, last part, which differs from
     * the field declaration order, so subclasses must pass views in this sequence.
     */
    public MultiPartBaseBinding(Object bindingComponent, View root, int localFieldCount, TradeRowBinding firstPart, GtoFundProfileDataItemViewBinding secondPart, TradeRowBinding thirdPart, FibiFontTextView titleText, GtoFundProfileDataItemViewBinding lastPart) {
        super(bindingComponent, root, localFieldCount);
        this.firstPart = firstPart;
        // A null part is stored as null and not linked as a contained binding.
        if (this.firstPart != null) {
            setContainedBinding(this.firstPart);
        }
        this.secondPart = secondPart;
        if (this.secondPart != null) {
            setContainedBinding(this.secondPart);
        }
        this.thirdPart = thirdPart;
        if (this.thirdPart != null) {
            setContainedBinding(this.thirdPart);
        }
        this.titleText = titleText;
        this.lastPart = lastPart;
        if (this.lastPart != null) {
            setContainedBinding(this.lastPart);
        }
    }
}
