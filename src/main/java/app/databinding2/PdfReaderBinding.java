/*
 * Base binding for the PDF reader layout that keeps two buttons, a text view, a PdfReaderView, a
 * ConstraintLayout, a WebView and an ImageView as public fields for subclasses and callers to
 * reach.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PdfReaderBinding extends ViewDataBinding {

    public final FibiFontButton firstButton;

    public final FibiFontButton secondButton;

    public final FibiFontTextView textView;

    /**
     * contentLayout is the PdfReaderView; the ConstraintLayout of a similar name is held
     * separately as contentLayout1.
     */
    public final PdfReaderView contentLayout;

    public final ConstraintLayout contentLayout1;

    public final WebView webView;

    public final ImageView imageView;

    /**
     * The two leading layout arguments, buttonsLayout and constraintLayout, are the ones not
     * stored as fields.
     */
    public PdfReaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout buttonsLayout, ConstraintLayout constraintLayout, FibiFontButton firstButton, FibiFontButton secondButton, FibiFontTextView textView, PdfReaderView contentLayout, ConstraintLayout contentLayout1, WebView webView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textView = textView;
        this.contentLayout = contentLayout;
        this.contentLayout1 = contentLayout1;
        this.webView = webView;
        this.imageView = imageView;
    }
}
