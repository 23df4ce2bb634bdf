/*
 * Shows a web page or a PDF with a close icon. A close click pops the back stack and then removes
 * this fragment. A touch on the root layout removes the fragment in a transaction without popping
 * the back stack. When hosted by FibiPayManageCreditCardsActivity, it hides that activity's
 * progress bar once the view exists.
 */
package app.ui.alert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.databinding2.PdfWebBaseBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;
import com.evnenix.ui.views.PdfReaderView;

public class WebAlertFragment extends PermissionFragment implements View.OnClickListener {

    public PdfWebBaseBinding binding;

    @Override
    public void onClick(View view) {
        // Every click this fragment receives goes here, whatever view sent it; only the close icon
        // is wired to it.
        getFragmentManager().popBackStack();
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.remove(this);
        trans.commit();
    }

    // Either a web page or a local PDF is shown
    public String url;
    public String pdfPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transmit_webview_alert, container, false);
        // url takes precedence over pdfPath; with neither set, the web view stays visible and
        // empty.
        if (url != null) {
            binding.webView.loadUrl(url);
        } else if (pdfPath != null) {
            // In PDF mode the reader view replaces the web view, and the PDF is opened after the
            // reader view is made visible.
            final PdfReaderView tempView = binding.pdfReaderView;
            tempView.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            tempView.openPdf(pdfPath);
        }
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        // The instanceof guard means other hosts skip the progress bar step.
        if (context instanceof FibiPayManageCreditCardsActivity) {
            ((FibiPayManageCreditCardsActivity) context).setProgressBarVisibile(false);
        }

        ConstraintLayout dialogView = view.findViewById(R.id.mainDialogLayout);
        view.setBackgroundColor(getResources().getColor(R.color.transmit_alert_backgroung));
        binding.imageView.setOnClickListener(this);

        getContext();
        binding.imageView.setContentDescription(new StringBuilder().append(getString(R.string.conDesc_close)).append(", ").toString());
        // Any touch on a root with an id other than 0 removes the fragment and consumes the event;
        // with id 0 the touch passes through.
        binding.layoutRoot.setOnTouchListener((v, event) -> {
            if (v != null && v.getId() != 0) {
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.remove(this);
                trans.commit();
                return true;
            } else {
                return false;
            }
        });
    }
}
