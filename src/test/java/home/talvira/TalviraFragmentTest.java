package home.talvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.NativeAction;

import com.evnenix.StandInSession;
import com.evnenix.ui.home_screen.HomeScreenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Personalised insights, the home screen's teaser and its widget. */
@RunWith(RobolectricTestRunner.class)
public class TalviraFragmentTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.answer("initTalvira", "{\"status\":\"success\",\"message\":{\"messages\":[],\"isActive\":true}}");
        session.answer("getNumberOfInsights", "{\"status\":\"success\",\"message\":{\"messages\":[],\"numberOfInsights\":3}}");
        StandInSession.signedIn();
    }

    @Test
    public void teaserCountsTheInsightsAndOpensTheWidget() throws Exception {
        HomeScreenActivity home = (HomeScreenActivity) StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));
        assertTrue(StandInSession.idleUntil(() -> home.talviraTeaser.getVisibility() == View.VISIBLE));
        assertEquals("3", home.teaserBadge.getText().toString());

        home.talviraTeaser.performClick();
        assertTrue(StandInSession.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(TalviraFragment.class.getName()) != null));
        ViewGroup widget = home.talviraLayout.findViewById(com.evnenix.R.id.talviraRootView);
        assertEquals(1, widget.getChildCount());
        assertEquals(View.VISIBLE, home.talviraLayout.getVisibility());
    }
}
