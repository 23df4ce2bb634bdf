/*
 * Shows the confirmation screen after a registration: the account and branch numbers are read from
 * the application's data repository at the index given by the "accountPosition" argument, and the
 * header shows a fixed subtitle in place of its account spinner. The header back image and the
 * confirm button both press back on the host activity through goBack. The new-account row instead
 * calls the BackListener that onAttach takes from the host activity. Accessibility descriptions
 * are built from the labels and the values already set in the text views, and getScreenshotTargets
 * and getFilePrefix support the screenshot button wired at the end of onCreateView.
 */
package app.bridavan.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ui.dialog.base.BaseScreenFragment;
import app.navigation.ScreenshotHelper;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.spinners.AccountAndBranchSpinner;

import java.util.ArrayList;

public class BridaVanConfirmationFragment extends BaseScreenFragment {
    /**
     * Index used for both the account list and the branch list, so it must be valid in each or get
     * throws; it stays 0 when the fragment has no arguments.
     */
    public int accountPosition;
    public FibiFontTextView accountNumberText;
    public FibiFontTextView branchNumberText;
    public FibiFontButton confirmButton;
    /**
     * Assigned in onAttach when the host activity implements BackListener; otherwise it stays
     * null.
     */
    public BackListener listener;
    public RelativeLayout newAccountLayout;

    public interface BackListener {
        void onBackRequested();
    }

    /**
     * Passes the new-account tap to the host activity instead of pressing back directly.
     */
    private class AddAccountListener implements View.OnClickListener {
        public AddAccountListener() {
        }

        @Override
        public void onClick(View view) {
            BridaVanConfirmationFragment.this.listener.onBackRequested();
        }
    }

    /**
     * Both this and HeaderBackListener go through the same static goBack, so the confirm button
     * and the header arrow act the same way.
     */
    private class ButtonBackListener implements View.OnClickListener {
        public ButtonBackListener() {
        }

        @Override
        public void onClick(View view) {
            BridaVanConfirmationFragment.goBack(BridaVanConfirmationFragment.this);
        }
    }

    private class HeaderBackListener implements View.OnClickListener {
        public HeaderBackListener() {
        }

        @Override
        public void onClick(View view) {
            BridaVanConfirmationFragment.goBack(BridaVanConfirmationFragment.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.accountPosition = args.getInt("accountPosition");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.immediate_balance_register_confirmation_fragment, null);
        View mainLayout = inflate.findViewById(R.id.bridaVanRegisterConfirmationHeader);
        LinearLayout subtitleSpinnerLayout = (LinearLayout) mainLayout.findViewById(R.id.bridaVanRegisterHeaderSubTitleLayout);
        TextView headerTitle = (FibiFontTextView) inflate.findViewById(R.id.bridaVanRegisterConfirmationDialogTitleTextView);
        TextView subTitle = (FibiFontTextView) mainLayout.findViewById(R.id.bridaVanRegisterHeaderSubTitleValue);
        RelativeLayout accountSpinner = (AccountAndBranchSpinner) mainLayout.findViewById(R.id.bridaVanRegisterSpinner);
        ImageView backImage = (ImageView) mainLayout.findViewById(R.id.bridaVanRegisterHeaderLeftImage);
        backImage.setOnClickListener(new HeaderBackListener());
        this.accountNumberText = (FibiFontTextView) inflate.findViewById(R.id.bridaVanRegisterConfirmationAccountNumber);
        this.branchNumberText = (FibiFontTextView) inflate.findViewById(R.id.bridaVanRegisterConfirmationBranchNumber);
        this.newAccountLayout = (RelativeLayout) inflate.findViewById(R.id.bridaVanRegisterConfirmationNewAccountLayout);
        this.confirmButton = (FibiFontButton) inflate.findViewById(R.id.bridaVanRegisterConfirmationDialogButton);
        ArrayList<String> accounts = ((FibiApplication) getActivity().getApplication()).getDataRepository().getAccountNumbers();
        // With exactly one account there is nothing else to pick, so the new-account row is hidden
        // and gets no click listener; with two or more, tapping it calls the host's
        // onBackRequested.
        if (accounts.size() == 1) {
            this.newAccountLayout.setVisibility(View.GONE);
        } else {
            this.newAccountLayout.setOnClickListener(new AddAccountListener());
        }
        ArrayList<String> branches = ((FibiApplication) getActivity().getApplication()).getDataRepository().getBranchNumbers();
        // The two lists are read at the same position as a pair, e.g. position 1 shows the second
        // account number next to the second branch number.
        this.accountNumberText.setText(accounts.get(this.accountPosition));
        this.branchNumberText.setText(branches.get(this.accountPosition));
        // The confirmation screen never offers account selection, so the spinner is hidden and the
        // subtitle row shown instead.
        accountSpinner.setVisibility(View.GONE);
        subtitleSpinnerLayout.setVisibility(View.VISIBLE);
        subTitle.setText(((FibiApplication) getActivity().getApplication()).getDataRepository().getHeaderSubtitle());
        this.confirmButton.setOnClickListener(new ButtonBackListener());
        // This reads getArguments without a null check, so arguments must be set. A missing flag
        // reads as false, which swaps the layout's title for the changes title; only a true flag
        // keeps the original.
        if (!getArguments().getBoolean("IS_NEW_REGISTRATION")) {
            headerTitle.setText(R.string.immediate_balance_register_confirmation_dialog_changes_title);
        }
        // The label and the subtitle text are joined with no separator between them.
        subtitleSpinnerLayout.setContentDescription(getString(R.string.conDesc_requiredAcoount) + subTitle.getText());
        View descLayout = inflate.findViewById(R.id.bridaVanRegisterConfirmationDialogFirstDescCenterLayout);
        // Read back from the text views after setText, so the description matches exactly what is
        // displayed.
        CharSequence accountNumber = this.accountNumberText.getText();
        CharSequence branchNumber = this.branchNumberText.getText();
        // Builds text shaped like "<account label>: <account>.<branch label>: <branch>", read as
        // one description for the centre layout.
        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append(getString(R.string.release_password_personal_detail_account_number) + ": ");
        descBuilder.append(accountNumber + ".");
        descBuilder.append(getString(R.string.branch) + ": ");
        descBuilder.append(branchNumber);
        descLayout.setContentDescription(descBuilder.toString());
        setupScreenshotButton(inflate, R.id.bridaVanRegisterConfirmationScreenshotButton);
        return inflate;
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            // If the activity does not implement BackListener, the exception is only printed and
            // attaching continues.
            this.listener = (BackListener) activity;
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        super.onAttach(activity);
    }

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> layoutItems = new ArrayList<>();
        // Searches the activity's view hierarchy, not this fragment's root, so the id must exist
        // in the activity's current layout at capture time.
        View mainLayout = getActivity().findViewById(R.id.ImmedaiteBalanceRegisterConfirmationMainActivityLayout);
        layoutItems.add(new ScreenshotHelper.ScreenshotTarget(mainLayout));
        return layoutItems;
    }

    /**
     * Does nothing when the fragment is no longer attached, because getActivity then returns null.
     */
    public static void goBack(BridaVanConfirmationFragment bridaVanConfirmationFragment) {
        androidx.activity.ComponentActivity parentActivity = bridaVanConfirmationFragment.getActivity();
        if (parentActivity != null) {
            parentActivity.onBackPressed();
        }
    }

    @Override
    public int getFilePrefix() {
        return R.string.immediate_balance_register_confirmation_file_prefix;
    }
}
