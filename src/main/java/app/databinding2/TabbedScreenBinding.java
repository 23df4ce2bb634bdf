/*
 * Base binding for a tabbed screen that combines plain views, a tab layout, a multi switch and
 * four child bindings for nested sections. The constructor stores the views callers need as public
 * final fields. It registers each non-null child binding as contained in this one, so rebind
 * requests from a section travel up to this binding. Subclasses supply every view and child
 * binding positionally.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.stock.gto.renvevio.views.FibiGTORenvevioMultiSwitchView;
import com.evnenix.ui.views.CustomNestedScrollView;
import com.evnenix.ui.views.FibiSwitch;
import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TabbedScreenBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final LinearLayout secondaryLayout;

    public final ConstraintLayout bottomLayout;

    public final RecyclerView itemsList;

    public final HorizontalScrollView horizontalScroll;

    public final CustomNestedScrollView nestedScroll;

    public final FibiSwitch switchView;

    public final FibiTabLayoutView tabLayout;

    /**
     * Child bindings for included sections; each is registered as contained when it is non-null.
     */
    public final FourTextBaseBinding sectionThree;

    public final MultiItemBinding sectionTwo;

    public final FiltersBaseBinding sectionOne;

    public final FibiFontTextView footerText;

    public final HeaderBarBinding sectionFour;

    public final LinearLayout footerContainer;

    public final FibiGTORenvevioMultiSwitchView multiSwitch;

    /**
     * Twenty-two views and bindings follow the three base arguments. Several share types (four
     * ConstraintLayouts, five LinearLayouts), so a positional mix-up still compiles.
     */
    public TabbedScreenBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView headerText, LinearLayout contentLayout, LinearLayout secondaryLayout, HorizontalScrollView horizontalScroll, ConstraintLayout topBarLayout, CustomNestedScrollView nestedScroll, FibiTabLayoutView tabLayout, LinearLayout headerLayout, FibiGTORenvevioMultiSwitchView multiSwitch, FiltersBaseBinding sectionOne, MultiItemBinding sectionTwo, FibiSwitch switchView, FourTextBaseBinding sectionThree, HeaderBarBinding sectionFour, RecyclerView itemsList, ConstraintLayout specialOffer, ConstraintLayout bottomLayout, ConstraintLayout listLayout, LinearLayout footerLayout, View dividerView, LinearLayout footerContainer, FibiFontTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.secondaryLayout = secondaryLayout;
        this.horizontalScroll = horizontalScroll;
        this.nestedScroll = nestedScroll;
        this.tabLayout = tabLayout;
        this.multiSwitch = multiSwitch;
        this.sectionOne = sectionOne;
        // Reads the section back through the field as a ViewDataBinding. setContainedBinding makes
        // that section's rebind requests go through this binding, and a null section is left
        // unregistered.
        ViewDataBinding sectionOneBinding = this.sectionOne;
        if (sectionOneBinding != null) {
            setContainedBinding(sectionOneBinding);
        }
        this.sectionTwo = sectionTwo;
        // Same registration for the second section.
        ViewDataBinding sectionTwoBinding = this.sectionTwo;
        if (sectionTwoBinding != null) {
            setContainedBinding(sectionTwoBinding);
        }
        this.switchView = switchView;
        this.sectionThree = sectionThree;
        // Same registration for the third section.
        ViewDataBinding sectionThreeBinding = this.sectionThree;
        if (sectionThreeBinding != null) {
            setContainedBinding(sectionThreeBinding);
        }
        this.sectionFour = sectionFour;
        // Same registration for the fourth section.
        ViewDataBinding sectionFourBinding = this.sectionFour;
        if (sectionFourBinding != null) {
            setContainedBinding(sectionFourBinding);
        }
        this.itemsList = itemsList;
        this.bottomLayout = bottomLayout;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
    }

}
