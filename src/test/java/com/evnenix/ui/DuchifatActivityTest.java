package com.evnenix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import app.network2.RequestQueue;

import com.evnenix.server.StandInServer;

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

/** Job 45: the Duchifat action asks the server for the service's link and opens it in the browser. */
@RunWith(RobolectricTestRunner.class)
public class DuchifatActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(folder.getRoot());
        System.setProperty(RequestQueue.SERVER_PROPERTY, server.start());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RequestQueue.SERVER_PROPERTY);
    }

    private Activity open(String answer) throws Exception {
        Files.write(new File(folder.getRoot(), "getDuchifatNet.json").toPath(), answer.getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent("com.evnenix.nativeapp.action.DUCHIFAT");
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        Class<? extends Activity> screen = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void opensTheLinkTheServerGivesThenCloses() throws Exception {
        Activity activity = open("{\"status\":\"success\",\"message\":{\"duchifatUrl\":\"https://duchifat.example/entry\"}}");
        assertTrue(activity.isFinishing());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://duchifat.example/entry", browser.getDataString());
    }

    @Test
    public void withoutALinkClosesWithoutOpeningAnything() throws Exception {
        Activity activity = open("{\"status\":\"success\",\"message\":{}}");
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
