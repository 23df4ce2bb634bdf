/*
 * Builds a dialog that collects several text answers at once for the Questions authenticator type,
 * with a title row above each input field and an optional subtitle at the top. Subclasses shape
 * the content by overriding getSubtitle, getInputTitle, getInputHint and getInputTag. They can
 * react to edits through handleTextChanges, which every field's watcher calls after each change.
 * OK hands the listener the texts of all fields in order, Cancel calls onCancelSelected, and the
 * dialog cannot be dismissed any other way. getMode must be set, normally by startSession, before
 * building, since its name becomes the title.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.sdk.R;

public abstract class AMultilineTextualAuthenticatorSession<T extends InputResponseType> extends AAuthenticatorSessionBase<T> {

    public AMultilineTextualAuthenticatorSession(ViewGroup view) {
        super(view);
    }

    private LinearLayout getContainerLayout() {
        // Resource dimension converted to whole pixels and applied on all four sides.
        final int padding = getView().getResources().getDimensionPixelOffset(R.dimen._ts_dimen_padding_5);

        final LinearLayout container = new LinearLayout(getView().getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(padding, padding, padding, padding);
        return container;
    }

    /**
     * The watcher passes the field itself to handleTextChanges, so an override can tell fields
     * apart, for instance by the tag set here.
     */
    private EditText getInputEditText(final String hintText, final Object tag) {
        final EditText editText = new EditText(getView().getContext());
        editText.setHint(hintText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                handleTextChanges(editable, editText);
            }
        });

        // A null tag leaves the tag unset; the default getInputTag returns the boxed Integer 0, so
        // default fields all carry the same tag.
        if (tag != null) {
            editText.setTag(tag);
        }
        return editText;
    }

    private TextView getNewTextView(String text, int paddingDimen, int textSizeDimen) {
        final int padding = getView().getResources().getDimensionPixelOffset(paddingDimen);

        final TextView textView = new TextView(getView().getContext());
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(text);
        // getDimension already yields pixels, so the pixel unit keeps the size from being scaled a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getView().getResources().getDimension(textSizeDimen));
        return textView;
    }

    /**
     * Read at click time in index order, so secrets[i] is the answer typed under title i.
     */
    private String[] getSubmittedTexts(final EditText[] editTexts) {
        final String[] responses = new String[editTexts.length];
        for (int i = 0; i < responses.length; i++) {
            responses[i] = editTexts[i].getText().toString();
        }

        return responses;
    }

    public void getInputForTextualAuthenticator(final AuthenticatorType type,
                                                final int inputCount,
                                                final OnMultilineInputTextListener listener) {

        // The shown dialog is not passed to setDialogBuilder, so the base endSession does not
        // dismiss it.
        getInputForTextualAuthenticatorBuilder(type, inputCount, listener).show();
    }

    public AlertDialog.Builder getInputForTextualAuthenticatorBuilder(final AuthenticatorType type,
                                                                      final int inputCount,
                                                                      final OnMultilineInputTextListener listener) {
        switch (type) {
            case Questions:
                // We create a vertical linear layout container in which we place our input views.
                final LinearLayout container = getContainerLayout();

                // With the default empty subtitle no subtitle row is added.
                if (!"".equals(getSubtitle())) {
                    container.addView(getNewTextView(getSubtitle(), R.dimen._ts_dimen_padding_5, R.dimen._ts_dimen_text_4));
                }

                // With inputCount 3 the container holds, after any subtitle, title 0, field 0,
                // title 1, field 1, title 2, field 2.
                final EditText[] editTexts = new EditText[inputCount];

                for (int i = 0; i < inputCount; i++) {
                    // Each text field gets its title set above.
                    container.addView(getNewTextView(getInputTitle(type, i), R.dimen._ts_dimen_padding_5, R.dimen._ts_dimen_text_3));

                    editTexts[i] = getInputEditText(getInputHint(type, i), getInputTag(i));
                    container.addView(editTexts[i]);
                }

                // Returned unshown so a caller can adjust the builder before showing it.
                return new AlertDialog.Builder(getView().getContext())
                        .setTitle(getMode().name())
                        .setView(container)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Given input has been received, hand it to the listener
                                listener.onSecretSubmitted(getSubmittedTexts(editTexts));
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                listener.onCancelSelected();
                            }
                        })
                        .setCancelable(false);
        }

        // Reached for every type except Questions, whose case always returns.
        throw new UnsupportedOperationException("unhandled authenticator: " + type);
    }

    /**
     * Hook with no default behaviour, called after every edit in any field.
     */
    public void handleTextChanges(Editable editable, EditText editText) {

    }

    // Some default values
    public String getSubtitle() {
        return "";
    }

    public String getInputHint(final AuthenticatorType type, final int inputIndex) {
        return type.name();
    }

    public String getInputTitle(final AuthenticatorType type, final int inputIndex) {
        return type.name();
    }

    public Object getInputTag(final int inputIndex) {
        // Same value for every index, so overrides are needed to tell fields apart by tag.
        return 0;
    }

    protected interface OnMultilineInputTextListener {
        void onSecretSubmitted(final String[] secrets);
        void onCancelSelected();
    }
}
