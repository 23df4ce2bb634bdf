package com.evnenix.ui.mobile_sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account aggregation service opens its single-sign-on page in the app. */
@RunWith(RobolectricTestRunner.class)
public class NavigationAggregationToWebTransitActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void opensTheServicePageTheServerGives() throws Exception {
        // The return code the screen accepts, as the code compares it.
        session.answer("mobileSSO", "{\"status\":\"success\",\"message\":{\"returncode\":\"\",\"openurl\":\"https://aggregation.example/start\"}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.AGGREGATION"));
        WebView webView = ((NavigationAggregationToWebTransitActivity) activity).webView;
        assertTrue(StandInSession.idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null));
        assertEquals("https://aggregation.example/start", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void refusedSignOnShowsTheGeneralErrorAndNoPage() throws Exception {
        session.answer("mobileSSO", "{\"status\":\"success\",\"message\":{\"returncode\":\"refused\",\"openurl\":\"https://aggregation.example/start\"}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.AGGREGATION"));
        String error = activity.getString(R.string.error_general_message);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, error)));
        assertNull(shadowOf(((NavigationAggregationToWebTransitActivity) activity).webView).getLastLoadedUrl());
    }
}
