/*
 * Abstract ViewDataBinding base holding four views for a PDF agreement screen: a comments view, a
 * two-line action button, a PDF reader view and a title text. The constructor hands the component,
 * root and field count to the superclass, then assigns each view to its final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GeneralConfirmPdfAgreementBinding extends ViewDataBinding {

  public final CommentsAndClarificationsView commentsView;
  public final FibiButtonTwoLines actionButton;
  public final PdfReaderView pdfReader;
  public final FibiFontTextView titleText;

  public GeneralConfirmPdfAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CommentsAndClarificationsView commentsView
    , FibiButtonTwoLines  actionButton
    , PdfReaderView pdfReader
    , FibiFontTextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsView = commentsView;
    this.actionButton = actionButton;
    this.pdfReader = pdfReader;
    this.titleText = titleText;
  }

}
