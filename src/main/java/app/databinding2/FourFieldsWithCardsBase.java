/*
 * Exposes four label text views and four included ImagePairBinding children as public final
 * fields. The constructor hands the base arguments to ViewDataBinding and stores the labels. It
 * then stores each child and registers every non-null one as contained in this binding, so a
 * rebind requested by a child is routed through this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FourFieldsWithCardsBase extends ViewDataBinding {

    public final FibiFontTextView labelOne;
    public final FibiFontTextView labelTwo;
    public final FibiFontTextView labelThree;
    public final FibiFontTextView labelFour;
    public final ImagePairBinding childOne;
    public final ImagePairBinding childTwo;
    public final ImagePairBinding childThree;
    public final ImagePairBinding childFour;
    /**
     * Labels and children are matched by position, so a subclass that swaps two include arguments
     * also swaps which field points to which card.
     */
    public FourFieldsWithCardsBase(Object bindingComponent, View root, int localFieldCount
            , FibiFontTextView labelOne
            , FibiFontTextView labelTwo
            , FibiFontTextView labelThree
            , FibiFontTextView labelFour
            , ImagePairBinding childOne
            , ImagePairBinding childTwo
            , ImagePairBinding childThree
            , ImagePairBinding childFour
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        // Each included binding is linked to this binding as its container
        this.childOne = childOne;
        // Each include is checked on its own, so one absent include leaves just that field null
        // and the others are still linked.
        if(childOne != null) {
            setContainedBinding(this.childOne);
        }
        this.childTwo = childTwo;
        if(childTwo != null) {
            setContainedBinding(this.childTwo);
        }
        this.childThree = childThree;
        if(childThree != null) {
            setContainedBinding(this.childThree);
        }
        this.childFour = childFour;
        if(childFour != null) {
            setContainedBinding(this.childFour);
        }
    }
}
