/*
 * Runs a two-request approval of drafts the caller picked from a drafts list. onCreate reads the
 * main data and the chosen draft indices from the intent and sends the first request.
 * StepOneSubmitCallback hands the reply to ShowStep1Runnable, and the static accessors let such
 * helpers store step1Data, the action map keyed by draft timestamp, the auth flags and the current
 * step. sendStep2Approval then resends only the drafts whose action is supported, and
 * StepTwoSubmitCallback narrows indices the same way before ShowStep2Runnable runs. Saved state
 * carries the step data, params, step and indices, and a restore either reattaches listeners to
 * the tagged fragments or sends the first request again.
 */
package com.evnenix.ui.signatures.transfer.approve_multi_drafts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseFibiActivity;
import app.network.FibiNetworkManager;
import signatures.MultiSignaturesTransferRequest;
import app.network.result.NetworkResult;
import ui.signatures.approvemultidrafts.ApproveErrorRunnable;
import ui.signatures.approvemultidrafts.ApproveProgressRunnable;
import ui.signatures.approvemultidrafts.ApproveStep1Fragment;
import ui.signatures.approvemultidrafts.ApproveStep2Fragment;
import ui.signatures.approvemultidrafts.ShowStep1Runnable;
import ui.signatures.approvemultidrafts.ShowStep2Runnable;
import app.http.client.params.ParamsHolder;
import app.http.Task;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.data.signatures.ApproveMultiDraftParams;
import com.evnenix.data.signatures.MultiSignaturesActionData;
import com.evnenix.data.signatures.SignaturesApproveMultiDraftsParams;
import com.evnenix.data.signatures.SignaturesApproveMultiDraftsResponseData;
import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.data.signatures.SugPeula;
import com.evnenix.ui.signatures.transfer.draft_details.SignaturesTransferDraftDetailsActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;
import java.util.HashMap;

public class ApproveMultiDraftsActivity extends BaseFibiActivity {
  // Saved state keys
  private static final String EXTRA_STEP1_DATA = "EXTRA_STEP1_DATA";
  private static final String EXTRA_APPROVE_MULTI_PARAMS = "EXTRA_APPROVE_MULTI_PARAMS";
  private static final String EXTRA_LAST_SHOWN_FRAGMENT = "EXTRA_LAST_SHOWN_FRAGMENT";
  // Inputs
  private static final String EXTRA_MAIN_DATA = "EXTRA_MAIN_DATA";
  private static final String EXTRA_INDICES = "EXTRA_INDICES";


  /**
   * Session-wide network manager taken from the application object in onCreate; every request here
   * is enqueued on it.
   */
  public FibiNetworkManager requestManager;
  /**
   * Request body shared by both steps; step two mutates and filters the same draft objects that
   * step one added.
   */
  public SignaturesApproveMultiDraftsParams approveParams;
  public SignaturesApproveMultiDraftsResponseData step1Data;
  /**
   * NOT_SET means no step fragment has been shown yet, which on restore makes the first request
   * run again.
   */
  public Step currentStep = Step.NOT_SET;
  public FibiHeader fibiHeader;
  public SignaturesMainData mainData;
  public ArrayList<Integer> indices;
  public String transmitToken;
  public boolean authRequired;
  /**
   * Keyed by each draft's timestamp string, the same value stored by setTimestamp in approveDrafts
   * and looked up in both step-two paths.
   */
  public HashMap<String, MultiSignaturesActionData> actionDataByDraftId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.title_activity);
    // mainData is read from the intent on every creation, so after a restore it is already set
    // before onRestoreInstanceState runs.
    mainData = getIntent().getParcelableExtra(EXTRA_MAIN_DATA);
    indices = getIntent().getIntegerArrayListExtra(EXTRA_INDICES);
    requestManager = ((FibiApplication) getApplication()).getSession();
    approveParams = new SignaturesApproveMultiDraftsParams();
    fibiHeader = findViewById(R.id.fibiHeader);
    fibiHeader.setIsBackButton(true);
    fibiHeader.setTitle(getString(R.string.signatures_approve_multi_draft_title));
    // On recreation the request is not sent here; onRestoreInstanceState decides from the saved
    // step whether to resend it.
    if (savedInstanceState == null) {
      approveDrafts(indices);
    }
  }

  /**
   * Each index points into mainData's draft transfer list, and the draft's timestamp becomes its
   * key for the later action lookup.
   */
  public final void approveDrafts(ArrayList<Integer> indices) {
    fibiHeader.setProgressBarVisibility(true);
    StepOneSubmitCallback callback = new StepOneSubmitCallback();
    final Task request = new MultiSignaturesTransferRequest(callback);
    approveParams.setRequestKind(SugPeula.SIGN.getCode());
    approveParams.setEntryTime(mainData.getTimestamp());
    approveParams.setReference("1");
    approveParams.setLastScreen("0");
    for (int index : indices) {
      SignaturesMainData.DraftData draft = mainData.getDraftTransfer().get(index);
      ApproveMultiDraftParams approveParamsForDraft = new ApproveMultiDraftParams();
      // Contract reference is the index plus one, so index 0 is sent as "1" and index 4 as "5".
      approveParamsForDraft.setContractRef(String.valueOf(index + 1));
      approveParamsForDraft.setDraftId("I");
      approveParamsForDraft.setTimestamp(draft.getIshurTimestamp());
      approveParamsForDraft.setProcessingCode("");
      approveParams.addDraft(approveParamsForDraft);
    }
    request.paramsHolder = new ParamsHolder(approveParams);
    requestManager.enqueue(request);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // putParcelable is skipped while no step-one reply has arrived, so on restore step1Data reads
    // back as null.
    if (step1Data != null) {
      outState.putParcelable(EXTRA_STEP1_DATA, step1Data);
    }
    outState.putParcelable(EXTRA_APPROVE_MULTI_PARAMS, approveParams);
    outState.putSerializable(EXTRA_LAST_SHOWN_FRAGMENT, currentStep);
    outState.putIntegerArrayList(EXTRA_INDICES, indices);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onBackPressed() {
    // With no fragments on the back stack, back closes the screen instead of returning to an
    // earlier step.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      finish();
    } else {
      getSupportFragmentManager().popBackStack();
    }
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Step is an enum and therefore Serializable, which is why it travels through putSerializable.
    currentStep = (Step) savedInstanceState.getSerializable(EXTRA_LAST_SHOWN_FRAGMENT);
    step1Data = savedInstanceState.getParcelable(EXTRA_STEP1_DATA);
    indices = savedInstanceState.getIntegerArrayList(EXTRA_INDICES);
    approveParams = savedInstanceState.getParcelable(EXTRA_APPROVE_MULTI_PARAMS);
    // Fragments survive recreation but their listeners do not, so each shown step gets a fresh
    // listener found by the tag openFragment gave it.
    switch (currentStep) {
      case STEP1:
        ApproveStep1Fragment step1Fragment = (ApproveStep1Fragment) getSupportFragmentManager()
            .findFragmentByTag(Step.STEP1.getTag());
        step1Fragment.listener = new Step1FragmentListener();
        break;
      case STEP2:
        ApproveStep2Fragment step2Fragment = (ApproveStep2Fragment) getSupportFragmentManager()
            .findFragmentByTag(Step.STEP2.getTag());
        step2Fragment.listener = new Step2FragmentListener();
        break;
      case NOT_SET:
        // The restored params already hold the drafts from the first attempt, and without clearing
        // them approveDrafts would add each draft a second time.
        approveParams.getDrafts().clear();
        approveDrafts(indices);
    }
  }

  /**
   * Loading is hidden on both outcomes; only a valid token moves on to the step-two request.
   */
  public void onTokenValidated(ValidateTransmitTokenData validateTransmitToken) {
    boolean isTransmitTokenValidated = validateTransmitToken.isTransmitTokenValid();
    if (isTransmitTokenValidated) {
      updateLoading(false);
      sendStep2Approval();
    } else {
      updateLoading(false);
      showError(new NetworkResult(getString(R.string.transmit_second_authentication_validation_error)));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 0 is handled, and the same RESULT_VALIDATE_ERROR extra is cast to a token
    // result on RESULT_OK or to a NetworkResult on code 2.
    switch (requestCode) {
      case 0:
        Parcelable responseObject = null;
        if (data != null) {
          responseObject = data.getParcelableExtra("RESULT_VALIDATE_ERROR");
        }
        switch (resultCode) {
          case Activity.RESULT_OK:
            if (responseObject != null) onTokenValidated((ValidateTransmitTokenData) responseObject);

            break;
          case Activity.RESULT_CANCELED:
          // Java matches cases by value, not order, so code 2 still reaches its own case; cancel
          // and any other code only hide the loading indicator.
          default:
            updateLoading(false);

            break;
          case 2:
            if (responseObject != null) onRequestError((NetworkResult) responseObject);

            break;
        }
    }
  }

  public final void sendStep2Approval() {
    fibiHeader.setProgressBarVisibility(true);
    StepTwoSubmitCallback callback = new StepTwoSubmitCallback();
    final Task request = new MultiSignaturesTransferRequest(callback);

    // A shallow copy is iterated so the live list can be emptied and refilled, keeping the same
    // draft objects in their original order.
    final ArrayList<ApproveMultiDraftParams> allDrafts = (ArrayList<ApproveMultiDraftParams>) approveParams.getDrafts().clone();
    approveParams.getDrafts().clear();
    approveParams.setLastScreen("1");
    for (ApproveMultiDraftParams approveParamsForDraft : allDrafts) {
      MultiSignaturesActionData action = actionDataByDraftId.get(approveParamsForDraft.getTimestamp());
      // Drafts whose action is unsupported are left out of the second request entirely; a
      // supported one gets processing code "1" when isStopSnif is true, else "0".
      if (action.isSupported()) {
        approveParamsForDraft.setDraftId("U");
        approveParamsForDraft.setProcessingCode(action.isStopSnif() ? "1" : "0");
        approveParams.getDrafts().add(approveParamsForDraft);
      }
    }
    request.paramsHolder = new ParamsHolder(approveParams);
    requestManager.enqueue(request);
  }

  /**
   * Both this and showError pass the work to runOnUIThreadSafe as a runnable instead of updating
   * views directly.
   */
  public final void updateLoading(boolean isLoading) {
    runOnUIThreadSafe(new ApproveProgressRunnable(this, isLoading));
  }

  public final void openDraftDetails(int draftPosition) {
    final Intent intent = new Intent(this, SignaturesTransferDraftDetailsActivity.class);
    intent.putExtra("SIGNATURE_DRAFTS_LIST_MAIN_DATA_EXTRA", mainData);
    // position counts within the current indices list, so with indices [0, 3, 5] position 1 opens
    // draft 3 of mainData.
    intent.putExtra("TRANSFER_POSITION_DATA_EXTRA", indices.get(draftPosition).intValue());
    intent.putExtra("IS_TO_HIDE_BUTTONS_DATA_EXTRA", true);
    startActivity(intent);
  }

  public void openFragment(Fragment fragment, boolean isToAddToBackStack) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Fragments are tagged with their class name so they can be found again after a restore.
    String className = fragment.getClass().getName();
    // The class-name tag equals Step.getTag for both step fragments, which is what lets
    // onRestoreInstanceState find them.
    transaction.replace(R.id.fragmentLayout, fragment, className);
    if (isToAddToBackStack) {
      transaction.addToBackStack(className);
    }
    transaction.commit();
  }

  /**
   * Unlike the callbacks' onError, this path also turns the loading indicator off before showing
   * the error.
   */
  public void onRequestError(NetworkResult networkResult) {
    updateLoading(false);
    showError(networkResult);
  }

  public final void showError(NetworkResult networkResult) {
    runOnUIThreadSafe(new ApproveErrorRunnable(this, networkResult));
  }

  /**
   * Each step's tag is its fragment's class name, matching the tag openFragment assigns; NOT_SET
   * has no fragment.
   */
  public enum Step {
    STEP1(ApproveStep1Fragment.class.getName()),
    STEP2(ApproveStep2Fragment.class.getName()),
    NOT_SET("NOT_SET");

    public String associatedValue;

    Step(String associatedValue) {
      this.associatedValue = associatedValue;
    }

    public String getTag() {
      return associatedValue;
    }
  }

  public class StepTwoSubmitCallback implements MultiSignaturesTransferRequest.MultiSignaturesTransferListener {
    /**
     * Public handle on the enclosing activity for whatever receives this callback, such as the
     * runnable it is passed to.
     */
    public final ApproveMultiDraftsActivity activity = ApproveMultiDraftsActivity.this;

    @Override
    public void onSuccess(SignaturesApproveMultiDraftsResponseData response) {
      // indices is filtered with the same isSupported test as sendStep2Approval, so step-two list
      // positions still map to draft indices; with [0, 3, 5] and draft 3 unsupported it becomes
      // [0, 5].
      final ArrayList<Integer> allIndices = (ArrayList<Integer>) indices.clone();
      indices.clear();
      for (int index : allIndices) {
        SignaturesMainData.DraftData draft = mainData.getDraftTransfer().get(index);
        MultiSignaturesActionData action = actionDataByDraftId.get(draft.getIshurTimestamp());
        if (action.isSupported()) {
          indices.add(index);
        }
      }
      runOnUIThreadSafe(new ShowStep2Runnable(this, response));
    }

    @Override
    public void onError(NetworkResult networkResult) {
      showError(networkResult);
    }
  }

  public class Step2FragmentListener implements ApproveStep2Fragment.Step2Listener {
    public final ApproveMultiDraftsActivity activity = ApproveMultiDraftsActivity.this;

    @Override
    public void onNextClicked() {
      // Finishing the activity ends the flow after the second step.
      finish();
    }

    @Override
    public void onItemClicked(int position) {
      openDraftDetails(position);
    }
  }

  public class StepOneSubmitCallback implements MultiSignaturesTransferRequest.MultiSignaturesTransferListener {
    public final ApproveMultiDraftsActivity activity = ApproveMultiDraftsActivity.this;

    @Override
    public void onSuccess(SignaturesApproveMultiDraftsResponseData response) {
      runOnUIThreadSafe(new ShowStep1Runnable(this, response));
    }

    @Override
    public void onError(NetworkResult networkResult) {
      showError(networkResult);
    }

    /**
     * Returns true at the first action that needs auth and stores that action's auth timestamp in
     * transmitToken; an empty or all-false list returns false and leaves the token unchanged.
     */
    public final boolean checkAuthRequired(SignaturesApproveMultiDraftsResponseData response) {
      boolean authRequired = false;
      for (MultiSignaturesActionData action : response.getActions()) {
        authRequired = action.isNeedAuth();
        if (authRequired) {
          transmitToken = action.getAuthTimestamp();
          break;
        }
      }
      return authRequired;
    }
  }

  public class Step1FragmentListener implements ApproveStep1Fragment.Step1Listener {
    public final ApproveMultiDraftsActivity activity = ApproveMultiDraftsActivity.this;


    @Override
    public void onNextClicked() {
      // Follows the back rule above: pops a stacked fragment, or finishes if none is stacked.
      onBackPressed();
    }

    @Override
    public void onItemClicked(int position) {
      openDraftDetails(position);
    }
  }


    /**
     * These static accessors give helper runnables access to the activity's state and step-two
     * trigger.
     */
    public static FibiHeader getFibiHeader(ApproveMultiDraftsActivity activity) {
        return activity.fibiHeader;
    }

    public static void setLoading(ApproveMultiDraftsActivity activity, boolean isLoading) {
        activity.updateLoading(isLoading);
    }

    public static void setStep1Data(ApproveMultiDraftsActivity activity, SignaturesApproveMultiDraftsResponseData data) {
        activity.step1Data = data;
    }

    public static HashMap<String, MultiSignaturesActionData> getActionDataByDraftId(ApproveMultiDraftsActivity activity) {
        return activity.actionDataByDraftId;
    }

    public static void setActionDataByDraftId(ApproveMultiDraftsActivity activity, HashMap<String, MultiSignaturesActionData> actionDataByDraftId) {
        activity.actionDataByDraftId = actionDataByDraftId;
    }

    public static boolean isAuthRequired(ApproveMultiDraftsActivity activity) {
        return activity.authRequired;
    }

    public static void setAuthRequired(ApproveMultiDraftsActivity activity, boolean authRequired) {
        activity.authRequired = authRequired;
    }

    public static String getTransmitToken(ApproveMultiDraftsActivity activity) {
        return activity.transmitToken;
    }

    /**
     * Must be set whenever a step fragment is shown so that save and restore reattach the right
     * listener.
     */
    public static void setCurrentStep(ApproveMultiDraftsActivity activity, Step step) {
        activity.currentStep = step;
    }

    public static void submitStep2(ApproveMultiDraftsActivity activity) {
        activity.sendStep2Approval();
    }
}
