package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.levent.ApiConfig;
import app.network2.RequestQueue;

import com.evnenix.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn -B -Pstart test): the manifest's launcher activity opens against the stand-in
 * server, checks the version, and goes on to the entrance screen, whose content is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
        System.setProperty(RequestQueue.SERVER_PROPERTY, server.start());
        System.out.println("Stand-in server at " + System.getProperty(RequestQueue.SERVER_PROPERTY)
                + ", data in " + server.dataFolder.getAbsolutePath());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(RequestQueue.SERVER_PROPERTY);
    }

    @Test
    public void launcherChecksTheVersionAndOpensTheEntranceScreen() throws Exception {
        FibiApplication app = (FibiApplication) RuntimeEnvironment.getApplication();
        System.out.println("API base URL: " + ApiConfig.baseUrl);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher: " + launcher.getName());
        print(first);

        Intent next = null;
        for (int i = 0; i < 1000 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(first).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("the launcher goes on after the version check", next);
        System.out.println("Version checked; next screen: " + next.getComponent().getClassName());

        Class<? extends Activity> entrance = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity login = Robolectric.buildActivity(entrance, next).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        print(login);
        assertEquals("com.evnenix.ui.entrance.LoginActivity", entrance.getName());
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
