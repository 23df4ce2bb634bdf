/*
 * Relays last-name edits to the fragment, first running the pending action when either name field
 * carries the paired error. The same check and call order is used for first-name edits.
 */
package app.openaccount.step5;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class LastNameListener implements RalviLixEditText.OnTextChangeListener {
    public final OpenAccountStep5Fragment fragment;

    public LastNameListener(OpenAccountStep5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String text) {
        OpenAccountStep5Fragment host = this.fragment;
        // The first-name flag is checked too, because showNameError marks both fields at once.
        if (OpenAccountStep5Fragment.isFirstNameError(host) || OpenAccountStep5Fragment.isLastNameError(host)) {
            OpenAccountStep5Fragment.applyPendingAction(host);
        }

        OpenAccountStep5Fragment.updateLastNameValidity(host, text);
    }

    @Override
    public void onTextValidated(boolean valid, String text) {
        if (!valid) {
            OpenAccountStep5Fragment host = this.fragment;
            OpenAccountStep5Fragment.updateLastNameValidity(host, text);
        }

    }
}
