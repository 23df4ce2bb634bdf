package com.evnenix.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Forgot password, the bank's web form opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void forgotPasswordOpensTheBanksFormInTheWebScreen() throws Exception {
        FibiNewLoginActivity login = Robolectric.buildActivity(FibiNewLoginActivity.class).setup().get();
        StandInSession.idleUntil(() -> login.loginFragment != null);
        login.loginFragment.binding.headerBinding.forgotPasswordButton.performClick();

        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FibiWebViewActivity.class.getName(), next.intent.getComponent().getClassName());
        String url = next.intent.getStringExtra("URL");
        assertTrue(url, url.startsWith("http"));

        FibiWebViewActivity web = Robolectric.buildActivity(FibiWebViewActivity.class, next.intent).setup().get();
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
    }
}
