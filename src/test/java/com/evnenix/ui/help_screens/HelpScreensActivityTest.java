package com.evnenix.ui.help_screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NativeAction;
import app.navigation_drawer.NavigationDrawerAdapter;
import app.navigation_drawer.NavigationDrawerPresenter;
import app.ui.base.NavDrawerActivity;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View the help / tutorial screens. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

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

    /** Signed out, the entrance's drawer opens the general help. */
    @Test
    public void helpOpensFromTheEntrancesDrawer() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("didUserApproveLicense", true).commit();
        LoginActivity entrance = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertGeneralHelp(tapInDrawer(entrance, "Services", "Help"));
    }

    /** Signed in, the drawer of the home screen opens the general help. */
    @Test
    public void helpOpensFromTheDrawerWhenSignedIn() throws Exception {
        StandInSession.signedIn();
        NavDrawerActivity home = (NavDrawerActivity) StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));

        assertGeneralHelp(tapInDrawer(home, "Services", "Help"));
    }

    private static void assertGeneralHelp(Intent started) throws Exception {
        HelpScreensActivity help = (HelpScreensActivity) StandInSession.start(started);
        assertEquals(HelpScreensActivity.HelpScreenType.GeneralHelp, help.helpScreenType);
        assertEquals(3, help.viewPager.getAdapter().getCount());
        ImageView page = (ImageView) help.viewPager.getAdapter().instantiateItem(help.viewPager, help.viewPager.getCurrentItem());
        assertEquals(R.drawable.whats_new_image_1, shadowOf(page.getDrawable()).getCreatedFromResId());
    }

    /**
     * Opens the screen's drawer, opens the group titled group and taps its row titled item, as the
     * user does; returns the intent the screen then starts.
     */
    public static Intent tapInDrawer(NavDrawerActivity screen, String group, String item) throws Exception {
        shadowOf(screen).clearNextStartedActivities();
        NavigationDrawerPresenter drawer = screen.getNavDrawerPresenter();
        drawer.openDrawer();
        StandInSession.idleUntil(drawer::isDrawerOpen);
        tapRow(drawer.recyclerView, group);
        tapRow(drawer.recyclerView, item);
        assertTrue(StandInSession.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void tapRow(RecyclerView list, String title) throws Exception {
        NavigationDrawerAdapter adapter = (NavigationDrawerAdapter) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (title.equals(adapter.items.get(i).title)) {
                position = i;
            }
        }
        assertTrue(title + " is in the drawer", position >= 0);
        list.scrollToPosition(position);
        StandInSession.idleUntil(() -> true);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(title + " is shown", row);
        row.itemView.performClick();
        StandInSession.idleUntil(() -> true);
    }
}
