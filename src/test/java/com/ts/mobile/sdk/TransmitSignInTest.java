package com.ts.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The signed-in user's journeys through the SDK's own UI handler and sessions: a second
 * authentication by password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransmitSignInTest {

    private Map<String, Object> clientContext;

    @Before
    public void startSdk() {
        // A new application per test: the SDK is set up for it as an app's onCreate would.
        TransmitSDK.s_appContext = null;
        TransmitSDK.s_instance = null;
        TransmitSDK.setApplicationContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        clientContext = DefaultUIHandler.createClientContextForPresentingActivity(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void typeIntoLatestDialog(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("a dialog asks for the input", dialog);
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static JSONObject claims(AuthenticationResult result) throws Exception {
        String payload = result.getToken().split("\\.")[1];
        return new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
    }

    private AuthenticationResult logIn() throws Exception {
        PromiseFuture<AuthenticationResult, AuthenticationError> login =
                TransmitSDK.getInstance().bind(TransmitSdkStandIn.user, new JSONObject(), clientContext);
        typeIntoLatestDialog(TransmitSdkStandIn.password);
        assertTrue("the login completes", login.isDone());
        return login.get();
    }

    @Test
    public void aSecondAuthenticationJourneyAsksTheSignedInUserAgain() throws Exception {
        logIn();

        PromiseFuture<AuthenticationResult, AuthenticationError> journey =
                TransmitSDK.getInstance().invokePolicy("UPdateProfile", new JSONObject(), clientContext);
        // The journey offers the user's authenticators; the password is chosen.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView choices = menu.getListView();
        assertEquals(2, choices.getAdapter().getCount());
        shadowOf(choices).performItemClick(0);
        idle();
        typeIntoLatestDialog(TransmitSdkStandIn.password);

        JSONObject claims = claims(journey.get());
        assertEquals(TransmitSdkStandIn.user, claims.getString("sub"));
        assertEquals("UPdateProfile", claims.getString("pid"));
    }

    @Test
    public void cancellingAPendingApprovalReturnsToTheListThatFinishesTheSession() throws Exception {
        logIn();

        PromiseFuture<Boolean, AuthenticationError> session = TransmitSDK.getInstance().startApprovalsSessionForPushedRequest(
                MobileApprovePushRequestPayload.createWithUserId(TransmitSdkStandIn.user), clientContext);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();

        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the approvals list is shown again", list.isShowing());
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue("the session finishes", session.isDone());
    }
}
