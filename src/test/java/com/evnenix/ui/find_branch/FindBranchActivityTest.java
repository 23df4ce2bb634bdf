package com.evnenix.ui.find_branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.branch.finder.FindBranchFilterFragment;
import app.navigation.NativeAction;

import com.evnenix.FibiApplication;
import com.evnenix.MarketsTestSupport;
import com.evnenix.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: find a branch (map and list of the bank's branches, then a branch's full details). */
@RunWith(RobolectricTestRunner.class)
public class FindBranchActivityTest {

    @Rule
    public MarketsTestSupport support = new MarketsTestSupport();

    @Test
    public void listsTheBranchesAndOpensTheChosenOnesDetails() throws Exception {
        support.answerShipped("getBranches");
        FindBranchActivity activity = Robolectric.buildActivity(FindBranchActivity.class,
                new Intent(NativeAction.ACTION_LOCATE_BRANCHES.toString())).setup().get();

        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("GPS is off: the user is asked to turn it on", gps);
        assertEquals(activity.getString(R.string.find_branch_gps_error_message),
                ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        gps.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        FindBranchFilterFragment finder = (FindBranchFilterFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = finder.binding.branchList;
        assertTrue(MarketsTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertNotNull(FibiApplication.instance.getDataRepository().getBranchesData());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindBranchFullDatailsActvity.class.getName(), details.getComponent().getClassName());
        assertEquals(12, details.getIntExtra("selectedBranchId", -1));
    }
}
