package com.evnenix.ui.find_branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import app.branch.finder.FindBranchFilterFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Part 1 job 30 / part 3 job 16: find a branch before login (list, filter, details, call, navigate). */
@RunWith(RobolectricTestRunner.class)
public class FindBranchActivityTest {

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
    public void filtersTheBranchesAndOpensTheDetailsWithCallAndNavigate() throws Exception {
        FragmentActivity activity = (FragmentActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.LOCATE_BRANCHES"));
        FindBranchFilterFragment fragment = (FindBranchFilterFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue("the branches arrive", StandInSession.idleUntil(() -> fragment.branches != null));

        FindBranchFilterBracnchesView filter = fragment.binding.branchFilterView;
        filter.mQuery.setText("Cent");
        ListView list = filter.listView;
        assertTrue("the filter lists the branch", StandInSession.idleUntil(() -> list.getAdapter().getCount() == 1));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindBranchFullDatailsActvity.class.getName(), details.getComponent().getClassName());
        ActivityController<FindBranchFullDatailsActvity> controller =
                Robolectric.buildActivity(FindBranchFullDatailsActvity.class, details).setup();
        FindBranchFullDatailsActvity detailsScreen = controller.get();
        assertTrue(StandInSession.shows(detailsScreen, "1 Main St"));
        assertNotNull(StandInSession.find(detailsScreen.getWindow().getDecorView(), "03-0000000"));
        shadowOf(detailsScreen).clearNextStartedActivities();

        detailsScreen.findViewById(R.id.goToBranchFrame).performClick();
        Intent navigate = shadowOf(detailsScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertTrue(navigate.getDataString().contains("32.08,34.78"));

        // The first call asks for the phone permission; the user allows it in the system dialog.
        detailsScreen.findViewById(R.id.callBranchPhoneFrame).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detailsScreen).getNextStartedActivity().getAction());
        controller.pause().resume();
        detailsScreen.getSupportFragmentManager().findFragmentByTag(FindBranchFullDetailsFragment.class.getName())
                .onRequestPermissionsResult(100, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detailsScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:03-0000000", call.getDataString());
    }

    @Test
    public void refusedBranchListShowsTheServerMessage() throws Exception {
        session.answer("getBranches", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Branches unavailable\"}}");
        FragmentActivity activity = (FragmentActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.LOCATE_BRANCHES"));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Branches unavailable")));
    }
}
