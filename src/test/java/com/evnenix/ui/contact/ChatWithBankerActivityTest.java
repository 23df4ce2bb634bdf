package com.evnenix.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat with my banker. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithBankerActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void chatPageOfTheServerOpensInTheScreen() throws Exception {
        session.answer("getBankConversationUrl", "{\"status\":\"success\",\"message\":{\"BankConversationChatUrl\":\"http://127.0.0.1/chat?id=7\"}}");
        StandInSession.signIn();
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_CHAT_WITH_BANKER.toString()));
        WebView chat = activity.findViewById(R.id.chatWithBankerWebView);
        assertTrue(StandInSession.idleUntil(() -> shadowOf(chat).getLastLoadedUrl() != null));
        assertEquals("http://127.0.0.1/chat?id=7", shadowOf(chat).getLastLoadedUrl());
    }
}
