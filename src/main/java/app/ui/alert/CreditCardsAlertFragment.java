/*
 * Loads a web page or a PDF once when the view is created, then wires clicks depending on whether
 * activity is set. Close and cancel clicks open the listener's quit dialog, or remove the fragment
 * through activity when there is no callback. Confirm looks up the alert by this class's canonical
 * name in the main activity of the listener's fragment. It pops the back stack, removes that
 * alert, and passes the stored result code and data to AddCardsFragment.handleActivityResult.
 * Touches on the content layout are absorbed and never dismiss the alert.
 */
package app.ui.alert;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding2.PdfReaderBinding;
import app.ui.base.PermissionFragment;
import app.pay.wallet.cards.AddCardsFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;

/**
 * Card alert with two modes. When activity is set, only the close icon works. Otherwise both
 * buttons are wired, and a non-null callback must be an AddCardsFragment.ShowQuitDialogListener.
 */
public class CreditCardsAlertFragment extends PermissionFragment implements View.OnClickListener {

    public interface CardAlertCallback {
    }

    public PdfReaderBinding binding;
    /**
     * Any non-null value is cast in onClick; a null value makes close fall back to removing the
     * fragment through activity.
     */
    public CardAlertCallback callback;
    // Either a web page or a local PDF is shown
    public String url;
    public String pdfPath;
    // When set, the alert is shown without its buttons and title
    public FibiPayManageCreditCardsActivity activity;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
            // cancelBtn and xButton share one branch, so both either show the quit dialog or
            // remove the fragment.
            case R.id.xButton:
                if (callback != null) {
                    ((AddCardsFragment.ShowQuitDialogListener) callback).showQuitDialog();
                } else {
                    // This fallback passes activity, so it relies on activity having been set,
                    // which is the mode where only the close icon is wired.
                    ViewUtils.removeFragment(activity, this);
                }
                break;
            case R.id.confirmBtn:
                if (callback != null) {
                    AddCardsFragment.ShowQuitDialogListener listener = (AddCardsFragment.ShowQuitDialogListener) callback;
                    // The lookup only finds the alert if it was added with this class's canonical
                    // name as its tag; if nothing is found, no removal happens.
                    Fragment alert = AddCardsFragment.getMainActivity(listener.fragment).getSupportFragmentManager()
                            .findFragmentByTag(CreditCardsAlertFragment.class.getCanonicalName());
                    if (alert != null) {
                        // The back stack is popped first, and then the found alert is removed in
                        // its own committed transaction.
                        AddCardsFragment.getMainActivity(listener.fragment).getSupportFragmentManager().popBackStack();
                        FragmentTransaction trans = AddCardsFragment.getMainActivity(listener.fragment).getSupportFragmentManager().beginTransaction();
                        trans.remove(alert);
                        trans.commit();
                    }
                    // The result is forwarded whether or not the alert was found and removed.
                    AddCardsFragment.handleActivityResult(listener.fragment, listener.resultCode, listener.data);
                }
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fibipay_buttons_webview, container, false);
        // url takes precedence over pdfPath; with neither set, the web view stays shown and empty.
        if (url != null) {
            binding.webView.loadUrl(url);
        } else if (pdfPath != null) {
            // In PDF mode, contentLayout itself is the PDF view and is shown in place of the web
            // view.
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            binding.contentLayout.openPdf(pdfPath);
        }
        // The hardware layer is set on the web view in both modes, even when it has just been
        // hidden.
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ConstraintLayout dialogView = view.findViewById(R.id.mainDialogLayout);
        view.setBackgroundColor(getResources().getColor(R.color.transmit_alert_backgroung));
        if (activity != null) {
            // Manage-cards mode turns off that activity's progress bar, hides both buttons and the
            // title, and leaves only the close icon clickable.
            activity.setProgressBarVisibile(false);
            binding.firstButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.GONE);
            binding.textView.setVisibility(View.GONE);
            binding.imageView.setOnClickListener(this);
        } else {
            binding.firstButton.setOnClickListener(this);
            binding.secondButton.setOnClickListener(this);
            binding.imageView.setOnClickListener(this);
            getContext();
            // Content descriptions are each view's text plus ", ", and are set only in the mode
            // where those views stay visible.
            binding.textView.setContentDescription(new StringBuilder().append(binding.textView.getText()).append(", ").toString());
            getContext();
            binding.firstButton.setContentDescription(new StringBuilder().append(binding.firstButton.getText()).append(", ").toString());
            getContext();
            binding.secondButton.setContentDescription(new StringBuilder().append(binding.secondButton.getText()).append(", ").toString());
        }
        // The shared listener is set in both modes, so unlike the other alerts, touching the
        // content never dismisses this one.
        binding.contentLayout.setOnTouchListener(TouchDelegateListener.INSTANCE);
    }
}
