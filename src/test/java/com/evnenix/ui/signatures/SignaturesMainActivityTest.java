package com.evnenix.ui.signatures;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.StandInSession;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 41: the signatures screen loads the drafts waiting for the user's signature and shows how many there are. */
@RunWith(RobolectricTestRunner.class)
public class SignaturesMainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
        StandInSession.signedIn();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void showsTheDraftsWaitingForSignature() throws Exception {
        Files.write(new File(folder.getRoot(), "getMultiSignatures.json").toPath(), ("{\"status\":\"success\",\"message\":{\"countTotalDrafts\":\"17\",\"countTransfersDrafts\":\"17\","
                + "\"countExtendValidityDrafts\":\"0\",\"countTransferListsDrafts\":\"0\",\"draftExtendValidity\":[],\"draftTransferLists\":[],"
                + "\"draftTransfer\":[{\"mutavName\":\"Dana Levi\",\"amount\":\"1,200.00\",\"currency\":\"1\",\"trTyota\":\"14.12.2026\",\"trTokef\":\"20.12.2026\","
                + "\"trHaavara\":\"15.12.2026\",\"numberOfSignatures\":\"2\",\"status\":\"Waiting\",\"taxRate\":\"\",\"isActive\":true,\"isSupported\":true}]}}")
                .getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent("com.evnenix.nativeapp.action.SIGNATURES");
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        Class<? extends Activity> screen = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        boolean shown = false;
        for (int i = 0; i < 500 && !shown; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            View root = activity.getWindow().getDecorView();
            layOutLists(root);
            shown = shows(root, "17");
        }
        assertTrue("the number of waiting drafts is shown", shown);
    }

    /** Lays the lists out at a phone's size, so their rows are built as on a device. */
    private static void layOutLists(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
