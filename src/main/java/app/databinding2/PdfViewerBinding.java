/*
 * Base binding for a PDF viewer screen with a title, subtitle, two-line action button, error view
 * and reader view. A subclass supplies the inflated views and the constructor keeps five of them
 * as public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PdfViewerBinding extends ViewDataBinding {

    public final FibiErrorView errorView;

    public final FibiButtonTwoLines actionButton;

    public final PdfReaderView pdfReader;

    public final FibiFontTextView subtitleText;

    public final FibiFontTextView titleText;

    /**
     * The two layouts come first, then the error view, the two text views, the button and the
     * reader. Subclasses must keep this order, since the two text views share a type.
     */
    public PdfViewerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout mainLayout, LinearLayout contentLayout, FibiErrorView errorView, FibiFontTextView titleText, FibiFontTextView subtitleText, FibiButtonTwoLines actionButton, PdfReaderView pdfReader) {
        super(bindingComponent, root, localFieldCount);
        this.errorView = errorView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.pdfReader = pdfReader;
    }

}
