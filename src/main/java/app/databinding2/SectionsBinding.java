/*
 * Abstract base for a screen with two containers, a close button and six nested bindings: five of
 * one item type and one overview binding. Each nested binding that is present is registered with
 * setContainedBinding, so the library treats it as a child of this binding rather than as an
 * independent one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SectionsBinding extends ViewDataBinding {

    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final ImageButton closeButton;
    public final AbstractGtoTitleItemsBinding sectionOne;
    public final AbstractGtoTitleItemsBinding sectionTwo;
    public final AbstractGtoTitleItemsBinding sectionThree;
    public final AbstractGtoTitleItemsBinding sectionFour;
    public final AbstractGtoTitleItemsBinding sectionFive;
    public final GtoOverviewBinding sectionSix;

    public SectionsBinding(Object component, View root, int localFieldCount, LinearLayout firstContainerLayout, LinearLayout secondContainerLayout,
                           ImageView changeStocksButton, ImageButton closeChangeStocksButton, AbstractGtoTitleItemsBinding firstActionButton, AbstractGtoTitleItemsBinding secondActionButton
            , AbstractGtoTitleItemsBinding thirdActionButton, AbstractGtoTitleItemsBinding fourthActionButton, AbstractGtoTitleItemsBinding fifthActionButton, GtoOverviewBinding emptyListText) {
        super(component, root, localFieldCount);
        this.firstContainer = firstContainerLayout;
        this.secondContainer = secondContainerLayout;
        // Nested bindings are stored in argument order: the first to fifth action bindings become
        // sectionOne to sectionFive, and the empty-list binding becomes sectionSix.
        this.closeButton = closeChangeStocksButton;
        this.sectionOne = firstActionButton;
        // Each child may be null; the check keeps setContainedBinding from being called for an
        // absent child.
        if (this.sectionOne != null) {
            setContainedBinding(this.sectionOne);
        }
        this.sectionTwo = secondActionButton;
        if (this.sectionTwo != null) {
            setContainedBinding(this.sectionTwo);
        }
        this.sectionThree = thirdActionButton;
        if (this.sectionThree != null) {
            setContainedBinding(this.sectionThree);
        }
        this.sectionFour = fourthActionButton;
        if (this.sectionFour != null) {
            setContainedBinding(this.sectionFour);
        }
        this.sectionFive = fifthActionButton;
        if (this.sectionFive != null) {
            setContainedBinding(this.sectionFive);
        }
        this.sectionSix = emptyListText;
        if (this.sectionSix != null) {
            setContainedBinding(this.sectionSix);
        }
    }
}
