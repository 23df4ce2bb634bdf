/*
 * Shared base for the address-entry form fragments: it inflates a layout with a bottom submit
 * button and a container, and each subclass adds its own form view to that container and fills in
 * updateState, bindData, saveData and resetFocus. The base calls these from the lifecycle
 * (resetFocus then bindData on resume, saveData on pause when the form is valid), from the submit
 * button and from the keyboard callback. The text listeners in this package call back into the
 * validation helpers here and then into updateState, which enables the button and sets isValid.
 * View models come from onCreate, one scoped to this fragment and one to the host activity, so
 * stored address data is shared with the activity.
 */
package app.openaccount.address.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.OpenAccountEditAddressMailBaseFragmentBinding;
import app.navigation.KeyboardCallback;
import app.openaccount.address.suggest.SearchSuggestionAdapter;
import app.openaccount.address.viewmodel.OpenAccountViewModel;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

import java.util.List;

public class AddressBaseFragment extends Fragment {
    /**
     * Scoped to this fragment in onCreate; the mail form uses it to load the street list for a
     * city code.
     */
    public app.account2.OpenAccountViewModel streetViewModel;
    /**
     * Scoped to the host activity, so the saved address, mail box and military mail outlive this
     * fragment and can be read by the activity.
     */
    public OpenAccountViewModel addressViewModel;
    /**
     * Set in onAttach from the host context and cleared in onDetach; the submit click checks it
     * for null before using it.
     */
    public AddressSubmitListener listener;
    /**
     * Written only by updateState: reset to false on entry and set to true when no blocking field
     * shows an error; saveData reads it to decide between storing the form and storing null.
     */
    public boolean isValid = false;

    /**
     * Base layout holding the submit button and the container that addFormView fills; subclasses
     * keep their own form binding in a separate field.
     */
    public OpenAccountEditAddressMailBaseFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.open_account_edit_address_mail_base_fragment, null, false);
        // The button starts disabled and stays so until a subclass's updateState finds no blocking
        // errors.
        binding.bottomButton.setOnClickListener(new SubmitClickListener());
        binding.bottomButton.setEnabled(false);

        // When the keyboard hides, all form inputs drop focus via the subclass's resetFocus.
        KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener();
        ViewUtils.registerKeyboardCallback(getActivity(), keyboardListener);
        return binding.getRoot();
    }
    class KeyboardVisibilityListener implements KeyboardCallback {
        @Override
        public void onKeyboardHidden() {
            resetFocus();
        }

        @Override
        public void onKeyboardShown(int height) {
        }
    }

    /**
     * Host callback fired after the submit button has saved the form; onAttach requires the host
     * context to implement it.
     */
    public interface AddressSubmitListener {
        void onSubmit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the callback fails at attach time with a RuntimeException
        // rather than later on submit.
        if (context instanceof AddressSubmitListener) {
            listener = (AddressSubmitListener) context;
        } else {
            throw new RuntimeException(context + " must implement RalviLixEditMailFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    /**
     * Form values are written back to the activity view model only when the last updateState found
     * them valid, so leaving an invalid form keeps whatever was stored before.
     */
    @Override
    public void onPause() {
        if (isValid) {
            saveData();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Focus is cleared before bindData refills the inputs, so the subclass form view must
        // already exist by the time the fragment resumes.
        resetFocus();
        bindData();
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        streetViewModel = ViewModelProviders.of(this).get(app.account2.OpenAccountViewModel.class);
        addressViewModel = ViewModelProviders.of(getActivity()).get(OpenAccountViewModel.class);
    }

    /**
     * Attaches a zip-code check to the field; with required false an empty field also counts as
     * valid.
     */
    public void bindRequiredField(RalviLixEditText edit, boolean required) {
        RequiredFieldListener zipCodeEditListener = new RequiredFieldListener(this, required, edit);
        edit.setListener(zipCodeEditListener);
    }

    // The following four are overridden by each address form.
    public void updateState() {
        throw new NullPointerException();
    }

    public void bindData() {
        throw new NullPointerException();
    }

    public void saveData() {
        throw new NullPointerException();
    }

    public void resetFocus() {
        throw new NullPointerException();
    }

    /**
     * Makes the field an autocomplete over the given list: picking an item writes it into the
     * field, hides the list and keyboard and clears the error, while typing is handled by a
     * SuggestionListener that filters the list and flags text not found in it. The same click
     * handler serves city and street lists alike.
     */
    public void setupSuggestions(RalviLixEditText field, RecyclerView recycler,
                                    List<String> suggestions, String errorMessage) {
        field.setErrorText(errorMessage);
        SearchSuggestionAdapter adapter = new SearchSuggestionAdapter(recycler, getActivity(),
                suggestions, (String city) -> {
            field.setText(city);
            recycler.setVisibility(View.GONE);
            ViewUtils.hideKeyboard(getContext(), field);
            field.hideError();
        }, R.layout.cutsom_autocomlete_item_list);
        SuggestionListener suggestionListener = new SuggestionListener(this, adapter, recycler, field, suggestions);
        field.setListener(suggestionListener);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
    }

    /**
     * Saves before notifying the host, so the host sees the current form values in the view model
     * when onSubmit runs.
     */
    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                saveData();
                listener.onSubmit();
            }
        }
    }

    /**
     * Accepts lengths 5 to 7 only; for example "12345" (5) passes, while "1234" (4) and "12345678"
     * (8) fail.
     */
    public boolean isValidZipCode(String value) {
        int length = value.length();
        return length > 4 && length < 8;
    }

    /**
     * Shows the error for empty, blank-space or wrong-length text; any text that passes
     * isValidZipCode clears it.
     */
    public void validateField(RalviLixEditText field) {
        if (field.getText().isEmpty()
                || field.getText().equals("")
                || field.getText().equals(" ")
                || !isValidZipCode(field.getText())) {
            field.showError();
        } else {
            field.hideError();
        }
    }

    /**
     * If the prefix is missing anywhere in the text, the whole text is replaced by the prefix and
     * a space and the cursor moves to the end, so typed characters without the prefix are dropped;
     * once the prefix is present the check is false and repeat calls change nothing.
     */
    public final void applyPrefix(RalviLixEditText field, String prefix) {
        if (!field.getText().contains(prefix)) {
            field.setText(prefix + " ");
            Selection.setSelection(field.getTextEditable(), field.getText().length());
        }
    }

    public void bindPrefixField(RalviLixEditText field, String prefix) {
        PrefixFieldListener listener = new PrefixFieldListener(this, field, prefix);
        field.setListener(listener);
    }

    /**
     * A field holding only the prefix, with or without the trailing space, or nothing at all
     * counts as not filled in.
     */
    public final void validatePrefix(RalviLixEditText field, String prefix) {
        String text = field.getText();
        if (!text.isEmpty() && !text.equals(prefix + " ") && !text.equals(prefix)) {
            field.hideError();
        } else {
            field.showError();
        }
    }

    /**
     * Same test as validatePrefix plus a single space, used from updateState to decide whether the
     * submit button may be enabled.
     */
    public void validatePrefixField(RalviLixEditText field, String prefix) {
        if (field.getText().isEmpty()
                || field.getText().equals("")
                || field.getText().equals(" ")
                || field.getText().equals(prefix + " ")
                || field.getText().equals(prefix)) {
            field.showError();
        } else {
            field.hideError();
        }
    }

    /**
     * The base binding exists only after onCreateView, so subclasses call this from onViewCreated.
     */
    public void addFormView(View view) {
        if (binding != null) {
            binding.bottomButtonContainer.addView(view);
        }
    }
}
