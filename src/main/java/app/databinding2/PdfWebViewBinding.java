/*
 * Abstract holder for a screen that has a PdfReaderView and a WebView together with a title and
 * left and right buttons. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and keeps six of the passed views in final fields.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PdfWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FibiFontButton leftButton;

  @NonNull
  public final FibiFontButton rightButton;

  @NonNull
  public final FibiFontTextView titleText;

  @NonNull
  public final PdfReaderView pdfView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameters are positional; leftButton and rightButton share a type, so swapping them compiles
   * but exchanges the two buttons.
   */
  public PdfWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonContainer, ConstraintLayout layout, FibiFontButton leftButton,
      FibiFontButton rightButton, FibiFontTextView titleText, PdfReaderView pdfView,
      ConstraintLayout contentLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.pdfView = pdfView;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }
}
