/*
 * Shows the second step of a cheque deposit. It lists the amount, deposit time, action day and
 * phone number from the DepositChequeData argument, along with notes, legal comments and a terms
 * checkbox. newInstance packs the data, the MICR string and six image byte arrays into the
 * arguments. onCreate reads the data back, and onViewCreated binds the views and listeners.
 * Continue, once the terms are checked, stores the terms version for the account, sends a
 * DepositChequeRequest built from the arguments and shows the progress bar; DepositResultListener
 * then either replaces this screen with the success screen or shows the response messages here.
 */
package app.checkdeposit;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import api.request.DepositChequeRequest;

import app.core.data.user.SearchResolver;
import app.dialog.CheckDepositCancelDialog;
import app.dialog.SimpleDialogFragment;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.network.result.NetworkResult;
import app.session.AnalyticsTracker;
import app.ui.base.PermissionFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.network.FibiNetworkManager;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositChequeData;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class CheckDepositDetailsFragment extends PermissionFragment {

    /**
     * newInstance writes all eight keys. onCreate reads KEY_DATA, and ContinueClickListener reads
     * the other seven when it builds the request params.
     */
    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_MICR_STRING = "KEY_MICR_STRING";
    private static final String KEY_COLOR_FRONT = "KEY_COLOR_FRONT";
    private static final String KEY_COLOR_BACK = "KEY_COLOR_BACK";
    private static final String KEY_GREY_FRONT = "KEY_GREY_FRONT";
    private static final String KEY_GREY_BACK = "KEY_GREY_BACK";
    private static final String KEY_BLACK_FRONT = "KEY_BLACK_FRONT";
    private static final String KEY_BLACK_BACK = "KEY_BLACK_BACK";

    /**
     * View references assigned in onViewCreated. They are null before that, and the listeners,
     * runnables and static accessors below read them.
     */
    public FibiHeader header;
    public DetailView detailView;
    public FibiFontTextView noteText;
    public FibiFontTextView noteBoldText;
    public FibiFontTextView changesButton;
    public FibiFontTextView termsText;
    public FibiFontCheckBox termsCheckBox;
    public MessagesLinearLayout messagesLayout;
    public FibiFontButton okButton;
    public CommentsAndClarificationsView commentsView;

    /**
     * Read from the arguments in onCreate. It fills the rows and is the first request parameter;
     * it is not the response data.
     */
    public DepositChequeData depositData;

    /**
     * Shows the cancel-deposit dialog, or finishes the activity when the header's
     * {@code isErrorMessageShown()} is true.
     */
    public void handleClose() {
        if (header.isErrorMessageShown()) {
            getActivity().finish();
            return;
        }
        // The dialog is built from ViewUtils.captureToString of the activity and the cancel title,
        // then added over android.R.id.content with no tag.
        SimpleDialogFragment cancelDialog = CheckDepositCancelDialog.newInstance(ViewUtils.captureToString(getActivity()), getString(R.string.check_deposit_cancel_deposit_title), getActivity());
        ViewUtils.addFragment(getParentFragmentManager(), null, android.R.id.content, cancelDialog);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Requires arguments set by newInstance. With no arguments, args is null and this line
        // throws.
        depositData = args.getParcelable(KEY_DATA);

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        header = (FibiHeader) view.findViewById(R.id.checkDepositDetailsFibiHeader);
        detailView = (DetailView) view.findViewById(R.id.checkDepositDetailsDetailView);
        noteText = (FibiFontTextView) view.findViewById(R.id.checkDepositDetailsNote);
        noteBoldText = (FibiFontTextView) view.findViewById(R.id.checkDepositDetailsNoteBold);
        changesButton = (FibiFontTextView) view.findViewById(R.id.checkDepositDetailsChangesButton);
        commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.checkDepositDetailsCommentsAndClarifications);
        termsCheckBox = (FibiFontCheckBox) view.findViewById(R.id.checkDepositDetailsCheckbox);
        termsText = (FibiFontTextView) view.findViewById(R.id.checkDepositDetailsCheckboxText);
        messagesLayout = (MessagesLinearLayout)view.findViewById(R.id.checkDepositDetailsMessagesLayout);
        okButton = (FibiFontButton) view.findViewById(R.id.checkDepositDetailsOkButton);
        okButton.setOnClickListener(new ContinueClickListener());
        changesButton.setOnClickListener(new EditChangesClickListener());

        StringBuilder subtitle = new StringBuilder();
        ViewUtils.appendStringAndSuffix(this, R.string.check_deposit_subtitle, subtitle, " ");
        // The subtitle is check_deposit_subtitle passed through ViewUtils with a " " suffix,
        // followed by the data repository's header subtitle.
        header.setSubtitle(subtitle.append(FibiApplication.instance.getDataRepository().getHeaderSubtitle()).toString());
        header.setBackButtonClickListener(new CloseClickListener());

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.check_deposit_details_terms));
        int len = stringBuilder.length();
        // The clickable span covers the last N characters, where N is the length of
        // check_deposit_details_terms_link. For example, 40 characters of terms text and a
        // 10-character link string make characters 30 to 40 clickable, so the terms string must
        // end with the link text.
        SpanUtils.setClickableSpan(stringBuilder, len - getString(R.string.check_deposit_details_terms_link).length(), len, new ShowInstructionsClickListener());
        // Without LinkMovementMethod, taps would not reach the clickable span.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(stringBuilder);
        termsCheckBox.setOnCheckedChangeListener(new TermsCheckedListener());

        // Rows, notes and comments are set on every view creation, including recreation.
        {
            final DepositChequeData data = depositData;
            final ArrayList<DetailView.DetailItem> items = new ArrayList<>();
            // The value comes from getHdschumpeula(), formatted and followed by U+200F (right-to-left
            // mark) and U+20AA (new sheqel sign).
            items.add(new DetailView.DetailItem(getString(R.string.check_deposit_details_sum), AmountFormatter.formatAmount(data.getMessageEntity().getHdschumpeula()) + "\u200f\u20aa", DetailView.RowType.HALF_BOLD));
            // getOuttrpeuladmy() and getOutshaabizua() are joined with a single space.
            items.add(new DetailView.DetailItem(getString(R.string.check_deposit_details_deposit_time), data.getMessageEntity().getOuttrpeuladmy() + " " + data.getMessageEntity().getOutshaabizua(), DetailView.RowType.HALF_BOLD));
            items.add(new DetailView.DetailItem(getString(R.string.check_deposit_details_action_day), data.getMessageEntity().getOuttrasakim(), DetailView.RowType.HALF_BOLD));
            // When getHdkidomettel() is "000" the row is empty. Otherwise getHdkidomettel() and
            // getHdtelephone() are joined by a hyphen, so "12" and "345" become "12-345". A null
            // getHdkidomettel() takes the join branch and shows as "null".
            String phoneNumber = "000".equals(data.getMessageEntity().getHdkidomettel()) ? "" : data.getMessageEntity().getHdkidomettel() + "-" + data.getMessageEntity().getHdtelephone();
            items.add(new DetailView.DetailItem(getString(R.string.check_deposit_details_phone_num), phoneNumber, DetailView.RowType.HALF_BOLD));
            // Rows are shown in the order they were added: sum, deposit time, action day, phone.
            detailView.setData(items);
            noteText.setText(data.getMessageEntity().getOuthodaa());
            noteBoldText.setText(data.getMessageEntity().getDisclosureText());
            commentsView.setCommentLines(data.getMessageEntity().getLegalnotes(), 2);
        }
    }

    /**
     * The bundle is attached before it is filled. setArguments keeps the same Bundle object, so
     * the later puts still reach the fragment. Null strings or arrays are stored as null and later
     * passed into the request as null.
     */
    public static CheckDepositDetailsFragment newInstance(
            final DepositChequeData depositData,
            final String micrString,
            final byte[] colorFront,
            final byte[] colorBack,
            final byte[] greyFront,
            final byte[] greyBack,
            final byte[] blackFront,
            final byte[] blackBack) {
        final Bundle bundle = new Bundle();
        CheckDepositDetailsFragment fragment = new CheckDepositDetailsFragment();
        fragment.setArguments(bundle);
        bundle.putParcelable(KEY_DATA, depositData);
        bundle.putString(KEY_MICR_STRING, micrString);
        bundle.putByteArray(KEY_COLOR_FRONT, colorFront);
        bundle.putByteArray(KEY_COLOR_BACK, colorBack);
        bundle.putByteArray(KEY_GREY_FRONT, greyFront);
        bundle.putByteArray(KEY_GREY_BACK, greyBack);
        bundle.putByteArray(KEY_BLACK_FRONT, blackFront);
        bundle.putByteArray(KEY_BLACK_BACK, blackBack);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with a null parent, so no container layout params are applied to the root view.
        return inflater.inflate(R.layout.check_deposit_details_fragment, null);
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // The step-2 close event is sent before handleClose decides between finishing and the
            // cancel dialog.
            AnalyticsTracker.getInstance().sendEvent("ChequeDeposit", "Button", getString(R.string.check_deposit_piwik_on_close_step2_name), 0f);
            handleClose();
        }
    }

    class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // With the box unchecked, nothing is stored or sent; only the terms error message is
            // shown.
            if (termsCheckBox.isChecked()) {
                AnalyticsTracker.getInstance().sendEvent("ChequeDeposit", "Button", getString(R.string.check_deposit_piwik_on_continue_step2_name), 0f);
                SearchResolver resolver = FibiApplication.instance.getNetworkManager().getCurrentUser();
                String termsVersion = depositData.getMessageEntity().getUserTermsOfUse();
                // The key is USER_ACCOUNTS_CHECK_DEPOSIT_TERMS_VERSION_PREFIX_KEY followed by the
                // account id. Account 123 gives a key ending in "KEY123", so each account keeps
                // its own accepted terms version.
                resolver.storage.getPreferences().setString(ViewUtils.newStringBuilder("USER_ACCOUNTS_CHECK_DEPOSIT_TERMS_VERSION_PREFIX_KEY").append(resolver.accountId).toString(),
                        termsVersion);
                Bundle arguments = getArguments();
                // Reads back the MICR string and the six images under the same keys newInstance
                // used to store them.
                DepositChequeRequest.DepositChequeParams params = new DepositChequeRequest.DepositChequeParams(
                        depositData,
                        arguments.getString(KEY_MICR_STRING),
                        arguments.getByteArray(KEY_COLOR_FRONT),
                        arguments.getByteArray(KEY_COLOR_BACK),
                        arguments.getByteArray(KEY_GREY_FRONT),
                        arguments.getByteArray(KEY_GREY_BACK),
                        arguments.getByteArray(KEY_BLACK_FRONT),
                        arguments.getByteArray(KEY_BLACK_BACK)
                );
                FibiNetworkManager queue = FibiApplication.instance.getSession();
                // The response arrives through DepositResultListener, which guards every UI step
                // with isAdded().
                DepositChequeRequest request = new DepositChequeRequest(new DepositResultListener());
                request.setParams(params);
                queue.enqueue(request);
                // MessagesUpdateRunnable hides this again when the response keeps this screen.
                header.setProgressBarVisibility(true);
            } else {
                // TermsCheckedListener clears this message on the next change to the box.
                messagesLayout.showLtrMessage(getString(R.string.check_deposit_details_terms_error_message), MessagesLinearLayout.MessageType.ERROR);
            }
        }
    }

    class EditChangesClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            AnalyticsTracker.getInstance().sendEvent("ChequeDeposit", "Button", getString(R.string.check_deposit_piwik_on_edit_changes_step2_name), 0f);
            // Pops the top back stack entry, returning to the entry below it.
            getParentFragmentManager().popBackStack();
        }
    }

    class DepositResultListener implements DepositChequeRequest.DepositChequeListener {
        @Override
        public void onError(final NetworkResult result) {
            if (isAdded()) {
                AnalyticsTracker.getInstance().sendEvent("ChequeDeposit", "RequestError", result.message, 0f);
                // An error callback whose result still reports success and has a response passing
                // hasNoFatalOrNoData() is treated like onSuccess. Any other result goes to the
                // header as an error.
                if (result.isSuccess() && result.response != null && result.response.hasNoFatalOrNoData()) {
                    // Assumes the response object is a DepositChequeData.
                    final DepositChequeData data = (DepositChequeData) result.response;
                    if (isAdded()) {
                        // runOnUiThread runs the runnable at once when called on the UI thread,
                        // and otherwise posts it there.
                        getActivity().runOnUiThread(new DepositSuccessRunnable(data));
                    }
                } else {
                    header.setErrorMessage(result);
                }
            }
        }

        @Override
        public void onSuccess(final DepositChequeData data) {
            // Same detach guard as onError.
            if (isAdded()) {
                getActivity().runOnUiThread(new DepositSuccessRunnable(data));
            }
        }

        /**
         * Its depositData field shadows the fragment's field. run() and MessagesUpdateRunnable
         * therefore read the response data, not the arguments.
         */
        public class DepositSuccessRunnable implements Runnable {

            public final DepositChequeData depositData;

            public DepositSuccessRunnable(final DepositChequeData depositData) {

                this.depositData = depositData;
            }

            @Override
            public void run () {
                // The success event is sent before the isAdded() check. It is sent even when the
                // fragment is detached or the codes do not lead to the success screen.
                AnalyticsTracker.getInstance().sendEvent("ChequeDeposit", "RequestSuccess", "", 0f);
                if (isAdded()) {
                    // Only getOutkodhodaa() "3" together with getOutrc() "00" leads to the success
                    // screen. Every other value, including null, keeps this screen. Putting the
                    // constant first in equals() means a null field cannot throw.
                    if("3".equals(depositData.getMessageEntity().getOutkodhodaa()) && "00".equals(depositData.getMessageEntity().getOutrc())) {
                        // Replace this screen with the success screen
                        getParentFragmentManager().popBackStack();
                        // After the pop, the success screen replaces whatever is in
                        // android.R.id.content. The replace is not added to the back stack, so
                        // back does not return to it.
                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                        transaction.replace(android.R.id.content, ChequeDepositSuccessFragment.newInstance(depositData), null);
                        transaction.commit();
                    }
                    else{
                        // Stay on this screen and show the response messages
                        getActivity().runOnUiThread(new MessagesUpdateRunnable());
                    }
                }
            }

            /**
             * Hides the progress bar and shows the response's message list, checking isAdded()
             * again first.
             */
            public class MessagesUpdateRunnable implements Runnable {

                @Override
                public void run() {
                    if (isAdded()) {
                        getHeader(CheckDepositDetailsFragment.this).setProgressBarVisibility(false);
                        // depositData here is the enclosing runnable's response field.
                        getMessagesLayout(CheckDepositDetailsFragment.this).setMessages(depositData.getMessagesList());
                    }
                }
            }
        }
    }

    /**
     * The accept-terms event is sent only when the box is checked. Every shown message is cleared
     * on both check and uncheck, which also removes the terms error.
     */
    class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            if (isChecked) {
                AnalyticsTracker.getInstance().sendEvent("ChequeDeposit", "Button", getString(R.string.check_deposit_piwik_on_accept_terms_step2_name), 0f);
            }

            getMessagesLayout(CheckDepositDetailsFragment.this).removeAllViews();
        }
    }

    class ShowInstructionsClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {

            // The terms dialog is built from ViewUtils.captureToString of the activity.
            Fragment chequeTermsDialogFragment = ChequeTermsDialogFragment.newInstance(ViewUtils.captureToString(getActivity()));
            // This fragment is set as the dialog's target with request code 0 before the dialog is
            // added over android.R.id.content.
            chequeTermsDialogFragment.setTargetFragment(CheckDepositDetailsFragment.this, 0);
            ViewUtils.addFragment(getParentFragmentManager(), null, android.R.id.content, chequeTermsDialogFragment);
        }
    }

    /**
     * Static accessors that return the view fields assigned in onViewCreated; the inner listeners
     * and runnables use them.
     */
    public static MessagesLinearLayout getMessagesLayout(CheckDepositDetailsFragment fragment) {
        return fragment.messagesLayout;
    }

    public static FibiFontCheckBox getTermsCheckBox(CheckDepositDetailsFragment fragment) {
        return fragment.termsCheckBox;
    }

    public static FibiHeader getHeader(CheckDepositDetailsFragment fragment) {
        return fragment.header;
    }
}
