package com.evnenix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.entrance.LoginRequestHandler;
import app.network.result.NetworkResult;

import com.evnenix.data.LoginData;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Test helper: the signed-in state the app's login leaves. It logs in through LoginRequestHandler
 * (method login, answered from the shipped stubs/server-data/login.json copied into the test's
 * data folder) and stores what TransmitLoginActivity stores on success.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static LoginData as(File dataFolder) throws Exception {
        // The signed-in screens' header holds the account spinner: let it select as a device does
        // (after its rows are laid out), not Robolectric's shortcut that reports it at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Files.copy(new File("stubs/server-data/login.json").toPath(), new File(dataFolder, "login.json").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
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
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("logged in", result[0]);
        app.getDataRepository().setLoginData(result[0]);
        app.getSession().setTransmitToken("token");
        app.getNetworkManager().username = "demo";
        app.getAuthManager().setUserCode("demo");
        return result[0];
    }
}
