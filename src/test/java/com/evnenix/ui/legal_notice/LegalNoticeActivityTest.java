package com.evnenix.ui.legal_notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.evnenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Read a legal notice and confirm it was read. */
@RunWith(RobolectricTestRunner.class)
public class LegalNoticeActivityTest {

    @Test
    public void okNeedsTheTickThenReturnsOk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalNoticeActivity.class);
        intent.putExtra("EXTRA_IS_CHECKED", false);
        intent.putExtra("EXTRA_URL", "http://127.0.0.1/legal.html");
        LegalNoticeActivity activity = Robolectric.buildActivity(LegalNoticeActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/legal.html", shadowOf(page).getLastLoadedUrl());
        assertFalse("no error before OK", activity.findViewById(R.id.errorTextView).isShown());

        activity.findViewById(R.id.dialogButton).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorTextView).getVisibility());

        ((CompoundButton) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.dialogButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
