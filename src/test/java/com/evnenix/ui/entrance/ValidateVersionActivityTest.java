package com.evnenix.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start the app, check the version, update if needed. */
@RunWith(RobolectricTestRunner.class)
public class ValidateVersionActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void latestVersionGoesOnToTheEntranceWithTheSplash() throws Exception {
        ValidateVersionActivity activity = Robolectric.buildActivity(ValidateVersionActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_RUN_SPLASH_ANIMATION", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outdatedVersionShowsTheUpdatePopupInsteadOfTheEntrance() throws Exception {
        session.answer("validateVersion", "{\"status\":\"success\",\"message\":{\"header\":\"New version\",\"text\":\"Please update\",\"buttonText\":\"Update now\","
                + "\"isLastVersion\":false,\"isSupported\":false,\"isFibiPayActive\":\"0\",\"messages\":[]}}");
        ValidateVersionActivity activity = Robolectric.buildActivity(ValidateVersionActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> activity.findViewById(R.id.headerTextView) != null));
        assertEquals("New version", ((TextView) activity.findViewById(R.id.headerTextView)).getText().toString());
        assertEquals("Please update", ((TextView) activity.findViewById(R.id.mainTextView)).getText().toString());
        // A forced update has one button, the update; the two-button row stays hidden.
        View popup = activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        assertEquals(R.id.dialogButton, StandInSession.find(popup, "Update now").getId());
        assertNull(StandInSession.find(popup, "Dialog button"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedCheckShowsTheErrorPopup() throws Exception {
        session.answer("validateVersion", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Service down\"}}");
        ValidateVersionActivity activity = Robolectric.buildActivity(ValidateVersionActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> activity.findViewById(R.id.headerTextView) != null));
        assertEquals(activity.getString(R.string.update_version_error_title),
                ((TextView) activity.findViewById(R.id.headerTextView)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** An open-banking link opens the app, then the login screen with the open-banking action. */
    @Test
    public void openBankingLinkOpensTheLoginWithTheOpenBankingAction() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("appVersion", "6.0.23").putBoolean("didUserApproveLicense", true).commit();
        String link = "https://app.bank.example/openbanking?consent=7";
        Activity launcher = StandInSession.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue(StandInSession.idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null));
        Intent entrance = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), entrance.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, entrance).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FibiNewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NativeAction.ACTION_OPEN_BANKING, next.getSerializableExtra("EXTRA_ACTION"));
        assertEquals(Collections.singletonList(link), next.getStringArrayListExtra("EXTRA_ACTION_PARAMS"));
    }
}
