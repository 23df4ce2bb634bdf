package com.evnenix.ui.future_transfers;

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

/** Job 10: the future-transfers screen loads the signed-in account's coming transfers and lists them. */
@RunWith(RobolectricTestRunner.class)
public class ObvaRoTransactionsActivityTest {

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
    public void listsTheComingTransfers() throws Exception {
        Files.write(new File(folder.getRoot(), "getEvnoTra.json").toPath(), ("{\"status\":\"success\",\"message\":{"
                + "\"periods\":[{\"id\":\"9\",\"value\":\"All\"}],\"statuses\":[{\"id\":\"10\",\"value\":\"All\"}],"
                + "\"h_action\":\"9\",\"h_keyDafNext\":\"\",\"h_keyDafPrev\":\"\",\"h_lineCtr\":\"1\","
                + "\"obvaRoList\":[{\"mutavName\":\"Dana Levi\",\"schum\":\"1,200.00\",\"trExecute\":\"20/12/2026\","
                + "\"status\":\"Waiting\",\"statusCode\":\"1\",\"cancelable\":\"1\",\"mutavBank\":\"31\",\"mutavSnif\":\"12\",\"mutavSch\":\"654321\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent("com.evnenix.nativeapp.action.FUTURE_TRANSFERS");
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
            shown = shows(root, "Dana Levi");
        }
        assertTrue("the transfer's payee is listed", shown);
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
