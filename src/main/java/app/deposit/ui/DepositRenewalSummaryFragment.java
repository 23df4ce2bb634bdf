/*
 * Shows the confirmation screen after a deposit renewal order, or after cancelling one. onCreate
 * reads the renewal data and the isCancelRenewal flag from the arguments. onCreateView picks the
 * matching titles, builds detail rows for the first deposit in the data, and hands them to a
 * FinalSummaryView together with the joined disclosures. Both the header back button and the
 * summary action open the deposits screen through the deposit-and-saving action.
 * getScreenshotTargets supplies the header and the summary layout to the base fragment's
 * screenshot flow, which the summary's screenshot button starts.
 */
package app.deposit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.NativeAction;
import app.dialog.base.FibiBaseFragment;

import com.evnenix.R;
import com.evnenix.data.DepositRenewalData;
import com.evnenix.ui.deposits.DepositRenewActivity;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class DepositRenewalSummaryFragment extends FibiBaseFragment {

    public DepositRenewalData renewalData;
    public FibiHeader header;
    public FinalSummaryView summaryView;
    public boolean isCancelRenewal;

    public class OpenDepositsClickListener implements View.OnClickListener {
        @Override public void onClick(View v) {
            getActivity().startActivity(new Intent(NativeAction.ACTION_DEPOSIT_AND_SAVING.toString()));
        }
    }

    public class OpenDepositsSummaryListener implements FinalSummaryView.SummaryListener {

        @Override public void onSummaryAction() {
            getActivity().startActivity(new Intent(NativeAction.ACTION_DEPOSIT_AND_SAVING.toString()));
        }
    }

    /**
     * The header is looked up in the activity and the summary layout in this fragment's own view,
     * which is non-null only after onCreateView.
     */
    @Override public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {

        ArrayList<ScreenshotHelper.ScreenshotTarget> list = new ArrayList<>();

        View headerView = getActivity().findViewById(R.id.fibiHeader);
        ScreenshotHelper.ScreenshotTarget target = new ScreenshotHelper.ScreenshotTarget(headerView);
        list.add(target);

        View mainView = getView().findViewById(R.id.finalSummaryMainLayout);
        ScreenshotHelper.ScreenshotTarget target2 = new ScreenshotHelper.ScreenshotTarget(mainView);
        list.add(target2);

        return list;
    }

    @Override public int getFilePrefix() {
        return R.string.deposit_file_prefix;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            renewalData = arguments.getParcelable("DEPOSITS_DATA_KEY");
            // getBoolean returns false for an absent key, so a missing flag is treated as a
            // renewal, not a cancellation.
            isCancelRenewal = arguments.getBoolean("RENEWAL_TYPE_KEY");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.deposit_renewal_summary_fragment, container, false);
        getResources();
        // The cast requires the host to be a DepositRenewActivity; any other host throws
        // ClassCastException here.
        DepositRenewActivity activity = (DepositRenewActivity) getActivity();

        header = v.findViewById(R.id.fibiHeader);
        summaryView = v.findViewById(R.id.depositRenewalSummaryView);
        summaryView.setOkBackButtonText(getString(R.string.deposit_back_to_deposits));

        header.setBackButtonClickListener(new OpenDepositsClickListener());

        if (isCancelRenewal) {
            summaryView.setMainTitle(getString(R.string.deposit_cancel_renew_order_succeed));
            header.setTitle(getString(R.string.deposit_cancel_renewal));
        } else {
            summaryView.setMainTitle(getString(R.string.deposit_renew_order_succeed));
            header.setTitle(getString(R.string.deposit_renewal));
        }

        // Rows are built only when the list has a non-null first deposit, and only that first
        // deposit is used. Otherwise the summary keeps its titles but gets no details, no
        // disclosures and no action listener.
        if (renewalData != null && renewalData.getDeposits() != null && !renewalData.getDeposits().isEmpty() && renewalData.getDeposits().get(0) != null) {
            DepositRenewalData.DepositItem item = renewalData.getDeposits().get(0);

            ArrayList<DetailView.DetailItem> itemArrayList = new ArrayList<>();
            itemArrayList.add(new DetailView.DetailItem(getString(R.string.deposit_name), item.getName(), DetailView.RowType.BOLD));

            String executeDate = getString(R.string.deposit_execute_date);
            String cond = isCancelRenewal ? getString(R.string.deposit_cancel_renewal) + ":" : getString(R.string.deposit_renewal) + ":";

            String dueDateHr = item.getDueDateHeara();
            String endDate = item.getEndDate();

            // A non-empty due-date notice switches the execute-date label and replaces the end
            // date with fixed text. The notice itself is listed only for a cancellation.
            boolean isDueDateHr = dueDateHr != null && dueDateHr.length() > 0;
            if (isDueDateHr) {
                executeDate = getString(R.string.deposit_due_date_execute_date);
                endDate = getString(R.string.deposit_due_date_peraon_date_text);
            }

            itemArrayList.add(new DetailView.DetailItem(cond, item.getNumber(), DetailView.RowType.BOLD));
            itemArrayList.add(new DetailView.DetailItem(executeDate, item.getStartDate(), DetailView.RowType.HALF_BOLD));

            // A renewal always shows three rows: name, number and execute date. A cancellation
            // adds the end date, then each non-empty notice preceded by an empty spacer row, so
            // with both notices present it shows 4 + 2 + 2 = 8 rows.
            if (isCancelRenewal) {
                itemArrayList.add(new DetailView.DetailItem(getString(R.string.deposit_peraon_date), endDate, DetailView.RowType.HALF_BOLD));

                if (isDueDateHr) {
                    itemArrayList.add(new DetailView.DetailItem("", "", DetailView.RowType.REGULAR));
                    itemArrayList.add(new DetailView.DetailItem(dueDateHr, "", DetailView.RowType.REGULAR));
                }

                String hrDanach = item.getHrDanach();
                if (hrDanach != null && hrDanach.length() > 0) {
                    itemArrayList.add(new DetailView.DetailItem("", "", DetailView.RowType.REGULAR));
                    itemArrayList.add(new DetailView.DetailItem(hrDanach, "", DetailView.RowType.REGULAR));
                }
            }

            summaryView.setDetailsData(itemArrayList);
            summaryView.setCommentsAndClarifictions(renewalData.joinDisclosures());
            summaryView.setFinalSummaryListener(new OpenDepositsSummaryListener());
        }

        summaryView.getScreenshotButton().setOnClickListener(button -> onScreenshotClicked());

        return v;
    }

}
