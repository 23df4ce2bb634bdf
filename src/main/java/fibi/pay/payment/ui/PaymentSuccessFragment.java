package fibi.pay.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding2.StatusDialogBinding;
import app.session.AnalyticsTracker;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.payment.FibiPaymentActivity;

import fr.welvivik.sdk.transaction.hce.TransactionType;

import java.util.Locale;

public class PaymentSuccessFragment extends Fragment {

    public FibiPaymentActivity activity;
    public StatusDialogBinding binding;

    public Double amount;
    public String title;
    public String subtitle;
    public TransactionType transactionType;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fibipay_payment_success_fragment, container, false);

        if (transactionType == TransactionType.Refund) {
            binding.primaryText.setText(String.format(Locale.US, "", amount * -1));
            binding.footerText.setText(R.string.fibi_pay_wallet_refund_success_title);
            binding.detailText.setText(R.string.fibi_pay_wallet_success_notice);

        } else {
            binding.primaryText.setText(String.format(Locale.US, "", amount));
        }
        binding.valueText.setText(title);
        binding.subtitleText.setText(subtitle);

        boolean isUserLogged = activity.dataRepository != null && activity.dataRepository.getLoginData() != null;
        binding.actionButton.setOnClickListener(view -> {
            if (isUserLogged) {
                activity.finish();
            } else {
                activity.finishAffinity();
            }
            System.exit(0);
        });

        return binding.getRoot();
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize members
        activity = (FibiPaymentActivity) getContext();

        String point = getString(R.string.fibi_pay_payment_payment);

        AnalyticsTracker.getInstance().sendEvent("ארנק דוגמה", "POPUP", point, 0F);

        if (activity != null) {
            activity.fibiHeader.setProgressBarVisibility(false);
            activity.getApplication();
        }
    }


}
