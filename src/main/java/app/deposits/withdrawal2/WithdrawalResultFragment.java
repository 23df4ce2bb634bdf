package app.deposits.withdrawal2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.NativeAction;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.DepositWithdrawalData;
import com.evnenix.data.DepositsData;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;

/**
 * Confirmation shown after a withdrawal order, in the form of the renewal summary; its actions go
 * back to the deposits screen.
 */
public class WithdrawalResultFragment extends PermissionFragment {

    public DepositsData.MessageEntity.DepositItemEntity depositData;
    public DepositWithdrawalData withdrawalData;
    public FibiHeader header;
    public FinalSummaryView summaryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_withdrawal_result_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.fibiHeader);
        summaryView = view.findViewById(R.id.depositWithdrawalResultSummaryView);
        summaryView.setOkBackButtonText(getString(R.string.deposit_back_to_deposits));
        summaryView.setMainTitle(getString(R.string.deposit_withdraw_order_succeed));
        header.setBackButtonClickListener(v -> openDeposits());

        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        items.add(new DetailView.DetailItem(getString(R.string.deposit_withdraw_details_deposit_name), depositData.getKinuyPikNis(), DetailView.RowType.BOLD));
        if (!withdrawalData.getAmount().isEmpty())
            items.add(new DetailView.DetailItem(getString(R.string.deposit_withdraw_details_withdrawal_amount), withdrawalData.getAmount(), DetailView.RowType.HALF_BOLD));
        items.add(new DetailView.DetailItem(getString(R.string.deposit_withdraw_details_action_date), withdrawalData.getActionDate(), DetailView.RowType.HALF_BOLD));
        summaryView.setDetailsData(items);
        if (!withdrawalData.getDisclosures().isEmpty())
            summaryView.setCommentsAndClarifictions(String.join("\n", withdrawalData.getDisclosures()));
        summaryView.setFinalSummaryListener(() -> openDeposits());
    }

    public final void openDeposits() {
        getActivity().startActivity(new Intent(NativeAction.ACTION_DEPOSIT_AND_SAVING.toString()));
    }
}
