package app.deposits.station.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.AccountResponse;
import app.databinding2.DepositSummaryBinding;
import app.navigation.NativeAction;
import app.navigation.ScreenshotHelper;
import app.navigation.SpannableTextBuilder;
import app.dialog.base.BaseScreenshotFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.withdrawal_station.FibiNewDepositsWithdrawalStationActivity;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.ArrayList;

/**
 * Final summary fragment of the withdrawal station flow (step 3).
 * It observes the step 3 data and fills the summary view with it.
 */
public final class StationSummaryFragment extends BaseScreenshotFragment {
    /**
     * Marker type for the summary listener. When the summary action fires, the holder is cast to
     * the station activity's FragmentListener, so anything stored here must implement that.
     */
    public interface StationSummaryListener {
    }

    private DepositSummaryBinding binding;
    //View inflated for help web link
    private View regularView;
    /**
     * Obtained from the activity's scope, so every fragment of the withdrawal flow shares the same
     * instance and its step data.
     */
    private StationWithdrawalViewModel viewModel;
    @Nullable
    private StationSummaryListener summaryListener;
    /**
     * Assigned only by StationDataObserver. populateSummary reads it, so the summary can be built
     * only after the first step 3 emission.
     */
    @NonNull
    private AccountResponse withdrawalData;

    public static StationSummaryFragment newInstance() {
        return new StationSummaryFragment();
    }

    /**
     * Requires the fragment to be attached and its view created, because both getActivity() and
     * getView() are dereferenced. The header comes from the activity, the summary body from this
     * fragment.
     */
    @NonNull
    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> list = new ArrayList<>();
        Activity activity = getActivity();
        View header = activity.findViewById(R.id.fibiHeader);
        list.add(new ScreenshotHelper.ScreenshotTarget(header));

        View summaryLayout = getView().findViewById(R.id.finalSummaryMainLayout);
        list.add(new ScreenshotHelper.ScreenshotTarget(summaryLayout));
        return list;
    }

    /**
     * The observer is bound to the fragment lifecycle, not the view lifecycle. LiveData delivers
     * only once the fragment is STARTED, which is after onCreateView, so binding is set when
     * populateSummary runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        /* Initialize Provider of Shared ViewModel */
        viewModel = (StationWithdrawalViewModel) ViewUtils.getViewModelWithKey(activity, StationWithdrawalViewModel.class,
                                                  "ViewModelProviders.of(ac…ionViewModel::class.java)");
        /* Observe the step 3 data, restored from the saved state when present */
        viewModel.restoreStep3(savedInstanceState).observe(this, new StationDataObserver());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_summary_layout,
                                                                  container, false);
        binding = (DepositSummaryBinding) viewDataBinding;
        //regular summary text view.
        regularView = inflater.inflate(R.layout.detail_view_regular_text, null);
        //Setting up the underlined help link.
        TextView regularText = regularView.findViewById(R.id.text);
        String regularTextToLink = getString(R.string.new_deposits_withdraw_helpsys_link);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(regularTextToLink);
        // The underline spans the whole string, from 0 to its length.
        stringBuilder.setSpan(new UnderlineSpan(), 0, regularTextToLink.length(), 0);
        regularText.setMovementMethod(new LinkMovementMethod());
        regularText.setText(stringBuilder);
        // No ClickableSpan is set, so the tap is handled by the view's click listener, which opens
        // the help web view.
        regularText.setOnClickListener(new HelpLinkClickListener(this));
        //Setting titles.
        binding.summaryView.setMainTitle(getString(R.string.new_deposits_withdraw_success_title));
        binding.summaryView.setOkBackButtonText(getString(R.string.new_deposits_withdraw_leave_title));

        binding.summaryView.setFinalSummaryListener(new FinalSummaryListener());
        // Screenshot clicks go to this fragment's own onClick handling.
        binding.summaryView.getScreenshotButton().setOnClickListener(this);
        SpannableTextBuilder spannableTextBuilder =
                new SpannableTextBuilder(getString(R.string.new_deposits_withdraw_edit_cancel_to_go),
                                         new CancelOrdersClickListener());
        ViewUtils.resetAndSetOption(spannableTextBuilder, 0);
        //Setting up link for cancellation of orders.
        TextView editCancel = binding.titleView;
        editCancel.setText(spannableTextBuilder.text);
        ViewUtils.setLinkableText(binding.titleView, "mainBinding.editCancel");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getTitleResource() {
        return R.string.deposit_file_prefix;
    }


    /**
     * Rebuilds every row from withdrawalData on each emission. All row values come from the step 3
     * response's AccountInfo. Precondition: withdrawalData and binding are both set.
     */
    public final void populateSummary() {
        /*
         * Builds the rows of the final summary page as a list and hands them,
         * together with the help link view, to the FinalSummaryView.
         */
        ArrayList<DetailView.DetailItem> list = new ArrayList<>();
        //Populate & add name for the station.
        String withdrawalNickNameTitle = getString(R.string.new_deposits_withdraw_name_title);
        String withdrawalNickName = ((AccountResponse.AccountInfo) withdrawalData.message).depositNickName3;
        list.add(new DetailView.DetailItem(withdrawalNickNameTitle, withdrawalNickName, DetailView.RowType.HALF_BOLD));
        //Populate & add current value of the station.
        String currentValueTitle = getString(R.string.new_deposits_withdraw_current_value_title);
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the value, a space and the shekel sign into one display string.
        String currentValue = ViewUtils.appendThreeStrings(stringBuilder,
                                                 ((AccountResponse.AccountInfo) withdrawalData.message).stationValue3, " ", "₪");
        list.add(new DetailView.DetailItem(currentValueTitle, currentValue, DetailView.RowType.HALF_BOLD));
        //Populate & add station value(Amount withdrawn)
        String stationValueTitle = getString(R.string.new_deposits_withdraw_station_value);
        String stationValue = ViewUtils.appendThreeStrings(new StringBuilder(), ((AccountResponse.AccountInfo) withdrawalData.message).fsSchText3,
                                                           " ", "₪");
        list.add(new DetailView.DetailItem(stationValueTitle, stationValue, DetailView.RowType.HALF_BOLD));
        //Populate & add final date of the station.
        String dateFinalTitle = getString(R.string.new_deposits_withdraw_date_final);
        String stationDate = ((AccountResponse.AccountInfo) withdrawalData.message).stationDate3;
        list.add(new DetailView.DetailItem(dateFinalTitle, stationDate, DetailView.RowType.HALF_BOLD));
        //Populate & add the date comment.
        String dateCommentTitle = getString(R.string.new_deposits_withdrawal_station_date_comment);
        // The comment row has a blank value. It is followed by a row with an empty title that acts
        // as a spacer before the action date.
        list.add(new DetailView.DetailItem(dateCommentTitle, " ", DetailView.RowType.REGULAR));
        list.add(new DetailView.DetailItem("", " ", DetailView.RowType.REGULAR));

        //Action date
        String newDepositResDateFormat = getString(R.string.new_deposits_withdraw_date_format,
                                                   ((AccountResponse.AccountInfo) withdrawalData.message).ddDate3,
                                                   ((AccountResponse.AccountInfo) withdrawalData.message).mmDate3,
                                                   ((AccountResponse.AccountInfo) withdrawalData.message).yyyyDate3);
        String newDepositCurrentResDateTitle = getString(R.string.new_deposits_withdraw_action_date);
        list.add(new DetailView.DetailItem(newDepositCurrentResDateTitle, newDepositResDateFormat, DetailView.RowType.HALF_BOLD));

        /* Adding Help Link as additional view.*/
        binding.summaryView.addAdditionalView(regularView);
        // Passing null leaves the comments and clarifications section with no content.
        binding.summaryView.setCommentsAndClarifictions(null);
        //Listing populated data objects to the final summary view.
        binding.summaryView.setDetailsData(list);
    }

    /* Opens the help page in the in-app web view. */
    public final void launchHelpWebView() {

        Intent intent = new Intent(getActivity(), FibiWebViewActivity.class);
        // The page title reuses the link's own text, so the screen header matches what the user
        // tapped.
        intent.putExtra("URL", this.getString(
                R.string.fibi_new_deposits_withdrawal_station_link));
        intent.putExtra("TITLE", this.getString(
                R.string.new_deposits_withdraw_helpsys_link));
        this.startActivity(intent);
    }

    /**
     * Opens the cancel orders screen when the link is clicked.
     */
    public final class CancelOrdersClickListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View view, int position) {
            // Implicit intent: it starts whatever activity declares the cancel-orders action. No
            // options bundle is passed.
            startActivity(new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString()), null);
        }

    }

    /**
     * This class observes LiveData for changes and updates the UI when changes are detected
     */
    public final class StationDataObserver implements Observer {
        @Override
        public void onChanged(Object object) {
            // Raw Observer, so the value is cast. The LiveData returned by restoreStep3 only holds
            // AccountResponse.
            withdrawalData = (AccountResponse) object;
            populateSummary();
        }
    }


    /**
     * Receives the summary view's action and forwards it to the hosting activity.
     */
    public final class FinalSummaryListener implements FinalSummaryView.SummaryListener {
        @Override
        public void onSummaryAction() {
            // The field is copied to a local first, so the null check uses one reference.
            StationSummaryListener listener = summaryListener;
            if (listener != null) {
                // Throws ClassCastException if the host is not the withdrawal station activity.
                FibiNewDepositsWithdrawalStationActivity.navigateBackToOverview((FibiNewDepositsWithdrawalStationActivity) getActivity());
            }

        }

    }

    public void setSummaryListener(StationSummaryListener summaryListener) {
        this.summaryListener = summaryListener;
    }
}
