/*
 * Shows a mail-address popup with an action button, an icon and a link, and closes with an
 * activity result chosen from the tapped view's tag. Only the link maps to RESULT_CANCELED; the
 * action button and the icon both finish with RESULT_OK.
 */
package com.ralvilix.ui.custom_views.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding2.ActionButtonsBinding;
import app.ui.account.base.PopupDialogActivity;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public class RalviLixPopUpMailAdressDialogActivity extends PopupDialogActivity {

    public ActionButtonsBinding binding7;

    @Override
    public View createContentView()
    {
        LayoutInflater inflater =  (LayoutInflater)this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding7 = (ActionButtonsBinding) DataBindingUtil.inflate(inflater, R.layout.open_account_popup_dialog_mail, null, false);

        binding7.actionButton.setTag("bottomButtonPopUpButton");
        binding7.iconView.setTag("exitPopUpButton");
        binding7.iconView.setOnClickListener(new RalviLixPopUpMailAdressDialogActivity.ButtonClickListener());
        binding7.linkView.setTag("cancelPopUpButton");
        binding7.linkView.setOnClickListener(new RalviLixPopUpMailAdressDialogActivity.ButtonClickListener());
        // These calls replace the listeners set just above, so each of the three views ends up
        // with its own new instance of the same listener class.
        binding7.actionButton.setOnClickListener(new ButtonClickListener());
        binding7.linkView.setOnClickListener(new ButtonClickListener());
        binding7.iconView.setOnClickListener(new ButtonClickListener());

        return binding7.getRoot();
    }

    /**
     * Empty, so the back key cannot dismiss the popup.
     */
    @Override
    public void onBackPressed() {

    }

    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            int buttonIndex = -1;
            // The case matches on the tag's hash and equals then confirms the string; with no
            // break it always falls into default, so every click sets a result and finishes.
            switch(tag.toString().hashCode()) {
                case 1655390276:
                    if (tag.toString().equals("cancelPopUpButton")) {
                        buttonIndex = 0;
                    }
                default:
                    // Index 0, from the link's "cancelPopUpButton" tag, gives RESULT_CANCELED;
                    // index -1, from the "bottomButtonPopUpButton" or "exitPopUpButton" tags,
                    // gives RESULT_OK.
                    switch(buttonIndex) {
                        case 0:
                            RalviLixPopUpMailAdressDialogActivity.this.setResult(Activity.RESULT_CANCELED);
                            break;
                        default:
                            RalviLixPopUpMailAdressDialogActivity.this.setResult(Activity.RESULT_OK);
                    }

                    RalviLixPopUpMailAdressDialogActivity.this.finish();
            }
        }
    }
}
