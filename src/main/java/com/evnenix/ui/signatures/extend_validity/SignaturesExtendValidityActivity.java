/*
 * Runs a two-step exchange to approve or deny extending a draft's validity, using the draft and
 * approve flag the caller attached to the intent. sendValidityRequest(true) asks for the entry
 * step, and EntryStepCallback shows the step-one fragment. sendValidityRequest(false), also
 * reachable through callSendValidityRequest, asks for the review step, and ReviewStepCallback
 * stacks the step-two fragment. currentStep, params and the first response are saved, so that
 * after recreation the step-one listener is reattached or, if no step had loaded, the first
 * request is sent again.
 */
package com.evnenix.ui.signatures.extend_validity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.network.NetworkManager;
import signatures.SignaturesExtendValidityRequest;
import app.network.result.NetworkResult;
import com.evnenix.ui.signatures.fragments.ExtendValidityStepOneFragment;
import com.evnenix.ui.signatures.fragments.ExtendValidityStepTwoFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.signatures.DraftParams;
import com.evnenix.data.signatures.SignaturesExtendValidityParams;
import com.evnenix.data.signatures.SignaturesExtendValidityResponseData;
import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.data.signatures.SugPeula;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class SignaturesExtendValidityActivity extends BaseActivity {

  public FibiHeader fibiHeader;
  public NetworkManager dataManager;
  public SignaturesExtendValidityRequest request;
  public SignaturesExtendValidityParams params;
  public SignaturesMainData.DraftData draftData;
  public boolean approve;
  /**
   * Stays NOT_SET until the first response arrives; onRestoreInstanceState switches on it.
   */
  public Step currentStep = Step.NOT_SET;
  public SignaturesExtendValidityResponseData response;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.title_activity);
    // Without both extras the activity logs a stack trace and finishes; the return skips the setup
    // that would read them.
    if (!getIntent().hasExtra("APPROVE_DENY_KEY")
        || !getIntent().hasExtra("DRAFT_DATA_KEY")) {
      Exception exception = new Exception("Please Attach to the caller intent appropriate data.");
      exception.printStackTrace();
      finish();
      return;
    }
    draftData = getIntent().getParcelableExtra("DRAFT_DATA_KEY");
    approve = getIntent().getBooleanExtra("APPROVE_DENY_KEY", false);
    params = new SignaturesExtendValidityParams();
    fibiHeader = findViewById(R.id.fibiHeader);
    fibiHeader.setIsBackButton(false);
    fibiHeader.setTitle(getIntent().getStringExtra("FIBI_HEADER_TITLE"));
    dataManager = ((FibiApplication) getApplication()).getSession();

    // On recreation onRestoreInstanceState decides whether to resend.
    if (savedInstanceState == null) {
      sendValidityRequest(true);
    }
  }

  public final void sendValidityRequest(boolean isFirstRequest) {
    // params is reused across calls and may be a restored copy, so clearing keeps one draft per
    // request.
    params.getDrafts().clear();
    fibiHeader.setProgressBarVisibility(true);
    request = new SignaturesExtendValidityRequest(isFirstRequest
        ? new EntryStepCallback()
        : new ReviewStepCallback());

    // An approval sends SIGN's code with the approval timestamp and a deny sends DENY's code with
    // the cancellation timestamp; a first request uses draft id "I" with last screen "0", a later
    // one "U" with "1".
    SugPeula peulaType = approve
        ? SugPeula.SIGN
        : SugPeula.DENY;
    params.setSubType(peulaType.getCode());

    DraftParams draftParams = new DraftParams();
    draftParams.setDraftId(isFirstRequest
        ? "I"
        : "U");
    draftParams.setTimestamp(approve
        ? draftData.getIshurTimestamp()
        : draftData.getBitulTimestamp());
    draftParams.setProcessingCode("");

    params.setLastScr(isFirstRequest
        ? "0"
        : "1");
    params.addDraft(draftParams);

    request.setParams(params);
    dataManager.enqueue(request);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    // Runs after onCreate, so the restored params replace the fresh ones created there.
    currentStep = (Step) savedInstanceState.getSerializable("LAST_SHOWN_FRAGMENT");
    response = savedInstanceState.getParcelable("STEP1_DATA_RESTORE_KEY");
    params = savedInstanceState.getParcelable("PARAMS_RESTORE_KEY");

    switch (currentStep) {
      // The recreated step-one fragment has lost its listener; the tag matches because
      // openFragment tags by class name.
      case STEP1:
        ((ExtendValidityStepOneFragment) getSupportFragmentManager()
            .findFragmentByTag(Step.STEP1.getTag()))
            .listener = new Step1ActionListener();

        break;
      case STEP2:
        break;
      case NOT_SET:
        // The first response never arrived before recreation, so it is requested again.
        sendValidityRequest(true);
        break;
    }
  }

  public void openFragment(Fragment fragment, boolean addToBackStack) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.add(R.id.fragmentLayout, fragment, fragment.getClass().getName());

    if (addToBackStack) {
      ft.addToBackStack(fragment.getClass().getName());
    }

    // Called from network callbacks that may arrive after state was saved; commitAllowingStateLoss
    // avoids the exception commit would throw, at the cost of possibly losing the transaction.
    ft.commitAllowingStateLoss();
  }

  @Override
  public void onBackPressed() {
    // Back closes the whole activity instead of returning from step two to step one.
    finish();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // The response exists only once the first request has succeeded.
    if (response != null) {
      outState.putParcelable("STEP1_DATA_RESTORE_KEY", response);
    }

    outState.putParcelable("PARAMS_RESTORE_KEY", params);
    outState.putSerializable("LAST_SHOWN_FRAGMENT", currentStep);
  }

  public final void setLoadingStateOnUi(boolean isLoading) {
    // The header update is posted through runOnUIThreadSafe because it is called from request
    // callbacks.
    runOnUIThreadSafe(() -> fibiHeader.setProgressBarVisibility(isLoading));
  }

  public final void showError(NetworkResult result) {
    // An error hides the progress bar and shows the message in the header; no fragment opens and
    // currentStep is left unchanged.
    runOnUIThreadSafe(() -> {
      fibiHeader.setProgressBarVisibility(false);
      showErrorDialog(result);
    });
  }

  public final void showErrorDialog(NetworkResult result) {
    fibiHeader.setErrorMessage(result);
  }

  public static void callSendValidityRequest(SignaturesExtendValidityActivity activity, boolean isFirstRequest) {
    activity.sendValidityRequest(isFirstRequest);
  }

  /**
   * Its only member gives the step-one fragment a reference to this activity.
   */
  public class Step1ActionListener implements ExtendValidityStepOneFragment.Listener {

    public final SignaturesExtendValidityActivity outer = SignaturesExtendValidityActivity.this;

  }

  private class EntryStepCallback implements SignaturesExtendValidityRequest.SignaturesExtendValidityListener {

    @Override
    public void onSuccess(SignaturesExtendValidityResponseData response) {
      // Stored so onSaveInstanceState can keep it; step one is added without a back stack entry.
      SignaturesExtendValidityActivity.this.response = response;
      setLoadingStateOnUi(false);

      boolean isApprove = approve;
      Step1ActionListener listener = new Step1ActionListener();
      ExtendValidityStepOneFragment fragment = new ExtendValidityStepOneFragment();
      Bundle arguments = new Bundle();
      arguments.putParcelable("DATA_KEY", response);
      arguments.putBoolean("APPROVE_KEY", isApprove);
      fragment.setArguments(arguments);
      fragment.listener = listener;
      openFragment(fragment, false);

      currentStep = Step.STEP1;
    }

    @Override
    public void onError(NetworkResult result) {
      showError(result);
    }
  }

  /**
   * Unlike the entry callback, it keeps no copy of the response, and it adds step two on the back
   * stack over step one in the same container.
   */
  private class ReviewStepCallback implements SignaturesExtendValidityRequest.SignaturesExtendValidityListener {
    @Override
    public void onSuccess(SignaturesExtendValidityResponseData response) {
      setLoadingStateOnUi(false);

      boolean isApprove = approve;

      ExtendValidityStepTwoFragment fragment = new ExtendValidityStepTwoFragment();
      Bundle arguments = new Bundle();
      arguments.putParcelable("DATA_KEY", response);
      arguments.putBoolean("APPROVE_KEY", isApprove);
      fragment.setArguments(arguments);
      openFragment(fragment, true);

      currentStep = Step.STEP2;
    }

    @Override
    public void onError(NetworkResult result) {
      showError(result);
    }
  }

  /**
   * The STEP1 and STEP2 tags are fragment class names, matching the tags openFragment assigns;
   * NOT_SET's tag matches no fragment.
   */
  enum Step {

    STEP1(ExtendValidityStepOneFragment.class.getName()),
    STEP2(ExtendValidityStepTwoFragment.class.getName()),
    NOT_SET("NOT_SET");

    public String associatedValue;

    Step(String associatedValue) {
      this.associatedValue = associatedValue;
    }

    public String getTag() {
      return associatedValue;
    }
  }

    public static FibiHeader getFibiHeader(SignaturesExtendValidityActivity activity) {
        return activity.fibiHeader;
    }
}
