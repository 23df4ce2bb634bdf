package com.evnenix.ui.help_screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: view the help / tutorial screens. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensActivityTest {

    @Test
    public void contextHelpShowsItsImagesFromTheFirstAndCloses() throws Exception {
        Intent intent = new Intent(NativeAction.ACTION_HELP_WITH_CONTEXT.toString());
        intent.putExtra("EXTRA_HELP_SCREEN_TYPE", HelpScreensActivity.HelpScreenType.LeventHelp);
        HelpScreensActivity activity = (HelpScreensActivity) StandInSession.start(intent);

        assertEquals(2, activity.viewPager.getAdapter().getCount());
        int shown = activity.viewPager.getCurrentItem();
        ImageView page = (ImageView) activity.viewPager.getAdapter().instantiateItem(activity.viewPager, shown);
        assertEquals(1, shown);
        assertEquals(R.drawable.levent_help_screen_1, shadowOf(page.getDrawable()).getCreatedFromResId());

        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
