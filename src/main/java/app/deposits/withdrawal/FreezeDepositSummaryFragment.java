/*
 * Shows the final summary of a deposit freeze. It takes the step-three result from a view model
 * requested against the hosting activity, fills a summary view with six detail rows and a legal
 * note, and supplies the header and summary layout as screenshot targets. onCreate starts
 * observing the step-three LiveData, and onCreateView inflates the binding and wires the main
 * button and the clickable cancel text. Each delivered response runs populateDetails. The main
 * button opens the activity's overview only when host is set, and the cancel link fires an intent
 * built from a navigation action.
 */
package app.deposits.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.intent.ViewUtils;
import app.account.DepositResponse;
import app.databinding2.DepositSummaryBinding;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.navigation.ScreenshotHelper;
import app.navigation.SpannableTextBuilder;
import app.dialog.base.BaseScreenshotFragment;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.freeze_deposit.FibiNewDepositsFreezeDepositActivity;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * NewDeposits freezeDeposit step confirmation screen
 */

public final class FreezeDepositSummaryFragment extends BaseScreenshotFragment {
    /**
     * SummaryListener only checks this for null before navigating, and FragmentHost declares no
     * methods, so only its presence matters.
     */
    public FragmentHost host;
    public FreezeDepositViewModel freezeDepositViewModel;
    public DepositSummaryBinding mainBinding;
    /**
     * Holds the latest step-three response; DepositDataObserver sets it before calling
     * populateDetails, which reads it without a null check.
     */
    public DepositResponse newDepositsUpdateDepositData;
    public HashMap viewCache;

    @Override
    public int getFilePrefixResId() {
        return R.string.deposit_file_prefix;
    }

    /**
     * Returns two screenshot regions in order, the activity's header first and then the summary
     * layout from this fragment's view; getActivity() and getView() must both be non-null, so call
     * this only while the view exists.
     */
    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getSummaryViews() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> sections = new ArrayList<>();
        Activity activity = getActivity();
        View header = activity.findViewById(R.id.fibiHeader);
        ScreenshotHelper.ScreenshotTarget screenshotTarget = new ScreenshotHelper.ScreenshotTarget(header);
        sections.add(screenshotTarget);
        View root = getView();
        View summaryLayout = root.findViewById(R.id.finalSummaryMainLayout);
        ScreenshotHelper.ScreenshotTarget screenshotTarget2 = new ScreenshotHelper.ScreenshotTarget(summaryLayout);
        sections.add(screenshotTarget2);
        return sections;
    }

    /**
     * Builds six rows in display order: name, expiration (always given an empty value here),
     * present value, deposit number, renew date and action date. The last three read message cast
     * to DepositResponse.DepositInfo, so the response must carry that type.
     */
    public final void populateDetails() {
        ArrayList<DetailView.DetailItem> mainList = new ArrayList<>();
        String nameTitle = getString(R.string.new_deposits_withdraw_name_title);
        String value = newDepositsUpdateDepositData.getDepositName();
        DetailView.DetailItem item1 = new DetailView.DetailItem(nameTitle, value, DetailView.RowType.HALF_BOLD);
        mainList.add(item1);
        String expirationTitle = getString(R.string.new_deposits_freeze_deposit_success_expiration);
        String value2 = "";
        DetailView.DetailItem item = new DetailView.DetailItem(expirationTitle, value2, DetailView.RowType.REGULAR);
        mainList.add(item);
        String currentValueTitle = getString(R.string.new_deposits_withdraw_current_value_title);
        // A space and a fixed currency sign are appended; for example a present value of 1500.00
        // shows as "1500.00 " followed by the sign.
        String value3 = new StringBuilder().append(newDepositsUpdateDepositData.getPresentValue()).append(" ").append("\u20aa").toString();
        DetailView.DetailItem item2 = new DetailView.DetailItem(currentValueTitle, value3, DetailView.RowType.HALF_BOLD);
        mainList.add(item2);
        String numOfDepositsTitle = getString(R.string.new_deposits_freeze_deposit_num_of_deposits);
        String value4 = String.valueOf(AmountFormatter.format(((DepositResponse.DepositInfo) newDepositsUpdateDepositData.message).depositNumber));
        DetailView.DetailItem item3 = new DetailView.DetailItem(numOfDepositsTitle, value4, DetailView.RowType.HALF_BOLD);
        mainList.add(item3);
        String renewDateTitle = getString(R.string.new_deposits_freeze_deposit_date_renew);
        String value5 = ((DepositResponse.DepositInfo) newDepositsUpdateDepositData.message).renewDepositDate;
        DetailView.DetailItem item4 = new DetailView.DetailItem(renewDateTitle, value5, DetailView.RowType.HALF_BOLD);
        mainList.add(item4);
        String actionDateTitle = getString(R.string.new_deposits_withdraw_action_date);
        String value6 = ((DepositResponse.DepositInfo) newDepositsUpdateDepositData.message).depositActionDate;
        DetailView.DetailItem item5 = new DetailView.DetailItem(actionDateTitle, value6, DetailView.RowType.HALF_BOLD);
        mainList.add(item5);
        // The rows are handed over only once the whole list is built; the legal note is set
        // afterwards as a separate comments block.
        mainBinding.summaryView.setDetailsData(mainList);
        String comments = getString(R.string.new_deposits_suspension_renew_deposit_legal_note);
        mainBinding.summaryView.setCommentsAndClarifictions(comments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself; the
        // cast requires this layout to generate DepositSummaryBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_summary_layout, container, false);
        this.mainBinding = (DepositSummaryBinding) viewDataBinding;
        String title = getString(R.string.new_deposits_freeze_deposit_success_title);
        mainBinding.summaryView.setMainTitle(title);
        String okBackText = getString(R.string.new_deposits_withdraw_leave_title);
        mainBinding.summaryView.setOkBackButtonText(okBackText);
        // Presses on the summary view's main button are routed to SummaryListener.
        SummaryListener summaryListener = new SummaryListener();
        mainBinding.summaryView.setFinalSummaryListener(summaryListener);
        String cancelText = getString(R.string.new_deposits_withdraw_edit_cancel_to_go);
        CancelClickListener cancelClickListener = new CancelClickListener();
        // Turns the cancel text into a clickable span whose clicks reach CancelClickListener; the
        // span text is then placed on titleView.
        SpannableTextBuilder builder = new SpannableTextBuilder(cancelText, cancelClickListener);
        ViewUtils.resetAndSetOption(builder, 0);
        TextView textView = mainBinding.titleView;
        textView.setText(builder.text);
        // makes the clickable span in the cancel text react to touches
        ViewUtils.setLinkableText(mainBinding.titleView, "mainBinding.editCancel");
        return mainBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // After the base class tears down the view, viewCache is emptied if it was ever created.
        super.onDestroyView();
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Takes no arguments because all data arrives through the view model.
     */
    public static final FreezeDepositSummaryFragment newInstance() {
        return new FreezeDepositSummaryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // The view model is requested with the hosting activity rather than with this fragment.
        this.freezeDepositViewModel = (FreezeDepositViewModel) ViewUtils.getViewModelWithKey(activity, FreezeDepositViewModel.class, "ViewModelProviders.of(ac\u2026sitViewModel::class.java)");
        // LiveData delivers only once this fragment is at least started, which comes after
        // onCreateView, so mainBinding is already set when populateDetails runs.
        freezeDepositViewModel.restoreStep3Data(savedInstanceState).observe(this, new DepositDataObserver());
    }

    /**
     * Stores each delivered response and redraws the rows; every delivery rebuilds the whole list
     * from scratch.
     */
    public final class DepositDataObserver implements Observer<DepositResponse> {
        @Override
        public void onChanged(DepositResponse t) {
            FreezeDepositSummaryFragment fragment = FreezeDepositSummaryFragment.this;
            fragment.newDepositsUpdateDepositData = t;
            FreezeDepositSummaryFragment.this.populateDetails();
        }
    }

    public final class SummaryListener implements FinalSummaryView.SummaryListener {

        SummaryListener() {
            super();
        }

        @Override
        public void onSummaryAction() {
            // Navigation happens only when host is non-null, and the cast requires the hosting
            // activity to be the freeze-deposit activity.
            FragmentHost callbacks = host;
            if (callbacks != null) {
                FibiNewDepositsFreezeDepositActivity.openOverview((FibiNewDepositsFreezeDepositActivity) getActivity());
            }
        }
    }

    public final class CancelClickListener implements SpannableTextBuilder.OnSpanClickListener {

        CancelClickListener() {
            super();
        }

        @Override
        public void onSpanClick(View v, int selection) {
            // The intent carries only an action taken from the enum's string form, so the system
            // picks the handling screen; startActivity throws ActivityNotFoundException if nothing
            // matches.
            Intent intent = new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString());
            startActivity(intent, null);
        }
    }

    /**
     * Has no methods; SummaryListener uses it only as a null check on host.
     */
    public interface FragmentHost {
    }
}
