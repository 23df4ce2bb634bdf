/*
 * Relays email field edits to the fragment, which checks the text against its email pattern and
 * updates the button state.
 */
package app.openaccount.step5;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class EmailListener implements RalviLixEditText.OnTextChangeListener {
    public final OpenAccountStep5Fragment fragment;

    public EmailListener(OpenAccountStep5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String text) {
        OpenAccountStep5Fragment host = this.fragment;
        OpenAccountStep5Fragment.updateEmailValidity(host, text);
    }

    @Override
    public void onTextValidated(boolean valid, String text) {
        // An invalid result re-runs the fragment's check so its flags match the field; valid
        // results are left to the onTextChanged path.
        if (!valid) {
            OpenAccountStep5Fragment host = this.fragment;
            OpenAccountStep5Fragment.updateEmailValidity(host, text);
        }

    }
}
