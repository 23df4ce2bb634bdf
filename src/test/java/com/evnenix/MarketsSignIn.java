package com.evnenix;

import static org.junit.Assert.assertNotNull;

import app.entrance.LoginRequestHandler;
import app.network.result.NetworkResult;

import com.evnenix.data.LoginData;

/**
 * Test-side sign-in for the market, FX and wallet screen tests: the app's own login call
 * (LoginRequestHandler, method login, answered by the shipped login.json) and what the login
 * screen stores on success (the login data in FibiDataRepository).
 */
public final class MarketsSignIn {

    private MarketsSignIn() {
    }

    /** Signs in as the shipped answer's user; the support's server must be running. */
    public static LoginData signIn(MarketsTestSupport support) throws Exception {
        support.answerShipped("login");
        final LoginData[] result = new LoginData[1];
        LoginRequestHandler handler = new LoginRequestHandler(new LoginRequestHandler.LoginListener() {
            @Override
            public void onLoginResult(LoginData data) {
                result[0] = data;
            }

            @Override
            public void onLoginFailed(NetworkResult error) {
            }
        }, FibiApplication.instance, "demo", "token");
        handler.login();
        MarketsTestSupport.waitFor(() -> result[0] != null);
        assertNotNull("the login call answers", result[0]);
        FibiApplication.instance.getDataRepository().setLoginData(result[0]);
        return result[0];
    }
}
