/*
 * Runs a transfer-to-contact flow in one fragment container. It swaps tagged fragments for the
 * intro, steps 1 to 3, the status screen (tagged as step 4) and the history screen, and ties each
 * step to a network request. onCreate picks the first screen: history when the activity is opened
 * for the history action, the intro on a first visit, and step 1 otherwise. Request callbacks move
 * the flow forward: the lookup result feeds step 1, step 2's request may detour through a
 * second-authentication activity whose result comes back in onActivityResult, and the final result
 * opens the status screen. The contact, transfer params and second-auth timestamp are shared
 * fields that the steps read, and they are saved across recreation. Listeners on restored
 * fragments are assigned again in onRestoreInstanceState.
 */
package com.evnenix.ui.transfer_to_contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.databinding.BaseActivity;
import app.navigation.NativeAction;
import app.network.NetworkManager;
import api.request.P2pCancelRequest;
import app.core.network.request.P2pHistoryRequest;
import api.request.P2pTransferRequest;
import app.network.result.NetworkResult;
import app.session.AnalyticsTracker;
import app.session.PreferencesStore;
import app.dialog.SimpleDialogFragment;
import app.transfer.contact.BackButtonTask;
import app.transfer.contact.ErrorMessageTask;
import app.transfer.contact.HeaderRefreshTask;
import app.transfer.contact.HeaderVisibilityTask;
import app.transfer.contact.LoaderTask;
import app.transfer.contact.ProgressBarTask;
import app.transfer.contact.TransferActionTask;
import app.transfer.contact.TransferDetailsFragment;
import app.transfer.contact.TransferHistoryFragment;
import app.transfer.contact.TransferIntroFragment;
import app.transfer.contact.TransferResponseTask;
import app.transfer.contact.TransferToContactStatusFragment;
import app.transfer.contact.TransferToContactStep1Fragment;
import app.core.ui.transfer.TransferToContactStep2Fragment;
import app.core.ui.transfer.TransferToContactStep3Fragment;
import app.http.client.params.ParamsHolder;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.P2pHistoryData;
import com.evnenix.data.PhoneContact;
import com.evnenix.data.TransferToContactParams;
import com.evnenix.data.TransferToContactResponseData;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

public class TransferToContactMainActivity extends BaseActivity implements SimpleDialogFragment.DialogCallback {
    /**
     * Payload for every P2pTransferRequest that sendTransfer sends. It is built by createParams
     * from the intent contact or restored from EXTRA_PARAMS_KEY, and it is passed to steps 2 and
     * 3. showStep4 reads its amount, so it must be set before the status screen opens.
     */
    public TransferToContactParams transferParams;
    /**
     * Comes from the launching intent's EXTRA_PHONE_CONTACT_KEY extra, or from saved state under
     * the same key. It is handed to each step fragment and supplies the name in the SMS text.
     */
    public PhoneContact selectedContact;
    /**
     * Taken from the application's getSession in onCreate. historyClick, sendTransfer and
     * cancelTransfer all enqueue on it, so none of them may run before onCreate has assigned it.
     */
    public NetworkManager requestManager;

    /**
     * The last successful step-2 response. It is kept so that showStep3 can still receive it after
     * the second-authentication activity returns through onActivityResult.
     */
    public TransferToContactResponseData callbackResponse;
    /**
     * Copied from the step-2 response's getTimestamp and saved under EXTRA_TIMESTAMP_KEY. The
     * value sent to the authentication screen is the separate getAuthTimestamp.
     */
    public String secondAuthTimestamp;
    /**
     * Read in onCreate from default shared preferences. When false, the intro screen is shown
     * instead of step 1.
     */
    public boolean hasUserVisitedMoneyTransfer;

    @Override
    public void onAccountChanged() {
        TransferToContactStep1Fragment step1Fragment = (TransferToContactStep1Fragment) getSupportFragmentManager().findFragmentByTag("TransferToContactStep1FragmentTag");
        TransferToContactStep2Fragment step2Fragment = (TransferToContactStep2Fragment) getSupportFragmentManager().findFragmentByTag("TransferToContactStep2FragmentTag");
        if (step1Fragment != null && step1Fragment.isVisible()) {
            step1Fragment.bottomErrorView.hideError();
        } else if (step2Fragment != null && step2Fragment.isVisible()) {
            step2Fragment.errorView.hideError();
        }
    }

    /**
     * Passes the flag to a BackButtonTask run through runOnUIThreadSafe. The network callbacks
     * below call this after each response.
     */
    public final void setLoadingState(boolean loading) {
        runOnUIThreadSafe(new BackButtonTask(this, loading));
    }

    public final void setHideContent(boolean hide) {
        runOnUIThreadSafe(new HeaderVisibilityTask(this, hide));
    }

    public final void setHideProgressBar(boolean hide) {
        runOnUIThreadSafe(new ProgressBarTask(this, hide));
    }

    /**
     * The response is handled by a LoadHistoryCallback. The loading state is switched on right
     * after the request is queued, not when it completes.
     */
    public final void historyClick() {
        P2pHistoryRequest historyRequest = new P2pHistoryRequest(new LoadHistoryCallback());
        requestManager.enqueue(historyRequest);
        setLoadingState(true);
    }

    /**
     * Builds the history screen from the loaded data and attaches a HistoryFragmentListener. How
     * it is placed depends on how the activity was opened.
     */
    public final void showHistoryFragment(final P2pHistoryData json) {
        runOnUIThreadSafe(new HeaderRefreshTask(this));

        TransferHistoryFragment historyFragment = TransferHistoryFragment.newInstance(json);
        historyFragment.listener = new HistoryFragmentListener();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // current put fragment on screen from history button
        if (isOpenedForAction(NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS)) {
            fragmentTransaction.add(R.id.fragmentLayout, historyFragment, "TransferToContactHistoryFragmentTag");
        } else {
            // Looks for the first visible screen among intro, step 1 and status, and hides it
            // under the history screen. For example, if the intro is gone and step 1 is visible,
            // parentTag ends as the step-1 tag and step 1 is hidden. The named back-stack entry
            // lets back pop the history screen and show that screen again. If none is visible,
            // history is added without hiding anything.
            Fragment parentFragment = null;
            String parentTag = "TransferToContactIntroFragmentTag";
            // Save this transaction int the back stack so that we get back at this point
            if (isFragmentVisible(parentTag)) {
                parentFragment = getSupportFragmentManager().findFragmentByTag(parentTag);
            } else {
                parentTag = "TransferToContactStep1FragmentTag";
                if (isFragmentVisible(parentTag)) {
                    parentFragment = getSupportFragmentManager().findFragmentByTag(parentTag);
                } else {
                    parentTag = "TransferToContactStep4FragmentTag";
                    if (isFragmentVisible(parentTag)) {
                        parentFragment = getSupportFragmentManager().findFragmentByTag(parentTag);
                    }
                }
            }
            if (parentFragment != null) {
                fragmentTransaction.hide(parentFragment);
            }
            fragmentTransaction.add(R.id.fragmentLayout, historyFragment, "TransferToContactHistoryFragmentTag");
            fragmentTransaction.addToBackStack("TransferToContactHistoryFragmentTag");
        }
        fragmentTransaction.commit();
    }

    /**
     * The step number passed by the callbacks ("1", "2" or "3") is formatted into the failure
     * action string. The server message becomes the event label, and the value is always 0.
     */
    public final void showFailureMessage(String action, String label) {
        AnalyticsTracker.getInstance().sendEvent("P2PTransfer", getString(R.string.money_transfer_piwik_transfer_failure_action, action), label, 0F);
    }

    /**
     * Starts the bank-transfer screen through its action string and then closes this activity.
     */
    public final void openBankTransferActivity(boolean finish) {
        Intent intent = new Intent(NativeAction.ACTION_TRANSFER_TO_BANK_ACCOUNT.toString());
        startActivity(intent);
        finish();
    }

    // Accessors for the status screen's SMS button.
    public static TransferToContactParams getParams(TransferToContactMainActivity activity) {
        return activity.transferParams;
    }

    /**
     * Static bridge used by the status screen to reach sendSmsMessage on a given activity.
     */
    public static void showShareFor(TransferToContactMainActivity activity, String mtvLink, boolean isMerchant) {
        activity.sendSmsMessage(mtvLink, isMerchant);
    }

    /**
     * Shares a text message through the system chooser. The text is filled with the contact name,
     * the link and the bank name. isMerchant selects the "remainder" format instead of the
     * standard one.
     */
    public final void sendSmsMessage(final String mtvLink, final boolean isMerchant) {
        String message;
        Intent emailIntent;

        emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // Stays empty when there is no contact or the contact has no name, so the format string
        // still receives a value.
        String contactName = "";
        if (selectedContact != null && !TextUtils.isEmpty(selectedContact.getName())) {
            contactName = "" + selectedContact.getName();
        }
        if (isMerchant) {
            message = getString(R.string.transfer_to_contact_sms_message_text_format_remainder, contactName, mtvLink,
                    getString(R.string.transfer_to_contact_sms_bank_name));
        } else {
            message = getString(R.string.transfer_to_contact_sms_message_text_format, contactName, mtvLink,
                    getString(R.string.transfer_to_contact_sms_bank_name));
        }

        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(emailIntent, ""));
    }

    /**
     * Reuses a step-1 fragment already registered under its tag, or creates one. Either way it
     * installs a fresh Step1Listener. If the launching intent carries a contact, params are built
     * and a lookup request is sent at once. Without a contact, only the screen is shown.
     */
    public final void startStep1() {
        setHideContent(true);
        setHideProgressBar(false);
        TransferToContactStep1Fragment transferToContactStep1Fragment = (TransferToContactStep1Fragment) getSupportFragmentManager().findFragmentByTag("TransferToContactStep1FragmentTag");
        if (transferToContactStep1Fragment == null) {
            transferToContactStep1Fragment = new TransferToContactStep1Fragment();
        }
        transferToContactStep1Fragment.callback = new Step1Listener();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.add(R.id.fragmentLayout, transferToContactStep1Fragment, "TransferToContactStep1FragmentTag");
        t.commit();
        selectedContact = getIntent().getParcelableExtra("EXTRA_PHONE_CONTACT_KEY");
        PhoneContact contact = selectedContact;
        if (contact != null) {
            transferParams = createParams(contact);
            sendTransfer(new Step1LookupCallback());
        }
    }

    /**
     * Sets only the display name and the phone prefix and suffix. The amount and any other fields
     * are left as the constructor leaves them.
     */
    public static TransferToContactParams createParams(PhoneContact contact) {
        TransferToContactParams params = new TransferToContactParams();
        params.setMtvName(contact.getName());
        TransferToContactParams.PhoneComponents components = new TransferToContactParams.PhoneComponents();
        components.setPrefix(contact.getPhonePrefix());
        components.setNumber(contact.getPhoneNumberSuffix());
        params.setPhoneComponents(components);
        return params;
    }

    // Maps a transfer status code to its icon, title and details text
    public static TransferStatusItem getTransferStatus(String statusCode, String extraDetails, Context context) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric codes. Example: "9"
        // gives the status3 drawable with the status9 title. Any unlisted code, such as "5", falls
        // to the default case, which is the only one that appends extraDetails after a space.
        int status = Integer.valueOf(statusCode);
        switch (status) {
            case 1:
                return new TransferStatusItem(R.drawable.transfer_to_contact_status2, R.string.transfer_to_contact_history_status1,
                        context.getString(R.string.transfer_to_contact_history_status1_details), status);
            case 3:
                return new TransferStatusItem(R.drawable.transfer_to_contact_status1, R.string.transfer_to_contact_history_status3,
                        context.getString(R.string.transfer_to_contact_history_status3_details), status);
            case 9:
                return new TransferStatusItem(R.drawable.transfer_to_contact_status3, R.string.transfer_to_contact_history_status9,
                        context.getString(R.string.transfer_to_contact_history_status9_details), status);
            default:
                return new TransferStatusItem(R.drawable.transfer_to_contact_status4, R.string.transfer_to_contact_history_status0,
                        context.getString(R.string.transfer_to_contact_history_status0_details) + " " + extraDetails, status);
        }
    }

    /**
     * Shows the header progress bar and sends the current transferParams. The listener decides
     * what follows: Step1LookupCallback feeds step 1, Step2TransferCallback leads to step 3, and
     * TransferResultCallback leads to the status screen.
     */
    public void sendTransfer(P2pTransferRequest.P2pTransferListener listener) {
        fibiHeader.setProgressBarVisibility(true);
        P2pTransferRequest request = new P2pTransferRequest(listener);
        request.paramsHolder = new ParamsHolder(transferParams);
        requestManager.enqueue(request);
    }

    public final void cancelTransfer(final P2pHistoryData.P2pTransferItem item) {
        P2pCancelRequest p2pCancelRequest = new P2pCancelRequest(new CancelTransferCallback());
        // The history item's token is sent under the I-TOKEN-P2P parameter. It identifies which
        // transfer to cancel.
        p2pCancelRequest.getParams().values.put("I-TOKEN-P2P", item.getToken());
        requestManager.enqueue(p2pCancelRequest);

        // Flushes fragment transactions that were committed but are still pending, before the
        // loading state is set.
        getSupportFragmentManager().executePendingTransactions();

        setLoadingState(true);
    }

    /**
     * Relaunches the flow through its action. The new instance's startStep1 reads the optional
     * contact extra and sends the lookup at once. This instance then finishes.
     */
    public final void startTransferIntent(PhoneContact contact) {
        Intent startTransferToContactIntent = new Intent(NativeAction.ACTION_TRANSFER_TO_CONTACT.toString());
        if (contact != null) {
            startTransferToContactIntent.putExtra("EXTRA_PHONE_CONTACT_KEY", contact);
        }
        startActivity(startTransferToContactIntent);
        finish();
    }

    /**
     * A valid token moves on to step 3 using the response stored by Step2TransferCallback. An
     * invalid token leaves the user on step 2 with a header error.
     */
    public void onSecondAuthValidated(final ValidateTransmitTokenData response) {
        boolean isAuthSuccess = response.isTransmitTokenValid();
        final boolean authenticated = isAuthSuccess;
        if (authenticated) {
            AnalyticsTracker.getInstance().sendEvent("P2PTransfer", getString(R.string.money_transfer_piwik_transfer_second_auth_success_action), getString(R.string.money_transfer_piwik_transfer_second_auth_success_name), 0F);
            setLoadingState(false);
            showStep3(callbackResponse);
        } else {
            fibiHeader.setErrorMessage(new NetworkResult(getString(R.string.transmit_second_authentication_validation_error)));
        }
    }

    public void setErrorMessage(NetworkResult result) {
        fibiHeader.setErrorMessage(result);
    }

    /**
     * Passes the result to an ErrorMessageTask run through runOnUIThreadSafe.
     */
    public final void showErrorDialog(NetworkResult result) {
        runOnUIThreadSafe(new ErrorMessageTask(this, result));
    }

    @Override
    public void onDialogResult(String tag) {
        // Only the transmit-error dialog restarts the flow, and other tags are ignored. tag must
        // be non-null because equals is called on it.
        if (tag.equals("DIALOG_TAG_TRANSMIT_ERROR")) {
            restartActivity();
        }
    }

    /**
     * Starts a fresh instance with a plain explicit intent that has no extras. Its startStep1
     * therefore finds no contact and sends no lookup.
     */
    public final void restartActivity() {
        finish();
        Intent myIntent = new Intent(this, TransferToContactMainActivity.class);
        startActivity(myIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 21 matches the startActivityForResult call in Step2TransferCallback. Other
        // request codes are ignored.
        switch (requestCode) {
            // Result of the second authentication screen
            case 21:
                Parcelable valError = null;
                if (data != null) {
                    // This one extra carries different types depending on the result code. It is a
                    // NetworkResult for result 2 and a ValidateTransmitTokenData for RESULT_OK.
                    valError = data.getParcelableExtra("RESULT_VALIDATE_ERROR");
                }
                switch (resultCode) {
                    // Any other result, for example RESULT_CANCELED (0), counts as the user
                    // closing authentication. It is logged and the flow restarts from the
                    // beginning.
                    default:
                        AnalyticsTracker.getInstance().sendEvent("P2PTransfer",
                                getString(R.string.money_transfer_piwik_transfer_close_second_auth_action),
                                getString(R.string.money_transfer_piwik_transfer_close_second_auth_name), 0F);
                        restartActivity();
                        break;
                    case 2:
                        if (valError != null) {
                            setErrorMessage((NetworkResult) valError);
                        } else {
                            // Without an error parcel, the numeric error code is logged together
                            // with the stored userCode and sent as the event value.
                            int errorCode = data.getExtras().getInt("ERROR_CODE");
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                            String userCode = sharedPreferences.getString("userCode", null);
                            AnalyticsTracker.getInstance().sendEvent("Transmit_Client_Error", getString(R.string.piwik_transmit_error_action, "", userCode), getString(R.string.piwik_transmit_error_name, String.valueOf(TransmitSecondAuthenticationActivity.toAuthenticationErrorCode(errorCode)), getString(R.string.transmit_all_authenticators_locked_second_authentication_error)), (float) errorCode);
                        }
                        break;
                    case Activity.RESULT_OK:
                        // RESULT_OK with no extra does nothing and leaves the current screen as it
                        // is.
                        if (valError != null) {
                            onSecondAuthValidated((ValidateTransmitTokenData) valError);
                        }
                        break;
                }
        }
    }

    /**
     * Returns false when no fragment has this tag, and also when the fragment exists but is
     * hidden, as earlier steps are after showStep2 and showStep3.
     */
    public final boolean isFragmentVisible(String fragmentTag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        return fragment != null && fragment.isVisible();
    }

    @Override
    public void onBackPressed() {
        // Step 1, the status screen and a visible header error have no back-stack entry to return
        // to, so back closes the activity.
        if (isFragmentVisible("TransferToContactStep1FragmentTag")
                || isFragmentVisible("TransferToContactStep4FragmentTag")
                || fibiHeader.isErrorMessageShown()) {
            finish();
        } else {
            // Otherwise back pops the top entry (step 2, step 3 or history), and the header is
            // then rebuilt from whichever screens are visible.
            getOnBackPressedDispatcher().onBackPressed();
            if (!isOpenedForAction(NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS)) {
                fibiHeader.setProgressBarVisibility(false);
                // The history button shows only on the intro, step 1 and status screens, and the
                // back arrow only on step 2, step 3 and history. The default title is restored
                // unless history is still showing.
                fibiHeader.setRightContainerVisible(isFragmentVisible("TransferToContactIntroFragmentTag")
                        || isFragmentVisible("TransferToContactStep1FragmentTag")
                        || isFragmentVisible("TransferToContactStep4FragmentTag"));
                fibiHeader.setIsBackButton(isFragmentVisible("TransferToContactStep2FragmentTag")
                        || isFragmentVisible("TransferToContactStep3FragmentTag")
                        || isFragmentVisible("TransferToContactHistoryFragmentTag"));
                if (!isFragmentVisible("TransferToContactHistoryFragmentTag")) {
                    fibiHeader.setTitle(getString(R.string.transfer_to_contact));
                }
            }
            updateHeaderForFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);
        // The header is looked up before setupHistoryButton so the click listener has a view to
        // attach to.
        fibiHeader = findViewById(R.id.fibiHeader);
        setupHistoryButton();

        // Assigned before the first-launch branch because both historyClick and startStep1 enqueue
        // requests through it.
        requestManager = ((FibiApplication) getApplication()).getSession();
        if (savedInstanceState == null) {
            fibiHeader.setIsBackButton(false);
            fibiHeader.setTitle(getString(R.string.transfer_to_contact));
            refreshHeaderCallbacks();
            fibiHeader.resetRightContainerPadding();
            fibiHeader.showRightContainer();
            fibiHeader.setRightButtonImage(R.drawable.transfer_to_contact_history_icon);
            ImageView rightImage = fibiHeader.getRightImage();
            // Width and height both use the same dimension, so the history icon is square.
            rightImage.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.transfer_to_contact_history_icon_size);
            rightImage.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.transfer_to_contact_history_icon_size);
            rightImage.requestLayout();

            PreferencesStore moneyTransferStore = ((FibiApplication) getApplication()).getAuthManager();
            // Read from the default preferences of the store's context. The same flag is written
            // back through the store's setFlag below.
            hasUserVisitedMoneyTransfer = PreferenceManager.getDefaultSharedPreferences(moneyTransferStore.context).getBoolean("hasUserVisitedTransferToContact", false);

            if (isOpenedForAction(NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS)) {
                fibiHeader.setRightContainerVisible(false);
                fibiHeader.setTitle(getString(R.string.transfer_to_contact_history));
                fibiHeader.setRightButtonClickListener(null);
                historyClick();
            } else if (!hasUserVisitedMoneyTransfer) {
                TransferIntroFragment transferIntroFragment = new TransferIntroFragment();
                transferIntroFragment.introListener = new IntroListener();
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.add(R.id.fragmentLayout, transferIntroFragment, "TransferToContactIntroFragmentTag");
                t.commit();
                // The flag is written as soon as the intro is committed, so the intro appears only
                // once even if the user leaves without finishing it.
                moneyTransferStore.setFlag("hasUserVisitedTransferToContact", true);
            } else {
                startStep1();
            }
        } else {
            // On recreation, only these fields come back, using the same keys as
            // onSaveInstanceState. Fragments are restored by the fragment manager, not here.
            selectedContact = savedInstanceState.getParcelable("EXTRA_PHONE_CONTACT_KEY");
            transferParams = savedInstanceState.getParcelable("EXTRA_PARAMS_KEY");
            secondAuthTimestamp = savedInstanceState.getString("EXTRA_TIMESTAMP_KEY");
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TransferToContactStep1FragmentTag");
        if (fragment != null) {
            TransferToContactStep1Fragment step1Fragment = (TransferToContactStep1Fragment) fragment;
            step1Fragment.callback = new Step1Listener();
        }
        Fragment step2Fragment = getSupportFragmentManager().findFragmentByTag("TransferToContactStep2FragmentTag");
        if (step2Fragment != null) {
            TransferToContactStep2Fragment textError = (TransferToContactStep2Fragment) step2Fragment;
            textError.listener = new Step2Listener();
        }
        Fragment fragment3 = getSupportFragmentManager().findFragmentByTag("TransferToContactStep3FragmentTag");
        if (fragment3 != null) {
            TransferToContactStep3Fragment step3Fragment = (TransferToContactStep3Fragment) fragment3;
            step3Fragment.listener = new Step3Listener();
        }
        Fragment fragment4 = getSupportFragmentManager().findFragmentByTag("TransferToContactStep4FragmentTag");
        if (fragment4 != null) {
            TransferToContactStatusFragment step4Fragment = (TransferToContactStatusFragment) fragment4;
            step4Fragment.listener = new Step4Listener();
        }
        updateHeaderForFragment();
    }

    /**
     * Step 1 is hidden, not removed, so popping the unnamed back-stack entry shows it again. The
     * contact, the params and the lookup response go in as arguments.
     */
    public final void showStep2(TransferToContactResponseData responseData) {
        setHideContent(false);
        setHideProgressBar(true);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TransferToContactStep1FragmentTag");

        TransferToContactStep2Fragment step2Fragment = new TransferToContactStep2Fragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_PHONE_CONTACT_KEY", selectedContact);
        args.putParcelable("EXTRA_TRANSFER_PARAMS_KEY", transferParams);
        args.putParcelable("EXTRA_TRANSFER_DATA_KEY", responseData);
        step2Fragment.setArguments(args);
        step2Fragment.listener = new Step2Listener();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.add(R.id.fragmentLayout, step2Fragment, "TransferToContactStep2FragmentTag");
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    /**
     * Clears any header error first, then covers step 2 in the same way that showStep2 covers step
     * 1.
     */
    public final void showStep3(TransferToContactResponseData responseData) {
        setHideProgressBar(true);
        clearHeaderError();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TransferToContactStep2FragmentTag");

        TransferToContactStep3Fragment step3Fragment = new TransferToContactStep3Fragment();
        Bundle args = new Bundle();
        TransferToContactParams params = transferParams;
        PhoneContact contact = selectedContact;
        args.putParcelable("EXTRA_PHONE_CONTACT_KEY", contact);
        args.putParcelable("EXTRA_TRANSFER_PARAMS_KEY", params);
        args.putParcelable("EXTRA_TRANSFER_DATA_KEY", responseData);
        step3Fragment.setArguments(args);
        step3Fragment.listener = new Step3Listener();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.add(R.id.fragmentLayout, step3Fragment, "TransferToContactStep3FragmentTag");
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    /**
     * Steps 1 to 3 are removed with no back-stack entry, so the completed transfer cannot be
     * reached again by going back. onBackPressed finishes the activity from this screen.
     */
    public final void showStep4(TransferToContactResponseData responseData) {
        setHideContent(true);
        setHideProgressBar(false);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TransferToContactStep1FragmentTag");
        Fragment fragment2 = getSupportFragmentManager().findFragmentByTag("TransferToContactStep2FragmentTag");
        Fragment fragment3 = getSupportFragmentManager().findFragmentByTag("TransferToContactStep3FragmentTag");

        TransferToContactStatusFragment step4Fragment = new TransferToContactStatusFragment();
        Bundle args = new Bundle();
        PhoneContact contact = selectedContact;
        // Only the amount string is passed, not the whole params object, together with the contact
        // and the final response.
        String amount = transferParams.getAmount();
        args.putParcelable("EXTRA_PHONE_CONTACT_KEY", contact);
        args.putString("EXTRA_AMOUNT_KEY", amount);
        args.putParcelable("EXTRA_TRANSFER_DATA_KEY", responseData);
        step4Fragment.setArguments(args);
        step4Fragment.listener = new Step4Listener();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.remove(fragment2);
        fragmentTransaction.remove(fragment3);
        fragmentTransaction.add(R.id.fragmentLayout, step4Fragment, "TransferToContactStep4FragmentTag");
        fragmentTransaction.commit();
    }

    public void setupHistoryButton() {
        // Every tap goes through HistoryButtonClickListener, which removes itself when clicked.
        fibiHeader.setRightButtonClickListener(new HistoryButtonClickListener());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in onCreate. Params use EXTRA_PARAMS_KEY here, while fragment
        // arguments use EXTRA_TRANSFER_PARAMS_KEY.
        outState.putParcelable("EXTRA_PHONE_CONTACT_KEY", selectedContact);
        outState.putParcelable("EXTRA_PARAMS_KEY", transferParams);
        outState.putString("EXTRA_TIMESTAMP_KEY", secondAuthTimestamp);
    }

    @Override
    public Pair<String, String> getScreenTagPair() {
        // Returns an empty first element paired with the localized flow title.
        String title = getString(R.string.transfer_to_contact);
        return new Pair<>("", title);
    }

    public final void updateHeaderForFragment() {
        // findFragmentById returns the fragment most recently added to the container, including
        // when earlier ones are only hidden. Step 1, step 2 and history refresh the header
        // callbacks. Intro, step 3 and status clear the header error. If there is no fragment or
        // no tag, nothing changes.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        if (fragment != null) {
            String tag = fragment.getTag();
            if (tag != null) {
                switch (tag) {
                    case "TransferToContactStep1FragmentTag":
                    case "TransferToContactStep2FragmentTag":
                    case "TransferToContactHistoryFragmentTag":
                        refreshHeaderCallbacks();
                        break;
                    default:
                        clearHeaderError();
                        break;
                }
            }
        }
    }

    /**
     * Display data for one history row: drawable and title resource ids, the resolved details
     * text, and the parsed numeric code.
     */
    public static class TransferStatusItem {
        public int drawableRes;
        public String details;
        public int statusCode;
        public int titleRes;

        public TransferStatusItem(int drawableRes, int titleRes, String details, int status) {
            this.drawableRes = drawableRes;
            this.titleRes = titleRes;
            this.details = details;
            this.statusCode = status;
        }
    }

    /**
     * Assigned to step 1 in startStep1 and again after restore. It exposes the outer activity as
     * activity.
     */
    public class Step1Listener implements TransferToContactStep1Fragment.Callback {
        public final TransferToContactMainActivity activity = TransferToContactMainActivity.this;

        public Step1Listener() {
        }
    }

    /**
     * Handles the lookup request that startStep1 sends for an intent contact.
     */
    public class Step1LookupCallback implements P2pTransferRequest.P2pTransferListener {
        public final TransferToContactMainActivity activity = TransferToContactMainActivity.this;

        public Step1LookupCallback() {
        }

        @Override
        public void onSuccess(TransferToContactResponseData result) {
            // The result is handed, together with this callback, to a TransferResponseTask run on
            // the UI thread.
            runOnUIThreadSafe(new TransferResponseTask(this, result));
        }

        @Override
        public void onError(NetworkResult result) {
            showFailureMessage("1", result.message);
            setLoadingState(false);

            // An error result that still reports success and is not recoverable has its message
            // shown through a LoaderTask on step 1. A recoverable one stops after loading is
            // cleared. A result that does not report success opens the error dialog.
            if (result.isSuccess()) {
                TransferToContactStep1Fragment step1Fragment = (TransferToContactStep1Fragment) getSupportFragmentManager().findFragmentByTag("TransferToContactStep1FragmentTag");
                if (step1Fragment != null && !result.isRecoverable()) {
                    String responseMessage = result.message;
                    step1Fragment.runOnUiThreadIfAdded(new LoaderTask(step1Fragment, responseMessage));
                }
            } else {
                showErrorDialog(result);
            }
        }
    }

    /**
     * Set on the intro screen in onCreate. It exposes the outer activity as activity.
     */
    public class IntroListener implements TransferIntroFragment.TransferIntroListener {
        public final TransferToContactMainActivity activity = TransferToContactMainActivity.this;

        public IntroListener() {
        }
    }

    /**
     * Assigned to step 2 in showStep2 and again after restore.
     */
    public class Step2Listener implements TransferToContactStep2Fragment.Listener {
        public Step2Listener() {
        }
    }

    public class Step2TransferCallback implements P2pTransferRequest.P2pTransferListener {
        public Step2TransferCallback() {
        }

        @Override
        public void onSuccess(TransferToContactResponseData result) {
            setLoadingState(false);

            // Both values are stored before branching, so the response is still available when
            // authentication comes back later through onActivityResult.
            secondAuthTimestamp = result.getTimestamp();
            callbackResponse = result;

            if (result.isNeedAuth()) {
                AnalyticsTracker.getInstance().sendEvent("P2PTransfer",
                        getString(R.string.money_transfer_piwik_transfer_second_auth_action),
                        getString(R.string.money_transfer_piwik_transfer_second_auth_name), 0F);
                // The progress bar stays visible while the authentication activity runs. Its
                // result arrives in onActivityResult with request code 21.
                fibiHeader.setProgressBarVisibility(true);

                final Intent intent = new Intent(TransferToContactMainActivity.this, TransmitSecondAuthenticationActivity.class);
                intent.putExtra("JORNEY_ID", "");
                intent.putExtra("TIME_STAMP", result.getAuthTimestamp());
                intent.putExtra("SCREEN_TYPE", "TransmitAuthFull");
                TransferToContactMainActivity.this.startActivityForResult(intent, 21);
            } else {
                showStep3(callbackResponse);
            }
        }

        @Override
        public void onError(NetworkResult result) {
            showFailureMessage("2", result.message);
            setLoadingState(false);

            if (result.isSuccess()) {
                TransferToContactStep2Fragment step2Fragment = (TransferToContactStep2Fragment) getSupportFragmentManager().findFragmentByTag("TransferToContactStep2FragmentTag");
                // A missing step-2 screen or a recoverable error ends here with loading already
                // cleared. Otherwise the error goes to step 2 through a TransferActionTask.
                if (step2Fragment == null || result.isRecoverable()) {
                    return;
                }
                runOnUIThreadSafe(new TransferActionTask(this, step2Fragment, result));
            } else {
                showErrorDialog(result);
            }
        }
    }

    /**
     * Assigned to step 3 in showStep3 and again after restore.
     */
    public class Step3Listener implements TransferToContactStep3Fragment.Listener {
        public Step3Listener() {
        }
    }

    /**
     * Assigned to the status screen in showStep4 and again after restore. It exposes the outer
     * activity as mainActivity.
     */
    public class Step4Listener implements TransferToContactStatusFragment.ResultCallback {

        public final TransferToContactMainActivity mainActivity = TransferToContactMainActivity.this;

        public Step4Listener() {
        }
    }

    /**
     * Handles the final transfer request. Its success opens the status screen.
     */
    public class TransferResultCallback implements P2pTransferRequest.P2pTransferListener {
        public TransferResultCallback() {
        }

        @Override
        public void onSuccess(TransferToContactResponseData result) {
            AnalyticsTracker.getInstance().sendEvent("P2PTransfer",
                    getString(R.string.money_transfer_piwik_transfer_success_action),
                    getString(R.string.money_transfer_piwik_transfer_success_name), 0F);

            setLoadingState(false);
            showStep4(result);
        }

        @Override
        public void onError(NetworkResult result) {
            showFailureMessage("3", result.message);
            setLoadingState(false);

            // An error result that reports success still opens the status screen, using the
            // response it carries. Only other errors open the dialog.
            if (result.isSuccess()) {
                showStep4((TransferToContactResponseData) result.response);
            } else {
                showErrorDialog(result);
            }
        }
    }

    /**
     * Passed with each history request in historyClick. It exposes the outer activity as activity.
     */
    public class LoadHistoryCallback implements P2pHistoryRequest.HistoryListener {
        public final TransferToContactMainActivity activity = TransferToContactMainActivity.this;

        public LoadHistoryCallback() {
        }
    }

    /**
     * Set on every history screen that showHistoryFragment creates.
     */
    public class HistoryFragmentListener implements TransferHistoryFragment.HostListener {

        public final TransferToContactMainActivity activity = TransferToContactMainActivity.this;

        public HistoryFragmentListener() {
        }
    }

    /**
     * Passed with each cancel request in cancelTransfer.
     */
    public class CancelTransferCallback implements P2pCancelRequest.Listener {
        public final TransferToContactMainActivity activity = TransferToContactMainActivity.this;

        public CancelTransferCallback() {
        }
    }

    /**
     * Implements TransferDetailsFragment's callback and exposes the outer activity as activity.
     */
    public class HistoryItemCallback implements TransferDetailsFragment.TransferDetailsCallback {
        public final TransferToContactMainActivity activity = TransferToContactMainActivity.this;

        public HistoryItemCallback() {
        }
    }

    private class HistoryButtonClickListener implements View.OnClickListener {
        public HistoryButtonClickListener() {
        }

        @Override
        public void onClick(View doneButton) {
            AnalyticsTracker.getInstance().sendEvent("P2PTransfer", "Button",
                    getString(R.string.money_transfer_piwik_transfer_click_history_button_name), 0F);
            fibiHeader.hideErrorMessage();
            fibiHeader.setRightButtonClickListener(null);
            historyClick();
        }
    }
}
