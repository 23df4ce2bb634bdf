/*
 * Shows a popup with the details of one transfer-to-contact history item and routes its buttons
 * back to the main activity. newInstance packs the background bitmap string, the transfer item and
 * the contact into the arguments, and onCreate reads them back. onCreateView inflates the layout,
 * finds detailsLayout and avatarView, and registers a PopupLayoutListener. onViewCreated fills the
 * fields and, by status code, shows either a pending timer with cancel and reminder buttons or a
 * single new-transfer button. Each button's activity call goes through detailsCallback and is
 * skipped while it is null. onDestroy detaches and recycles the background bitmap.
 */
package app.transfer.contact;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.AmountFormatter;
import app.session.AnalyticsTracker;
import app.ui.base.PermissionFragment;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.P2pHistoryData;
import com.evnenix.data.PhoneContact;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;
import com.evnenix.ui.views.TransferToContactUserAvatarView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TransferDetailsFragment extends PermissionFragment {

    public P2pHistoryData.P2pTransferItem transferItem;
    public PhoneContact contact;
    public TransferToContactMainActivity.TransferStatusItem transferStatus;

    public View rootView;
    /**
     * Decoded from the "bitmap" argument in onCreate, then recycled and cleared in onDestroy.
     */
    public Bitmap backgroundBitmap;
    public View timerLine;

    public LinearLayout detailsLayout;
    public TextView amountText;
    public TextView nameText;
    public TextView numberText;
    public TextView dateTimeText;
    public TextView reasonText;

    public ImageView statusIcon;
    public TextView statusTitleText;
    public TextView statusTimeText;

    public LinearLayout timerLayout;
    public TextView timerText;
    /**
     * Elapsed time divided by the whole pending window, for example 0.25 once a quarter has
     * passed. It exceeds 1 after the end time, and stays 0 unless both durations are positive.
     */
    public float timerProgress;

    public Button anotherTransferButton;
    public LinearLayout doubleButtonsLayout;
    public Button cancelButton;
    public Button reminderButton;

    public TransferToContactUserAvatarView avatarView;

    public ImageView closeButton;

    /**
     * Set from outside. It must be a TransferToContactMainActivity.HistoryItemCallback, because
     * each listener casts it to reach the activity.
     */
    public TransferDetailsCallback detailsCallback;

    public TransferDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // transferItem must be present: onViewCreated reads it without a null check.
        Bundle args = getArguments();
        if (args != null) {

            //init our data
            backgroundBitmap = ViewUtils.stringToBitmap(args.getString("bitmap"));
            transferItem = args.getParcelable("TRANSFER_DETAILS_DATA");
            contact = args.getParcelable("CONTACT_DETAILS_DATA");
        }
    }

    /**
     * The background is removed from the view before the bitmap is recycled, so the view never
     * draws a recycled bitmap. rootView is only set in onViewCreated.
     */
    @Override
    public void onDestroy() {

        //clear our background
        rootView.setBackground(null);
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Kept so onDestroy can clear the background.
        rootView = view;

        //setup background
        if (backgroundBitmap != null) {
            view.setBackground(new BitmapDrawable(getActivity().getResources(), backgroundBitmap));
        }

        //filling the fields

        amountText = (TextView) view.findViewById(R.id.transferToContactTransferDetailsAmount);
        nameText = (TextView) view.findViewById(R.id.transferToContactTransferDetailsName);
        numberText = (TextView) view.findViewById(R.id.transferToContactTransferNumber);
        dateTimeText = (TextView) view.findViewById(R.id.transferToContactTransferDateAndTime);
        reasonText = (TextView) view.findViewById(R.id.transferToContactTransferReason);
        statusIcon = (ImageView) view.findViewById(R.id.transferToContactTransferStatusIcon);
        statusTitleText = (TextView) view.findViewById(R.id.transferToContactTransferStatusTitle);
        statusTimeText = (TextView) view.findViewById(R.id.transferToContactTransferStatusTime);
        timerText = (TextView) view.findViewById(R.id.transferToContactTransferTimerText);
        timerLayout = (LinearLayout) view.findViewById(R.id.transferToContactTransferTimerLayout);
        anotherTransferButton = (Button) view.findViewById(R.id.transferToContactPopupAnotherTransferButton);
        doubleButtonsLayout = (LinearLayout) view.findViewById(R.id.transferToContactPopupDoubleButtonsLayout);
        cancelButton = (Button) view.findViewById(R.id.transferToContactPopupButtonCancel);
        reminderButton = (Button) view.findViewById(R.id.transferToContactPopupButtonReminder);
        timerLine = view.findViewById(R.id.transferToContactTransferTimerLine);

        closeButton = (ImageView) view.findViewById(R.id.transferToContactTransferDetailsXButton);
        closeButton.setOnClickListener(new CloseClickListener());

        String amount = AmountFormatter.format(transferItem.getAmount());
        amountText.setText(amount);

        // The name stays "" when the contact is missing or its name is empty. That empty string is
        // what the sent-to text and getTransferStatus receive.
        String contactName = "";
        if (contact != null) {
            if (contact.getName().length() > 0) {
                contactName = contact.getName();
            }
            // avatarView is found in onCreateView, which runs before this method.
            if (contact.getPhoto() != null) {
                avatarView.setAvatarImage(contact.getPhoto());
            }
        } else {
            // A missing contact becomes an empty PhoneContact, so the item's number can be stored
            // on it and MakeTransferClickListener has a contact to pass on.
            contact = new PhoneContact();
        }

        contact.setTransferToPhoneNum(transferItem.getPhone());
        nameText.setText(getString(R.string.transfer_to_contact_transfer_details_sent_to, contactName));
        numberText.setText(transferItem.getPhoneWithDash());
        dateTimeText.setText(getString(R.string.transfer_to_contact_transfer_details_date_time, transferItem.getStartDate(), transferItem.getStartTime()));
        reasonText.setText(getString(R.string.transfer_to_contact_transfer_details_reason, transferItem.getMatara()));

        //set transfer item status
        transferStatus = TransferToContactMainActivity.getTransferStatus(transferItem.getStatus(), contactName, getContext());
        statusIcon.setImageResource(transferStatus.drawableRes);
        statusTitleText.setText(transferStatus.titleRes);
        statusTimeText.setText(transferItem.getEndTime() + " | " + transferItem.getEndDate());
        // statusCode must be a numeric string, since Integer.valueOf throws NumberFormatException
        // otherwise. The end time is shown only for code 1.
        statusTimeText.setVisibility(Integer.valueOf(transferStatus.statusCode) == 1 ? View.VISIBLE : View.GONE);

        //check if the status is pending
        if (Integer.valueOf(transferStatus.statusCode) == 0) {
            //show timer
            timerLayout.setVisibility(View.VISIBLE);
            doubleButtonsLayout.setVisibility(View.VISIBLE);
            anotherTransferButton.setVisibility(View.GONE);

            try {
                // Date and time are joined with no separator, so the pattern has none between yyyy
                // and HH. A parse failure goes to the catch and leaves the timer text and progress
                // unset, but the buttons below are still wired.
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyyHH:mm:ss");
                Date dateStart = sdf.parse(transferItem.getStartDate() + transferItem.getStartTime());
                Date dateEnd = sdf.parse(transferItem.getEndDate() + transferItem.getEndTime());

                long diffTotal = dateEnd.getTime() - dateStart.getTime();
                int diffTotalInSec = (int) (diffTotal / 1000);

                long diffCurrent = System.currentTimeMillis() - dateStart.getTime();
                int diffCurrentInSec = (int) (diffCurrent / 1000);

                // Worked example: a 7200 s window with 1800 s elapsed gives timeTillEnd 5400,
                // which becomes 1 h, 30 min and 0 s. Once past the end, timeTillEnd is zero or
                // less and every part stays 0.
                int timeTillEnd = diffTotalInSec - diffCurrentInSec;
                int timeTillEndHours = 0;
                int timeTillEndMinutes = 0;
                int timeTillEndSeconds = 0;
                if (timeTillEnd > 0) {
                    timeTillEndHours = timeTillEnd / 3600;
                    timeTillEndMinutes = (timeTillEnd % 3600) / 60;
                    timeTillEndSeconds = (timeTillEnd % 3600) % 60;
                }

                // Minutes and seconds are padded to two digits but hours are not, so 9 h 5 min 3 s
                // shows as 9:05:03.
                String timerMins = String.valueOf(timeTillEndMinutes);
                if (timerMins.length() == 1) {
                    timerMins = "0" + timeTillEndMinutes;
                }

                String timerSecs = String.valueOf(timeTillEndSeconds);
                if (timerSecs.length() == 1) {
                    timerSecs = "0" + timeTillEndSeconds;
                }

                // Text and progress are set only when the start is in the past and the window is
                // positive; otherwise the layout's own timer text stays.
                if (diffCurrentInSec > 0 && diffTotalInSec > 0) {
                    timerText.setText(getString(R.string.transfer_to_contact_transfer_details_time_left, timeTillEndHours + ":" + timerMins + ":" + timerSecs));
                    timerProgress = (float) diffCurrentInSec / (float) diffTotalInSec;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            //set buttons
            cancelButton.setOnClickListener(new CancelTransferClickListener());
            reminderButton.setOnClickListener(new ReminderClickListener());

        } else {
            //hide timer
            timerLayout.setVisibility(View.GONE);
            doubleButtonsLayout.setVisibility(View.GONE);
            anotherTransferButton.setVisibility(View.VISIBLE);
            anotherTransferButton.setText(getString(R.string.transfer_to_contact_transfer_details_button_make_transfer));
            anotherTransferButton.setOnClickListener(new MakeTransferClickListener());
        }
    }

    /**
     * These static accessors return the given fragment's field directly. Each value stays null
     * until the lifecycle step that sets it has run.
     */
    public static LinearLayout getDetailsLayout(TransferDetailsFragment fragment) {
        return fragment.detailsLayout;
    }

    public static TransferToContactUserAvatarView getAvatarView(TransferDetailsFragment fragment) {
        return fragment.avatarView;
    }

    public static TransferToContactMainActivity.TransferStatusItem getTransferStatus(TransferDetailsFragment fragment) {
        return fragment.transferStatus;
    }

    public static View getTimerLine(TransferDetailsFragment fragment) {
        return fragment.timerLine;
    }

    public static LinearLayout getTimerLayout(TransferDetailsFragment fragment) {
        return fragment.timerLayout;
    }

    public static P2pHistoryData.P2pTransferItem getTransferItem(TransferDetailsFragment fragment) {
        return fragment.transferItem;
    }

    public static PhoneContact getContact(TransferDetailsFragment fragment) {
        return fragment.contact;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent. The activity's content view is used to measure the space in
        // which to centre the details.
        View view = inflater.inflate(R.layout.transfer_to_contact_history_transfer_info_popup, null);

        View container_view = getActivity().findViewById(android.R.id.content);

        detailsLayout = (LinearLayout) view.findViewById(R.id.transferToContactTransferDetailsDetailsLayout);
        avatarView = (TransferToContactUserAvatarView) view.findViewById(R.id.transferToContactHistoryUserAvatarComponent);

        //if height was already known make screen centered
        if (container_view.getHeight() > 0 && detailsLayout.getHeight() > 0) {
            // A freshly inflated view has not been laid out, so its height is normally 0 and the
            // centring is left to the listener. Example: a 1800 px container and 1000 px details
            // give spacing 400, used as the top margin and as the avatar's top padding. The side
            // margins come from the dimen resource.
            int height = container_view.getHeight() - detailsLayout.getHeight();
            int spacing = height / 2;
            int spacing40dp = getResources().getDimensionPixelSize(R.dimen.transfer_to_contact_history_details_popup_margin);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) detailsLayout.getLayoutParams();
            layoutParams.setMargins(spacing40dp, spacing, spacing40dp, 0);

            avatarView.setPadding(0, spacing, 0, 0);
        }

        //wait for the body to have height of more than 0
        container_view.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this, container_view));

        return view;
    }

    /**
     * Pops this popup off the activity's back stack and runs pending transactions at once, so the
     * pop is finished when onClick returns.
     */
    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (detailsCallback != null) {
                ((TransferToContactMainActivity.HistoryItemCallback) detailsCallback).activity.getSupportFragmentManager().popBackStack();
                ((TransferToContactMainActivity.HistoryItemCallback) detailsCallback).activity.getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    /**
     * Sends the analytics event with the contact's transfer number even when detailsCallback is
     * null. That number was set in onViewCreated. It then asks the activity to start a transfer to
     * the contact.
     */
    private class MakeTransferClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            AnalyticsTracker.getInstance().sendEvent("P2PTransfer",
                    getString(R.string.money_transfer_piwik_step1_action,contact.getTransferToPhoneNum()),
                    getString(R.string.money_transfer_piwik_step1_select_contact_from_history_name),
                    0.0f);

            if (detailsCallback != null) {
                //the status code is parsed before the transfer starts
                Integer.valueOf(transferStatus.statusCode);
                ((TransferToContactMainActivity.HistoryItemCallback) detailsCallback).activity.startTransferIntent(contact);
            }
        }
    }

    /**
     * Hands the shown transfer item to the activity's cancelTransfer.
     */
    private class CancelTransferClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (detailsCallback != null) {
                ((TransferToContactMainActivity.HistoryItemCallback) detailsCallback).activity.cancelTransfer(transferItem);
            }
        }
    }

    private class ReminderClickListener implements View.OnClickListener {

        private ReminderClickListener() {
        }

        @Override
        public void onClick(View v) {

            if (detailsCallback != null) {
                // The item and contact are read into locals, then onBackPressed closes the popup.
                // The contact is made the activity's selectedContact before sendSmsMessage is
                // called with the item's amount and true.
                TransferToContactMainActivity.HistoryItemCallback callback = ((TransferToContactMainActivity.HistoryItemCallback) detailsCallback);
                P2pHistoryData.P2pTransferItem item = transferItem;
                PhoneContact c = contact;
                callback.activity.onBackPressed();
                callback.activity.selectedContact = c;
                callback.activity.sendSmsMessage(item.getAmount(), true);
            }
        }
    }

    /**
     * Has no methods; the listeners cast it to HistoryItemCallback to reach the activity.
     */
    public interface TransferDetailsCallback {
    }

    /**
     * The argument keys must match the ones onCreate reads: "bitmap", "TRANSFER_DETAILS_DATA" and
     * "CONTACT_DETAILS_DATA".
     */
    public static TransferDetailsFragment newInstance(String bitmapFilename, P2pHistoryData.P2pTransferItem item, PhoneContact contact) {

        Bundle args = new Bundle();

        TransferDetailsFragment fragment = new TransferDetailsFragment();
        fragment.setArguments(args);

        //bitmap for background
        args.putString("bitmap", bitmapFilename);
        //transfer item
        args.putParcelable("TRANSFER_DETAILS_DATA", item);
        //contact data
        args.putParcelable("CONTACT_DETAILS_DATA", contact);

        return fragment;
    }
}
