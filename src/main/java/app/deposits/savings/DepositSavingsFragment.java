/*
 * Runs a savings-deposit screen through a chain of asynchronous requests. onViewCreated binds the
 * views, shows progress and requests interest info. InterestsCallback stores that info and
 * requests the deposit details, and DepositResultCallback stores the details and posts
 * DepositInfoUpdater to fill the screen. The slider's error state enables the continue button.
 * Submitting sends the amount, date and optional name, and SubmitResultCallback either opens the
 * details screen or hides progress. Public fields and static accessors let the separate Runnable
 * classes reach the views and the loaded data.
 */
package app.deposits.savings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import api.request.DepositRequest;
import api.request.InterestInfoRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.deposit.ui.DepositConfirmFragment;
import app.deposit.amount.DepositChangeTypeDialog;
import app.deposit.amount.DepositRules;
import app.dialog.InfoDialog;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositTypesData;
import com.evnenix.data.InterestsInfoData;
import com.evnenix.data.MakeDepositData;
import com.evnenix.ui.deposits.DepositRenameActivity;
import com.evnenix.ui.deposits.DepositSlider;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DepositSavingsFragment extends PermissionFragment {
    public FibiHeader header;
    public FibiFontTextView nameText, internetDiscountText, clickableText, interestTableLink, dateButton;
    public DepositSlider slider;
    public CommentsAndClarificationsView commentsView;
    public FibiFontButton continueButton;
    /**
     * Read from the activity intent in onCreateView; the first request uses its sch field, so it
     * must be present before onViewCreated.
     */
    public DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity selectedDeposit;
    public MessagesLinearLayout messagesLayout;
    /**
     * Reset to false for each new view, set to true by DepositInfoUpdater, and passed on as
     * showNickname after a successful submit.
     */
    public boolean kinuy;
    public LinearLayout nameButton;
    public ImageView nameHelpIcon;
    /**
     * Stays null until the rename screen returns a result; an empty string means that no name was
     * chosen.
     */
    public String newName;
    /**
     * Stays null until DepositResultCallback succeeds; submitting reads hdTSLogp from it.
     */
    public MakeDepositData depositDetails;
    /**
     * Assigned before the details request is enqueued, so DepositInfoUpdater can read it.
     */
    public InterestsInfoData interestsInfo;
    /**
     * Stays null until a date is picked; a visible date button requires it before submitting.
     */
    public Date selectedDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        selectedDeposit = getActivity().getIntent().getParcelableExtra("EXTRA_DATA");
        getActivity().getIntent().getStringExtra("EXTRA_INFO_TITLE");

        // Inflated without a parent, so the layout root's own layout parameters are not applied.
        return inflater.inflate(R.layout.deposit_savings_main_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = (FibiHeader) view.findViewById(R.id.depositSavingsFibiHeader);
        internetDiscountText = (FibiFontTextView) view.findViewById(R.id.depositSavingsInternetDiscount);
        clickableText = (FibiFontTextView) view.findViewById(R.id.depositSavingsClickableText);
        interestTableLink = (FibiFontTextView) view.findViewById(R.id.depositSavingsInterestTableLink);
        slider = (DepositSlider) view.findViewById(R.id.depositSavingsSlider);
        commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.depositSavingsCommentAndClarifications);
        continueButton = (FibiFontButton) view.findViewById(R.id.depositSavingsContinueButton);
        dateButton = (FibiFontTextView) view.findViewById(R.id.depositSavingsDateButton);
        nameText = (FibiFontTextView) view.findViewById(R.id.depositSavingsName);
        messagesLayout = (MessagesLinearLayout) view.findViewById(R.id.depositSavingsMessagesLayout);
        nameButton = (LinearLayout) view.findViewById(R.id.depositSavingsNameButton);
        nameHelpIcon = (ImageView) view.findViewById(R.id.depositSavingsNameHelp);

        kinuy = false;

        // The button stays disabled until the slider reports a change in validity or a date is
        // picked.
        continueButton.setEnabled(false);

        clickableText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // LinkMovementMethod is needed for the ClickableSpan that DepositInfoUpdater sets on this
        // text to receive taps.
        clickableText.setMovementMethod(LinkMovementMethod.getInstance());

        continueButton.setOnClickListener(new SubmitClickListener());
        dateButton.setOnClickListener(new DateClickListener());
        nameButton.setOnClickListener(new RenameClickListener());
        nameHelpIcon.setOnClickListener(new KinuyMessageClickListener());
        interestTableLink.setOnClickListener(new ContinueClickListener());

        // Stays visible until DepositInfoUpdater hides it; an error message is shown in the header
        // instead if a request fails.
        header.setProgressBarVisibility(true);

        // Only group D deposits pick a date; hiding the button also makes submit skip the
        // missing-date check.
        if(!DepositRules.isCodeGroupD(selectedDeposit)) {
            dateButton.setVisibility(View.GONE);
        }

        slider.setDepositSliderListener(new SliderListener());

        // Starts the load chain; concatenating with "" turns sch into a string.
        FibiApplication.instance.getSession().enqueue(new InterestInfoRequest(new InterestsCallback(), selectedDeposit.sch + ""));
    }

    /**
     * These static accessors let DepositInfoUpdater, ErrorDisplayTask and HideProgressTask reach
     * the fragment's fields.
     */
    public static FibiFontTextView getDateButton(DepositSavingsFragment fragment) {
        return fragment.dateButton;
    }

    /**
     * Returns the same value it stores.
     */
    public static boolean setKinuy(DepositSavingsFragment fragment, boolean kinuy) {
        fragment.kinuy = kinuy;
        return kinuy;
    }

    public static FibiHeader getHeader(DepositSavingsFragment fragment) {
        return fragment.header;
    }

    public static DepositSlider getSlider(DepositSavingsFragment fragment) {
        return fragment.slider;
    }

    public static MessagesLinearLayout getMessagesLayout(DepositSavingsFragment fragment) {
        return fragment.messagesLayout;
    }

    public static FibiFontTextView getClickableText(DepositSavingsFragment fragment) {
        return fragment.clickableText;
    }

    public static CommentsAndClarificationsView getCommentsView(DepositSavingsFragment fragment) {
        return fragment.commentsView;
    }

    public static FibiFontTextView getInternetDiscountText(DepositSavingsFragment fragment) {
        return fragment.internetDiscountText;
    }

    public static boolean isKinuy(DepositSavingsFragment fragment) {
        return fragment.kinuy;
    }

    public static LinearLayout getNameButton(DepositSavingsFragment fragment) {
        return fragment.nameButton;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // pull new name
        if (resultCode == Activity.RESULT_OK && data != null) {
            if(data.hasExtra("NEW_NICKNAME_EXTRA")) {
                newName = data.getStringExtra("NEW_NICKNAME_EXTRA");
                // An empty returned name shows the placeholder text but is still stored, so the
                // next rename opens outside edit mode.
                nameText.setText(newName.isEmpty() ? getString(R.string.deposit_savings_add_name) : newName);
            }
        }
    }

    class SliderListener implements DepositSlider.DepositSliderListener {
        @Override
        public void onValidityChanged(boolean isValid) {
            // This ignores the isValid argument and asks the slider for its error state instead.
            continueButton.setEnabled(!slider.getIsError());
        }
    }

    class ReplaceFragmentClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String title = ViewUtils.captureToString(getActivity());
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            // The change-type dialog is added on top with a back-stack entry, so Back removes it.
            transaction.add(R.id.mainLayout, DepositChangeTypeDialog.newInstance(title, getActivity()));
            transaction.commit();
        }
    }

    private class DateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Clears the messages only when they are the missing-date error tagged by
            // SubmitClickListener, leaving request errors in place.
            if(ERROR_MESSAGE_TAG.equals(messagesLayout.getTag())) {
                messagesLayout.removeAllViews();
            }

            // DatePicker months are zero-based, which matches what GregorianCalendar expects; the
            // time is midnight in the default zone.
            selectedDate = new GregorianCalendar(year, month, day).getTime();

            // The display uses unpadded fields, so day 5 of month index 2 shows as "5.3." followed
            // by the full year; the submit format pads the same date to "05.03.".
            dateButton.setText(new SimpleDateFormat("d.M.y").format(selectedDate));

            continueButton.setEnabled(!slider.getIsError());
        }
    }

    /**
     * Tags the messages layout while the missing-date error is showing.
     */
    private static final String ERROR_MESSAGE_TAG = "TAG_DATE_ERROR";

    class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (dateButton.getVisibility() != View.GONE && selectedDate == null) {
                messagesLayout.showLtrMessage(getString(R.string.deposit_savings_date_error), MessagesLinearLayout.MessageType.ERROR);
                messagesLayout.setTag(ERROR_MESSAGE_TAG);
                return;
            }

            header.setProgressBarVisibility(true);

            DepositRequest request = new DepositRequest(new SubmitResultCallback());
            // Deposits without a date send an empty string.
            String dateStr = selectedDate == null ? "" : new SimpleDateFormat("dd.MM.yyyy").format(selectedDate);
            // hdTSLogp comes from the details loaded by DepositResultCallback.
            request.setDepositDetails(
                    selectedDeposit.sch + "",
                    slider.getAmount(),
                    depositDetails.getData().hdTSLogp,
                    dateStr,
                    newName);
            FibiApplication.instance.getSession().enqueue(request);

            // Clears old messages right after enqueuing; a failure then shows its message through
            // ErrorDisplayTask.
            messagesLayout.removeAllViews();
            messagesLayout.setTag(null);
        }
    }

    class DepositResultCallback implements DepositRequest.DepositRequestCallback {
        // outer fragment, read by the runnable posted from this callback
        final DepositSavingsFragment fragment = DepositSavingsFragment.this;

        @Override
        public void onSuccess(MakeDepositData data) {
            // Stored before the updater is posted, because the updater reads it through the
            // fragment.
            depositDetails = data;

            // When the fragment is detached nothing is posted, so the progress bar is not hidden.
            Activity activity = getActivity();

            if (activity != null) {
                activity.runOnUiThread(new DepositInfoUpdater(this));
            }
        }

        @Override
        public void onError(NetworkResult error) {
            if (isAdded()) {
                header.setErrorMessage(error);
            }
        }
    }

    class InterestsCallback implements InterestInfoRequest.Listener {
        @Override
        public void onSuccess(InterestsInfoData data) {
            interestsInfo = data;

            // Chaining the details request here guarantees that interestsInfo is set before
            // DepositInfoUpdater runs.
            DepositRequest request = new DepositRequest(new DepositResultCallback());
            request.setParams(selectedDeposit.sch + "", selectedDeposit.sugbaka);
            FibiApplication.instance.getSession().enqueue(request);
        }

        @Override
        public void onError(NetworkResult error) {
            if (isAdded()) {
                header.setErrorMessage(error);
            }
        }
    }

    class SubmitResultCallback implements DepositRequest.DepositRequestCallback {
        // outer fragment, read by the runnables posted from this callback
        final DepositSavingsFragment fragment = DepositSavingsFragment.this;

        @Override
        public void onSuccess(MakeDepositData data) {
            FragmentActivity activity = getActivity();

            if(activity != null) {
                // Only the "U" value of hdShlvibud opens the details screen; any other value just
                // hides progress without a message.
                if("U".equals(data.getData().hdShlvibud)) {
                    FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
                    // This local variable hides the field of the same name, so the step-one data
                    // is read through DepositSavingsFragment.this.
                    DepositSavingsDetailsFragment depositDetails = new DepositSavingsDetailsFragment();

                    Boolean isKinuy = kinuy;
                    MakeDepositData stepOneData = DepositSavingsFragment.this.depositDetails;
                    InterestsInfoData interestsInfoData = interestsInfo;

                    depositDetails.depositData = data;
                    depositDetails.stepOneData = stepOneData;
                    depositDetails.interestsInfo = interestsInfoData;
                    depositDetails.showNickname = isKinuy;

                    // Unlike the other transactions here, this one adds no back-stack entry.
                    trans.add(R.id.mainLayout, depositDetails, null);
                    trans.commit();

                } else {
                    activity.runOnUiThread(new HideProgressTask(this));
                }

            }
        }

        @Override
        public void onError(NetworkResult error) {
            Activity activity = getActivity();

            if (activity != null) {
                // Without an activity the error goes to the header and the progress bar is left as
                // it is.
                activity.runOnUiThread(new ErrorDisplayTask(this, error));
            } else {
                header.setErrorMessage(error);
            }
        }

    }

    /**
     * Attached to the interest table link; it passes the selected deposit and the loaded interest
     * info to the confirm fragment.
     */
    class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String title = ViewUtils.captureToString(getActivity());
            DepositConfirmFragment fragment = DepositConfirmFragment.newInstance(selectedDeposit.shemmutzarmale, getResources().getString(R.string.deposit_info_continue), title);
            fragment.selectedDeposit = selectedDeposit;
            fragment.interestsInfo = interestsInfo;

            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.mainLayout, fragment, "");
            transaction.commit();
        }
    }

    class KinuyMessageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            String title = ViewUtils.captureToString(getActivity());
            InfoDialog infoDialog = InfoDialog.newInstance(title, getString(R.string.deposit_savings_kinuy_message_title), getString(R.string.deposit_savings_kinuy_message));

            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.mainLayout, infoDialog, "");
            transaction.commit();
        }
    }

    class RenameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Edit mode is set only when a non-empty name exists; the new-deposit flag is always
            // true, and the result returns to onActivityResult.
            startActivityForResult(new Intent(getActivity(), DepositRenameActivity.class)
                            .putExtra("EXTRA_IS_EDIT_MODE_KEY", newName != null && !newName.isEmpty())
                            .putExtra("EXTRA_IS_NEW_DEPOSIT_KEY", true)
                            .putExtra("EXTRA_OLD_NAME_KEY", newName)
                    , 0);
        }
    }

    class DateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The picker opens at today's date, or at the date chosen earlier.
            Calendar cal = Calendar.getInstance();

            if(selectedDate != null) {
                cal.setTime(selectedDate);
            }

            new DatePickerDialog(getActivity(), new DateSetListener(), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
}
