package com.evnenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network2.RequestQueue;

import com.evnenix.server.StandInServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * Test-side support for the market, FX, branch and wallet screen tests: the stand-in server on a
 * folder of answers written by the test, waiting on the main looper, and finding shown text.
 */
public class MarketsTestSupport extends ExternalResource {

    public final TemporaryFolder folder = new TemporaryFolder();
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new StandInServer(folder.getRoot());
        System.setProperty(RequestQueue.SERVER_PROPERTY, server.start());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(RequestQueue.SERVER_PROPERTY);
        folder.delete();
    }

    /** The server answers the POST whose method header is {@code method} with {@code json}. */
    public void answer(String method, String json) throws Exception {
        Files.write(new File(folder.getRoot(), method + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The server answers a GET whose path ends in {@code name} with {@code content}. */
    public void serve(String name, String content) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Copies a shipped answer of stubs/server-data. */
    public void answerShipped(String method) throws Exception {
        Files.copy(new File("stubs/server-data", method + ".json").toPath(), new File(folder.getRoot(), method + ".json").toPath());
    }

    /** Runs the main looper until {@code done} holds or about five seconds pass. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Lets the main looper and the network run for a while. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The first shown TextView whose text contains {@code text}, or null. */
    public static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
