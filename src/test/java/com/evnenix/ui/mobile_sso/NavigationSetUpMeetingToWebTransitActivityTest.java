package com.evnenix.ui.mobile_sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.CalendarContract;
import android.webkit.WebView;

import com.evnenix.R;
import com.evnenix.StandInSession;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

/** Book a meeting at the branch in the scheduler's page, which adds it to the calendar. */
@RunWith(RobolectricTestRunner.class)
public class NavigationSetUpMeetingToWebTransitActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    /** The device's primary calendar, as the calendar provider lists it. */
    private static class PrimaryCalendar extends BaseCursor {
        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public int getColumnIndex(String columnName) {
            return 0;
        }

        @Override
        public String getString(int columnIndex) {
            return "3";
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void opensTheSchedulerAndItsBookingGoesToTheCalendar() throws Exception {
        // The return code the screen accepts, as the code compares it.
        session.answer("mobileSSO", "{\"status\":\"success\",\"message\":{\"returncode\":\"\",\"openurl\":\"https://meet.example/book?id=7\"}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ShadowContentResolver calendar = shadowOf(resolver);
        calendar.setCursor(CalendarContract.Calendars.CONTENT_URI, new PrimaryCalendar());

        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.SET_UP_MEETING_IN_BANK"));
        WebView webView = ((NavigationSetUpMeetingToWebTransitActivity) activity).webView;
        assertTrue(StandInSession.idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null));
        assertEquals("https://meet.example/book?id=7&env=1", shadowOf(webView).getLastLoadedUrl());

        NavigationSetUpMeetingToWebTransitActivity.JavaScriptInterface page =
                (NavigationSetUpMeetingToWebTransitActivity.JavaScriptInterface) shadowOf(webView).getJavascriptInterface("Android");
        page.addToCalendar("{\"title\":\"Meeting at the branch\",\"address\":\"Main St 1\",\"start\":\"2026-12-20T10:00:00Z\",\"duration\":30}");
        assertTrue(StandInSession.idleUntil(() -> !calendar.getInsertStatements().isEmpty()));
        List<ShadowContentResolver.InsertStatement> inserts = calendar.getInsertStatements();
        assertEquals(CalendarContract.Events.CONTENT_URI, inserts.get(0).getUri());
        assertEquals("Meeting at the branch", inserts.get(0).getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals("Main St 1", inserts.get(0).getContentValues().getAsString(CalendarContract.Events.EVENT_LOCATION));
        assertEquals("3", inserts.get(0).getContentValues().getAsString("calendar_id"));
    }

    @Test
    public void refusedSignOnShowsTheGeneralErrorAndNoPage() throws Exception {
        session.answer("mobileSSO", "{\"status\":\"success\",\"message\":{\"returncode\":\"refused\",\"openurl\":\"https://meet.example/book?id=7\"}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.SET_UP_MEETING_IN_BANK"));
        String error = activity.getString(R.string.error_general_message);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, error)));
        assertNull(shadowOf(((NavigationSetUpMeetingToWebTransitActivity) activity).webView).getLastLoadedUrl());
    }

    @Test
    public void aSchedulerLinkWithAnActionCodeOpensThatScreen() throws Exception {
        session.answer("mobileSSO", "{\"status\":\"success\",\"message\":{\"returncode\":\"\",\"openurl\":\"https://meet.example/book?id=7\"}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.SET_UP_MEETING_IN_BANK"));
        WebView webView = ((NavigationSetUpMeetingToWebTransitActivity) activity).webView;
        assertTrue(StandInSession.idleUntil(() -> shadowOf(webView).getWebViewClient() != null));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://meet.example/go?actionCode=1005"));
        assertEquals("com.evnenix.nativeapp.action.LOANS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theBookingWaitsForTheCalendarPermissionAndIsAddedOnceAllowed() throws Exception {
        session.answer("mobileSSO", "{\"status\":\"success\",\"message\":{\"returncode\":\"\",\"openurl\":\"https://meet.example/book?id=7\"}}");
        ShadowContentResolver calendar = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        calendar.setCursor(CalendarContract.Calendars.CONTENT_URI, new PrimaryCalendar());
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.SET_UP_MEETING_IN_BANK"));
        WebView webView = ((NavigationSetUpMeetingToWebTransitActivity) activity).webView;
        assertTrue(StandInSession.idleUntil(() -> shadowOf(webView).getJavascriptInterface("Android") != null));

        ((NavigationSetUpMeetingToWebTransitActivity.JavaScriptInterface) shadowOf(webView).getJavascriptInterface("Android"))
                .addToCalendar("{\"title\":\"Meeting at the branch\",\"start\":\"2026-12-20T10:00:00Z\",\"duration\":30}");
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null));
        assertEquals(11, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(calendar.getInsertStatements().isEmpty());

        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(11, asked, new int[asked.length]);
        assertEquals(1, calendar.getInsertStatements().size());
        assertEquals("Meeting at the branch", calendar.getInsertStatements().get(0).getContentValues().getAsString(CalendarContract.Events.TITLE));
    }
}
