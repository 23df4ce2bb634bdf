package com.evnenix.ui.finnovest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.finnovest.Registration.OblaniaRegistrationActivity;
import com.evnenix.ui.oblania.OblaniaActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;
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
        signedInWithMenu("2127,2129");
        session.answer("oblaniaRecommendationsStatus", "{\"status\":\"success\",\"message\":{\"prSnif\":\"12\",\"prMch\":\"123456\",\"pushRegistration\":\"true\","
                + "\"allStatus\":[{\"name\":\"Shift to a bond fund\",\"recommendationId\":\"88\",\"status\":\"1\",\"sentAtDate\":\"14/12/2026\",\"sentAtTime\":\"10:00\"},"
                + "{\"name\":\"Sell the tech fund\",\"recommendationId\":\"89\",\"status\":\"2\",\"sentAtDate\":\"15/12/2026\",\"sentAtTime\":\"11:00\"}],"
                + "\"finnStatuses\":[{\"name\":\"1\",\"title\":\"New\",\"explanation\":\"Waiting for you\"},"
                + "{\"name\":\"2\",\"title\":\"Seen\",\"explanation\":\"You opened it\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OBLANIA"));
        assertTrue("the recommendation is listed",
                StandInSession.idleUntil(() -> StandInSession.listed(activity, "Shift to a bond fund")));
        // Each recommendation has its own row, with the title of its status.
        assertTrue(StandInSession.listed(activity, "Sell the tech fund"));
        assertTrue(StandInSession.listed(activity, "Seen"));
    }

    @Test
    public void aUserNotYetRegisteredIsSentToRegistration() throws Exception {
        // Menu code 2128: the account may register for the advice service but has not.
        signedInWithMenu("2128");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OBLANIA"));
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(OblaniaRegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A recommendation's push (action 2018) opens it as the home screen opens a push's action: the
     * account's last active recommendation is loaded, its terms PDF is asked for with the answer's
     * branch and account, and OK then Confirm execute it.
     */
    @Test
    public void aRecommendationOpenedFromItsPushIsConfirmed() throws Exception {
        signedInWithMenu("2127,2129");
        session.answer("oblaniaActiveRecommendation", "{\"status\":\"success\",\"message\":{\"activeRecommendationId\":\"88\",\"recommendationNumber\":\"5501\",\"prSnif\":\"12\",\"prMch\":\"123456\","
                + "\"nextStep\":\"2\",\"nextStepToken\":\"t2\",\"initParam\":\"p2\",\"rationalText\":\"Move part of the savings into bonds\",\"totalBuyValue\":\"1200\",\"totalSellValue\":\"900\","
                + "\"buyingSecurities\":[{\"name\":\"Bond fund A\",\"currencyCode\":\"ILS\",\"quantity\":\"10\",\"prShaar\":\"120\",\"prSchumMatbea\":\"1200\"}],"
                + "\"sellingSecurities\":[{\"name\":\"Tech fund\",\"currencyCode\":\"ILS\",\"quantity\":\"3\",\"prShaar\":\"300\",\"prSchumMatbea\":\"900\"}]}}");
        session.answer("oblaniaRecommendationDisclosure", "{\"status\":\"success\",\"message\":{\"name\":\"Shift to a bond fund\",\"recommendationId\":\"88\","
                + "\"totalBuyValue\":\"1200\",\"totalSellValue\":\"900\",\"totalCashValue\":\"300\","
                + "\"buyingSecurities\":[{\"securityName\":\"Bond fund A\",\"securityNumber\":\"1101\",\"orderSize\":\"10\",\"orderPrice\":\"120\",\"value\":\"1200\",\"currencyCode\":\"ILS\"}],"
                + "\"sellingSecurities\":[{\"securityName\":\"Tech fund\",\"securityNumber\":\"1102\",\"orderSize\":\"3\",\"orderPrice\":\"300\",\"value\":\"900\",\"currencyCode\":\"ILS\"}]}}");
        OblaniaActivity activity = (OblaniaActivity) StandInSession.start(new Intent(NativeAction.getActionByCode("2018").toString()));
        assertTrue("the recommendation is shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "Move part of the savings into bonds")));
        assertTrue(StandInSession.shows(activity, "Tech fund"));
        // The terms PDF is asked for with the branch and account of the recommendation's answer.
        activity.findViewById(R.id.securitiesSecondaryCheckBox).performClick();
        Map<?, ?> pdf = (Map<?, ?>) shadowOf(activity).getNextStartedActivity().getSerializableExtra("PARAMS");
        assertEquals("12", pdf.get("SNIF"));
        assertEquals("123456", pdf.get("MCH"));

        activity.findViewById(R.id.securitiesConfirmButton).performClick();
        assertTrue("its summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "Shift to a bond fund")));
        activity.findViewById(R.id.summary_recomm_confirm_Button).performClick();
        String done = activity.getString(R.string.oblania_recommendation_details_done_header_title);
        assertTrue("the recommendation is confirmed", StandInSession.idleUntil(() -> StandInSession.shows(activity, done)));
        assertFalse(activity.findViewById(R.id.summary_recomm_confirm_Button).isShown());
        JSONObject executed = new JSONObject(session.server.lastBodies.get("oblaniaActiveRecommendation"));
        assertEquals("OBLANIA_RECOMMENDATION_EXCECUTE", executed.getString("app_id"));
        assertEquals("88", executed.getString("IN-MIS-HAMLAZA"));
    }

    /** Signs in with a login whose menu codes are the given ones (the advice service's 2127-2129). */
    private void signedInWithMenu(String codes) throws Exception {
        File login = new File(session.folder, "login.json");
        String answer = new String(Files.readAllBytes(login.toPath()), StandardCharsets.UTF_8);
        String menu = "\"sivugimMenu\":[\"" + codes.replace(",", "\",\"") + "\"]";
        session.answer("login", answer.replaceFirst("\"sivugimMenu\"\\s*:\\s*\\[[^\\]]*\\]", menu));
        StandInSession.signedIn();
    }
}
