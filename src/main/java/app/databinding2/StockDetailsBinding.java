package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Exposes the stock detail views as final fields, each set once in the constructor. Every field
 * takes the parameter of the same name except footerText.
 */
public abstract class StockDetailsBinding extends ViewDataBinding {


    public StockDetailsBinding(Object collection, View root, int localFieldCount, FibiFontTextView priceText, FibiFontTextView arrowIcon, ImageView changeText, FibiFontTextView highText, FibiFontTextView lowText, FibiFontTextView openText, FibiFontTextView volumeText, FibiFontTextView turnoverText, FibiFontTextView peText, FibiFontTextView pbText, FibiFontTextView epsText, FibiFontTextView dividendText, FibiFontTextView marketCapText, FibiFontTextView yieldText, FibiFontTextView rangeText, FibiFontTextView weekHighText, FibiFontTextView weekLowText, FibiFontTextView avgVolumeText, FibiFontTextView betaText, LinearLayout detailsLayout, FibiFontTextView maletteIndicatorText, LinearLayout footerLayout) {
        super(collection, root, localFieldCount);
        this.priceText = priceText;
        // Assignments run in a different order than the parameters. Each field still takes its own
        // argument, so the order has no effect.
        this.changeText = changeText;
        this.arrowIcon = arrowIcon;
        this.highText = highText;
        this.lowText = lowText;
        this.openText = openText;
        this.volumeText = volumeText;
        this.turnoverText = turnoverText;
        this.peText = peText;
        this.pbText = pbText;
        this.epsText = epsText;
        this.dividendText = dividendText;
        this.marketCapText = marketCapText;
        this.yieldText = yieldText;
        this.rangeText = rangeText;
        this.weekHighText = weekHighText;
        this.weekLowText = weekLowText;
        this.avgVolumeText = avgVolumeText;
        this.betaText = betaText;
        this.detailsLayout = detailsLayout;
        // footerText holds the view passed as maletteIndicatorText.
        this.footerText = maletteIndicatorText;
        this.footerLayout = footerLayout;
    }

    public final FibiFontTextView priceText;
    /**
     * Field types match the parameters as declared: arrowIcon is a FibiFontTextView and changeText
     * an ImageView. Callers must use them as those types.
     */
    public final FibiFontTextView arrowIcon;
    public final ImageView changeText;
    public final FibiFontTextView highText;
    public final FibiFontTextView lowText;
    public final FibiFontTextView openText;
    public final FibiFontTextView volumeText;
    public final FibiFontTextView turnoverText;
    public final FibiFontTextView peText;
    public final FibiFontTextView pbText;
    public final FibiFontTextView epsText;
    public final FibiFontTextView dividendText;
    public final FibiFontTextView marketCapText;
    public final FibiFontTextView yieldText;
    public final FibiFontTextView rangeText;
    public final FibiFontTextView weekHighText;
    public final FibiFontTextView weekLowText;
    public final FibiFontTextView avgVolumeText;
    public final FibiFontTextView betaText;
    public final LinearLayout detailsLayout;
    public final FibiFontTextView footerText;
    public final LinearLayout footerLayout;

}
