/*
 * Abstract base holding a back button, an index graph view, and title and subtitle text views for
 * an index graph screen, all set once by subclass constructors.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public abstract class IndexGraphBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final FibiGTOIndexGraphView indexGraph;
    public final FibiFontTextView titleView;
    public final FibiFontTextView subtitleView;

    public IndexGraphBinding(Object component, View root, int localFieldCount, ImageButton closeBottomSheetButton, FibiGTOIndexGraphView indexGraph,
                           FibiFontTextView tabDescription, FibiFontTextView subTitleView) {
        super(component, root, localFieldCount);
        // The bottom sheet's close button is exposed as backButton, and the tab description as
        // titleView.
        this.backButton = closeBottomSheetButton;
        this.indexGraph = indexGraph;
        this.titleView = tabDescription;
        this.subtitleView = subTitleView;
    }

}
