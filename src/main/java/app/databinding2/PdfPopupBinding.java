/*
 * Binding type for the open_account_securities_pdf_popup layout, with a reader view and two
 * buttons, plus a factory that inflates that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PdfPopupBinding extends ViewDataBinding {


    /**
     * Of the five views passed in, the Button argument becomes confirmButton, pdfReader stays
     * pdfReader and elements becomes closeButton; bar2 and contentTitleText are only received.
     */
    public PdfPopupBinding(Object collection, View root, int localFieldCount, LinearLayout bar2, FibiFontTextView contentTitleText, Button cancelButton, PdfReaderView pdfReader, ImageButton elements) {
        super(collection, root, localFieldCount);

        this.confirmButton = cancelButton;

        this.pdfReader = pdfReader;
        this.closeButton = elements;

    }

    public final Button confirmButton;
    public final PdfReaderView pdfReader;

    public final ImageButton closeButton;

    /**
     * Uses the default component; attachToRoot decides whether the inflated view is added to root.
     */
    public static PdfPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PdfPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.open_account_securities_pdf_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
