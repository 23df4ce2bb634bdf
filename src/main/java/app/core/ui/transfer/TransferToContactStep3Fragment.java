package app.core.ui.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.AmountFormatter;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.PhoneContact;
import com.evnenix.data.TransferToContactParams;
import com.evnenix.data.TransferToContactResponseData;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.List;

/**
 * The transfer's summary: the contact, the formatted amount, the chosen reason's name (the typed
 * reason when none was offered) and the commission lines the server sent. Confirming sends the
 * transfer with the reference and timestamp of step 2; the activity's TransferResultCallback then
 * shows the result (step 4).
 */
public class TransferToContactStep3Fragment extends PermissionFragment {

    public TransferToContactStep3Fragment.Listener listener;
    public PhoneContact contact;
    public TransferToContactParams params;
    public TransferToContactResponseData responseData;
    public TextView contactNameText;
    public TextView amountText;
    public TextView reasonText;
    public LinearLayout commissionLinesLayout;
    public FibiFontButton confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            contact = arguments.getParcelable("EXTRA_PHONE_CONTACT_KEY");
            params = arguments.getParcelable("EXTRA_TRANSFER_PARAMS_KEY");
            responseData = arguments.getParcelable("EXTRA_TRANSFER_DATA_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transfer_to_contact_step3, container, false);
        contactNameText = (TextView) view.findViewById(R.id.transferToContactStep3ContactName);
        amountText = (TextView) view.findViewById(R.id.transferToContactStep3Amount);
        reasonText = (TextView) view.findViewById(R.id.transferToContactStep3Reason);
        commissionLinesLayout = (LinearLayout) view.findViewById(R.id.transferToContactStep3CommissionLines);
        confirmButton = (FibiFontButton) view.findViewById(R.id.transferToContactStep3ConfirmButton);

        if (contact != null) {
            contactNameText.setText(contact.getName());
        }
        if (params != null) {
            amountText.setText(AmountFormatter.formatAmount(params.getAmount()));
            // The reasons are those step 2 offered (the contact's look-up reply).
            TransferToContactStep2Fragment step2 = (TransferToContactStep2Fragment) getParentFragmentManager().findFragmentByTag("TransferToContactStep2FragmentTag");
            GeneralItemEntity reason = GeneralItemEntity.findById(params.reasonCode, step2.responseData.getReasons());
            reasonText.setText(reason != null ? reason.getValue() : params.reasonText);
        }
        if (responseData != null) {
            List<String> lines = responseData.getCommisionLines();
            if (lines != null) {
                for (String line : lines) {
                    TextView lineText = new TextView(view.getContext());
                    lineText.setText(line);
                    commissionLinesLayout.addView(lineText);
                }
            }
        }
        confirmButton.setOnClickListener(v -> onConfirm());
        return view;
    }

    public final void onConfirm() {
        TransferToContactMainActivity activity = (TransferToContactMainActivity) getActivity();
        TransferToContactParams transferParams = activity.transferParams;
        if (responseData != null) {
            transferParams.setRefNumber(responseData.getRefNumber());
        }
        transferParams.setTimestamp(activity.secondAuthTimestamp);
        activity.sendTransfer(activity.new TransferResultCallback());
    }

    /** Declares no methods; the fragment reaches its activity itself. */
    public interface Listener {
    }
}
