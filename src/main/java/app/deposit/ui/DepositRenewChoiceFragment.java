package app.deposit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.request.DepositRenewalRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositRenewalData;
import com.evnenix.data.DepositsData;
import com.evnenix.ui.deposits.DepositRenewActivity;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;

/**
 * The first step of the renewal flow: the deposit and the order (renewal, or its cancellation when
 * renewalType is true). Continuing sends the order; on success the activity shows the summary.
 */
public class DepositRenewChoiceFragment extends PermissionFragment {

    public DepositsData.MessageEntity.DepositItemEntity depositItem;
    public boolean renewalType;
    public FibiHeader header;
    public DetailView detailView;
    public FibiFontButton okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            depositItem = arguments.getParcelable("DEPOSITS_DATA_KEY");
            renewalType = arguments.getBoolean("RENEWAL_TYPE_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_renew_choice_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.fibiHeader);
        detailView = view.findViewById(R.id.depositRenewChoiceDetailView);
        okButton = view.findViewById(R.id.depositRenewChoiceOkButton);

        header.setTitle(getString(renewalType ? R.string.deposit_cancel_renewal : R.string.deposit_renewal));
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        if (depositItem != null) {
            items.add(new DetailView.DetailItem(getString(R.string.deposit_name), depositItem.getKinuyPikNis(), DetailView.RowType.BOLD));
            items.add(new DetailView.DetailItem(getString(R.string.deposit_peraon_date), depositItem.getTrPeraonNis(), DetailView.RowType.HALF_BOLD));
        }
        detailView.setData(items);
        okButton.setOnClickListener(v -> sendRenewal());
    }

    /**
     * The deposit goes under the number key the deposit details request uses. The key of the order
     * code is named nowhere; the plainest reading is the action key ("IN-PEULA") with the
     * RenewalType's wire code.
     */
    public final void sendRenewal() {
        DepositRenewalRequest.RenewalType type = renewalType ? DepositRenewalRequest.RenewalType.CANCEL_RENEWAL : DepositRenewalRequest.RenewalType.RENEW;
        DepositRenewalRequest request = new DepositRenewalRequest(new RenewalCallback());
        request.getParams().values.put("IN-MISPAR-PIKADON", depositItem.getPikNisNo());
        request.getParams().values.put("IN-PEULA", type.getValue());
        header.setProgressBarVisibility(true);
        okButton.setEnabled(false);
        FibiApplication.instance.getSession().enqueue(request);
    }

    class RenewalCallback implements DepositRenewalRequest.DepositRenewalListener {

        @Override
        public void onSuccess(final DepositRenewalData data) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                FibiApplication.instance.setNeedsRefresh(true);
                ((DepositRenewActivity) getActivity()).showSummary(renewalType, data);
            });
        }

        @Override
        public void onError(final NetworkResult result) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                okButton.setEnabled(true);
                header.setErrorMessage(result);
            });
        }
    }
}
