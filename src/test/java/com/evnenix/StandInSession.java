package com.evnenix;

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

import app.core.data.user.SearchResolver;
import app.entrance.LoginRequestHandler;
import app.intent.ViewUtils;
import app.network.result.NetworkResult;

import app.network2.RequestQueue;
import app.prefs.PrefsManager;

import com.evnenix.data.LoginData;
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

    /** The answer to a GET whose path ends in name. */
    public StandInSession serve(String name, String content) throws Exception {
        Files.write(new File(folder, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /**
     * The smart-trade service on the stand-in: the app's own server setting (read when the app
     * started, before the stand-in ran) applied again, and the service's client and the app's
     * preferences made anew for this test's application.
     */
    public StandInSession smartTrade() {
        FibiApplication app = FibiApplication.instance;
        app.configureServerUrl(app.getSession().getEnvironment());
        ViewUtils.leventApi = null;
        PrefsManager.instance = null;
        return this;
    }

    public void stop() {
        ViewUtils.leventApi = null;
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
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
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

    /**
     * The signed-in state that the app's login leaves, without the login screen: the app's login
     * call (LoginRequestHandler, method login) and what TransmitLoginActivity stores on success.
     */
    public static LoginData signedIn() throws Exception {
        // The signed-in screens' header holds the account spinner: let it select as a device does
        // (after its rows are laid out), not Robolectric's shortcut that reports it at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        final LoginData[] result = new LoginData[1];
        FibiApplication app = FibiApplication.instance;
        new LoginRequestHandler(new LoginRequestHandler.LoginListener() {
            @Override
            public void onLoginResult(LoginData data) {
                result[0] = data;
            }

            @Override
            public void onLoginFailed(NetworkResult error) {
            }
        }, app, "demo", "token").login();
        if (!idleUntil(() -> result[0] != null)) {
            throw new AssertionError("the login call did not answer");
        }
        app.getDataRepository().setLoginData(result[0]);
        app.getSession().setTransmitToken("token");
        app.getNetworkManager().username = "demo";
        // The device's user list gets the user as the login screen adds it (what is kept per user).
        if (!app.getNetworkManager().resolvers.containsKey("demo")) {
            app.getNetworkManager().userIds.add("demo");
            app.getNetworkManager().resolvers.put("demo", new SearchResolver(app, "demo"));
        }
        app.getAuthManager().setUserCode("demo");
        return result[0];
    }

    /**
     * The SMS-code step of the sign-in service on its screen (the phone chosen, the code the
     * stand-in "sent" typed in); returns once the screen closes, or false when it doesn't.
     */
    public static boolean enterSmsCode(androidx.fragment.app.FragmentActivity screen) throws InterruptedException {
        if (!idleUntil(() -> screen.findViewById(com.evnenix.R.id.sendButton) != null)) {
            return false;
        }
        screen.findViewById(com.evnenix.R.id.sendButton).performClick();
        if (!idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(com.evnenix.R.id.fragmentLayout)
                instanceof app.auth.otp.select.OtpFillPasswordFragment)) {
            return false;
        }
        app.auth.otp.select.OtpFillPasswordFragment code = (app.auth.otp.select.OtpFillPasswordFragment)
                screen.getSupportFragmentManager().findFragmentById(com.evnenix.R.id.fragmentLayout);
        TextView[] cells = {code.digit1, code.digit2, code.digit3, code.digit4, code.digit5, code.digit6};
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(TransmitSdkStandIn.lastOtp.substring(i, i + 1));
        }
        return idleUntil(screen::isFinishing);
    }

    /** Whether the activity shows a text that contains text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Whether the activity shows a text that contains text, once its lists are laid out at a
     * phone's size (so their rows are built as on a device).
     */
    public static boolean listed(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        layOutLists(root);
        return find(root, text) != null;
    }

    private static void layOutLists(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The first shown TextView whose text contains text, or null. */
    public static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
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
