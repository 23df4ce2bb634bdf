package com.evnenix.ui.open_banking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.webview.FibiWebViewActivityWithCustomHeader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Open banking asks the server for a single-sign-on page for the signed-in account and
 * opens it in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenBankingMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    private Activity open(String answer) throws Exception {
        return open(answer, new Intent("com.evnenix.nativeapp.action.OPEN_BANKING"));
    }

    private Activity open(String answer, Intent intent) throws Exception {
        Files.write(new File(session.folder, "mobileSSO.json").toPath(), answer.getBytes(StandardCharsets.UTF_8));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        Class<? extends Activity> screen = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensTheSignOnPageInTheWebViewAndCloses() throws Exception {
        Activity activity = open("{\"status\":\"success\",\"message\":{\"returncode\":\"ok\",\"openurl\":\"https://sso.example/consents\"}}");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(FibiWebViewActivityWithCustomHeader.class.getName(), web.getComponent().getClassName());
        assertEquals("https://sso.example/consents", web.getStringExtra("URL"));
        assertEquals(activity.getString(R.string.open_banking_settings_title), web.getStringExtra("TITLE"));
        assertEquals(activity.getString(R.string.fibi_open_banking_sso_url_from_menu),
                new JSONObject(session.server.lastBodies.get("mobileSSO")).getString("urlparam"));
        assertTrue(activity.isFinishing());
    }

    /** Opened by an open-banking link (as the home screen passes it on), the link's query goes to the bank. */
    @Test
    public void aLinkSendsItsQueryToTheBank() throws Exception {
        Intent link = new Intent("com.evnenix.nativeapp.action.OPEN_BANKING")
                .putExtra("EXTRA_OPEN_BANKING_URL", "https://app.bank.example/openbanking?consent=7");
        Activity activity = open("{\"status\":\"success\",\"message\":{\"returncode\":\"ok\",\"openurl\":\"https://sso.example/consents\"}}", link);
        assertEquals(activity.getString(R.string.open_banking_passing_to_title), shadowOf(activity).getNextStartedActivity().getStringExtra("TITLE"));
        String sent = new JSONObject(session.server.lastBodies.get("mobileSSO")).getString("urlparam");
        assertTrue(sent, sent.startsWith("consent=7"));
        assertFalse(sent, sent.contains("http"));
    }

    @Test
    public void refusedSignOnShowsTheGeneralErrorAndStays() throws Exception {
        Activity activity = open("{\"status\":\"success\",\"message\":{\"returncode\":\"no\",\"openurl\":\"https://sso.example/consents\"}}");
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        TextView error = activity.findViewById(R.id.errorMessageText);
        assertTrue(error.getText().toString().contains(activity.getString(R.string.error_general_message)));
    }
}
