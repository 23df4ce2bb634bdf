/*
 * Shows the same web screen, but it is launched with every option passed explicitly, and its
 * header subtitle shows the current account id. startWithCustomHeader fills the extras that the
 * parent's onCreate reads, and the overridden setupHeader runs from that same onCreate.
 */
package com.evnenix.ui.webview;

import android.content.Context;
import android.content.Intent;

import com.evnenix.FibiApplication;
import com.evnenix.R;

public class FibiWebViewActivityWithCustomHeader extends FibiWebViewActivity {

    public static void startWithCustomHeader(Context context, String url, String mTitle, String closeText, boolean hideBottomCloseButton
            , boolean supportAppActions, boolean adjustMargins) {
        Intent intent = new Intent(context, FibiWebViewActivityWithCustomHeader.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", mTitle);
        intent.putExtra("CLOSE_TEXT", closeText);
        intent.putExtra("EXTRA_HIDE_BOTTOM_CLOSE_BUTTON", hideBottomCloseButton);
        intent.putExtra("EXTRA_SUPPORT_APP_ACTIONS", supportAppActions);
        intent.putExtra("EXTRA_ADJUST_MARGINS", adjustMargins);
        context.startActivity(intent);
    }

    @Override
    public void setupHeader() {
        fibiHeader.setTitle(title == null ? "" : title);
        fibiHeader.setNoSubTitle(false);
        // dataRepository is assigned from the application before the current account id is read
        // for the subtitle string.
        dataRepository = ((FibiApplication) getApplicationContext()).getDataRepository();
        String accountNumberTitle = getResources().getString(R.string.account_number, dataRepository.getCurrentAccountId());
        fibiHeader.setSubtitle(accountNumberTitle);
        fibiHeader.setTitleColor(getResources().getColor(R.color.t2));
        fibiHeader.setBackgroundColor(getResources().getColor(R.color.blue700));
    }
}
