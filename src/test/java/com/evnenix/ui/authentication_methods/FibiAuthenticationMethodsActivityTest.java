package com.evnenix.ui.authentication_methods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.pattern.PatternInputFragment;
import app.authentication.AuthenticatorsFragment;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.authentication_methods.pattern.FibiPatternInputView;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Manage login methods (the authenticator list, registering a pattern). */
@RunWith(RobolectricTestRunner.class)
public class FibiAuthenticationMethodsActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        StandInSession.signIn();
    }

    @Test
    public void listsTheUsersAuthenticators() throws Exception {
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_CHANGE_AUTHENTICATION.toString()));
        String pattern = screen.getString(R.string.transmit_pattern_title);
        String password = screen.getString(R.string.transmit_login_password);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, pattern) && StandInSession.shows(screen, password)));
    }

    /** The list's row that shows text. */
    private static View row(FragmentActivity screen, String text) {
        AuthenticatorsFragment list = (AuthenticatorsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        RecyclerView rows = list.recyclerView;
        StandInSession.listed(screen, text);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StandInSession.find(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Draws the dots on the pattern pad with one finger, then confirms the drawing. */
    private static void draw(FragmentActivity screen, int... dots) {
        PatternInputFragment setup = (PatternInputFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        FibiPatternInputView pad = setup.binding.patternInputView;
        pad.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 900, 900);
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(start, start + i, action, pad.dotX(dots[i]), pad.dotY(dots[i]), 0));
        }
        int last = dots[dots.length - 1];
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + dots.length, MotionEvent.ACTION_UP, pad.dotX(last), pad.dotY(last), 0));
        setup.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeringAPatternFromItsInfoPageAddsItToTheList() throws Exception {
        FragmentActivity screen = (FragmentActivity) StandInSession.start(new Intent(NativeAction.ACTION_CHANGE_AUTHENTICATION.toString()));
        String pattern = screen.getString(R.string.transmit_pattern_title);
        assertTrue(StandInSession.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AuthenticatorsFragment
                && StandInSession.listed(screen, pattern)));
        row(screen, pattern).findViewById(R.id.addIcon).performClick();

        // The pattern's info page; the user confirms, then draws the pattern (first too short,
        // which the screen refuses) and draws it again to confirm it.
        assertTrue(StandInSession.idleUntil(() -> screen.findViewById(R.id.confirmBtn) != null));
        screen.findViewById(R.id.confirmBtn).performClick();
        assertTrue(StandInSession.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof PatternInputFragment));
        draw(screen, 0, 1, 2);
        assertTrue(StandInSession.shows(screen, screen.getString(R.string.transmit_pattern_subtitle)));
        draw(screen, 0, 1, 2, 5, 4, 3, 6);
        draw(screen, 0, 1, 2, 5, 4, 3, 6);

        String success = screen.getString(R.string.transmit_no_buttons_popup_success);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, success)));
        TransmitSdkStandIn server = (TransmitSdkStandIn) TransmitSDK.getInstance();
        assertTrue(server.find(TransmitSdkStandIn.user, "pattern").registered);
        // Back on the list, the pattern can now be changed or removed instead of added.
        assertTrue(StandInSession.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AuthenticatorsFragment
                && row(screen, pattern).findViewById(R.id.editIcon).getVisibility() == View.VISIBLE));
    }
}
