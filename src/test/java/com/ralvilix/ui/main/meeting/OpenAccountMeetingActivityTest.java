package com.ralvilix.ui.main.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import app.openaccount.meeting.MeetingEndFragment;
import app.openaccount.meeting.MeetingIntroFragment;
import app.openaccount.meeting.MeetingStepFragment;

import com.evnenix.StandInSession;

import java.util.Calendar;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Book a branch meeting to complete opening an account. */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountMeetingActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void theServiceAsksForAMeetingAndTheUserBooksIt() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        session.answer("getData", "{}")
                .answer("getState", "{\"error\":{\"status\":3,\"text\":\"Please meet us at a branch\"}}")
                .answer("getCities", "{\"cities\":[{\"code\":\"5000\",\"name_he\":\"Tel Aviv\"}]}")
                .answer("getMeeting", "{\"meeting\":[{\"Day_Date\":\"/Date(" + day.getTimeInMillis() + ")/\",\"Hours\":"
                        + "[{\"Meeting_Start\":\"09:30\",\"Meeting_End\":\"10:00\"}]}]}")
                .answer("setData", "{}");
        Activity main = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        passScreen(main);
        passScreen(main);
        StandInSession.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult meeting = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OpenAccountMeetingActivity.class.getName(), meeting.intent.getComponent().getClassName());

        session.answer("getData", "{\"branch\":\"12\",\"branch_city_code\":\"5000\"}");
        OpenAccountMeetingActivity screen = Robolectric.buildActivity(OpenAccountMeetingActivity.class, meeting.intent).setup().get();
        assertTrue(StandInSession.idleUntil(() -> screen.currentStep instanceof MeetingIntroFragment && StandInSession.shows(screen, "Center")));
        ((MeetingIntroFragment) screen.currentStep).bottomButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> screen.currentStep instanceof MeetingStepFragment
                && ((MeetingStepFragment) screen.currentStep).calendar.listener != null));
        MeetingStepFragment step = (MeetingStepFragment) screen.currentStep;
        tapDay(step, day);
        assertTrue(StandInSession.shows(screen, "09:30"));
        session.answer("getData", "{\"meeting_branch\":\"12\",\"meeting_date\":\"" + day.get(Calendar.YEAR) + "-"
                + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH) + "T09:30:00\"}");
        step.continueButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> screen.currentStep instanceof MeetingEndFragment
                && StandInSession.shows(screen, "09:30")));
    }

    /** Taps the day's cell in the calendar's grid, as the user does. */
    private static void tapDay(MeetingStepFragment step, Calendar day) {
        GridView grid = step.calendar.binding.gridView;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Calendar cell = Calendar.getInstance();
            cell.setTime((Date) grid.getAdapter().getItem(i));
            if (cell.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR) && cell.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
                grid.getAdapter().getView(i, null, grid).performClick();
                return;
            }
        }
        throw new AssertionError("the calendar shows no " + day.getTime());
    }

    /** The intro and the phone code screens, as they finish when the user passes them. */
    private static void passScreen(Activity main) {
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
    }
}
