/*
 * Runs one account-opening step that collects first name, last name, city, street and email,
 * checks each as it is typed, and enables the bottom button only when all are acceptable.
 * Per-field listener objects call static helpers here, and each validate method stores a validity
 * flag, lets the field show or hide its error, reads back whether an error is shown, and
 * recomputes the button. showNameError and showCityError mark a pair of fields with a shared
 * message until an edit runs applyPendingAction. onAttach must supply the host listener and
 * onCreate the view model before onCreateView, which reads the city list from it.
 */
package app.openaccount.step5;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.account2.OpenAccountViewModel;
import app.databinding2.OpenAccountUserDetailsBinding;
import app.navigation.KeyboardCallback;
import app.navigation.SpannableTextBuilder;
import app.openaccount.address.suggest.SearchSuggestionAdapter;
import app.openaccount.base.OpenAccountStepFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Listener objects reach its state through the static accessors at the end of the class.
 */
public class OpenAccountStep5Fragment extends OpenAccountStepFragment {
    /**
     * Set in onCreateView and hidden while the soft keyboard is open.
     */
    public Button bottomButton;
    /**
     * Set in onAttach and cleared in onDetach, so callers check it for null.
     */
    public StepListener listener;
    public OpenAccountViewModel viewModel;
    public SearchSuggestionAdapter cityAdapter;
    public OpenAccountUserDetailsBinding binding;
    /**
     * All five validity flags must be true for the button to be enabled.
     */
    public boolean firstNameValid = false;
    public boolean lastNameValid = false;
    public boolean emailValid = false;
    public boolean cityValid = false;
    public boolean streetValid = false;
    /**
     * The NotEmpty flags hold whether the field currently shows its error, copied from
     * isErrorShown, and any true one keeps the button disabled.
     */
    public boolean firstNameNotEmpty = false;
    /**
     * Error flags are set in pairs, names together and city with street, by showNameError and
     * showCityError.
     */
    public boolean firstNameError = false;
    public boolean lastNameNotEmpty = false;
    public boolean lastNameError = false;
    public boolean emailNotEmpty = false;
    public boolean cityNotEmpty = false;
    public boolean cityError = false;
    public boolean streetNotEmpty = false;
    public boolean streetError = false;
    /**
     * Selects what applyPendingAction clears, where 0 selects nothing.
     */
    public int phoneticErrorCode = 0;
    /**
     * Registered for keyboard events in onCreateView.
     */
    public ButtonVisibilityListener buttonVisibilityListener = new ButtonVisibilityListener();

    // Método para actualizar la validez de la ciudad
    public static void updateCityValidity(OpenAccountStep5Fragment fragment, String cityName) {
        // Accepted city names come from the view model, the same list the suggestion adapter is
        // built with.
        ArrayList<String> selectedOptions = fragment.viewModel.getSelectedOptions();
        boolean isValid = false;
        // A null or empty name stays invalid without scanning the list.
        if (cityName != null && !cityName.isEmpty()) {
            for (String city : selectedOptions) {
                // The match ignores case, so typing "abc" accepts an option stored as "ABC".
                if (city.equalsIgnoreCase(cityName)) {
                    isValid = true;
                    break;
                }
            }
        }

        fragment.cityValid = isValid;
        fragment.binding.cityView.updateError(fragment.cityValid);
        // cityNotEmpty takes the field's shown-error state, which is set from the validity passed
        // just before.
        fragment.cityNotEmpty = fragment.binding.cityView.isErrorShown();
        fragment.updateButtonState();
    }

    // Método para aplicar acciones pendientes
    public static void applyPendingAction(OpenAccountStep5Fragment fragment) {
        // Case 103 has no break, so it clears the name errors and then falls into 102 to clear the
        // city errors as well. 101 clears only names, 102 only city and street, and any other
        // value clears nothing.
        switch (fragment.phoneticErrorCode) {
            case 101:
                fragment.clearNameError();
                break;
            case 103:
                fragment.clearNameError();
            case 102:
                fragment.clearCityError();
                break;
            default:
                break;
        }

        // Resetting to 0 makes later calls do nothing until the code is set again.
        fragment.phoneticErrorCode = 0;
    }

    // Clase interna que oculta el botón inferior mientras se muestra el teclado
    class ButtonVisibilityListener implements KeyboardCallback {
        public ButtonVisibilityListener() {
        }

        @Override
        public void onKeyboardShown(int keyboardHeight) {
            OpenAccountStep5Fragment.getBottomButton(OpenAccountStep5Fragment.this).setVisibility(View.GONE);
        }

        @Override
        public void onKeyboardHidden() {
            OpenAccountStep5Fragment.getBottomButton(OpenAccountStep5Fragment.this).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The host activity must implement this, or onAttach throws.
     */
    public interface StepListener extends OpenAccountStepFragment.StepListener {
    }

    // Método onCreateView para inicializar la vista
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container is used only for layout parameters and the
        // fragment returns the root itself.
        this.binding = OpenAccountUserDetailsBinding.inflate(inflater, container, false);
        View view = this.binding.getRoot();
        view.findViewById(R.id.body);
        // Registering here lets the button hide and show with the keyboard from the first layout.
        ViewUtils.registerKeyboardCallback(this.getActivity(), this.buttonVisibilityListener);
        this.bottomButton = view.findViewById(R.id.bottombutton);
        this.bottomButton.setOnClickListener(new NextButtonClickListener(this));
        // The button starts disabled until updateButtonState finds every field valid and
        // error-free.
        this.bottomButton.setEnabled(false);
        // The subtitle is built from the note string, and the range matching the second string is
        // given the font named by the semibold resource.
        SpannableTextBuilder spannableBuilder = new SpannableTextBuilder(getString(R.string.open_account_step_5_note), null);
        spannableBuilder.findRange(getString(R.string.open_account_step_5_note_eng))
                .applyFont(this.getActivity(), getString(R.string.assistant_semibold));
        this.binding.subtitleView.setText(spannableBuilder.text);
        this.binding.firstNameView.setHint(getString(R.string.open_account_step_5_first_name_field));
        this.binding.firstNameView.setListener(new FirstNameListener(this));
        this.binding.lastNameView.setHint(getString(R.string.open_account_step_5_last_name_field));
        this.binding.lastNameView.setListener(new LastNameListener(this));
        this.binding.cityView.setHint(getString(R.string.open_account_step_5_city_field));
        this.binding.cityView.setListener(new CityListener(this));
        // This needs viewModel, which onCreate sets before the view is created.
        ArrayList<String> selectedOptions = this.viewModel.getSelectedOptions();
        this.binding.cityListView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Suggestion taps go to CitySuggestionListener, and CityListener filters this adapter as
        // the text changes.
        this.cityAdapter = new SearchSuggestionAdapter(this.binding.cityListView, this.getActivity(), selectedOptions, new CitySuggestionListener(this), R.layout.cutsom_autocomlete_item_list_eng);
        this.binding.cityListView.setAdapter(this.cityAdapter);
        this.binding.streetView.setHint(this.getString(R.string.open_account_step_5_street_field));
        this.binding.streetView.setListener(new StreetListener(this));
        this.binding.emailView.setHint(this.getString(R.string.open_account_step_5_mail_field));
        this.binding.emailView.setListener(new EmailListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.binding.firstNameView.setHint(this.getString(R.string.open_account_step_5_first_name_field));
        // While a name pair error is set, both name fields get the font error text. Otherwise they
        // get the generic field error.
        this.binding.firstNameView.setErrorText(this.hasNameError() ? this.getString(R.string.open_account_step_5_field_font_error) : this.getString(R.string.open_account_step_5_field_error));
        this.binding.lastNameView.setHint(this.getString(R.string.open_account_step_5_last_name_field));
        this.binding.lastNameView.setErrorText(this.hasNameError() ? this.getString(R.string.open_account_step_5_field_font_error) : this.getString(R.string.open_account_step_5_field_error));
        this.binding.cityView.setHint(this.getString(R.string.open_account_step_5_city_field));
        // City and street both use hasCityError, since showCityError marks them together. The city
        // field's default text is its own city error string.
        this.binding.cityView.setErrorText(this.hasCityError() ? this.getString(R.string.open_account_step_5_field_font_error) : this.getString(R.string.open_account_step_5_field_city_error));
        this.binding.streetView.setHint(this.getString(R.string.open_account_step_5_street_field));
        this.binding.streetView.setErrorText(this.hasCityError() ? this.getString(R.string.open_account_step_5_field_font_error) : this.getString(R.string.open_account_step_5_field_error));
        // The stored email flag is re-applied so the field's error matches it after resuming.
        this.binding.emailView.updateError(this.emailValid);
        this.binding.emailView.setErrorText(this.getString(R.string.open_account_step_5_mail_field_error));
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData data) {
        if (data != null) {
            // The loaded city code is turned into a display name through the view model before it
            // fills the field.
            String cityName = this.viewModel.getCityNameByCode(data.getAddressCityCode());
            this.binding.cityView.setText(cityName);
            this.binding.streetView.setText(data.getAddressStreetEn());
            this.binding.emailView.setText(data.getEmail());
            this.binding.firstNameView.setText(data.getFirstNameEn());
            this.binding.lastNameView.setText(data.getLastNameEn());
        }

    }

    @Override
    public String getTrackScreenName() {
        return this.getString(R.string.open_account_track_step_6_user_english_details);
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        // Fetches each English field plus the city and street codes.
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setFirstNameEn(true);
        params.setLastNameEn(true);
        params.setAddressCityEn(true);
        params.setAddressCityCode(true);
        params.setAddressStreetCode(true);
        params.setAddressStreetEn(true);
        params.setEmail(true);
        return params;
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        params.setFirstNameEn(this.binding.firstNameView.getText());
        params.setLastNameEn(this.binding.lastNameView.getText());
        params.setAddressCityEn(this.binding.cityView.getText());
        // The city code is looked up from the typed city name, so it depends on the name matching
        // a known city.
        params.setAddressCityCode(this.viewModel.getCityCodeByName(this.binding.cityView.getText()));
        params.setEmail(this.binding.emailView.getText());
        params.setAddressStreetEn(this.binding.streetView.getText());
        return params;
    }

    @Override
    public boolean isOptional() {
        // Returns true, so this step is reported as optional.
        return true;
    }

    @Override
    public void fetchTemplateData() {
        // Forwards to the host's onHelpClicked only while attached.
        if (this.listener != null) {
            this.listener.onHelpClicked();
        }

    }

    /**
     * Marks city and street together with the same message and switches the button to its error
     * text. updateButtonState then keeps it disabled because the error flags are set.
     */
    public final void showCityError() {
        this.cityError = true;
        this.streetError = true;
        String errorMessage = this.getString(R.string.open_account_step_5_field_font_error);
        this.binding.cityView.setErrorText(errorMessage);
        this.binding.cityView.showError();
        this.binding.streetView.setErrorText(errorMessage);
        this.binding.streetView.showError();
        this.showButtonError();
        this.updateButtonState();
    }

    /**
     * Marks both name fields with the shared message and disables the button through
     * updateButtonState, mirroring showCityError.
     */
    public final void showNameError() {
        this.firstNameError = true;
        this.lastNameError = true;
        String errorMessage = this.getString(R.string.open_account_step_5_field_font_error);
        this.binding.firstNameView.setErrorText(errorMessage);
        this.binding.firstNameView.showError();
        this.binding.lastNameView.setErrorText(errorMessage);
        this.binding.lastNameView.showError();
        this.showButtonError();
        this.updateButtonState();
    }

    public final boolean hasCityError() {
        return this.cityError || this.streetError;
    }

    public final boolean hasNameError() {
        return this.firstNameError || this.lastNameError;
    }

    /**
     * Does nothing unless a flag is set. Otherwise it clears both fields' errors, restores the
     * generic message for later validation errors, and recomputes the button.
     */
    public final void clearCityError() {
        if (this.cityError || this.streetError) {
            this.cityError = false;
            this.streetError = false;
            this.binding.cityView.updateError(true);
            this.binding.streetView.updateError(true);
            String normalMessage = this.getString(R.string.open_account_step_5_field_error);
            this.binding.cityView.setErrorText(normalMessage);
            this.binding.streetView.setErrorText(normalMessage);
            this.updateButtonState();
        }
    }

    /**
     * Follows the same steps as clearCityError for the two name fields. It skips all work when
     * neither flag is set.
     */
    public final void clearNameError() {
        if (this.firstNameError || this.lastNameError) {
            this.firstNameError = false;
            this.lastNameError = false;
            this.binding.firstNameView.updateError(true);
            this.binding.lastNameView.updateError(true);
            String normalMessage = this.getString(R.string.open_account_step_5_field_error);
            this.binding.firstNameView.setErrorText(normalMessage);
            this.binding.lastNameView.setErrorText(normalMessage);
            this.updateButtonState();
        }
    }

    /**
     * Only changes the button's text and color. Enabling is decided in updateButtonState.
     */
    public final void showButtonError() {
        this.bottomButton.setText(this.getString(R.string.open_account_step_5_button_error));
        this.bottomButton.setTextColor(this.getResources().getColorStateList(R.color.selector_bottom_button_text_error));
    }

    public final void updateButtonState() {
        boolean allValid = this.firstNameValid && this.lastNameValid && this.cityValid && this.streetValid && this.emailValid;
        // Pair error flags and shown field errors both count. For example, five valid fields with
        // emailNotEmpty true still give error text and a disabled button.
        boolean hasErrorText = this.firstNameError || this.lastNameError || this.cityError || this.streetError || this.emailNotEmpty || this.firstNameNotEmpty || this.lastNameNotEmpty || this.cityNotEmpty || this.streetNotEmpty;

        if (hasErrorText) {
            this.showButtonError();
        } else {
            this.bottomButton.setText(this.getString(R.string.open_account_step_5_button));
            this.bottomButton.setTextColor(this.getResources().getColor(R.color.selector_bottom_button_text));
        }

        // Enabled only when every field is valid and no error is set or shown.
        if (allValid && !hasErrorText) {
            this.bottomButton.setEnabled(true);
        } else {
            this.bottomButton.setEnabled(false);
        }

    }

    public final void validateFirstName(String fieldValue) {
        // Validity comes from ViewUtils.isValidText. The NotEmpty flag then records whether the
        // field chose to show its error.
        this.firstNameValid = ViewUtils.isValidText(fieldValue);
        this.binding.firstNameView.updateError(this.firstNameValid);
        this.firstNameNotEmpty = this.binding.firstNameView.isErrorShown();
        this.updateButtonState();
    }

    public final void validateLastName(String fieldValue) {
        this.lastNameValid = ViewUtils.isValidText(fieldValue);
        this.binding.lastNameView.updateError(this.lastNameValid);
        this.lastNameNotEmpty = this.binding.lastNameView.isErrorShown();
        this.updateButtonState();
    }

    public final void validateStreet(String fieldValue) {
        this.streetValid = ViewUtils.isValidText(fieldValue);
        this.binding.streetView.updateError(this.streetValid);
        this.streetNotEmpty = this.binding.streetView.isErrorShown();
        this.updateButtonState();
    }

    public final void validateEmail(String email) {
        Pattern emailPattern = Pattern.compile("^[A-Z0-9a-z\\._%#$*+=-]+@([A-Za-z0-9-]{1,63}\\.)+[A-Za-z]{2,64}$", Pattern.CASE_INSENSITIVE);
        // A null email is invalid without running the matcher.
        this.emailValid = email != null && emailPattern.matcher(email).matches();
        this.binding.emailView.updateError(this.emailValid);
        this.emailNotEmpty = this.binding.emailView.isErrorShown();
        this.updateButtonState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement StepListener. Otherwise a RuntimeException is thrown
        // with a message built from the context.
        if (context instanceof StepListener) {
            this.listener = (StepListener)context;
        } else {
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement Step3FragmentListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here so onCreateView can read the city list from it.
        this.viewModel = (OpenAccountViewModel)ViewUtils.getViewModel(this, OpenAccountViewModel.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes the next-button and help paths do nothing after detach.
        this.listener = null;
    }

    // Getters para las variables necesarias
    public static StepListener getListener(OpenAccountStep5Fragment fragment) {
        return fragment.listener;
    }

    public static boolean isFirstNameError(OpenAccountStep5Fragment fragment) {
        return fragment.firstNameError;
    }

    public static boolean isLastNameError(OpenAccountStep5Fragment fragment) {
        return fragment.lastNameError;
    }

    public static boolean isCityError(OpenAccountStep5Fragment fragment) {
        return fragment.cityError;
    }

    public static boolean isStreetError(OpenAccountStep5Fragment fragment) {
        return fragment.streetError;
    }

    public static SearchSuggestionAdapter getCityAdapter(OpenAccountStep5Fragment fragment) {
        return fragment.cityAdapter;
    }

    public static Button getBottomButton(OpenAccountStep5Fragment fragment) {
        return fragment.bottomButton;
    }

    public static OpenAccountUserDetailsBinding getBinding(OpenAccountStep5Fragment fragment) {
        return fragment.binding;
    }

    /**
     * These wrappers let listener objects run the instance validators. Each call ends in a button
     * update.
     */
    public static void updateFirstNameValidity(OpenAccountStep5Fragment fragment, String text) {
        fragment.validateFirstName(text);
    }

    public static void updateLastNameValidity(OpenAccountStep5Fragment fragment, String text) {
        fragment.validateLastName(text);
    }

    public static void updateStreetValidity(OpenAccountStep5Fragment fragment, String text) {
        fragment.validateStreet(text);
    }

    public static void updateEmailValidity(OpenAccountStep5Fragment fragment, String text) {
        fragment.validateEmail(text);
    }

    /**
     * Only stores the flag without touching the field or button, so callers must run
     * refreshButtonState afterward.
     */
    public static boolean setCityValid(OpenAccountStep5Fragment fragment, boolean isValid) {
        fragment.cityValid = isValid;
        return isValid;
    }

    public static void refreshButtonState(OpenAccountStep5Fragment fragment) {
        fragment.updateButtonState();
    }
}
