package app.auth.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.auth.pattern.PatternSetupFragment;
import app.navigation.NativeAction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.authentication_methods.pattern.FibiPatternInputView;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with another authenticator (a pattern the user set as the default method). */
@RunWith(RobolectricTestRunner.class)
public class AuthUIHandlerTest {

    /** The dots of the user's pattern, as the sign-in server keeps it. */
    private static final int[] PATTERN = {0, 1, 2, 5, 4, 3, 6};

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        // The user has logged in on this device and registered a pattern as the default method
        // (the state the authenticators screen leaves).
        TransmitSdkStandIn server = (TransmitSdkStandIn) TransmitSDK.getInstance();
        server.setBound(TransmitSdkStandIn.user, true);
        FibiApplication.instance.getAuthManager().setUserCode(TransmitSdkStandIn.user);
        for (TransmitSdkStandIn.Authenticator authenticator : server.authenticatorsOf(TransmitSdkStandIn.user)) {
            authenticator.isDefault = authenticator.id.equals("pattern");
        }
        TransmitSdkStandIn.Authenticator pattern = server.find(TransmitSdkStandIn.user, "pattern");
        pattern.registered = true;
        pattern.secret = "0,1,2,5,4,3,6";
    }

    /** The login screen as the entrance opens it for the stored user: the pattern is asked at once. */
    private static FibiNewLoginActivity loginScreen() throws Exception {
        FibiNewLoginActivity login = Robolectric.buildActivity(FibiNewLoginActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() ->
                login.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof PatternSetupFragment));
        return login;
    }

    /** Draws the dots on the pattern pad with one finger. */
    private static void draw(FibiNewLoginActivity login, int... dots) {
        FibiPatternInputView pad = ((PatternSetupFragment) login.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)).binding.patternInputView;
        pad.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 900, 900);
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(start, start + i, action, pad.dotX(dots[i]), pad.dotY(dots[i]), 0));
        }
        int last = dots[dots.length - 1];
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + dots.length, MotionEvent.ACTION_UP, pad.dotX(last), pad.dotY(last), 0));
    }

    @Test
    public void theUsersPatternLogsInAndOpensTheHomeScreen() throws Exception {
        FibiNewLoginActivity login = loginScreen();
        draw(login, PATTERN);

        assertTrue(StandInSession.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(NativeAction.ACTION_HOME_SCREEN.toString(), shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void aWrongPatternShowsTheErrorAndAsksAgain() throws Exception {
        FibiNewLoginActivity login = loginScreen();
        draw(login, 0, 3, 6, 7, 8, 5, 2);

        String wrong = login.getString(R.string.transmit_login_pattern_error);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(login, wrong)));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof PatternSetupFragment);
    }

    @Test
    public void changingTheMethodOffersThePasswordWhichLogsIn() throws Exception {
        FibiNewLoginActivity login = loginScreen();
        login.fibiHeader.clickLeftImage();
        String change = login.getString(R.string.transmit_popup_change_authenticator_button_text);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(login, change)));
        StandInSession.find(login.getWindow().getDecorView(), change).performClick();

        // The sign-in service offers the user's other methods; the user picks the password.
        String password = login.getString(R.string.transmit_login_password);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(login, password)));
        ((View) StandInSession.find(login.getWindow().getDecorView(), password).getParent()).findViewById(R.id.itemViewLayout).performClick();
        assertTrue(StandInSession.idleUntil(() -> login.loginFragment != null && login.loginFragment.passwordEditText != null
                && login.getPendingFuture() != null && !login.getPendingFuture().isDone()));
        login.loginFragment.passwordEditText.setText(TransmitSdkStandIn.password);
        login.loginFragment.binding.headerBinding.loginButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(NativeAction.ACTION_HOME_SCREEN.toString(), shadowOf(login).getNextStartedActivity().getAction());
    }
}
