/*
 * Text listener for the mail form's home number input: on each change it shows the error when the
 * input is empty, otherwise clears it, then lets updateState apply the full rule, which also
 * rejects "0".
 */
package app.openaccount.address.edit;

import static app.openaccount.address.edit.MailAddressFragment.getBinding;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

/**
 * Home number edit text listener.
 */
public class HomeNumberListener implements RalviLixEditText.OnTextChangeListener {
    public final MailAddressFragment fragment;

    public HomeNumberListener(MailAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String text) {
        // Reads the input directly from the binding instead of the passed text; both refer to the
        // home number input this listener is attached to.
        String street = getBinding(fragment).fourthInput.getText();
        if (street.isEmpty() || street.equals("")) {
            getBinding(fragment).fourthInput.showError();
        } else {
            getBinding(fragment).fourthInput.hideError();
        }
        fragment.updateState();
    }

    @Override
    public void onTextValidated(boolean isValid, String text) {
        fragment.updateState();
    }
}
