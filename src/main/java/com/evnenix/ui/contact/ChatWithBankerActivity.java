/*
 * Starts the chat-with-banker screen. On a fresh creation it checks whether the launching intent's
 * action asks for the agreements variant and resets a stored preference string to empty. It then
 * places a new ChatWithBankerFragment in the main layout with that choice as a boolean argument.
 */
package com.evnenix.ui.contact;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.databinding.BaseFibiActivity;
import app.intent.ViewUtils;
import app.navigation.NativeAction;
import c.f.e.chat.ChatWithBankerFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;

public class ChatWithBankerActivity extends BaseFibiActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_activity);
        // Skipped after recreation, because the fragment manager restores the fragment it already
        // holds, and adding another would stack a duplicate.
        if(savedInstanceState == null) {
            Intent intent = getIntent();
            String currentAction = intent.getAction();
            boolean isAgreements = false;
            // A null action or any other action leaves the flag false, which gives the plain chat.
            if(currentAction != null && currentAction.equals(NativeAction.ACTION_CHAT_WITH_BANKER_AGREEMENTS.toString())) {
                isAgreements = true;
            }
            ((FibiApplication)getApplicationContext()).getPreferences().setString("chatWithBankerNeedToUpdateCurrentAccount", "");
            Fragment f = new ChatWithBankerFragment();
            Bundle args = new Bundle();
            args.putBoolean("EXTRA_IS_AGREEMENTS", isAgreements);
            f.setArguments(args);
            // Passing false keeps this first fragment off the back stack.
            openFragment(f, false);
        }
    }


    @Override
    public boolean isSessionValid() {
        return false;
    }

    /**
     * open fragment in activity content (R.id.mainLayout) view
     *
     */
    public void openFragment(Fragment fragment, boolean withBackStack) {
        // begin transaction
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ViewUtils.addFragmentWithClassName(fragment, ft, R.id.mainLayout, fragment);
        // add to back stack if flag true
        if (withBackStack) {
            // The back-stack entry is recorded only when withBackStack is true; otherwise the
            // transaction just adds the fragment to R.id.mainLayout.
            ViewUtils.addClassName(fragment, ft);
        }
        // commit changes
        ft.commit();
    }

}
