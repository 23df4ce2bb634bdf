package com.evnenix.ui.signatures.transfer_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import app.signatures.transferlist.DraftTransferListFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.signatures.SignaturesMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Approving a transfer list (a batch of transfers) from the drafts list ends on the signed step. */
@RunWith(RobolectricTestRunner.class)
public class SignaturesTransferListActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void approvingATransferListSignsIt() throws Exception {
        SignaturesTransferListActivity screen = openStepOne();
        DraftTransferListFragment step1 = stepOne(screen);
        assertTrue("the list's transfers are listed", StandInSession.listed(screen, "Dana Levi"));
        assertTrue(StandInSession.listed(screen, "Yossi Mor"));
        step1.termsCheckBox.performClick();
        step1.bottomButton.performClick();
        assertTrue("the list is signed", StandInSession.idleUntil(() -> screen.currentStep == SignaturesTransferListActivity.Step.STEP2));
        StandInSession.idleUntil(() -> true);
        assertTrue(StandInSession.shows(screen, screen.getString(R.string.signatures_final_title_sign_done)));
    }

    @Test
    public void approvingWithoutAcceptingTheTermsIsRefused() throws Exception {
        SignaturesTransferListActivity screen = openStepOne();
        stepOne(screen).bottomButton.performClick();
        assertTrue(StandInSession.shows(screen, screen.getString(R.string.error_please_check_conditions)));
        StandInSession.idleUntil(() -> false);
        assertEquals("the list is not signed", SignaturesTransferListActivity.Step.STEP1, screen.currentStep);
    }

    /** The drafts list, then its transfer list's approval, as the user opens it: the list's first step. */
    private SignaturesTransferListActivity openStepOne() throws Exception {
        session.answer("getMultiSignatures", "{\"status\":\"success\",\"message\":{\"countTotalDrafts\":\"1\",\"countTransfersDrafts\":\"0\","
                + "\"countExtendValidityDrafts\":\"0\",\"countTransferListsDrafts\":\"1\",\"timestamp\":\"77\",\"draftTransfer\":[],\"draftExtendValidity\":[],"
                + "\"draftTransferLists\":[{\"peulaName\":\"Salaries December\",\"amount\":\"12,000.00\",\"currency\":\"1\",\"trTyota\":\"14.12.2026\","
                + "\"trTokef\":\"20.12.2026\",\"trHaavara\":\"18.12.2026\",\"numberOfTransfers\":\"3\",\"numberOfSignatures\":\"2\",\"status\":\"Waiting\","
                + "\"sugbaka\":\"532\",\"ishurTimestamp\":\"111\",\"bitulTimestamp\":\"222\",\"initiator\":{\"name\":\"Avi Cohen\"},\"signatories\":[],\"isActive\":true,\"isSupported\":true}]}}");
        session.answer("signaturesListTransfer", "{\"status\":\"success\",\"message\":{\"statusChotem\":\"1\",\"sugbaka\":\"532\",\"listName\":\"Salaries December\","
                + "\"trTyota\":\"2026-12-14\",\"trTokef\":\"2026-12-20\",\"transferDate\":\"2026-12-18\",\"totalAmount\":\"12,000.00\",\"numberOfTransfers\":\"3\","
                + "\"yitra\":\"30,000.00\",\"listImproveMsg\":\"I approve the list\",\"needAuth\":\"false\",\"isStopSnif\":false,\"signatories\":[],\"messages\":[],"
                + "\"shuratAmla\":[],\"transfersList\":[{\"mtvName\":\"Dana Levi\",\"amount\":\"4,000.00\",\"bank\":\"31\",\"branch\":\"12\",\"mch\":\"123456\"},"
                + "{\"mtvName\":\"Yossi Mor\",\"amount\":\"8,000.00\",\"bank\":\"10\",\"branch\":\"800\",\"mch\":\"654321\"}]}}");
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
        assertNotNull("the list's row offers approval", approve);
        approve.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignaturesTransferListActivity.class.getName(), next.getComponent().getClassName());
        SignaturesTransferListActivity screen = Robolectric.buildActivity(SignaturesTransferListActivity.class, next).setup().get();
        assertTrue("the list's first step opens", StandInSession.idleUntil(() -> screen.currentStep == SignaturesTransferListActivity.Step.STEP1
                && screen.getSupportFragmentManager().findFragmentByTag(DraftTransferListFragment.class.getName()) != null));
        return screen;
    }

    private static DraftTransferListFragment stepOne(SignaturesTransferListActivity screen) throws Exception {
        StandInSession.idleUntil(() -> true);
        return (DraftTransferListFragment) screen.getSupportFragmentManager().findFragmentByTag(DraftTransferListFragment.class.getName());
    }
}
