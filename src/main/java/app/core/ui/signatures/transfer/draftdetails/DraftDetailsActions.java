package app.core.ui.signatures.transfer.draftdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.SignaturesDraftDetailsFragmentBinding;
import app.navigation.AmountFormatter;
import app.signatures.ui.details.SignatureDetailsBuilder;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesOperationType;
import com.evnenix.data.signatures.SignaturesTransferData;

/**
 * One draft transfer's details, read only, with approve and cancel buttons that hand the choice
 * to the hosting Callback. With HIDE_BUTTONS_KEY the buttons are hidden and only the details show.
 */
public class DraftDetailsActions extends PermissionFragment {

    public Callback callback;
    public SignaturesTransferData transferData;
    public boolean hideButtons;
    public SignaturesDraftDetailsFragmentBinding binding;

    public interface Callback {
        void onCancelAction();

        void onApproveAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transferData = getArguments().getParcelable("TRANSFER_DATA_KEY");
        hideButtons = getArguments().getBoolean("HIDE_BUTTONS_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.signatures_draft_details_fragment, container, false);
        SignatureDetailsBuilder helper = new SignatureDetailsBuilder(transferData, getActivity());

        SignaturesOperationType operationType = SignaturesOperationType.getOperationTypeByCode(transferData.getSugbaka());
        binding.text3.setText(SignaturesOperationType.getOperationTextDescription(operationType, getResources()));
        binding.iconView.setImageResource(SignaturesOperationType.getOperationIcon(operationType));
        binding.text4.setText(transferData.getMutavName());
        binding.amountText.setCurrency(AmountFormatter.getCurrencyType(transferData.getCurrency(), getResources()));
        binding.amountText.setText(transferData.getAmount());
        binding.valueText.setText(transferData.getAmountTransferDateText());

        binding.innerBinding.firstDetailsRow.setDetailsRow(helper.createDetailsRow());
        binding.innerBinding.firstDetailsRow.setVisibility(View.VISIBLE);
        binding.innerBinding.secondDetailsRow.setDetailsRow(helper.createCommissionDetailsRow());
        binding.innerBinding.secondDetailsRow.setVisibility(View.VISIBLE);
        if (transferData.isForeignOperation()) {
            binding.innerBinding.seventhDetailsRow.setDetailsRow(helper.createTransferDetailsRow());
            binding.innerBinding.seventhDetailsRow.setVisibility(View.VISIBLE);
        }
        binding.innerBinding.eighthDetailsRow.setDetailsRow(helper.createOptionalSignatoriesRow(false));
        binding.innerBinding.eighthDetailsRow.setVisibility(View.VISIBLE);

        binding.labelText.setOnClickListener(v -> getActivity().onBackPressed());
        binding.rowLayout.setVisibility(hideButtons ? View.GONE : View.VISIBLE);
        binding.secondButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onApproveAction();
            }
        });
        binding.actionButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelAction();
            }
        });
        return binding.getRoot();
    }
}
