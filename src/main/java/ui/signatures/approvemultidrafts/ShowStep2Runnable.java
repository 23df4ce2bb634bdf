/*
 * Moves the activity to the final step after the approval request succeeds. When run it marks the
 * activity result RESULT_OK, stops loading and turns off back-button mode. It then opens
 * ApproveStep2Fragment with the response under "data2" and a new Step2FragmentListener, and
 * records STEP2 as current.
 */
package ui.signatures.approvemultidrafts;

import android.app.Activity;
import android.os.Bundle;

import com.evnenix.data.signatures.SignaturesApproveMultiDraftsResponseData;
import com.evnenix.ui.signatures.transfer.approve_multi_drafts.ApproveMultiDraftsActivity;

public class ShowStep2Runnable
    implements Runnable
{

    @Override
    public void run()
    {
        // The OK result is set first, so it is in place before the final screen appears.
        parent.activity.setResult(Activity.RESULT_OK);
        ApproveMultiDraftsActivity.setLoading(parent.activity, false);
        ApproveStep2Fragment approvestep2fragment = new ApproveStep2Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data2", data);
        approvestep2fragment.setArguments(bundle);
        // Must come before openFragment, because ApproveStep2Fragment.setupContent casts and uses
        // this listener while its view is built.
        approvestep2fragment.listener = parent.activity.new Step2FragmentListener();
        ApproveMultiDraftsActivity.getFibiHeader(parent.activity).setIsBackButton(false);
        parent.activity.openFragment(approvestep2fragment, false);
        ApproveMultiDraftsActivity.setCurrentStep(parent.activity, ApproveMultiDraftsActivity.Step.STEP2);
    }

    private final SignaturesApproveMultiDraftsResponseData data;
    private final ApproveMultiDraftsActivity.StepTwoSubmitCallback parent;

    public ShowStep2Runnable(ApproveMultiDraftsActivity.StepTwoSubmitCallback parent1, SignaturesApproveMultiDraftsResponseData signaturesapprovemultidraftsresponsedata)
    {
        parent = parent1;
        data = signaturesapprovemultidraftsresponsedata;
    }
}
