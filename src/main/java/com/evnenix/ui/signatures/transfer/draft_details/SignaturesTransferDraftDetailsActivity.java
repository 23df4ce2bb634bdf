/*
 * Shows the details of one draft transfer, picked by position from the main data passed in the
 * intent. It fetches the details with a DETAILS request and hands the response to
 * DraftDataRunnable on the UI thread. Cancel and approve end the activity with result codes 1 and
 * 2 and return the position, while back returns RESULT_CANCELED. Error responses show a fatal
 * message in the header, or display a standard-error response that still carries data with the
 * buttons hidden, or else show the error itself.
 */
package com.evnenix.ui.signatures.transfer.draft_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;
import app.databinding.BaseActivity;
import app.network.NetworkManager;
import signatures.SignaturesTransferRequest;
import app.network.result.NetworkResult;
import app.core.ui.signatures.transfer.draftdetails.DraftDataRunnable;
import app.core.ui.signatures.transfer.draftdetails.DraftDetailsActions;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.signatures.SignaturesActionOnTransferRequestParams;
import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.data.signatures.SignaturesTransferData;
import com.evnenix.data.signatures.SugPeula;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class SignaturesTransferDraftDetailsActivity extends BaseActivity implements DraftDetailsActions.Callback
{
  public SignaturesMainData mainData;
  public int               position;
  public FibiHeader          fibiHeader;
  public NetworkManager      requestManager;
  /**
   * Starts from the intent extra and defaults to false. The callback forces it to true for
   * standard-error responses that still carry data.
   */
  public boolean             hideButtons;

  @Override
  public void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.title_activity);
    Intent intent = getIntent();
    mainData = intent.getParcelableExtra("SIGNATURE_DRAFTS_LIST_MAIN_DATA_EXTRA");
    position = intent.getIntExtra("TRANSFER_POSITION_DATA_EXTRA", 0);
    hideButtons = intent.getBooleanExtra("IS_TO_HIDE_BUTTONS_DATA_EXTRA", false);
    fibiHeader = findViewById(R.id.fibiHeader);
    fibiHeader.setIsBackButton(false);
    // The title comes from the draft at position, so position must be a valid index into
    // getDraftTransfer().
    fibiHeader.setTitle(mainData.getDraftTransfer().get(position).getMutavName());
    fibiHeader.setNoSubTitle(true);
    fibiHeader.setTitleColor(getResources().getColor(R.color.t1));
    requestManager = ((FibiApplication) getApplication()).getNetworkManager();
    if(mainData != null)
    {
      fibiHeader.setProgressBarVisibility(true);
      SignaturesTransferRequest request = new SignaturesTransferRequest(new DraftDetailsCallback());
      // The "0" last argument matches the first request of the sign/deny flow.
      request.setParams(SignaturesActionOnTransferRequestParams.buildRequest(SugPeula.DETAILS, mainData, position, "0"));
      requestManager.enqueue(request);
    }
  }

  @Override
  public boolean isSessionValid()
  {
    return false;
  }

  @Override
  public void onCancelAction()
  {
    finishWithResult(false);
  }

  @Override
  public void onApproveAction()
  {
    finishWithResult(true);
  }

  public final void finishWithResult(boolean isApproved)
  {
    Intent intent = new Intent();
    intent.putExtra("TRANSFER_POSITION_EXTRA", position);
    // Approve returns 2 and cancel returns 1, while back returns RESULT_CANCELED (0). The caller
    // can tell all three apart and receives the position with the first two.
    setResult(isApproved ? 2 : 1, intent);
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
  }

  public void openFragment(Fragment fragment, boolean isFull)
  {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    ViewUtils.addFragmentWithClassName(fragment, transaction, R.id.fragmentLayout, fragment);
    if(isFull)
    {
      ViewUtils.addClassName(fragment, transaction);
    }
    transaction.commit();
  }

  @Override
  public void onBackPressed()
  {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  public class DraftDetailsCallback implements SignaturesTransferRequest.SignaturesTransferListener
  {
    public final SignaturesTransferDraftDetailsActivity activity = SignaturesTransferDraftDetailsActivity.this;

    @Override
    public void onSuccess(final SignaturesTransferData data)
    {
      runOnUIThreadSafe(new DraftDataRunnable(this, data));
    }

    @Override
    public void onError(final NetworkResult error)
    {
      // Only a response flagged as fatal takes this path. The loop shows the value of the first
      // fatal message on the UI thread, and break skips any later ones.
      if(error.isSuccess() && error.response.hasFatalError())
      {
        for(BaseMessageEntity.MessagesEntity messagesEntity : ((BaseResponseData<?>) error.response).getMessagesList())
        {
          if(messagesEntity.isFatalError())
          {
            runOnUIThreadSafe(() -> fibiHeader.setErrorMessage(messagesEntity.getValue()));
            break;
          }
        }
      }
      else if(error.response != null && error.response.hasStandardError() && (error.response != null && !error.response.hasNoDataFlag()))
      {
        hideButtons = true;
        SignaturesTransferData data = (SignaturesTransferData) error.response;
        runOnUIThreadSafe(new DraftDataRunnable(this, data));
      }
      else
      {
        // Any remaining case, such as a null response, shows the error object itself in the
        // header.
        fibiHeader.setErrorMessage(error);
      }
    }
  }
}
