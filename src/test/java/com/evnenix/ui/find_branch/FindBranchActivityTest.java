package com.evnenix.ui.find_branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.branch.finder.BranchListFragment;
import app.branch.finder.FindBranchFilterFragment;
import app.branch.finder.FindBranchSearchFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Find a branch before login (list, filter, details, call, navigate). */
@RunWith(RobolectricTestRunner.class)
public class FindBranchActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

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
        assertEquals("(03-0000000)", StandInSession.find(detailsScreen.getWindow().getDecorView(), "03-0000000").getText().toString());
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

    @Test
    public void advancedSearchListsOnlyTheBranchesWithTheChosenService() throws Exception {
        session.answer("getBranches", "{\"status\":\"success\",\"message\":{\"messages\":[],\"cities\":[\"Tel Aviv\",\"Haifa\"],"
                + "\"services\":[{\"id\":\"1\",\"title\":\"ATM\"},{\"id\":\"2\",\"title\":\"Safe boxes\"}],\"accessibilities\":[],"
                + "\"branches\":[" + branch(12, "Center", "Tel Aviv", "1") + "," + branch(40, "Harbour", "Haifa", "2") + "]}}");
        FragmentActivity finder = (FragmentActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.LOCATE_BRANCHES"));
        FindBranchFilterFragment fragment = (FindBranchFilterFragment) finder.getSupportFragmentManager().getFragments().get(0);
        assertTrue(StandInSession.idleUntil(() -> fragment.branches != null));
        fragment.binding.searchLayout.performClick();
        Intent advanced = shadowOf(finder).getNextStartedActivity();
        assertEquals(FindBranchAdvanceSearchActivity.class.getName(), advanced.getComponent().getClassName());

        FindBranchAdvanceSearchActivity search = Robolectric.buildActivity(FindBranchAdvanceSearchActivity.class, advanced).setup().get();
        FindBranchSearchFragment form = (FindBranchSearchFragment) search.getSupportFragmentManager().getFragments().get(0);
        ((CheckBox) form.serviceParamsLayout.findViewWithTag("2")).setChecked(true);
        search.findViewById(R.id.findText).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();

        FragmentActivity list = Robolectric.buildActivity(FindBranchActivity.class, results).setup().get();
        BranchListFragment found = (BranchListFragment) list.getSupportFragmentManager().getFragments().get(0);
        assertTrue(StandInSession.idleUntil(() -> found.branchAdapter != null && found.branchAdapter.getCount() == 1));
        assertEquals("Harbour", found.branchAdapter.getItem(0).getName());
    }

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() throws Exception {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FragmentActivity activity = (FragmentActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.LOCATE_BRANCHES"));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.find_branch_gps_error_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theFinderIsShownAgainWhenTheScreenIsRecreated() throws Exception {
        ActivityController<FindBranchActivity> controller = Robolectric.buildActivity(FindBranchActivity.class).setup();

        controller.recreate();

        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.currentScreenLayout) instanceof FindBranchFilterFragment);
    }

    private static String branch(int id, String name, String city, String service) {
        return "{\"id\":" + id + ",\"accessibilities\":[],\"services\":[\"" + service + "\"],\"workHours\":[],\"address\":\"1 Main St\","
                + "\"fax\":\"\",\"mainPhone\":\"03-0000000\",\"bank\":\"031\",\"bankId\":\"031\",\"longitude\":34.78,\"managerName\":\"\","
                + "\"latitude\":32.08,\"name\":\"" + name + "\",\"city\":\"" + city + "\",\"isClientsBranch\":\"1\",\"number\":\"" + id + "\",\"messages\":\"\"}";
    }
}
