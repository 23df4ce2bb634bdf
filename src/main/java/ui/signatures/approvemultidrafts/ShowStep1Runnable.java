/*
 * Moves the activity to step one with the response from the step-one request. When run it stops
 * loading, stores the response, indexes its actions and works out whether second authentication is
 * needed. It then opens ApproveStep1Fragment with the response and a new Step1FragmentListener,
 * marks STEP1 as current and turns on back-button mode.
 */
package ui.signatures.approvemultidrafts;

import android.os.Bundle;

import com.evnenix.data.signatures.MultiSignaturesActionData;
import com.evnenix.data.signatures.SignaturesApproveMultiDraftsResponseData;
import com.evnenix.ui.signatures.transfer.approve_multi_drafts.ApproveMultiDraftsActivity;

import java.util.HashMap;

public class ShowStep1Runnable
    implements Runnable
{

    @Override
    public void run()
    {
        ApproveMultiDraftsActivity.setLoading(parent.activity, false);
        ApproveMultiDraftsActivity.setStep1Data(parent.activity, data);
        // The map is rebuilt on every run and keyed by each action's getTimestamp value, so when
        // two actions share a timestamp only the later one remains.
        ApproveMultiDraftsActivity.setActionDataByDraftId(parent.activity, new HashMap());
        for(MultiSignaturesActionData multisignaturesactiondata : data.getActions())
            ApproveMultiDraftsActivity.getActionDataByDraftId(parent.activity).put(multisignaturesactiondata.getTimestamp(), multisignaturesactiondata);

        // Stored before the fragment opens, because its confirm handler reads isAuthRequired from
        // the activity.
        ApproveMultiDraftsActivity.setAuthRequired(parent.activity, parent.checkAuthRequired(data));
        ApproveStep1Fragment approvestep1fragment = new ApproveStep1Fragment();
        Bundle bundle = new Bundle();
        // "EXTRA_DATA" is the key ApproveStep1Fragment.onCreate reads the response from.
        bundle.putParcelable("EXTRA_DATA", data);
        approvestep1fragment.setArguments(bundle);
        // Assigned before openFragment so the confirm handler finds a listener to cast.
        approvestep1fragment.listener = parent.activity.new Step1FragmentListener();
        parent.activity.openFragment(approvestep1fragment, false);
        ApproveMultiDraftsActivity.setCurrentStep(parent.activity, ApproveMultiDraftsActivity.Step.STEP1);
        ApproveMultiDraftsActivity.getFibiHeader(parent.activity).setIsBackButton(true);
    }

    private final SignaturesApproveMultiDraftsResponseData data;
    private final ApproveMultiDraftsActivity.StepOneSubmitCallback parent;

    public ShowStep1Runnable(ApproveMultiDraftsActivity.StepOneSubmitCallback parent1, SignaturesApproveMultiDraftsResponseData signaturesapprovemultidraftsresponsedata)
    {
        parent = parent1;
        data = signaturesapprovemultidraftsresponsedata;
    }
}
