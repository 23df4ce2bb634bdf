package com.evnenix.ui.stock.gto.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.StandInSession;
import com.evnenix.ui.stock.gto.search.FibiGTOSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: search for a security, as the paper-search action reaches it: the overview opens the
 * search screen first and holds its own content back.
 */
@RunWith(RobolectricTestRunner.class)
public class FibiGTOOverviewActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void paperSearchActionOpensTheSearchBeforeTheOverview() throws Exception {
        StandInSession.signedIn();
        FibiGTOOverviewActivity activity = Robolectric.buildActivity(FibiGTOOverviewActivity.class,
                new Intent(NativeAction.ACTION_GTO_PAPER_SEARCH.toString())).setup().get();

        assertEquals(FibiGTOSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("OVERVIEW_MAIN_FRAGMENT"));
    }
}
