/*
 * Final registration screen that shows a message and an optional back-to-main button. newInstance
 * packs both strings into the arguments, and onViewCreated reads them back. It binds the text,
 * then either wires the button or hides it when the button text is null. A click calls
 * onBackToMain on successListener, which the host sets; while it is null, the click does nothing.
 */
package levent.register.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class RegisterSuccessFragment extends PermissionFragment {

    public FibiFontTextView successMessageView;
    public FibiFontTextView backToMainText;
    public View backToMainButton;

    public SuccessListener successListener;

    /**
     * Host callback run when the back-to-main button is clicked.
     */
    public interface SuccessListener {
        void onBackToMain();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_register_success_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        successMessageView = view.findViewById(R.id.leventRegisterSuccessMessageText);
        backToMainText = view.findViewById(R.id.leventRegisterSuccessBackToMainText);
        backToMainButton = view.findViewById(R.id.leventRegisterSuccessBackToMainButton);

        String successMessage = getArguments().getString("EXTRA_SUCCESS_MESSAGE");
        successMessageView.setText(successMessage);

        String backToMainButtonText = getArguments().getString("EXTRA_BACK_TO_MAIN_BUTTON_TEXT");
        // Only null hides the button. An empty string still shows the button, with an empty label.
        if (backToMainButtonText != null) {
            backToMainText.setText(backToMainButtonText);
            backToMainButton.setOnClickListener(new BackToMainClickListener());
        } else {
            // GONE also removes the button's space from the layout.
            backToMainButton.setVisibility(View.GONE);
        }
    }

    private class BackToMainClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (getListener(RegisterSuccessFragment.this) != null) {
                getListener(RegisterSuccessFragment.this).onBackToMain();
            }
        }
    }

    public static SuccessListener getListener(RegisterSuccessFragment x) {
        return x.successListener;
    }

    /**
     * Either argument may be null; a null buttonText hides the button.
     */
    public static RegisterSuccessFragment newInstance(String successMsg,
                                                      String buttonText) {
        RegisterSuccessFragment to_ret = new RegisterSuccessFragment();

        Bundle b = new Bundle();
        b.putString("EXTRA_SUCCESS_MESSAGE", successMsg);
        b.putString("EXTRA_BACK_TO_MAIN_BUTTON_TEXT", buttonText);
        // Passed as arguments, so the fragment can restore both strings if it is recreated.
        to_ret.setArguments(b);

        return to_ret;
    }

}
