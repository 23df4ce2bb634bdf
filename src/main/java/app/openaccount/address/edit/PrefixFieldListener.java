/*
 * Text listener for fields that must start with a fixed prefix: it restores the prefix when it is
 * missing, marks the field when it holds only the prefix or nothing, and then re-runs the
 * fragment's updateState. Used by the mail box and military forms.
 */
package app.openaccount.address.edit;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

/**
 * prefix field listener
 */
public class PrefixFieldListener implements RalviLixEditText.OnTextChangeListener {
    public final AddressBaseFragment fragment;
    public final RalviLixEditText field;
    public final String prefix;

    public PrefixFieldListener(AddressBaseFragment fragment, RalviLixEditText field, String prefix) {
        this.fragment = fragment;
        this.field = field;
        this.prefix = prefix;
    }

    @Override
    public void onTextChanged(String text) {
        // The prefix is restored before validation, so validatePrefix sees the corrected text;
        // typing without the prefix replaces the text with the prefix and a space.
        fragment.applyPrefix(field, prefix);
        fragment.validatePrefix(field, prefix);
        fragment.updateState();
    }

    @Override
    public void onTextValidated(boolean isValid, String text) {
        // The prefix is restored only when the field reports its text as valid; the prefix check
        // and updateState run either way.
        if (isValid) {
            fragment.applyPrefix(field, prefix);
        }
        fragment.validatePrefix(field, prefix);
        fragment.updateState();
    }
}
