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
