/*
 * Abstract binding for a bars-graph item that stores two buttons, a title, a subtitle and a nested
 * ContainerBinding from an included layout. The static inflate builds a new view tree from
 * gto_stock_analysis_bars_graph_item using the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class BarsGraphItemBinding extends ViewDataBinding {


    public final FibiFontButton firstButton;
    public final FibiFontButton secondButton;
    public final FibiFontTextView titleText;
    public final ContainerBinding includedBar;
    public final FibiFontTextView subtitleText;

    /**
     * The arguments are stored under other names: buttonFirst becomes firstButton, and the
     * stockAnalysisGraph title and subtitle become titleText and subtitleText.
     */
    public BarsGraphItemBinding(Object bindingComponent, View root, int localFieldCount, FibiFontButton buttonFirst, FibiFontButton buttonSecond, FibiFontTextView stockAnalysisGraphTitle, ContainerBinding includedBar, FibiFontTextView stockAnalysisGraphSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = buttonFirst;
        this.secondButton = buttonSecond;
        this.titleText = stockAnalysisGraphTitle;
        this.includedBar = includedBar;
        // Registers this binding as the container of the included layout's binding
        if (this.includedBar != null) {
            setContainedBinding(this.includedBar);
        }
        this.subtitleText = stockAnalysisGraphSubtitle;
    }

    /**
     * No parent is given and the view is not attached, so the caller must add the returned root to
     * a container. The cast requires that the layout's binding be a BarsGraphItemBinding.
     */
    @NonNull
    public static BarsGraphItemBinding inflate(@NonNull LayoutInflater inflater) {
        return (BarsGraphItemBinding) inflateInternal(inflater, R.layout.gto_stock_analysis_bars_graph_item, null, false, DataBindingUtil.getDefaultComponent());
    }
}
