package app.core.ui.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.PhoneContact;
import com.evnenix.data.TransferToContactParams;
import com.evnenix.data.TransferToContactResponseData;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;
import com.evnenix.ui.views.error_view.FibiBottomErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;

/**
 * The transfer's amount and reason. Continuing puts them in the activity's transfer params and
 * sends the transfer again; the activity's Step2TransferCallback then opens step 3 (or the second
 * authentication first). The server tells the steps apart by the fields sent, as step 1 sends only
 * the phone.
 */
public class TransferToContactStep2Fragment extends PermissionFragment {

    public TransferToContactStep2Fragment.Listener listener;
    public PhoneContact contact;
    public TransferToContactParams params;
    public TransferToContactResponseData responseData;
    public TextView contactNameText;
    public EditText amountEditText;
    public TextView maxAmountText;
    public Spinner reasonsSpinner;
    public EditText reasonEditText;
    public FibiFontButton continueButton;
    public FibiBottomErrorView errorView;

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
        View view = inflater.inflate(R.layout.transfer_to_contact_step2, container, false);
        contactNameText = (TextView) view.findViewById(R.id.transferToContactStep2ContactName);
        amountEditText = (EditText) view.findViewById(R.id.transferToContactStep2Amount);
        maxAmountText = (TextView) view.findViewById(R.id.transferToContactStep2MaxAmount);
        reasonsSpinner = (Spinner) view.findViewById(R.id.transferToContactStep2Reasons);
        reasonEditText = (EditText) view.findViewById(R.id.transferToContactStep2ReasonText);
        continueButton = (FibiFontButton) view.findViewById(R.id.transferToContactStep2ContinueButton);
        errorView = (FibiBottomErrorView) view.findViewById(R.id.transferToContactStep2BottomErrorView);

        if (contact != null) {
            contactNameText.setText(contact.getName());
        }
        if (responseData != null) {
            maxAmountText.setText(responseData.getActionMaxAmount());
            ArrayList<GeneralItemEntity> reasons = responseData.getReasons();
            if (reasons != null) {
                ArrayList<String> reasonNames = new ArrayList<>();
                for (GeneralItemEntity reason : reasons) {
                    reasonNames.add(reason.getValue());
                }
                reasonsSpinner.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, reasonNames));
            }
        }
        continueButton.setOnClickListener(v -> onContinue());
        return view;
    }

    /** An empty amount is not sent; the server checks the amount against its limits. */
    public final void onContinue() {
        errorView.hideError();
        String amount = amountEditText.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        TransferToContactMainActivity activity = (TransferToContactMainActivity) getActivity();
        TransferToContactParams transferParams = activity.transferParams;
        transferParams.setAmount(amount);
        int position = reasonsSpinner.getSelectedItemPosition();
        GeneralItemEntity reason = position >= 0 ? responseData.getReasons().get(position) : null;
        transferParams.setReasonCode(reason != null ? reason.getId() : null);
        transferParams.setReasonText(reasonEditText.getText().toString());
        transferParams.setTimestamp(activity.secondAuthTimestamp);
        activity.sendTransfer(activity.new Step2TransferCallback());
    }

    /** Shows a server message below the form; the listener, when given, handles a tap on it. */
    public void showMessage(CharSequence message, View.OnClickListener actionListener) {
        errorView.showError(message, null, actionListener);
    }

    /** Declares no methods; the fragment reaches its activity itself. */
    public interface Listener {
    }
}
