/*
 * Final summary screen of the flexible depositing flow, shown after the terms step. onCreateView
 * inflates the summary layout, sets the titles and the leave button text, and wires a summary
 * listener. It also wires the screenshot button and a link that starts the order cancellation
 * action, then fills a fixed list of detail rows. getScreenshotTargets supplies the views to
 * capture: the activity header and the summary body. WithdrawalContinueClickListener assigns
 * callback before the fragment is shown.
 */
package app.deposit.flexible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;
import app.databinding2.DepositSummaryBinding;
import app.dialog.base.FibiBaseFragment;
import app.navigation.NativeAction;
import app.navigation.ScreenshotHelper;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.flexible_depositing.FibiNewDepositsFlexibleDepositingActivity;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.HashMap;

public final class DepositSummaryFragment extends FibiBaseFragment {

    /**
     * Marker interface with no methods; in this flow it holds the activity's FragmentCallbacks.
     */
    public interface SummaryCallback {
    }

    /**
     * Cleared in onDestroyView when present; nothing in this class puts entries into it.
     */
    public HashMap viewCache;
    /**
     * Set in onCreateView and not reset in onDestroyView, so it is null only before the first
     * inflation.
     */
    public DepositSummaryBinding binding;
    public SummaryCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_summary_layout,
                container, false);
        // The cast requires the generated binding for this layout to be DepositSummaryBinding.
        this.binding = (DepositSummaryBinding)binding;

        this.binding.summaryView.setMainTitle(getString(R.string.new_deposits_depositing_success_title));

        this.binding.summaryView.setOkBackButtonText(getString(R.string.new_deposits_withdraw_leave_title));

        this.binding.summaryView.setFinalSummaryListener(new FinalSummaryListener());

        FinalSummaryView summaryView = this.binding.summaryView;
        // The fragment itself is the listener, through the click handling it inherits from its
        // base class.
        summaryView.getScreenshotButton().setOnClickListener(this);
        // Link text that opens the order cancellation screen.
        SpannableTextBuilder editText = new SpannableTextBuilder(getString(R.string.new_deposits_withdraw_edit_cancel_to_go), new CancelClickListener());
        ViewUtils.resetAndSetOption(editText, 0);

        TextView editCancel = this.binding.titleView;
        editCancel.setText(editText.text);

        editCancel = this.binding.titleView;
        // Without LinkMovementMethod the clickable span gets no touch events, so
        // CancelClickListener would never run.
        editCancel.setMovementMethod(LinkMovementMethod.getInstance());
        // Eleven rows in display order, each with a resource label, fixed value text and HALF_BOLD
        // style; WithdrawalStepTwoFragment shows the same rows before confirmation.
        ArrayList<DetailView.DetailItem> detailsItems  = new ArrayList<>();
        detailsItems.add(new DetailView.DetailItem(getString(R.string.new_deposits_depositing_transaction_reason),"דירה", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.new_deposits_depositing_amount_title),"30,000 ₪", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.new_deposits_flex_depositing_one_time_amount),"0 ₪", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.new_deposits_flex_depositing_target),"15,000 ₪", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.new_deposits_flex_depositing_monthly_date),"ה-20 בכל חודש (החל מה-20.05.2019)", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_repayment_date),"20.5.2029", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.new_deposits_depositing_transaction_next_exit_date),"20.5.2019", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_interest_rate),"P-1.170%", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.new_deposits_flex_depositing_date),"20.5.2019", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.new_deposits_withdraw_before_balance),"150,884.32 ₪", DetailView.RowType.HALF_BOLD));
        detailsItems.add(new DetailView.DetailItem(getString(R.string.new_deposits_add_amount_withdrawal_balance_before),"170,884.32 ₪", DetailView.RowType.HALF_BOLD));

        summaryView = this.binding.summaryView;
        summaryView.setDetailsData(detailsItems);

        summaryView = this.binding.summaryView;
        summaryView.setCommentsTitle(getString(R.string.new_deposits_depositing_transaction_terms_title));
        ViewDataBinding rootBinding = this.binding;
        return rootBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        HashMap hashMap = this.viewCache;
        if(hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The arguments bundle is empty because all content is set in onCreateView; no parameters pass
     * through arguments.
     */
    public static final DepositSummaryFragment newInstance() {
        Bundle args = new Bundle();
        DepositSummaryFragment fragment = new DepositSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleRes() {
        // String resource used as this screen's title by the base fragment.
        return R.string.deposit_file_prefix;
    }

    // Views captured in the screenshot: the activity header and the summary body.
    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> targets = new ArrayList<>();
        // getActivity and getView are used without null checks, so call this only while the
        // fragment is attached and its view exists.
        Activity activity = getActivity();

        // The header belongs to the activity layout, not the fragment view, so it is found through
        // the activity.
        View header = activity.findViewById(R.id.fibiHeader);
        targets.add(new ScreenshotHelper.ScreenshotTarget(header));
        View rootView = getView();

        View summaryLayout = rootView.findViewById(R.id.finalSummaryMainLayout);
        targets.add(new ScreenshotHelper.ScreenshotTarget(summaryLayout));
        return targets;
    }

    public final class CancelClickListener implements SpannableTextBuilder.OnSpanClickListener {

        @Override
        public void onSpanClick(View widget, int tag) {
            // An implicit intent whose action string is the NativeAction name; the system resolves
            // the target, and startActivity throws ActivityNotFoundException if nothing matches.
            Intent intent = new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString());

            DepositSummaryFragment.this.startActivity(intent, null);
        }

    }

    /**
     * Receives the summary view's action event, which setFinalSummaryListener wires up in
     * onCreateView.
     */
    public final class FinalSummaryListener implements FinalSummaryView.SummaryListener {

        // The activity's callback takes no action for this event.
        @Override
        public void onSummaryAction() {
            DepositSummaryFragment.SummaryCallback localCallback = DepositSummaryFragment.this.callback;
            if(localCallback  != null) {
                FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks fragmentCallbacks = (FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks) localCallback;
            }
        }

    }
}
