/*
 * Holds twenty-two views of a details layout as final fields: nineteen FibiFontTextViews, one
 * ImageView and two LinearLayouts. The constructor assigns each argument to the field in the same
 * position as the declaration list below. Subclasses must therefore pass views in parameter order
 * for each field to receive the intended view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class StockDetailsBinding extends ViewDataBinding {


    /**
     * Position decides the field: the first argument, priceText, fills addAmountTitle, the third,
     * changeText and the only ImageView, fills arrowImage, and the last, footerLayout, fills
     * titleLayout.
     */
    public StockDetailsBinding(Object collection, View root, int localFieldCount, FibiFontTextView priceText, FibiFontTextView arrowIcon, ImageView changeText, FibiFontTextView highText, FibiFontTextView lowText, FibiFontTextView openText, FibiFontTextView volumeText, FibiFontTextView turnoverText, FibiFontTextView peText, FibiFontTextView pbText, FibiFontTextView epsText, FibiFontTextView dividendText, FibiFontTextView marketCapText, FibiFontTextView yieldText, FibiFontTextView rangeText, FibiFontTextView weekHighText, FibiFontTextView weekLowText, FibiFontTextView avgVolumeText, FibiFontTextView betaText, LinearLayout detailsLayout, FibiFontTextView maletteIndicatorText, LinearLayout footerLayout) {
        super(collection, root, localFieldCount);
        this.addAmountTitle = priceText;
        this.arrowImage = changeText;
        // arrowIcon is a text view and fills addAmountType; the image parameter changeText fills
        // arrowImage on the line above.
        this.addAmountType = arrowIcon;
        this.currency = highText;
        this.currencyTitle = lowText;
        this.exitDate = openText;
        this.exitDateTitle = volumeText;
        this.hatzmadaTitle = turnoverText;
        this.interest = peText;
        this.interestTitle = pbText;
        this.linkage = epsText;
        this.minDeposit = dividendText;
        this.minDepositTitle = marketCapText;
        this.moreInfo = yieldText;
        this.moreInfoTitle = rangeText;
        this.period = weekHighText;
        this.periodTitle = weekLowText;
        this.renewTitle = avgVolumeText;
        this.renewType = betaText;
        // detailsLayout and footerLayout are the two LinearLayouts and fill termsLayout and
        // titleLayout, with the text view maletteIndicatorText between them filling title.
        this.termsLayout = detailsLayout;
        this.title = maletteIndicatorText;
        this.titleLayout = footerLayout;
    }

    /**
     * Declared in the same order as the constructor parameters they come from.
     */
    public final FibiFontTextView addAmountTitle;
    public final FibiFontTextView addAmountType;
    public final ImageView arrowImage;
    public final FibiFontTextView currency;
    public final FibiFontTextView currencyTitle;
    public final FibiFontTextView exitDate;
    public final FibiFontTextView exitDateTitle;
    public final FibiFontTextView hatzmadaTitle;
    public final FibiFontTextView interest;
    public final FibiFontTextView interestTitle;
    public final FibiFontTextView linkage;
    public final FibiFontTextView minDeposit;
    public final FibiFontTextView minDepositTitle;
    public final FibiFontTextView moreInfo;
    public final FibiFontTextView moreInfoTitle;
    public final FibiFontTextView period;
    public final FibiFontTextView periodTitle;
    public final FibiFontTextView renewTitle;
    public final FibiFontTextView renewType;
    public final LinearLayout termsLayout;
    public final FibiFontTextView title;
    public final LinearLayout titleLayout;

}
