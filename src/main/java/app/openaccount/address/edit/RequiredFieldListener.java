/*
 * Zip code listener that shows or hides the field's error from isValidZipCode, with an optional
 * mode in which empty text is also accepted, and then re-runs the fragment's updateState. Both
 * callbacks apply the same rule.
 */
package app.openaccount.address.edit;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

/**
 * Required field edit text listener.
 */
public class RequiredFieldListener implements RalviLixEditText.OnTextChangeListener {
    public final AddressBaseFragment fragment;
    /**
     * When false an empty zip code is accepted; when true it is an error.
     */
    public final boolean requiredField;
    public final RalviLixEditText field;

    public RequiredFieldListener(AddressBaseFragment fragment, boolean requiredField,
                                 RalviLixEditText field) {
        this.fragment = fragment;
        this.requiredField = requiredField;
        this.field = field;
    }

    @Override
    public void onTextChanged(String text) {
        boolean show;
        if (requiredField) {
            // For example "1234" gives an error and "12345" does not.
            show = !fragment.isValidZipCode(text);
        } else {
            // Optional mode: "" passes, "1234" still fails, and "12345" passes as in required
            // mode.
            show = !(fragment.isValidZipCode(text) || text.equals("") || text.isEmpty());
        }
        if (show) {
            field.showError();
        } else {
            field.hideError();
        }
        fragment.updateState();
    }

    @Override
    public void onTextValidated(boolean isValid, String text) {
        // The isValid flag from the field is ignored; the zip rule alone decides the error.
        boolean show;
        if (requiredField) {
            show = !fragment.isValidZipCode(text);
        } else {
            show = !(fragment.isValidZipCode(text) || text.equals("") || text.isEmpty());
        }
        if (show) {
            field.showError();
        } else {
            field.hideError();
        }
        fragment.updateState();
    }
}
