/*
 * Keeps an image view, a PDF reader view, a constraint layout named layoutRoot and a WebView as
 * final fields. A subclass constructor sets them after the library base gets the tag object, root
 * view and local field count.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.PdfReaderView;

public abstract class PdfWebBaseBinding extends ViewDataBinding
{
    public final ImageView imageView;
    public final PdfReaderView pdfReaderView;
    public final ConstraintLayout layoutRoot;
    public final WebView webView;
    
    public PdfWebBaseBinding(final Object o, final View view, final int n, final ConstraintLayout constraintLayout, final ImageView imageView, final PdfReaderView pdfReaderView, final ConstraintLayout layoutRoot, final WebView webView) {
        super(o, view, n);
        this.imageView = imageView;
        this.pdfReaderView = pdfReaderView;
        this.layoutRoot = layoutRoot;
        this.webView = webView;
    }
}
