/*
 * Loans section screen. onCreate sets the header title and the chat button. Every account change
 * clears the error message and banner, then opens a newly created LoansFragment for the selected
 * account. The remaining overrides supply the screen tag, the content-description title, the
 * context-menu header and the two array resources that make up the loans context menu.
 */
package com.evnenix.ui.loans;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import app.navigation.NativeAction;
import app.ui.base.BaseActivity;
import c.f.e.loans.LoansFragment;

import com.evnenix.R;

public class LoansMainActivity extends BaseActivity {

      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            headerTitleText.setText(R.string.action_loans);
            initChatButton();
      }

    @Override
    public void onAccountChanged() {
        super.onAccountChanged();
        hideErrorMessage();
        hideBanner();
        LoansFragment fragment = new LoansFragment();
        openFragment(fragment, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 is handled, and only when it is OK and carries an intent naming a
        // component; that intent is then launched directly. Cancelled results and intents without
        // a component are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getComponent() != null) {
            startActivity(data);
        }
    }

            @Override
            public Pair<String, String> getScreenTagPair() {
                  return new Pair<String, String>("/Loans", getString(R.string.action_loans));
            }

            @Override
            public String getWorldContentDescTitle() {
                  return getString(R.string.action_loans);
            }

            @Override
            public String getContextMenuTitle() {
                  return getString(R.string.loans_context_header);
            }

            @Override
            public NativeAction getCurrentAction() {
                  return NativeAction.ACTION_LOANS;
            }

            @Override
            public int getContextMenuItemsRes() {
                  // Used with getActionNamesRes, which supplies the intent-action array for this
                  // same context menu.
                  return R.array.loans_context_menu_string_array_menu_actions_names;
            }

            @Override
            public int getActionNamesRes() {
                  return R.array.loans_context_menu_intent_actions;
            }


}
