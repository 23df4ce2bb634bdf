package com.evnenix.ui.mortgages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Apply for a mortgage (the bank's request page opens in the browser). */
@RunWith(RobolectricTestRunner.class)
public class MortgageRequestActivityTest {

    @Test
    public void opensTheRequestPageAndCloses() throws Exception {
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.MORTGAGE_REQUEST"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString().startsWith(activity.getString(R.string.url_mortgage_request).substring(0, 12)));
        assertTrue(activity.isFinishing());
    }
}
