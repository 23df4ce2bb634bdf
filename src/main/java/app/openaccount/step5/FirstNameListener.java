/*
 * Relays first-name edits to the fragment. If either name carries the paired name error, the
 * fragment's pending action runs before the new text is validated. That order lets the cleared
 * flags count in the same button update.
 */
package app.openaccount.step5;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class FirstNameListener implements RalviLixEditText.OnTextChangeListener {
    public final OpenAccountStep5Fragment fragment;

    public FirstNameListener(OpenAccountStep5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String text) {
        OpenAccountStep5Fragment host = this.fragment;
        // Both name error flags are checked, because showNameError sets them together.
        if (OpenAccountStep5Fragment.isFirstNameError(host) || OpenAccountStep5Fragment.isLastNameError(host)) {
            OpenAccountStep5Fragment.applyPendingAction(host);
        }

        OpenAccountStep5Fragment.updateFirstNameValidity(host, text);
    }

    @Override
    public void onTextValidated(boolean valid, String text) {
        if (!valid) {
            OpenAccountStep5Fragment host = this.fragment;
            OpenAccountStep5Fragment.updateFirstNameValidity(host, text);
        }

    }
}
