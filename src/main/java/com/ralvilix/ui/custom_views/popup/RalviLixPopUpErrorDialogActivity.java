/*
 * Shows a modal error popup whose icon, message, title and buttons are chosen from the launching
 * Intent's extras, and reports which button closed it through the activity result.
 * createContentView inflates the layout, tags each button and wires the buttons to a shared
 * listener class that maps tags to results. Only the bottom button yields RESULT_OK; the exit and
 * cancel buttons both yield RESULT_CANCELED.
 */
package com.ralvilix.ui.custom_views.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding2.OpenAccountPopupDialogErrorBinding;
import app.ui.account.base.PopupDialogActivity;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public class RalviLixPopUpErrorDialogActivity extends PopupDialogActivity {

    /**
     * Holds the inflated views; it is assigned in createContentView, so it is null before the
     * content view is created.
     */
    public OpenAccountPopupDialogErrorBinding binding6;

    @Override
    public View createContentView()
    {
        LayoutInflater inflater = (LayoutInflater)this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding6 = (OpenAccountPopupDialogErrorBinding) DataBindingUtil.inflate(inflater, R.layout.open_account_popup_dialog_error, null, false);

        // The tags drive ButtonClickListener; exit and cancel share one tag, so both give the same
        // result.
        binding6.bottomButton.setTag("bottomButtonPopUpButton");
        binding6.exitButton.setTag("exitPopUpButton");
        binding6.exitButton.setOnClickListener(new RalviLixPopUpErrorDialogActivity.ButtonClickListener());
        binding6.cancelButton.setTag("exitPopUpButton");
        binding6.cancelButton.setOnClickListener(new RalviLixPopUpErrorDialogActivity.ButtonClickListener());
        Intent intent2 = getIntent();
        // Without an Intent, every view keeps the visibility and text that the layout declares.
        if (intent2 != null) {
            // -1 is the "no icon" sentinel, so a missing extra hides the icon view.
            int errorIconResource = intent2.getIntExtra("errorIconResource", -1);
            if (errorIconResource != -1) {
                binding6.errorIconView.setImageResource(errorIconResource);
                binding6.errorIconView.setVisibility(View.VISIBLE);
            } else {
                binding6.errorIconView.setVisibility(View.GONE);
            }
            String errorText = intent2.getStringExtra("errorText");
            if (errorText != null && !errorText.isEmpty()) {
                binding6.errorTextView.setText(errorText);
                binding6.errorTextView.setVisibility(View.VISIBLE);
            } else {
                binding6.errorTextView.setVisibility(View.GONE);
            }
            boolean errorIsBigFontExtra = intent2.getBooleanExtra("ERROR_IS_BIG_FONT_EXTRA_KEY", false);
            // Title size in dp is 22 when the big-font flag is set and 16 otherwise, with 16 also
            // used when the extra is absent.
            int errorTitleSize = errorIsBigFontExtra ? 22 : 16;
            String text = intent2.getStringExtra("TitleText");
            binding6.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, errorTitleSize);
            binding6.titleTextView.setText(text);
            String b1 = intent2.getStringExtra("popupBottomButtonText");
            // The bottom button is shown and given a listener only when non-empty text is
            // supplied; otherwise its visibility is left as the layout sets it.
            if (b1 != null && !b1.isEmpty()) {
                binding6.bottomButton.setVisibility(View.VISIBLE);
                binding6.bottomButton.setText(b1);
                binding6.bottomButton.setOnClickListener(new RalviLixPopUpErrorDialogActivity.ButtonClickListener());
            }
            // The exit button defaults to visible when this extra is absent.
            if (intent2.getBooleanExtra("ERROR_HAS_EXIT_EXTRE_KEY", true)) {
                binding6.exitButton.setVisibility(View.VISIBLE);
            } else {
                binding6.exitButton.setVisibility(View.GONE);
            }
            boolean errorHasCancel = intent2.getBooleanExtra("ERROR_HAS_CANCEL_EXTRA_KEY" , false );
            String b2 = intent2.getStringExtra("ERROR_HAS_CANCEL_TEXT_EXTRA_KEY");
            // The cancel text is set even when the button ends up hidden.
            binding6.cancelButton.setText(b2);
            if (errorHasCancel) {
                binding6.cancelButton.setVisibility(View.VISIBLE);
            } else {
                binding6.cancelButton.setVisibility(View.GONE);
            }
        }
        return binding6.getRoot();
    }

    /**
     * Empty override, so the back key does nothing and the popup closes only through its buttons.
     */
    @Override
    public void onBackPressed(){ }

    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            int result = Activity.RESULT_CANCELED;
            // Any tag other than the bottom button's, for example "exitPopUpButton", keeps
            // RESULT_CANCELED.
            switch (tag.toString()) {
                case "bottomButtonPopUpButton": {
                    result = Activity.RESULT_OK;
                    break;
                }
            }
            RalviLixPopUpErrorDialogActivity.this.setResult(result);
            RalviLixPopUpErrorDialogActivity.this.finish();
        }
    }

}
