package com.evnenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import app.network2.RequestQueue;

import com.evnenix.server.StandInServer;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Test side: the stand-in server over a test's own data folder (the shipped answers of
 * stubs/server-data copied in, then the test's own), and waiting on the main looper for what a
 * request brings.
 */
public class StandInSession {

    public final File folder;
    public final StandInServer server;

    public StandInSession(File folder) throws Exception {
        this.folder = folder;
        File[] shipped = new File("stubs/server-data").listFiles();
        for (File file : shipped) {
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
        }
        server = new StandInServer(folder);
        System.setProperty(RequestQueue.SERVER_PROPERTY, server.start());
    }

    /** The answer to the requests of method (file METHOD.json or METHOD-SUGBAKA.json). */
    public StandInSession answer(String file, String json) throws Exception {
        Files.write(new File(folder, file + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public void stop() {
        server.stop();
        System.clearProperty(RequestQueue.SERVER_PROPERTY);
    }

    /** Starts the activity that answers intent in the manifest (as startActivity would). */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no activity answers " + intent);
        }
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Signs in as the user does on the login screen (user and password of the sign-in service's
     * stand-in, the app's login request answered from login.json) and returns the home screen's
     * intent that the login screen starts; the app's session then holds the login data.
     */
    public static Intent signIn() throws Exception {
        FibiNewLoginActivity login = Robolectric.buildActivity(FibiNewLoginActivity.class).setup().get();
        idleUntil(() -> login.loginFragment != null);
        FibiNewLoginFragment fragment = login.loginFragment;
        fragment.usernameEditText.setText(TransmitSdkStandIn.user);
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();
        idleUntil(() -> login.getPendingFuture() != null && !login.getPendingFuture().isDone());
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();
        if (!idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null)) {
            throw new AssertionError("login did not open the home screen");
        }
        return shadowOf(login).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (or about five seconds pass); returns it. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
