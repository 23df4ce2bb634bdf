/*
 * On first creation, takes the loan item at the position given in the arguments from the shared
 * statuses view model, and asks its own view model to load that item's cancel data. After
 * recreation it restores the data from saved state instead. Observers fill the three text fields
 * and clear the host's loading indicator. The back button reloads the statuses data and pops this
 * screen.
 */
package calbetix.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.ErrorListener;
import app.network.result.NetworkResult;
import app.core.ui.dialog.base.BaseScreenFragment;
import app.loans.branchstatuses.CalbeTixStatusesViewModel;

import androidx.lifecycle.Observer;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.loans.CalbeTixStatusesItemData;
import com.evnenix.data.loans.CancelCalbeTixData;
import com.evnenix.ui.loans.loans_request.branch_loan.BranchLoansStatusesActivity;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Shows the details of a cancelled branch loan request. Data comes from CalbeTixCancelViewModel;
 * loading state and errors go to the host.
 */
public class CalbeTixCancelFragment extends BaseScreenFragment {

    /**
     * The host is set directly on the instance, not in the arguments. A fragment recreated by the
     * system therefore starts with a null host, and the null checks below then skip the loading,
     * error and back handling.
     */
    public static CalbeTixCancelFragment newInstance(CalbeTixHost host, int loanItemPosition) {
        Bundle args = new Bundle();
        args.putInt(ARGS_LOAN_ITEM_POSITION, loanItemPosition);
        CalbeTixCancelFragment fragment = new CalbeTixCancelFragment();
        fragment.host = host;
        fragment.setArguments(args);
        return fragment;
    }


    public interface CalbeTixHost extends ErrorListener {

    }


    /**
     * Arguments key for the item's index in the statuses list.
     */
    public static final String ARGS_LOAN_ITEM_POSITION = "LOAN_ITEM_POSITION";

    public FibiFontTextView amountText, loanTypeText, loanPurposeText;
    public FibiFontButton backButton;
    public ScreenshotButton2 screenshotButton;

    /**
     * Obtained with this fragment as scope, so it survives configuration changes of this fragment.
     */
    public CalbeTixCancelViewModel viewModel;
    @Nullable
    public CalbeTixHost host;


    @Override
    public int getTitleResId() {
        return R.string.loan_file_prefix;
    }

    @Override
    public int getScreenshotContainerId() {
        // android.R.id.content is the activity's content root, so it serves as the screenshot
        // container rather than this fragment's own view.
        return android.R.id.content;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(CalbeTixCancelViewModel.class);
        // Holds the list that the position argument indexes into. It is read only on first
        // creation.
        CalbeTixStatusesViewModel statusesViewModel = (CalbeTixStatusesViewModel) ViewUtils.getViewModel(this, CalbeTixStatusesViewModel.class);

        LiveData<CancelCalbeTixData> liveData;
        DataObserver observer;
        // A non-null savedInstanceState means recreation. The data comes back from the bundle
        // written in onSaveInstanceState, and no request is sent.
        if (savedInstanceState != null) {
            liveData = viewModel.restoreCancelData(savedInstanceState);
            observer = new DataObserver();
        } else {
            Bundle args = getArguments();
            int loanItemPosition = args.getInt(ARGS_LOAN_ITEM_POSITION);
            // The position must index an existing item in the statuses list.
            CalbeTixStatusesItemData item = statusesViewModel.getItems().get(loanItemPosition);
            liveData = viewModel.loadCancelData(item);
            observer = new DataObserver();
        }
        // With this fragment as owner, LiveData delivers only once the fragment is started, which
        // is after onCreateView has set the views that bindData writes to.
        liveData.observe(this, observer);
        // Network results published by the view model are passed to the host as errors.
        viewModel.getResultLiveData().observe(this, new ErrorObserver());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up again on each view creation. bindData writes to these fields.
        View v = inflater.inflate(R.layout.branch_loan_statuses_cancelled_successfully, container, false);

        loanTypeText = (FibiFontTextView) v.findViewById(R.id.calbeTixStatuses_cancelSuccessfullyFrag_loanTypeTV);
        loanPurposeText = (FibiFontTextView) v.findViewById(R.id.calbeTixStatuses_cancelSuccessfullyFrag_loanPurposeTV);
        amountText = (FibiFontTextView) v.findViewById(R.id.calbeTixStatuses_cancelSuccessfullyFrag_amountRequestedTV);
        screenshotButton = (ScreenshotButton2) v.findViewById(R.id.obvaRo_CancelFrag_ScreenshotBtn);
        backButton = (FibiFontButton) v.findViewById(R.id.obvaRo_CancelFrag_BackToListBtn);

        backButton.setOnClickListener(new BackClickListener());
        // The fragment itself is the click listener, so a screenshot tap goes to its inherited
        // onClick.
        screenshotButton.setOnClickListener(this);

        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the loaded data so that onCreate can restore it without a request. If loading has
        // not finished, null is stored, and the restored screen then stays empty.
        viewModel.saveCancelData(outState);
    }


    @Override
    public void showScreenshotButton() {
        screenshotButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScreenshotButton() {
        screenshotButton.setVisibility(View.GONE);
    }


    private class ErrorObserver implements Observer<NetworkResult> {

        @Override
        public void onChanged(NetworkResult result) {
            // Loading is cleared before the error is shown. Without a host, the result is dropped.
            if (host != null) {
                host.indicateLoading(false);
                host.showFibiError(result);
            }
        }
    }

    private class DataObserver implements Observer<CancelCalbeTixData> {

        @Override
        public void onChanged(@Nullable CancelCalbeTixData data) {
            // A null value, such as one restored before loading finished, binds nothing but still
            // ends the loading indicator.
            bindData(CalbeTixCancelFragment.this, data);

            if (host != null) {
                host.indicateLoading(false);
            }
        }
    }

    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (host != null) {
                // The host must also be a StatusesActionListener, because the cast is needed to
                // reach its activity.
                BranchLoansStatusesActivity.StatusesActionListener actionListener = (BranchLoansStatusesActivity.StatusesActionListener) host;
                // Reloads the activity's statuses data before this screen is popped off the back
                // stack.
                BranchLoansStatusesActivity.getViewModel(actionListener.activity).reload();
                actionListener.activity.getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Takes the fragment explicitly and returns early on null, so the views keep their inflated
     * text.
     */
    public static void bindData(CalbeTixCancelFragment that, @Nullable CancelCalbeTixData data) {
        if (data == null) {
            return;
        }
        that.loanPurposeText.setText(data.getLoanGoal());
        that.loanTypeText.setText(data.getRequestType());
        // Appends a right-to-left mark, a space and the shekel sign. For example, 5000 displays as
        // "5000", then the mark, then " ₪".
        that.amountText.setText(data.getRequestedAmount() + "\u200F \u20AA");
    }
}
