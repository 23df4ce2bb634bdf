package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.navigation.NativeAction;
import app.navigation_drawer.NavigationDrawerPresenter;
import app.ui.agreement.UserAgreementFragment;
import app.ui.base.NavDrawerActivity;

import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.evnenix.ui.help_screens.HelpScreensActivity;
import com.evnenix.ui.user_agreement.UserAgreementActivity;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * A new user's way in on a phone of 360 by 740 dp, by touch from the launcher: the terms, the
 * what's new screens, the entrance, the login form, the home screen and its drawer. Each control is
 * touched at its centre, so the walk stops at one that is 0 px, off the screen or covered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkFromTheStartTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void aNewUserSignsInAndOpensTheDrawerByTouch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        assertTrue(StandInSession.idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null));
        Intent entranceIntent = shadowOf(launcher.get()).getNextStartedActivity();
        leave(launcher);
        ActivityController<LoginActivity> entranceScreen = Robolectric.buildActivity(LoginActivity.class, entranceIntent).setup();
        LoginActivity entrance = entranceScreen.get();

        ShadowActivity.IntentForResult terms = shadowOf(entrance).getNextStartedActivityForResult();
        shadowOf(entrance).clearNextStartedActivities();
        leave(entranceScreen);
        ActivityController<UserAgreementActivity> agreement = Robolectric.buildActivity(UserAgreementActivity.class, terms.intent).setup();
        UserAgreementFragment agreementForm = (UserAgreementFragment) agreement.get().getSupportFragmentManager()
                .findFragmentByTag(UserAgreementFragment.class.getName());
        tap(agreement.get(), agreementForm.agreeCheckBox);
        assertTrue("I agree is ticked", agreementForm.agreeCheckBox.isChecked());
        tap(agreement.get(), agreementForm.okButton);
        leave(agreement);
        shadowOf(entrance).receiveResult(terms.intent, shadowOf(agreement.get()).getResultCode(), null);
        entranceScreen.restart().start().resume();

        Intent whatsNew = shadowOf(entrance).getNextStartedActivity();
        assertEquals(HelpScreensActivity.class.getName(), whatsNew.getComponent().getClassName());
        leave(entranceScreen);
        ActivityController<HelpScreensActivity> help = Robolectric.buildActivity(HelpScreensActivity.class, whatsNew).setup();
        tap(help.get(), help.get().closeButton);
        leave(help);
        entranceScreen.restart().start().resume();

        tap(entrance, entrance.binding.loginButton);
        Intent loginIntent = shadowOf(entrance).getNextStartedActivity();
        assertNotNull("the login button opens the login form", loginIntent);
        // Stopped, the entrance is ended as the system may end it: the sign-in service finds the
        // screen it works on among the screens that are not paused, which Robolectric doesn't mark.
        leave(entranceScreen);
        entranceScreen.destroy();
        ActivityController<FibiNewLoginActivity> loginScreen = Robolectric.buildActivity(FibiNewLoginActivity.class, loginIntent).setup();
        FibiNewLoginActivity login = loginScreen.get();
        assertTrue(StandInSession.idleUntil(() -> login.loginFragment != null));
        tap(login, login.loginFragment.usernameEditText);
        assertTrue("the user field takes the touch", login.loginFragment.usernameEditText.hasFocus());
        login.loginFragment.usernameEditText.setText(TransmitSdkStandIn.user);
        // Leaving the user field starts the sign-in, whose password step is a new form in its place.
        tap(login, login.loginFragment.passwordEditText);
        FibiNewLoginFragment form = login.loginFragment;
        assertTrue("the password field takes the touch", form.passwordEditText.hasFocus());
        form.passwordEditText.setText(TransmitSdkStandIn.password);
        tap(login, form.binding.headerBinding.loginButton);
        assertTrue("login opens the home screen", StandInSession.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent homeIntent = shadowOf(login).getNextStartedActivity();
        leave(loginScreen);

        NavDrawerActivity home = (NavDrawerActivity) StandInSession.start(homeIntent);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(home, "12,500.00")));
        Toolbar bar = home.findViewById(R.id.fibifontToolbar);
        ArrayList<View> menuButton = new ArrayList<>();
        bar.findViewsWithText(menuButton, bar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the header has its menu button", 1, menuButton.size());
        tap(home, menuButton.get(0));
        NavigationDrawerPresenter drawer = home.getNavDrawerPresenter();
        assertTrue("the menu button opens the drawer", drawer.isDrawerOpen());
        tap(home, StandInSession.find(drawer.recyclerView, "Transfers"));
        tap(home, StandInSession.find(drawer.recyclerView, "Transfer between accounts"));
        assertTrue("the drawer's item opens its screen",
                StandInSession.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        assertEquals(NativeAction.ACTION_TRANSFER_BETWEEN_ACCOUNTS.toString(), shadowOf(home).getNextStartedActivity().getAction());
    }

    /** What the system does to a screen when another opens over it, or when it has finished. */
    private static void leave(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        if (screen.get().isFinishing()) {
            screen.destroy();
        }
    }

    /**
     * A second of the screen's frames, drawn as a display draws them, so that what slides (the
     * drawer) moves and settles; the user looks before a touch and after it.
     */
    private static void frames(Activity screen) {
        View window = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /**
     * Touches view at its centre, as a finger does, after checking that it is shown, has a size and
     * lies on the screen; the touch goes through the window, so a view that covers it takes it.
     */
    private static void tap(Activity screen, View view) throws InterruptedException {
        assertNotNull("the control is there", view);
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        frames(screen);
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name + " lies on the screen", x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        screen.dispatchTouchEvent(down);
        screen.dispatchTouchEvent(up);
        frames(screen);
    }
}
