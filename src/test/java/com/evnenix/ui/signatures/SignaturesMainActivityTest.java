package com.evnenix.ui.signatures;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signatures screen loads the drafts waiting for the user's signature and shows how many there are. */
@RunWith(RobolectricTestRunner.class)
public class SignaturesMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void showsTheDraftsWaitingForSignature() throws Exception {
        session.answer("getMultiSignatures", "{\"status\":\"success\",\"message\":{\"countTotalDrafts\":\"17\",\"countTransfersDrafts\":\"17\","
                + "\"countExtendValidityDrafts\":\"0\",\"countTransferListsDrafts\":\"0\",\"draftExtendValidity\":[],\"draftTransferLists\":[],"
                + "\"draftTransfer\":[{\"mutavName\":\"Dana Levi\",\"amount\":\"1,200.00\",\"currency\":\"1\",\"trTyota\":\"14.12.2026\",\"trTokef\":\"20.12.2026\","
                + "\"trHaavara\":\"15.12.2026\",\"numberOfSignatures\":\"2\",\"status\":\"Waiting\",\"taxRate\":\"\",\"isActive\":true,\"isSupported\":true}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.SIGNATURES"));
        assertTrue("the number of waiting drafts is shown", StandInSession.idleUntil(() -> StandInSession.listed(activity, "17")));
    }
}
