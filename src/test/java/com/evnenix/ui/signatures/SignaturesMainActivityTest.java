package com.evnenix.ui.signatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.signatures.transfer.signdeny.SignDenyStep1Fragment;
import app.signatures.transfer.signdeny.SignDenyStep2Fragment;
import app.signatures.ui.SignaturesMainFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.signatures.transfer.approve_single_draft.SignaturesTransferSignDenyActivity;

import androidx.fragment.app.FragmentManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Signatures: the screen lists the drafts waiting for the user's signature; the user signs one,
 * first forgetting to tick the agreement, and sees the signed draft.
 */
@RunWith(RobolectricTestRunner.class)
public class SignaturesMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheDraftsAndSignsOne() throws Exception {
        session.answer("getMultiSignatures", "{\"status\":\"success\",\"message\":{\"countTotalDrafts\":\"17\",\"countTransfersDrafts\":\"17\","
                + "\"countExtendValidityDrafts\":\"0\",\"countTransferListsDrafts\":\"0\",\"draftExtendValidity\":[],\"draftTransferLists\":[],"
                + "\"draftTransfer\":[{\"mutavName\":\"Dana Levi\",\"amount\":\"1,200.00\",\"currency\":\"1\",\"trTyota\":\"14.12.2026\",\"trTokef\":\"20.12.2026\","
                + "\"trHaavara\":\"15.12.2026\",\"numberOfSignatures\":\"2\",\"status\":\"Waiting\",\"taxRate\":\"\",\"isActive\":true,\"isSupported\":true,"
                + "\"sugbaka\":\"522\",\"peulaDes\":\"Transfer\",\"ishurTimestamp\":\"20261214100000\",\"ishurShlvibud\":\"1\","
                + "\"bitulTimestamp\":\"20261214100000\",\"bitulShlvibud\":\"1\",\"signatories\":[]}]}}");
        session.answer("signaturesTransfer", "{\"status\":\"success\",\"message\":{\"timestamp\":\"20261214100000\",\"shlvibud\":\"1\","
                + "\"sugbaka\":\"522\",\"mutavName\":\"Dana Levi\",\"mutavBank\":\"12\",\"mutavBranch\":\"600\",\"mutavMch\":\"445566\","
                + "\"amount\":\"1,200.00\",\"currency\":\"1\",\"yitra\":\"8,400.00\",\"trErech\":\"15122026\",\"trTokef\":\"20122026\","
                + "\"statusChotem\":\"1\",\"needAuth\":\"false\",\"signatories\":[],\"detailsArr\":[]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.SIGNATURES"));
        assertTrue("the number of waiting drafts is shown", StandInSession.idleUntil(() -> StandInSession.listed(activity, "17")));

        // the transfers' group opened, its draft's sign button
        SignaturesMainFragment drafts = (SignaturesMainFragment) ((SignaturesMainActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(SignaturesMainFragment.class.getName());
        drafts.listView.expandGroup(0);
        assertTrue("the draft is listed", StandInSession.listed(activity, "Dana Levi"));
        activity.findViewById(R.id.acceptDraftLayout).performClick();
        Intent signing = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignaturesTransferSignDenyActivity.class.getName(), signing.getComponent().getClassName());
        SignaturesTransferSignDenyActivity sign = Robolectric.buildActivity(SignaturesTransferSignDenyActivity.class, signing).setup().get();
        assertTrue("the draft to sign is shown", StandInSession.idleUntil(() ->
                sign.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof SignDenyStep1Fragment
                        && StandInSession.shows(sign, "Dana Levi") && StandInSession.listed(sign, "445566")));
        SignDenyStep1Fragment step1 = (SignDenyStep1Fragment) sign.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);

        step1.binding.footerView.footerButton.performClick();
        assertTrue("the agreement is asked for", StandInSession.idleUntil(() ->
                step1.binding.footerView.footerError.getVisibility() == View.VISIBLE
                        && step1.binding.footerView.footerError.getText().length() > 0));
        assertTrue(sign.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof SignDenyStep1Fragment);

        step1.binding.includedLayout.agreeCheckBox.setChecked(true);
        step1.binding.footerView.footerButton.performClick();
        assertTrue("the draft is signed", StandInSession.idleUntil(() ->
                sign.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof SignDenyStep2Fragment
                        && StandInSession.find(sign.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout).getView(), "Dana Levi") != null));
    }

    /** A draft transfer with no transfer date is listed with the date row left empty. */
    @Test
    public void aDraftWithoutATransferDateIsListed() throws Exception {
        session.answer("getMultiSignatures", "{\"status\":\"success\",\"message\":{\"countTotalDrafts\":\"1\",\"countTransfersDrafts\":\"1\","
                + "\"countExtendValidityDrafts\":\"0\",\"countTransferListsDrafts\":\"0\",\"draftExtendValidity\":[],\"draftTransferLists\":[],"
                + "\"draftTransfer\":[{\"mutavName\":\"Dana Levi\",\"amount\":\"1,200.00\",\"currency\":\"1\",\"trTyota\":\"14.12.2026\",\"trTokef\":\"20.12.2026\","
                + "\"numberOfSignatures\":\"2\",\"status\":\"Waiting\",\"taxRate\":\"\",\"isActive\":true,\"isSupported\":true,"
                + "\"sugbaka\":\"522\",\"peulaDes\":\"Transfer\",\"ishurTimestamp\":\"20261214100000\",\"ishurShlvibud\":\"1\","
                + "\"bitulTimestamp\":\"20261214100000\",\"bitulShlvibud\":\"1\",\"signatories\":[]}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.SIGNATURES"));
        FragmentManager fragments = ((SignaturesMainActivity) activity).getSupportFragmentManager();
        assertTrue(StandInSession.idleUntil(() -> fragments.findFragmentByTag(SignaturesMainFragment.class.getName()) instanceof SignaturesMainFragment
                && ((SignaturesMainFragment) fragments.findFragmentByTag(SignaturesMainFragment.class.getName())).listView.getExpandableListAdapter() != null));
        SignaturesMainFragment drafts = (SignaturesMainFragment) fragments.findFragmentByTag(SignaturesMainFragment.class.getName());
        drafts.listView.expandGroup(0);
        assertTrue(StandInSession.listed(activity, "Dana Levi"));
    }

    /** A draft that adds payees shows its details joined two by two, each pair on one row. */
    @Test
    public void aPayeeAddingDraftShowsItsDetailsInPairs() throws Exception {
        session.answer("getMultiSignatures", "{\"status\":\"success\",\"message\":{\"countTotalDrafts\":\"1\",\"countTransfersDrafts\":\"1\","
                + "\"countExtendValidityDrafts\":\"0\",\"countTransferListsDrafts\":\"0\",\"draftExtendValidity\":[],\"draftTransferLists\":[],"
                + "\"draftTransfer\":[{\"mutavName\":\"Dana Levi\",\"mutavMch\":\"445566\",\"amount\":\"0.00\",\"currency\":\"1\",\"trTyota\":\"14.12.2026\",\"trTokef\":\"20.12.2026\","
                + "\"trHaavara\":\"15.12.2026\",\"numberOfSignatures\":\"2\",\"status\":\"Waiting\",\"taxRate\":\"\",\"isActive\":true,\"isSupported\":true,"
                + "\"sugbaka\":\"561\",\"peulaDes\":\"Payees\",\"ishurTimestamp\":\"20261214100000\",\"ishurShlvibud\":\"1\","
                + "\"bitulTimestamp\":\"20261214100000\",\"bitulShlvibud\":\"1\",\"signatories\":[]}]}}");
        session.answer("signaturesTransfer", "{\"status\":\"success\",\"message\":{\"timestamp\":\"20261214100000\",\"shlvibud\":\"1\","
                + "\"sugbaka\":\"561\",\"mutavName\":\"Dana Levi\",\"mutavBank\":\"12\",\"mutavBranch\":\"600\",\"mutavMch\":\"445566\","
                + "\"amount\":\"0.00\",\"currency\":\"1\",\"yitra\":\"8,400.00\",\"trErech\":\"15122026\",\"trTokef\":\"20122026\","
                + "\"statusChotem\":\"1\",\"needAuth\":\"false\",\"signatories\":[],\"detailsArr\":["
                + "{\"id\":\"1\",\"extValue\":\"Bank\",\"value\":\"12\"},{\"id\":\"1\",\"extValue\":\"Branch\",\"value\":\"600\"},"
                + "{\"id\":\"2\",\"extValue\":\"Account\",\"value\":\"445566\"},{\"id\":\"2\",\"extValue\":\"Name\",\"value\":\"Dana Levi\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.SIGNATURES"));
        FragmentManager fragments = ((SignaturesMainActivity) activity).getSupportFragmentManager();
        assertTrue(StandInSession.idleUntil(() -> fragments.findFragmentByTag(SignaturesMainFragment.class.getName()) instanceof SignaturesMainFragment
                && ((SignaturesMainFragment) fragments.findFragmentByTag(SignaturesMainFragment.class.getName())).listView.getExpandableListAdapter() != null));
        SignaturesMainFragment drafts = (SignaturesMainFragment) fragments.findFragmentByTag(SignaturesMainFragment.class.getName());
        assertTrue(drafts.listView.getExpandableListAdapter().getGroupCount() > 0);
        drafts.listView.expandGroup(0);
        assertTrue(StandInSession.listed(activity, "445566"));
        activity.findViewById(R.id.acceptDraftLayout).performClick();
        SignaturesTransferSignDenyActivity sign = Robolectric.buildActivity(SignaturesTransferSignDenyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(sign, "Bank: 12 Branch: 600")));
        assertTrue(StandInSession.listed(sign, "Account: 445566 Name: Dana Levi"));
    }
}
