/*
 * Loads, edits and resubmits a client's contact details through a chain of ClientProfileRequest
 * calls, which differ mainly in the IN-SHLVIBUD value they send. On a fresh start it enqueues a
 * load whose response goes to InitialLoadCallback. Saving runs updateContactDetails, whose
 * callback then enqueues addContactDetails, while loadContactDetails may open a
 * second-authentication screen whose result feeds submitWithToken. The inner callback classes
 * overwrite the shared contactData and timeStamp from each response, and contactData survives
 * recreation through the saved-instance Bundle. Activity results and restored fragments are routed
 * back into this flow by request code and fragment tag.
 */
package com.evnenix.ui.update_contact_details;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;

import app.dialog.SimpleDialogFragment;
import app.core.ui.confirm.ConfirmDialogFragment;
import app.core.ui.contact.AddSuccessRunnable;
import app.core.ui.contact.InitialLoadRunnable;
import app.core.ui.contact.ProceedRunnable;
import app.core.ui.contact.ShowErrorRunnable;
import app.core.ui.details.Step2EditFragment;
import app.core.ui.contact.ServiceLevelFragment;
import app.core.ui.contact.SubmitSuccessRunnable;
import app.core.ui.contact.TokenFailureRunnable;
import app.core.ui.contact.UpdateErrorRunnable;
import app.core.ui.contact.ValidateFragment;
import app.core.ui.contact.ValidationErrorRunnable;
import app.navigation.NativeAction;
import app.ui.accessibility.AccessibilityUtils;
import app.databinding.BaseFibiActivity;
import app.network.result.NetworkResult;
import api.request.BaseRequest;
import contactdetails.ClientProfileRequest;
import app.http.client.params.RequestParams;

import com.evnenix.R;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.data.update_contact_details.UpdateContactDetailsData;
import com.evnenix.ui.sms_agreement.AcceptSMSAgreementActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import java.util.HashMap;

/**
 * Receives dialog results through onDialogResult, and hosts several inner listener and callback
 * classes that write straight into this activity's fields.
 */
public class UpdateContactDetailsActivity extends BaseFibiActivity implements SimpleDialogFragment.DialogCallback {

    /**
     * Holds the latest server response. It stays null until the first load succeeds unless it is
     * restored from the "EXTRA_DATA" Bundle entry.
     */
    public UpdateContactDetailsData contactData;

    /**
     * Set from the latest response's timestamp and sent as IN-TIME-STAMP by the update, add and
     * submit requests. It is also passed to the authentication screen as "TIME_STAMP".
     */
    public String timeStamp;

    /**
     * Request codes that onActivityResult switches on. REQUEST_TRANSMIT_AUTH is used for the
     * second-authentication screen.
     */
    private static final int REQUEST_TRANSMIT_AUTH = 1;

    /**
     * Used when the SMS agreement screen is started, so its result codes 2, RESULT_CANCELED and 3
     * land in the REQUEST_EDIT branch.
     */
    private static final int REQUEST_EDIT = 2;

    public FibiHeader fibiHeader;

    /**
     * Contact values passed to copyContactFields by both the update and the add request.
     * onDialogResult replaces the map with the fields taken from step2Fragment.
     */
    public HashMap<String, String> updatedFields = new HashMap<>();

    /**
     * Looked up again by "STEP2_EDIT_FRAGMENT_TAG" before most uses, because after recreation the
     * fragment instance may differ from the one last stored here.
     */
    public Step2EditFragment step2Fragment;

    @Override
    public Pair<String, String> getScreenTagPair() {
        // Pairs the screen path with the localized title.
        return new Pair<>("/UpdateContactDetails", getString(R.string.contact_details_title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.title_activity);
        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(false);
        fibiHeader.setTitle(getString(R.string.contact_details_title));
        fibiHeader.setProgressBarVisibility(true);
        if (savedInstanceState != null){
            contactData = savedInstanceState.getParcelable("EXTRA_DATA");
            // The state may have been saved before the first load finished
            if (contactData != null) {
                timeStamp = contactData.getTimestamp();
            }
        }

        // Only a fresh start or a save made before any data arrived triggers the initial load, so
        // recreation with restored data does not fetch again.
        if (contactData == null) {
            InitialLoadCallback initialLoadCallback = new InitialLoadCallback();
            BaseRequest<UpdateContactDetailsData> request = new ClientProfileRequest(initialLoadCallback);
            RequestParams params = request.getParams();
            // Every contact field is put with an empty value, so the request carries only the
            // empty IN-SHLVIBUD and IN-TIME-STAMP keys and no contact data.
            params.values.put("IN-SHLVIBUD", "");
            params.values.put("IN-TIME-STAMP", "");
            params.values.put("IN-NO-CELL-IND", "");
            params.values.put("IN-CELL-PREF", "");
            params.values.put("IN-CELL-NUM", "");
            params.values.put("IN-TEL-CTRY-PREF", "");
            params.values.put("IN-TEL-PREF-S", "");
            params.values.put("IN-TEL-PREF-T", "");
            params.values.put("IN-TEL-NUM", "");
            params.values.put("IN-TELW-CTRY-PREF", "");
            params.values.put("IN-TELW-PREF-S", "");
            params.values.put("IN-TELW-PREF-T", "");
            params.values.put("IN-TELW-EXT", "");
            params.values.put("IN-TELW-NUM", "");
            params.values.put("IN-EMAIL-ADDR", "");
            params.values.put("IN-MAIL-ISHI", "");
            params.values.put("IN-SMS-ISHI", "");
            // The response is delivered to InitialLoadCallback, which stores contactData but
            // leaves timeStamp unset.
            getRequestManager().enqueue(request);
            fibiHeader.setProgressBarVisibility(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This may store null when the first load has not finished yet. onCreate checks for that
        // before it reads the timestamp.
        outState.putParcelable("EXTRA_DATA", contactData);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored fragments are recreated without their listener fields, so each fragment found
        // by tag gets a new listener bound to this activity instance.
        ValidateFragment validateFragment = (ValidateFragment) getSupportFragmentManager().findFragmentByTag(ValidateFragment.class.getName());
        if (validateFragment != null) {
            validateFragment.validateListener = new ValidateDialogListener();
        }

        step2Fragment = (Step2EditFragment) getSupportFragmentManager().findFragmentByTag("STEP2_EDIT_FRAGMENT_TAG");

        if (step2Fragment != null) {
            step2Fragment.editListener = new ServiceLevelListener();
        }

        ConfirmDialogFragment confirmFragment = (ConfirmDialogFragment)
                getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName());

        if (confirmFragment != null) {
            confirmFragment.listener = new EditFragmentListener();
        }

    }

    /**
     * This is the second step of a save and is called from UpdateDetailsCallback.onSuccess after
     * timeStamp has been refreshed. For example, if the update response carries timestamp T2, this
     * request sends "A" with IN-TIME-STAMP T2 and the same updatedFields.
     */
    public final void addContactDetails() {
        AddDetailsCallback addDetailsCallback = new AddDetailsCallback();
        ClientProfileRequest request = new ClientProfileRequest(addDetailsCallback);
        RequestParams params = request.getParams();
        params.values.put("IN-SHLVIBUD", "A");
        params.values.put("IN-TIME-STAMP", timeStamp);
        request.copyContactFields(updatedFields, request.getParams());
        getRequestManager().enqueue(request);
        fibiHeader.setProgressBarVisibility(true);
    }

    /**
     * Unlike the initial load, this sends IN-SHLVIBUD "I", and its response goes to
     * LoadDetailsCallback, which decides whether second authentication is needed.
     */
    public final void loadContactDetails() {
        LoadDetailsCallback loadDetailsCallback = new LoadDetailsCallback();
        BaseRequest<UpdateContactDetailsData> request = new ClientProfileRequest(loadDetailsCallback);
        RequestParams params = request.getParams();
        params.values.put("IN-SHLVIBUD", "I");
        params.values.put("IN-TIME-STAMP", "");
        params.values.put("IN-NO-CELL-IND", "");
        params.values.put("IN-CELL-PREF", "");
        params.values.put("IN-CELL-NUM", "");
        params.values.put("IN-TEL-CTRY-PREF", "");
        params.values.put("IN-TEL-PREF-S", "");
        params.values.put("IN-TEL-PREF-T", "");
        params.values.put("IN-TEL-NUM", "");
        params.values.put("IN-TELW-CTRY-PREF", "");
        params.values.put("IN-TELW-PREF-S", "");
        params.values.put("IN-TELW-PREF-T", "");
        params.values.put("IN-TELW-EXT", "");
        params.values.put("IN-TELW-NUM", "");
        params.values.put("IN-EMAIL-ADDR", "");
        params.values.put("IN-MAIL-ISHI", "");
        params.values.put("IN-SMS-ISHI", "");
        getRequestManager().enqueue(request);
        fibiHeader.setProgressBarVisibility(true);
    }

    /**
     * This starts a save and is called from onDialogResult. It sends "U" with the current
     * timeStamp, and on success UpdateDetailsCallback chains into addContactDetails.
     */
    public final void updateContactDetails() {
        UpdateDetailsCallback updateDetailsCallback = new UpdateDetailsCallback();
        ClientProfileRequest request = new ClientProfileRequest(updateDetailsCallback);
        RequestParams params = request.getParams();
        params.values.put("IN-SHLVIBUD", "U");
        params.values.put("IN-TIME-STAMP", timeStamp);
        request.copyContactFields(updatedFields, request.getParams());
        getRequestManager().enqueue(request);
        fibiHeader.setProgressBarVisibility(true);
    }

    /**
     * Receives the token data returned by the authentication screen. When the token is invalid, no
     * request is sent and TokenFailureRunnable is posted instead.
     */
    public void submitWithToken(final ValidateTransmitTokenData data) {
        if (data.isTransmitTokenValid()) {
            SubmitCallback submitCallback = new SubmitCallback();

            BaseRequest<UpdateContactDetailsData> request = new ClientProfileRequest(submitCallback);
            RequestParams params = request.getParams();
            // The submit carries only "K" and the current timestamp, with every contact field
            // blank.
            params.values.put("IN-SHLVIBUD", "K");
            params.values.put("IN-TIME-STAMP", timeStamp);
            params.values.put("IN-NO-CELL-IND", "");
            params.values.put("IN-CELL-PREF", "");
            params.values.put("IN-CELL-NUM", "");
            params.values.put("IN-TEL-CTRY-PREF", "");
            params.values.put("IN-TEL-PREF-S", "");
            params.values.put("IN-TEL-PREF-T", "");
            params.values.put("IN-TEL-NUM", "");
            params.values.put("IN-TELW-CTRY-PREF", "");
            params.values.put("IN-TELW-PREF-S", "");
            params.values.put("IN-TELW-PREF-T", "");
            params.values.put("IN-TELW-EXT", "");
            params.values.put("IN-TELW-NUM", "");
            params.values.put("IN-EMAIL-ADDR", "");
            params.values.put("IN-MAIL-ISHI", "");
            params.values.put("IN-SMS-ISHI", "");

            getRequestManager().enqueue(request);
            fibiHeader.setProgressBarVisibility(true);
        } else {
            // TokenFailureRunnable is posted through runOnUIThreadSafe like the other result
            // runnables.
            runOnUIThreadSafe(new TokenFailureRunnable(this));
        }
    }

    /**
     * The result comes back under REQUEST_EDIT, where it either switches step2Fragment's edit mode
     * or finishes the activity.
     */
    public final void openSmsAgreement() {
        Intent i = new Intent(this, AcceptSMSAgreementActivity.class);
        startActivityForResult(i, REQUEST_EDIT);
    }

    public void onValidationError(NetworkResult result) {
        runOnUIThreadSafe(new ValidationErrorRunnable(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_TRANSMIT_AUTH:
                fibiHeader.setProgressBarVisibility(false);
                Parcelable parcel = null;
                if (data != null) {
                    // The same extra carries a ValidateTransmitTokenData on RESULT_OK and a
                    // NetworkResult on result code 2, so the cast below depends on resultCode.
                    parcel = data.getParcelableExtra("RESULT_VALIDATE_ERROR");
                }

                // A missing extra makes both handled branches do nothing beyond hiding the
                // progress bar.
                switch (resultCode) {
                    case RESULT_OK:
                        if (parcel != null) {
                            submitWithToken((ValidateTransmitTokenData) parcel);
                        }
                        break;

                    case 2:
                        if (parcel != null) {
                            onValidationError((NetworkResult) parcel);
                        }
                        break;
                    // Any other result code, such as a cancel, only leaves the progress bar
                    // hidden.
                    default:
                        fibiHeader.setProgressBarVisibility(false);
                        break;
                }
                break;

            case REQUEST_EDIT:
                switch (resultCode) {
                    // Code 2 turns edit mode back on, RESULT_CANCELED turns it off, and code 3
                    // closes the screen. Other codes are ignored.
                    case 2:
                        step2Fragment = (Step2EditFragment) getSupportFragmentManager().findFragmentByTag("STEP2_EDIT_FRAGMENT_TAG");
                        step2Fragment.setEditMode(true);
                        break;

                    case RESULT_CANCELED:
                        step2Fragment = (Step2EditFragment) getSupportFragmentManager().findFragmentByTag("STEP2_EDIT_FRAGMENT_TAG");
                        step2Fragment.setEditMode(false);
                        break;

                    case 3:
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        fibiHeader.setProgressBarVisibility(false);
        // Runs the accessibility helper on the title view each time the activity starts.
        AccessibilityUtils.runSafely(findViewById(com.ts.sdk.R.id.title), this);
    }

    public final void showError(NetworkResult result) {
        runOnUIThreadSafe(new ShowErrorRunnable(this, result));
    }

    @Override
    public void onDialogResult(String tag) {
        // Only this tag triggers a save. It takes the edited values from the step-2 fragment
        // before sending the update, and other tags are ignored.
        if (tag.equals("NO_PHONE_DIALOG_TAG")) {
            updatedFields = step2Fragment.getUpdatedFields();
            updateContactDetails();
        }
    }

    @Override
    public void onBackPressed() {
        // The lookup uses the framework FragmentManager, not the support manager used elsewhere.
        // When ServiceLevelFragment is visible, RESULT_OK is set and finish() runs before the
        // normal back handling.
        Fragment fragment = getFragmentManager().findFragmentByTag(ServiceLevelFragment.class.getName());
        if (fragment != null && fragment.isVisible()) {
            setResult(RESULT_OK);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Handles the "I" load response and sends the user either to second authentication or onward
     * through ProceedRunnable.
     */
    public class LoadDetailsCallback implements ClientProfileRequest.ClientProfileListener {
        public final UpdateContactDetailsActivity activity = UpdateContactDetailsActivity.this;

        @Override
        public void onSuccess(final UpdateContactDetailsData data) {
            // contactData is stored even after destruction, but timeStamp and any navigation are
            // updated only while the activity is alive and not finishing.
            contactData = data;

            if (!isDestroyed() && !isFinishing()) {
                timeStamp = contactData.getTimestamp();
                // When authentication is needed, TransmitSecondAuthenticationActivity is started
                // with this journey, the timestamp and the screen type. Its result arrives under
                // REQUEST_TRANSMIT_AUTH and can lead to submitWithToken.
                if (contactData.isNeedAuth()) {
                    runOnUIThreadSafe(() -> {
                        Intent i = new Intent(UpdateContactDetailsActivity.this, TransmitSecondAuthenticationActivity.class);
                        i.putExtra("JORNEY_ID", "UPdateProfile");
                        i.putExtra("TIME_STAMP", timeStamp);
                        i.putExtra("SCREEN_TYPE", "TransmitAuthFull");
                        startActivityForResult(i, REQUEST_TRANSMIT_AUTH);
                    });
                } else {
                    runOnUIThreadSafe(new ProceedRunnable(this));
                }
            }
        }

        @Override
        public void onError(NetworkResult error) {
            // showError posts a ShowErrorRunnable, so the callback does not need to be on the UI
            // thread.
            showError(error);
        }
    }

    /**
     * Attached to the step-2 fragment. onProceed starts the service-level action and then closes
     * this screen.
     */
    public class ServiceLevelListener implements Step2EditFragment.EditListener {

        public void onProceed() {
            Intent i = new Intent(NativeAction.ACTION_UPDATE_SERVICE_LEVEL.toString());
            startActivity(i);
            finish();
        }

    }

    /**
     * Attached to the confirm dialog. Both outcomes pop the back stack twice, then either leave
     * edit mode on confirm or open the SMS agreement on cancel.
     */
    public class EditFragmentListener implements ConfirmDialogFragment.ConfirmListener {

        @Override
        public void onConfirm() {

            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
            step2Fragment = (Step2EditFragment) getSupportFragmentManager().findFragmentByTag("STEP2_EDIT_FRAGMENT_TAG");
            step2Fragment.setEditMode(false);
        }

        @Override
        public void onCancel() {
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
            openSmsAgreement();
        }

    }

    public class ValidateDialogListener implements ValidateFragment.ValidateListener {
    }

    /**
     * Handles the response to the request enqueued in onCreate, and hands the data to
     * InitialLoadRunnable on the UI thread.
     */
    public class InitialLoadCallback implements ClientProfileRequest.ClientProfileListener {
        public final UpdateContactDetailsActivity activity = UpdateContactDetailsActivity.this;

        @Override
        public void onSuccess(final UpdateContactDetailsData data) {
            contactData = data;

            runOnUIThreadSafe(new InitialLoadRunnable(this, data));
        }

        @Override
        public void onError(NetworkResult error) {
            showError(error);
        }
    }

    /**
     * Handles the "U" response. On success it refreshes timeStamp first, because addContactDetails
     * reads it.
     */
    public class UpdateDetailsCallback implements ClientProfileRequest.ClientProfileListener {
        public final UpdateContactDetailsActivity activity = UpdateContactDetailsActivity.this;

        @Override
        public void onSuccess(final UpdateContactDetailsData data) {
            contactData = data;
            timeStamp = contactData.getTimestamp();
            addContactDetails();
        }

        @Override
        public void onError(NetworkResult error) {
            // An error whose isSuccess() is true goes to UpdateErrorRunnable. Any other error
            // takes the generic showError path.
            if (error.isSuccess()) {
                runOnUIThreadSafe(new UpdateErrorRunnable(this, error));
            } else {
                showError(error);
            }
        }
    }

    /**
     * The final step of the update-then-add chain. It refreshes timeStamp and posts
     * AddSuccessRunnable with the response.
     */
    public class AddDetailsCallback implements ClientProfileRequest.ClientProfileListener {
        public final UpdateContactDetailsActivity activity = UpdateContactDetailsActivity.this;

        @Override
        public void onSuccess(final UpdateContactDetailsData data) {
            contactData = data;
            timeStamp = contactData.getTimestamp();

            runOnUIThreadSafe(new AddSuccessRunnable(this, data));
        }

        @Override
        public void onError(NetworkResult error) {
            showError(error);
        }
    }

    /**
     * Handles the "K" submit sent after a valid token, refreshing timeStamp and posting
     * SubmitSuccessRunnable.
     */
    public class SubmitCallback implements ClientProfileRequest.ClientProfileListener {
        public final UpdateContactDetailsActivity activity = UpdateContactDetailsActivity.this;

        @Override
        public void onSuccess(final UpdateContactDetailsData data) {
            contactData = data;
            timeStamp = contactData.getTimestamp();

            runOnUIThreadSafe(new SubmitSuccessRunnable(this, data));
        }

        @Override
        public void onError(NetworkResult error) {
            showError(error);
        }
    }
}
