/*
 * Shows the second withdrawal step, built from station data that the view model supplies. onCreate
 * gets the StationWithdrawalViewModel from the host activity, has it restore step 2 from the saved
 * state, and observes the resulting LiveData. Each emission is stored in withdrawalData, and then
 * the styled title and the detail rows are rebuilt from it. onCreateView inflates mainBinding and
 * wires the proceed button to ProceedClickListener. LiveData only delivers to a STARTED owner, so
 * emissions arrive after onCreateView has set mainBinding. The underlined help link opens a web
 * view activity through HelpLinkClickListener.
 */
package app.deposits.station.summary;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.databinding2.FormStepBinding;
import app.account.AccountResponse;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class NewDepositsWithdrawalStepTwoFragment extends PermissionFragment {
    public HashMap viewCache;
    /**
     * Holds the latest emission. buildMainTitle and populateDetails cast its message to
     * AccountResponse.AccountInfo, so they need at least one emission first.
     */
    public AccountResponse withdrawalData;
    public FormStepBinding mainBinding;
    public StationWithdrawalViewModel withdrawalStationViewModel;
    /**
     * ProceedClickListener reads this, and while it is null the proceed button does nothing.
     */
    public StationActivityCallbacks stationListener;


    public interface StationActivityCallbacks {
    }

    /**
     * Formats the title with depositNickName2, then asks the builder for the range of that same
     * nickname inside the formatted text. Only that range gets the 24 size dimension, the
     * reforma_medium string resource and the yellow colour; the rest of the title keeps the view's
     * default style.
     */
    public final SpannableTextBuilder buildMainTitle() {
        String mainTitle = getString(R.string.new_deposits_withdraw_station_main_title, ((AccountResponse.AccountInfo)withdrawalData.message).depositNickName2);

        SpannableTextBuilder textBuilder = new SpannableTextBuilder(mainTitle);

        SpannableTextBuilder.SpanRange spanRange = textBuilder.findRange(((AccountResponse.AccountInfo)withdrawalData.message).depositNickName2);

        // requireNonNull makes a null result fail here with a NullPointerException instead of
        // later inside addStringRes.
        FragmentActivity activity = Objects.requireNonNull(ViewUtils.bindResourceToActivity(this, spanRange, R.dimen.font_size_24));
        spanRange.addStringRes(activity, R.string.reforma_medium);
        spanRange.addColor(getResources().getColor(R.color.gto_yellow_line));

        return textBuilder;
    }

    /**
     * The rows show in the order they are added, each amount with a space and the shekel sign
     * after it. The list is handed to mainBinding.bottom in one setData call.
     */
    public final void populateDetails() {
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();

        String currentAssetsTitle = getString(R.string.new_deposits_withdraw_current_value_title);
        String currentAssetsValue = ViewUtils.appendThreeStrings(new StringBuilder(), ((AccountResponse.AccountInfo)withdrawalData.message).stationValue2, " ", "\u20aa");
        items.add(new DetailView.DetailItem(currentAssetsTitle, currentAssetsValue, DetailView.RowType.HALF_BOLD));

        String stationValueTitle = getString(R.string.new_deposits_withdraw_station_value);
        String stationValueValue = ViewUtils.appendThreeStrings(new StringBuilder(), ((AccountResponse.AccountInfo)withdrawalData.message).fsSchText2, " ", "\u20aa");
        items.add(new DetailView.DetailItem(stationValueTitle, stationValueValue, DetailView.RowType.HALF_BOLD));

        String dateTitle = getString(R.string.new_deposits_withdraw_date);
        String dateValue = ((AccountResponse.AccountInfo)withdrawalData.message).stationDate2;
        items.add(new DetailView.DetailItem(dateTitle, dateValue, DetailView.RowType.HALF_BOLD));

        String datePropertiesText = getString(R.string.new_deposits_withdrawal_station_date_comment);
        // This note row and the empty-titled row after it are REGULAR rows with a single space as
        // their value.
        items.add(new DetailView.DetailItem(datePropertiesText, " ", DetailView.RowType.REGULAR));
        items.add(new DetailView.DetailItem("", " ", DetailView.RowType.REGULAR));

        // Each date part must be non-null, so a missing day, month or year throws rather than
        // being formatted as text.
        String processedSetDate = getString(R.string.new_deposits_withdraw_date_format, Objects.requireNonNull(((AccountResponse.AccountInfo)withdrawalData.message).ddDate2), Objects.requireNonNull(((AccountResponse.AccountInfo)withdrawalData.message).mmDate2), Objects.requireNonNull(((AccountResponse.AccountInfo)withdrawalData.message).yyyyDate2));
        items.add(new DetailView.DetailItem(getString(R.string.new_deposits_withdraw_action_date), processedSetDate, DetailView.RowType.HALF_BOLD));

        String beforeBalanceTitle = getString(R.string.new_deposits_withdraw_before_balance);
        String balanceValue = ViewUtils.appendThreeStrings(new StringBuilder(), ((AccountResponse.AccountInfo)withdrawalData.message).accountBalanceSum, " ", "\u20aa");
        items.add(new DetailView.DetailItem(beforeBalanceTitle, balanceValue, DetailView.RowType.HALF_BOLD));

        String afterBalanceTitle = getString(R.string.white_credit_activation_detail_balance);
        // For example, a getWithdrawnSum() of 500 becomes "500 ₪".
        String afterWithdrawalValue = new StringBuilder().
                append(this.withdrawalData.getWithdrawnSum()).
                append(" ").
                append("\u20aa").toString();

        items.add(new DetailView.DetailItem(afterBalanceTitle, afterWithdrawalValue, DetailView.RowType.HALF_BOLD));

        mainBinding.bottom.setData(items);

        mainBinding.withdrawalCommentsAndClarificationsView.setVisibility(View.GONE);

        String link = getString(R.string.new_deposits_withdraw_helpsys_link);
        SpannableStringBuilder ssb = new SpannableStringBuilder(link);
        // The underline spans the whole link text, from 0 to its length.
        ssb.setSpan(new UnderlineSpan(), 0 , link.length(), 0);

        mainBinding.link.setMovementMethod(new LinkMovementMethod());
        mainBinding.link.setText(ssb);
        mainBinding.link.setVisibility(View.VISIBLE);
        // The tap goes through HelpLinkClickListener, which calls openWebViewActivity.
        mainBinding.link.setOnClickListener(new HelpLinkClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_two_layout, container, false);
        mainBinding.permissionButton.setOnClickListener(new ProceedClickListener(this));

        return mainBinding.getRoot();
    }

    /**
     * Runs on each step 2 emission and updates the fragment's state and views in place.
     */
    public final class ViewModelObserver implements Observer<AccountResponse> {
        @Override
        public void onChanged(@Nullable AccountResponse accountResponse) {
            // A null emission throws here, before any view is touched.
            withdrawalData = Objects.requireNonNull(accountResponse);

            mainBinding.withdrawalTypeName.setText(buildMainTitle().text);

            populateDetails();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = Objects.requireNonNull(getActivity());
        this.withdrawalStationViewModel = (StationWithdrawalViewModel) ViewUtils.getViewModelWithKey(activity, StationWithdrawalViewModel.class, "ViewModelProviders.of(ac\u2026ionViewModel::class.java)");

        // savedInstanceState is null on first creation. Observing with the fragment as owner ties
        // delivery to its lifecycle, and observation stops when it is destroyed.
        withdrawalStationViewModel.restoreStep2(savedInstanceState).observe(this, new ViewModelObserver());
    }

    public final void openWebViewActivity() {
        Intent newDepositsWebViewIntent = new Intent(this.getActivity(), FibiWebViewActivity.class);
        // The URL extra is the station help page. The TITLE extra is the same string that the link
        // shows as its text.
        newDepositsWebViewIntent.putExtra("URL", getString(R.string.fibi_new_deposits_withdrawal_station_link));
        newDepositsWebViewIntent.putExtra("TITLE", getString(R.string.new_deposits_withdraw_helpsys_link));
        startActivity(newDepositsWebViewIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache may never have been created, so it is cleared only when present.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Takes no arguments, because all the screen's data comes from the view model.
     */
    public static final NewDepositsWithdrawalStepTwoFragment newInstance() {
        return new NewDepositsWithdrawalStepTwoFragment();
    }
}
