/*
 * Abstract parent for a layout built from seven included layouts: five of one child binding type
 * and two of another. The constructor stores each child in a public final field and registers it
 * as a contained binding, so the children are linked to this binding as their parent. An absent
 * include arrives as null and is stored as null without being registered.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MultiSectionBinding extends ViewDataBinding {
    public final ChildPairBaseBinding firstSection;
    public final ChildPairBaseBinding secondSection;
    public final ChildPairBaseBinding thirdSection;
    public final ChildPairBaseBinding fourthSection;
    public final ChildPairBaseBinding fifthSection;
    public final DualTextBaseBinding firstBlock;
    public final DualTextBaseBinding secondBlock;

    /**
     * Parameters map one-to-one onto the seven fields, in the same order.
     */
    public MultiSectionBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                  ChildPairBaseBinding firstSection, ChildPairBaseBinding secondSection,
                                  ChildPairBaseBinding thirdSection, ChildPairBaseBinding fourthSection,
                                  ChildPairBaseBinding fifthSection, DualTextBaseBinding firstBlock,
                                  DualTextBaseBinding secondBlock) {
        super(bindingComponent, root, localFieldCount);
        this.firstSection = firstSection;
        // Each child is registered only when present, because an include missing from the inflated
        // layout arrives as null. The same check repeats for every child below.
        if (this.firstSection != null) {
            setContainedBinding(this.firstSection);
        }
        this.secondSection = secondSection;
        if (this.secondSection != null) {
            setContainedBinding(this.secondSection);
        }
        this.thirdSection = thirdSection;
        if (this.thirdSection != null) {
            setContainedBinding(this.thirdSection);
        }
        this.fourthSection = fourthSection;
        if (this.fourthSection != null) {
            setContainedBinding(this.fourthSection);
        }
        this.fifthSection = fifthSection;
        if (this.fifthSection != null) {
            setContainedBinding(this.fifthSection);
        }
        this.firstBlock = firstBlock;
        if (this.firstBlock != null) {
            setContainedBinding(this.firstBlock);
        }
        this.secondBlock = secondBlock;
        if (this.secondBlock != null) {
            setContainedBinding(this.secondBlock);
        }
    }
}
