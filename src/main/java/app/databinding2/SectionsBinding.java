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
    public final GtoTitleItemsBinding sectionOne;
    public final GtoTitleItemsBinding sectionTwo;
    public final GtoTitleItemsBinding sectionThree;
    public final GtoTitleItemsBinding sectionFour;
    public final GtoTitleItemsBinding sectionFive;
    public final GtoOverviewBinding sectionSix;

    public SectionsBinding(Object component, View root, int localFieldCount, LinearLayout firstContainerLayout, LinearLayout secondContainerLayout,
                           ImageView changeStocksButton, ImageButton closeChangeStocksButton, GtoTitleItemsBinding firstActionButton, GtoTitleItemsBinding secondActionButton
            , GtoTitleItemsBinding thirdActionButton, GtoTitleItemsBinding fourthActionButton, GtoTitleItemsBinding fifthActionButton, GtoOverviewBinding emptyListText) {
        super(component, root, localFieldCount);
        this.firstContainer = firstContainerLayout;
        this.secondContainer = secondContainerLayout;
        this.closeButton = closeChangeStocksButton;
        this.sectionOne = firstActionButton;
        if (this.sectionOne != null) {
            this.sectionOne.n = this;
        }
        this.sectionTwo = secondActionButton;
        if (this.sectionTwo != null) {
            this.sectionTwo.n = this;
        }
        this.sectionThree = thirdActionButton;
        if (this.sectionThree != null) {
            this.sectionThree.n = this;
        }
        this.sectionFour = fourthActionButton;
        if (this.sectionFour != null) {
            this.sectionFour.n = this;
        }
        this.sectionFive = fifthActionButton;
        if (this.sectionFive != null) {
            this.sectionFive.n = this;
        }
        this.sectionSix = emptyListText;
        if (this.sectionSix != null) {
            this.sectionSix.n = this;
        }
    }
}
