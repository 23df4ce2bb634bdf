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

    public MultiSectionBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                  ChildPairBaseBinding firstSection, ChildPairBaseBinding secondSection,
                                  ChildPairBaseBinding thirdSection, ChildPairBaseBinding fourthSection,
                                  ChildPairBaseBinding fifthSection, DualTextBaseBinding firstBlock,
                                  DualTextBaseBinding secondBlock) {
        super(bindingComponent, root, localFieldCount);
        this.firstSection = firstSection;
        if (this.firstSection != null) {
            this.firstSection.n = this;
        }
        this.secondSection = secondSection;
        if (this.secondSection != null) {
            this.secondSection.n = this;
        }
        this.thirdSection = thirdSection;
        if (this.thirdSection != null) {
            this.thirdSection.n = this;
        }
        this.fourthSection = fourthSection;
        if (this.fourthSection != null) {
            this.fourthSection.n = this;
        }
        this.fifthSection = fifthSection;
        if (this.fifthSection != null) {
            this.fifthSection.n = this;
        }
        this.firstBlock = firstBlock;
        if (this.firstBlock != null) {
            this.firstBlock.n = this;
        }
        this.secondBlock = secondBlock;
        if (this.secondBlock != null) {
            this.secondBlock.n = this;
        }
    }
}
