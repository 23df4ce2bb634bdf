package com.evnenix.ui.finnovest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;
import com.evnenix.ui.finnovest.Registration.OblaniaRegistrationActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user registered for investment advice sees the status of the recommendations sent to him. */
@RunWith(RobolectricTestRunner.class)
public class OblaniaMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void aRegisteredUserSeesTheRecommendations() throws Exception {
        // The login tells the app that the account is registered for the advice service (menu codes 2127 and 2129).
        File login = new File(session.folder, "login.json");
        String answer = new String(Files.readAllBytes(login.toPath()), StandardCharsets.UTF_8);
        session.answer("login", answer.replaceFirst("\"sivugimMenu\"\\s*:\\s*\\[[^\\]]*\\]", "\"sivugimMenu\":[\"2127\",\"2129\"]"));
        StandInSession.signedIn();
        session.answer("oblaniaRecommendationsStatus", "{\"status\":\"success\",\"message\":{\"prSnif\":\"12\",\"prMch\":\"123456\",\"pushRegistration\":\"true\","
                + "\"allStatus\":[{\"name\":\"Shift to a bond fund\",\"recommendationId\":\"88\",\"status\":\"1\",\"sentAtDate\":\"14/12/2026\",\"sentAtTime\":\"10:00\"},"
                + "{\"name\":\"Sell the tech shares\",\"recommendationId\":\"89\",\"status\":\"1\",\"sentAtDate\":\"15/12/2026\",\"sentAtTime\":\"09:30\"}],"
                + "\"finnStatuses\":[{\"name\":\"1\",\"title\":\"New\",\"explanation\":\"Waiting for you\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OBLANIA"));
        assertTrue("the recommendations are listed",
                StandInSession.idleUntil(() -> StandInSession.listed(activity, "Shift to a bond fund")));
        assertTrue(StandInSession.listed(activity, "Sell the tech shares"));
    }

    @Test
    public void aUserNotYetRegisteredIsSentToRegistration() throws Exception {
        // Menu code 2128: the account may register for the advice service but has not.
        File login = new File(session.folder, "login.json");
        String answer = new String(Files.readAllBytes(login.toPath()), StandardCharsets.UTF_8);
        session.answer("login", answer.replaceFirst("\"sivugimMenu\"\\s*:\\s*\\[[^\\]]*\\]", "\"sivugimMenu\":[\"2128\"]"));
        StandInSession.signedIn();
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OBLANIA"));
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(OblaniaRegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
