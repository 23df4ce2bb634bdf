/*
 * Runs a two-step sign or deny flow for one draft transfer. onCreate reads the action flag, the
 * main data and the draft position from the intent, shows progress and sends a first request. Its
 * success callback stores the returned transfer data and opens the step-1 fragment. Confirming
 * step 1 either starts a second-authentication activity and routes its result, or sends the action
 * request straight away. That request's success opens step 2, and finishing step 2 closes the
 * activity with RESULT_OK. transferData is shared between the callbacks and the step-1 handler, so
 * the first response must arrive before step 1 is confirmed.
 */
package com.evnenix.ui.signatures.transfer.approve_single_draft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;
import app.databinding.BaseActivity;
import app.network.NetworkManager;
import signatures.SignaturesTransferRequest;
import app.network.result.NetworkResult;
import app.dialog.TwoButtonDialog;
import app.signatures.transfer.signdeny.HideProgressFromCallbackRunnable;
import app.signatures.transfer.signdeny.HideProgressRunnable;
import app.signatures.transfer.signdeny.ShowSignErrorDialogRunnable;
import app.signatures.transfer.signdeny.ShowSignErrorRetryRunnable;
import app.signatures.transfer.signdeny.SignDenyStep1Fragment;
import app.signatures.transfer.signdeny.SignDenyStep2Fragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.data.signatures.SignaturesActionOnTransferRequestParams;
import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.data.signatures.SignaturesTransferData;
import com.evnenix.data.signatures.SugPeula;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

public class SignaturesTransferSignDenyActivity extends BaseActivity implements SignDenyStep1Fragment.Step1Listener, SignDenyStep2Fragment.Step2Listener
{
    public SignaturesMainData mainData;
    public int position;
    public NetworkManager requestManager;
    public FibiHeader fibiHeader;
    /**
     * When true, both requests carry SugPeula.DENY and the header shows the deny title; when false
     * they carry SugPeula.SIGN and the confirm-sign title.
     */
    public boolean isDeny;
    /**
     * Each callback's onSuccess overwrites this, so after the action request it holds the second
     * response. onStep1Confirmed and sendActionRequest dereference it without a null check.
     */
    public SignaturesTransferData transferData;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);
        requestManager = ((FibiApplication) getApplication()).getNetworkManager();
        Intent intent = getIntent();
        isDeny = intent.getBooleanExtra("IS_BITUL_EXTRA", false);
        mainData = intent.getParcelableExtra("SIGNATURE_DRAFTS_LIST_MAIN_DATA_EXTRA");
        // Falls back to 0 when the extra is absent. buildRequest uses it together with mainData to
        // pick the draft.
        position = intent.getIntExtra("TRANSFER_POSITION_DATA_EXTRA", 0);
        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(false);
        fibiHeader.setTitle(isDeny ? R.string.signatures_deny_draft_title : R.string.signatures_confirm_sign_draft_title);
        fibiHeader.setProgressBarVisibility(true);
        SignaturesTransferRequest request = new SignaturesTransferRequest(new SignResultCallback());
        // This first request passes "0" as its last argument, while sendActionRequest passes "1".
        // That value is the only way the two requests built here differ apart from how their
        // parameters are assembled.
        request.setParams(SignaturesActionOnTransferRequestParams.buildRequest(isDeny ? SugPeula.DENY : SugPeula.SIGN, mainData, position, "0"));
        requestManager.enqueue(request);
    }

    @Override
    public void onStep1Confirmed()
    {
        // The response to the first request decides whether a second authentication is required
        // before the action is sent.
        if(transferData.isNeedAuth())
        {
            fibiHeader.setProgressBarVisibility(true);
            Intent intent = new Intent(this, TransmitSecondAuthenticationActivity.class);
            intent.putExtra("JORNEY_ID", "MultiSignatures_MoneyTransfer");
            intent.putExtra("TIME_STAMP", transferData.getAuthTimestamp());
            intent.putExtra("SCREEN_TYPE", "TransmitAuthFull");
            // Request code 1 is the only code onActivityResult handles. The progress bar set above
            // stays on until that result arrives.
            startActivityForResult(intent, 1);
        }
        else
        {
            sendActionRequest();
        }
    }

    @Override
    public void onStep2Finished()
    {
        setResult(Activity.RESULT_OK);
        // The result is set before backing out, so the caller receives RESULT_OK when the back
        // navigation finishes the activity.
        onBackPressed();
    }

    public void showDialog(final String title, final String message, final View.OnClickListener listener)
    {
        // A screenshot of this activity is captured and its path is passed to the dialog as the
        // drawableFilePath argument.
        String drawable = ViewUtils.captureToString(this);

        TwoButtonDialog passKodDialog = TwoButtonDialog.newInstance(false);
        passKodDialog.getArguments().putString("TITLE_KEY", title);
        passKodDialog.setSingleButtonText(getString(R.string.dialog_positive_button));
        passKodDialog.getArguments().putString("CONTENT_KEY", message);
        passKodDialog.primaryClickListener = listener;
        passKodDialog.getArguments().putString("drawableFilePath", drawable);
        // The same listener serves both the single button and the image click.
        passKodDialog.imageClickListener = listener;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, passKodDialog);
        // Putting the dialog on the back stack lets the back button remove it instead of leaving
        // the activity.
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    public final void sendActionRequest()
    {
        fibiHeader.setProgressBarVisibility(true);
        SignaturesTransferRequest request = new SignaturesTransferRequest(new DenyResultCallback());
        SignaturesMainData mainData = this.mainData;
        SignaturesTransferData transferData = this.transferData;
        // Unlike onCreate, the parameters are assembled from stored fields: the main data
        // timestamp, the transfer's shlvibud and timestamp, and isStopSnif mapped to "1" or "0".
        // The final "1" marks this as the action request.
        SignaturesActionOnTransferRequestParams params = new SignaturesActionOnTransferRequestParams(isDeny ? SugPeula.DENY : SugPeula.SIGN, mainData.getTimestamp(), transferData.getShlvibud(), transferData.getTimestamp(), transferData.isStopSnif() ? "1" : "0", "1");
        request.setParams(params);
        requestManager.enqueue(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1)
        {
            // validateData stays null when no result intent comes back, so only the branch without
            // a cast can act then.
            Parcelable validateData = null;
            if(data != null)
            {
                validateData = data.getParcelableExtra("RESULT_VALIDATE_ERROR");
            }
            // RESULT_OK (-1) with an extra hands the token to onTokenValidated; with no extra,
            // nothing further runs. Code 2 hides progress and reports the extra as a
            // NetworkResult. Any other code, for example RESULT_CANCELED (0), hides progress and
            // closes the activity.
            switch(resultCode)
            {
                case Activity.RESULT_OK:
                    if(validateData != null)
                    {
                        onTokenValidated((ValidateTransmitTokenData) validateData);
                    }
                    break;
                default:
                    fibiHeader.setProgressBarVisibility(false);
                    finish();
                    break;
                case 2:
                    fibiHeader.setProgressBarVisibility(false);
                    if(validateData != null)
                    {
                        onValidateError((NetworkResult) validateData);
                    }
                    break;
            }
        }
    }

    public void onTokenValidated(final ValidateTransmitTokenData data)
    {
        // A valid token leaves the progress bar on and sends the action request. An invalid one
        // hides progress and posts the error dialog to the UI thread.
        if(data.isTransmitTokenValid())
        {
            sendActionRequest();
        }
        else
        {
            fibiHeader.setProgressBarVisibility(false);
            runOnUIThreadSafe(new ShowSignErrorDialogRunnable(this));
        }

    }

    public void onValidateError(final NetworkResult error)
    {
        runOnUIThreadSafe(new ShowSignErrorRetryRunnable(this));
    }

    public void openFragment(Fragment fragment, boolean isFull)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment goes into R.id.fragmentLayout. Both callbacks pass isFull as false, so
        // addClassName is not reached from this class.
        ViewUtils.addFragmentWithClassName(fragment, transaction, R.id.fragmentLayout, fragment);
        if(isFull)
        {
            ViewUtils.addClassName(fragment, transaction);
        }
        transaction.commit();
    }

    @Override
    public void setScreenshotClickListener(final View.OnClickListener listener)
    {
        fibiHeader.setRightButtonImage(R.drawable.share_icon);
        fibiHeader.showRightContainer();
        fibiHeader.setRightButtonClickListener(listener);
    }

    /**
     * Handles the response to the request sent from onCreate and leads to step 1.
     */
    public class SignResultCallback implements SignaturesTransferRequest.SignaturesTransferListener
    {
        public final SignaturesTransferSignDenyActivity activity = SignaturesTransferSignDenyActivity.this;
        @Override
        public void onSuccess(final SignaturesTransferData data)
        {
            // The data is stored before step 1 opens because onStep1Confirmed reads it as soon as
            // the user confirms.
            transferData = data;
            runOnUIThreadSafe(new HideProgressFromCallbackRunnable(this));
            boolean isDeny = SignaturesTransferSignDenyActivity.this.isDeny;
            SignDenyStep1Fragment step1Fragment = new SignDenyStep1Fragment();
            ViewUtils.setParcelableAndBooleanArguments("TRANSFER_DATA_KEY", data, "IS_DENY_DATA_KEY", isDeny, step1Fragment);
            openFragment(step1Fragment, false);
        }

        @Override
        public void onError(final NetworkResult error)
        {
            fibiHeader.setErrorMessage(error);
        }
    }

    /**
     * Handles the response to sendActionRequest and leads to step 2, whose completion ends the
     * activity.
     */
    public class DenyResultCallback implements SignaturesTransferRequest.SignaturesTransferListener
    {
        public final SignaturesTransferSignDenyActivity activity = SignaturesTransferSignDenyActivity.this;
        @Override
        public void onSuccess(final SignaturesTransferData data)
        {
            transferData = data;
            runOnUIThreadSafe(new HideProgressRunnable(this));
            boolean isDeny = SignaturesTransferSignDenyActivity.this.isDeny;
            SignDenyStep2Fragment step2Fragment = new SignDenyStep2Fragment();
            ViewUtils.setParcelableAndBooleanArguments("TRANSFER_DATA_KEY", data, "IS_DENY_DATA_KEY", isDeny, step2Fragment);
            openFragment(step2Fragment, false);
        }

        @Override
        public void onError(final NetworkResult error)
        {
            fibiHeader.setErrorMessage(error);
        }
    }

    /**
     * Closes the activity on any click.
     */
    public class ButtonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view)
        {
            finish();
        }
    }
}
