/*
 * Relays street edits to the fragment. When city or street carries the paired error, it first runs
 * the pending action, then validates the street text. The street's check is ViewUtils.isValidText,
 * not the city list.
 */
package app.openaccount.step5;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class StreetListener implements RalviLixEditText.OnTextChangeListener {
    public final OpenAccountStep5Fragment fragment;

    public StreetListener(OpenAccountStep5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String text) {
        OpenAccountStep5Fragment host = this.fragment;
        // The city flag is checked too, because showCityError marks both fields together.
        if (OpenAccountStep5Fragment.isCityError(host) || OpenAccountStep5Fragment.isStreetError(host)) {
            OpenAccountStep5Fragment.applyPendingAction(host);
        }

        OpenAccountStep5Fragment.updateStreetValidity(host, text);
    }

    @Override
    public void onTextValidated(boolean valid, String text) {
        if (!valid) {
            OpenAccountStep5Fragment host = this.fragment;
            OpenAccountStep5Fragment.updateStreetValidity(host, text);
        }

    }
}
