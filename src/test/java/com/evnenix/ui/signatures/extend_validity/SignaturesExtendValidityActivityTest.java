package com.evnenix.ui.signatures.extend_validity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.signatures.SignaturesMainActivity;
import com.evnenix.ui.signatures.fragments.ExtendValidityStepTwoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Approving a draft that extends a standing order's validity, in two steps, ends on the success step. */
@RunWith(RobolectricTestRunner.class)
public class SignaturesExtendValidityActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void approvingADraftExtendsItsValidity() throws Exception {
        session.answer("signaturesExtendValidityTransfer", "{\"status\":\"success\",\"message\":{\"statusChotem\":\"1\",\"sugbaka\":\"530\",\"trTokef\":\"2026-12-20\","
                + "\"signatories\":[],\"messages\":[],\"extendValidityList\":[{\"name\":\"Rent\",\"nickName\":\"Rent\",\"maxAmount\":\"500.00\",\"currency\":\"1\","
                + "\"trTokefCurrent\":\"2026-12-20\",\"trTokefNew\":\"2027-12-20\",\"bank\":\"31\",\"branch\":\"12\",\"mch\":\"123456\",\"dealNum\":\"9\",\"state\":\"1\"}]}}");
        Intent next = approveFromDraftsList();
        SignaturesExtendValidityActivity screen = Robolectric.buildActivity(SignaturesExtendValidityActivity.class, next).setup().get();
        assertTrue("step one opens", StandInSession.idleUntil(() -> screen.currentStep == SignaturesExtendValidityActivity.Step.STEP1));
        View confirm = screen.findViewById(R.id.footerButton);
        assertTrue("step one's confirm button can be tapped", confirm.isShown() && confirm.isEnabled());
        confirm.performClick();
        assertTrue("the second step is shown", StandInSession.idleUntil(() -> screen.currentStep == SignaturesExtendValidityActivity.Step.STEP2));
        StandInSession.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(ExtendValidityStepTwoFragment.class.getName()) != null);
        assertTrue(StandInSession.shows(screen, screen.getString(R.string.signatures_step2_succeed_msg)));
        assertTrue(StandInSession.shows(screen, screen.getString(R.string.signatures_extend_validity_recyclerView_title)));
        assertFalse("the success step's texts are shown whole", StandInSession.shows(screen, "$s"));
    }

    @Test
    public void aRefusedRequestShowsTheErrorAndNoStep() throws Exception {
        // No answer for signaturesExtendValidityTransfer: the server refuses the request.
        Intent next = approveFromDraftsList();
        SignaturesExtendValidityActivity screen = Robolectric.buildActivity(SignaturesExtendValidityActivity.class, next).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, screen.getString(R.string.error_general_message))));
        assertEquals(SignaturesExtendValidityActivity.Step.NOT_SET, screen.currentStep);
    }

    /** The drafts list, where the user approves the extend-validity draft: the intent of the screen it opens. */
    private Intent approveFromDraftsList() throws Exception {
        session.answer("getMultiSignatures", "{\"status\":\"success\",\"message\":{\"countTotalDrafts\":\"1\",\"countTransfersDrafts\":\"0\","
                + "\"countExtendValidityDrafts\":\"1\",\"countTransferListsDrafts\":\"0\",\"timestamp\":\"77\",\"draftTransfer\":[],\"draftTransferLists\":[],"
                + "\"draftExtendValidity\":[{\"peulaDes\":\"Standing order validity\",\"amount\":\"500.00\",\"currency\":\"1\",\"trTyota\":\"14.12.2026\","
                + "\"trTokef\":\"20.12.2026\",\"numberOfSignatures\":\"2\",\"status\":\"Waiting\",\"sugbaka\":\"530\",\"ishurTimestamp\":\"111\",\"bitulTimestamp\":\"222\","
                + "\"initiator\":{\"name\":\"Avi Cohen\"},\"signatories\":[],\"isActive\":true,\"isSupported\":true}]}}");
        SignaturesMainActivity main = (SignaturesMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.SIGNATURES"));
        assertTrue(StandInSession.idleUntil(() -> main.mainFragment != null && main.mainFragment.getView() != null));
        ExpandableListView list = main.mainFragment.listView;
        View approve = null;
        for (int i = 0; i < 50 && approve == null; i++) {
            for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
                list.expandGroup(group);
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            StandInSession.idleUntil(() -> true);
            approve = list.findViewById(R.id.acceptDraftLayout);
        }
        assertNotNull("the draft's row offers approval", approve);
        approve.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignaturesExtendValidityActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
