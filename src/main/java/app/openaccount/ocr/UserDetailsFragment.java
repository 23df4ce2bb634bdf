/*
 * Drives one step of an account-opening flow in which the user confirms personal details: names,
 * birth date, ID number, issue date, gender, and a city and street chosen from suggestion lists.
 * onCreate obtains the shared view model before onCreateView uses it to seed both suggestion
 * adapters, and onAttach requires the host to implement UserDetailsListener. Per-field listener
 * objects receive this fragment and write validity flags back through the package-private setters,
 * while onDataLoaded prefills fields from a server response. updateNextButton reads the name,
 * date, ID and gender flags to enable or disable the next button, which then advances the flow
 * through the listener.
 */
package app.openaccount.ocr;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.account2.OpenAccountViewModel;
import app.navigation.KeyboardCallback;
import app.openaccount.address.suggest.SearchSuggestionAdapter;
import app.openaccount.base.OpenAccountStepFragment;
import ocr.flow.OcrSession;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserDetailsFragment extends OpenAccountStepFragment {
    /**
     * Each text field has a matching hint and error view, looked up together in onCreateView and
     * reached by the field listeners through the accessors below.
     */
    FibiFontEditText firstNameEditText, lastNameEditText, birthEditText, idEditText, issueDateEditText;
    FibiFontTextView firstNameHint, lastNameHint, birthHint, idHint, issueDateHint;
    FibiFontTextView firstNameError, lastNameError, birthError, idError, issueDateError;
    /**
     * Both address views start hidden in onCreateView and get their hint and error text in
     * onResume.
     */
    RalviLixEditText cityView, streetView;
    UserDetailsListener listener;
    SearchSuggestionAdapter cityAdapter,streetsAdapter;
    RecyclerView cityListView, streetsListView;
    /**
     * Shared view model used as the address lookup: it maps codes to names and supplies the city
     * and street suggestion lists.
     */
    OpenAccountViewModel addressRepository;
    Button nextButton;
    Button genderMaleButton, genderFemaleButton, genderOtherButton;

    /**
     * Written by the field listeners through the setters and read together by updateNextButton;
     * each starts false, so the next button stays disabled until every field reports valid.
     */
    private boolean lastNameValid;
    private boolean firstNameValid;
    private boolean idValid;
    private boolean issueDateValid;
    /**
     * cityFound and streetFound are written by checkCityInput and checkStreetInput.
     */
    private boolean birthValid, cityFound=false, streetFound=false;
    /**
     * The three gender flags are set by the toggle listeners and by onDataLoaded; updateNextButton
     * needs at least one of them true.
     */
    private boolean genderMaleSelected;
    private boolean genderFemaleSelected;
    private boolean genderOtherSelected;

    public interface UserDetailsListener extends StepListener {
    }

    @Override
    public String getTrackScreenName() {
        return null;
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setAddressCityHe(true);
        params.setAddressCityCode(true);
        params.setAddressStreetHe(true);
        params.setAddressStreetCode(true);
        params.setFirstNameHe(true);
        params.setLastNameHe(true);
        params.setIssueDate(true);
        params.setBirthdate(true);
        params.setIdRequested(true);
        params.setGender(true);
        return params;
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        params.setFaceid(OcrSession.getSessionIdentifier());
        return params;
    }

    /**
     * Copies the listener into a local before the null check, since onDetach sets the field to
     * null.
     */
    public void goToNextStep() {
        StepListener listener = this.listener;
        if (listener != null) {
            listener.onNextClicked();
        }
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData data) {
        if (data != null) {
            // The Hebrew name only gates the update; the displayed text is looked up from the
            // numeric code, so a code without a match in the repository sets whatever the lookup
            // returns.
            if (data.getAddressCityHe() != null && cityView != null) {
                String value = addressRepository.getCityAreaByCode(data.getAddressCityCode());
                cityView.setText(value);
            }
            if (data.getAddressStreetHe() != null && streetView != null) {
                String value = addressRepository.getStreetNameByCode(data.getAddressStreetCode());
                streetView.setText(value);
            }
            if (data.getFirstNameHe() != null && firstNameEditText != null) {
                firstNameEditText.setText(data.getFirstNameHe());
            }
            if (data.getLastNameHe() != null && lastNameEditText != null) {
                lastNameEditText.setText(data.getLastNameHe());
            }
            if (data.getBirthdate() != null && birthEditText != null) {
                birthEditText.setText(data.getBirthdate());
            }
            if (data.getTzNumber() != null && idEditText != null) {
                idEditText.setText(data.getTzNumber());
            }
            if (data.getIssueDate()!=null && issueDateEditText  != null) {
                issueDateEditText.setText(data.getIssueDate());
            }
            // The server value is matched case-insensitively against the localized gender labels;
            // a value that matches none of them leaves the buttons and flags unchanged.
            if (data.getGender() != null) {
                String gender = data.getGender();
                String male = getString(R.string.open_account_step_dummy_gender_male);
                String female = getString(R.string.open_account_step_dummy_gender_female);
                String other = getString(R.string.open_account_step_dummy_gender_other);
                if (gender.equalsIgnoreCase(male)) {
                    genderMaleButton.setSelected(true);
                    genderFemaleButton.setSelected(false);
                    genderOtherButton.setSelected(false);
                    genderMaleSelected=true;
                } else if (gender.equalsIgnoreCase(female)) {
                    genderFemaleButton.setSelected(true);
                    genderMaleButton.setSelected(false);
                    genderOtherButton.setSelected(false);
                    genderFemaleSelected=true;
                } else if (gender.equalsIgnoreCase(other)) {
                    genderOtherButton.setSelected(true);
                    genderFemaleButton.setSelected(false);
                    genderMaleButton.setSelected(false);
                    genderOtherSelected=true;
                }
            }
            updateNextButton();
        }
    }

    /**
     * Checksum over the first nine characters: digits at even indexes count once and those at odd
     * indexes twice, a product above 9 has 9 subtracted (7 at index 1 gives 14, then 5), and the
     * sum must be a non-zero multiple of 10. For "000000018", index 7 gives 1×2=2 and index 8
     * gives 8, so the sum is 10 and it passes. Input shorter than nine characters returns false,
     * and characters past the ninth are ignored.
     */
    public static boolean isValidId(String id) {
        if(id.length()<9) return false;
        int sum = 0, incNum;
        for (int i=0; i < 9; i++) {
            try {
                incNum = Integer.parseInt(id.substring(i,i+1));
                incNum *= (i%2)+1;
                if (incNum > 9)
                    incNum -= 9;
                sum += incNum;
            }catch (Exception e){
                sum = 0;
            }
        }
        // Requiring a non-zero sum rejects an all-zero ID such as "000000000".
        boolean isValid = ((sum != 0) && (sum%10 == 0));
        return isValid;
    }

    /**
     * City and street results are not part of this check; only names, dates, ID and one selected
     * gender decide whether the button is enabled.
     */
    void updateNextButton(){
        if(lastNameValid&&firstNameValid&&birthValid&&idValid&&issueDateValid&&(genderMaleSelected||genderFemaleSelected||genderOtherSelected)){
            nextButton.setEnabled(true);
        }else{
            nextButton.setEnabled(false);
        }
    }

    /**
     * Age is the difference of calendar years alone, so month and day are ignored: a year
     * difference of exactly 18 passes even before the birthday, and 17 fails. Unparseable text
     * returns false.
     */
    boolean isValidBirthDate(String date){
        boolean isValid=false;
        Date birth=null;
        Date parsedDate = ViewUtils.parseDate(date);
        if(parsedDate!=null){
            birth = ViewUtils.parseDate(date);
            isValid = (birth!=null);
            if(birth!=null){
                Date today= new Date();
                Calendar todayCal = toCalendar(today);
                Calendar birthdayCal = toCalendar(birth);
                int year=0;
                if(todayCal != null && birthdayCal!=null)
                    year = todayCal.get(Calendar.YEAR)-birthdayCal.get(Calendar.YEAR);
                if (year >= 18 && year <= 120)
                    return true;
                else
                    return false;
            }
        }
        return isValid;
    }

    /**
     * Uses the default time zone and locale of Calendar.getInstance.
     */
    private Calendar toCalendar(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Meant to be called from a text watcher: appending "/" when the text reaches length 2 or 5
     * turns typed "12" into "12/" and "12/34" into "12/34/", giving a day/month/year layout.
     */
    void addDateSeparator(Editable s){
        if(s != null && s.length() == 2 || s.length() == 5){
            s.append("/");
        }
    }

    /**
     * Created with the fragment and registered with the activity in onCreateView, so the keyboard
     * callbacks can reach nextButton only after it has been looked up.
     */
    ProgressCallback progressCallback = new ProgressCallback();

    /**
     * The error view is shown only while the field is unfocused and invalid; INVISIBLE rather than
     * GONE keeps its layout space so the form does not shift.
     */
    void setViewVisibility(boolean focused,View errorview, boolean isValid){
        if (focused || isValid)
            errorview.setVisibility(View.INVISIBLE);
        else
            errorview.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model read by the address setup below is assigned in onCreate, which runs
        // before this method in the fragment lifecycle.
        View v = inflater.inflate(R.layout.fragment_open_account_user_details_dummy, container, false);
        final View body = v.findViewById(R.id.body);
        ViewUtils.registerKeyboardCallback(getActivity(), progressCallback);

        nextButton = (Button) v.findViewById(R.id.bottombutton);
        nextButton.setOnClickListener(new BackButtonClickListener(this));
        // Starts disabled until updateNextButton finds all required fields valid.
        nextButton.setEnabled(false);

        firstNameEditText = (FibiFontEditText) v.findViewById(R.id.firstNameEditText);
        firstNameHint = (FibiFontTextView) v.findViewById(R.id.firstNameHint);
        firstNameError= (FibiFontTextView) v.findViewById(R.id.firstNameError);
        firstNameEditText.setOnFocusChangedListener(new FourthFieldFocusListener(this));
        firstNameEditText.addTextChangedListener(new FourthFieldTextWatcher(this));

        lastNameEditText = (FibiFontEditText) v.findViewById(R.id.lastNameEditText);
        lastNameHint = (FibiFontTextView) v.findViewById(R.id.lastNameHint);
        lastNameError= (FibiFontTextView) v.findViewById(R.id.lastNameError);
        lastNameEditText.setOnFocusChangedListener(new FifthFieldFocusListener(this));
        lastNameEditText.addTextChangedListener(new FifthFieldTextWatcher(this));

        birthEditText = (FibiFontEditText) v.findViewById(R.id.birthEditText);
        birthHint = (FibiFontTextView) v.findViewById(R.id.birthHint);
        birthError= (FibiFontTextView) v.findViewById(R.id.birthError);
        birthEditText.setOnFocusChangedListener(new SixthFieldFocusListener(this));
        birthEditText.addTextChangedListener(new SixthFieldTextWatcher(this));

        idEditText = (FibiFontEditText) v.findViewById(R.id.idEditText);
        idHint = (FibiFontTextView) v.findViewById(R.id.idHint);
        idError= (FibiFontTextView) v.findViewById(R.id.idError);
        idEditText.setOnFocusChangedListener(new FirstFieldFocusListener(this));
        idEditText.addTextChangedListener(new FirstFieldTextWatcher(this));

        issueDateEditText = (FibiFontEditText) v.findViewById(R.id.issueDateEditText);
        issueDateHint = (FibiFontTextView) v.findViewById(R.id.issueDateHint);
        issueDateError= (FibiFontTextView) v.findViewById(R.id.issueDateError);
        issueDateEditText.setOnFocusChangedListener(new SecondFieldFocusListener(this));
        issueDateEditText.addTextChangedListener(new SecondFieldTextWatcher(this));

        // Street suggestions come from the view model's getErrorList and city suggestions from
        // getPendingOptions; checkStreetInput and checkCityInput test typed text against these
        // same lists.
        streetView = v.findViewById(R.id.streetView);
        streetView.setVisibility(View.GONE);
        streetView.setListener(new ThirdFieldEditListener(this));
        ArrayList<String> streets = addressRepository.getErrorList();
        streetsListView = v.findViewById(R.id.streetsListView);
        streetsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        streetsAdapter = new SearchSuggestionAdapter(streetsListView, getActivity(), streets, new ThirdFieldResultCallback(this), R.layout.cutsom_autocomlete_item_list);
        streetsListView.setAdapter(streetsAdapter);

        cityView = v.findViewById(R.id.cityView);
        cityView.setVisibility(View.GONE);
        cityView.setListener(new SecondFieldEditListener(this));
        ArrayList<String> cities = addressRepository.getPendingOptions();
        cityListView = v.findViewById(R.id.cityListView);
        cityListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityAdapter = new SearchSuggestionAdapter(cityListView, getActivity(), cities, new SecondFieldResultCallback(this), R.layout.cutsom_autocomlete_item_list);
        cityListView.setAdapter(cityAdapter);

        genderMaleButton = v.findViewById(R.id.genderMale);
        genderFemaleButton = v.findViewById(R.id.genderFemale);
        genderOtherButton = v.findViewById(R.id.genderOther);
        genderMaleButton.setOnClickListener(new OptionOneToggleListener(this));
        genderFemaleButton.setOnClickListener(new OptionTwoToggleListener(this));
        genderOtherButton.setOnClickListener(new OptionThreeToggleListener(this));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hint and error text for the custom address views are set here, not in onCreateView, so
        // they are applied again each time the step becomes visible.
        cityView.setHint(getString(R.string.open_account_step_dummy_city_field));
        cityView.setErrorText(getString(R.string.open_account_step_5_field_city_error));
        streetView.setHint(getString(R.string.open_account_step_dummy_street_field));
        streetView.setErrorText(getString(R.string.open_account_step_5_field_street_error));
    }

    /**
     * After every space is removed at least two characters must remain: "Al" passes, while "A" and
     * " A " fail, and null fails.
     */
    boolean isNotBlank(String s) {
        return s!= null&& s.replaceAll(" ", "").length()>1;
    }

    /**
     * Any text that ViewUtils.parseDate accepts counts as valid; unlike isValidBirthDate, no age
     * range is applied.
     */
    boolean isValidDate(String s) {
        return (ViewUtils.parseDate(s)!=null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement UserDetailsListener fails immediately on attach instead
        // of later when the next button is used.
        if (context instanceof UserDetailsListener) {
            listener = (UserDetailsListener) context;
        } else {
            throw new RuntimeException(context + " must implement Step3FragmentListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched through ViewUtils with this fragment as owner; it must be set here because
        // onCreateView and the address checks dereference it.
        addressRepository = (OpenAccountViewModel) ViewUtils.getViewModel(this, OpenAccountViewModel.class);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps goToNextStep from calling into a detached activity.
        listener = null;
    }

    /**
     * Hides the next button while the soft keyboard is shown and restores it when the keyboard
     * hides.
     */
    class ProgressCallback implements KeyboardCallback {

        @Override
        public void onKeyboardShown(int keyboardHeight) {
            nextButton.setVisibility(View.GONE);
        }

        @Override
        public void onKeyboardHidden() {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exact, case-sensitive match against the city list, unlike the street check below, which
     * ignores case. The result drives the view's error state and triggers a next-button update.
     */
    public static void checkCityInput(UserDetailsFragment fragment, String s) {
        ArrayList<String> cities = fragment.addressRepository.getPendingOptions();
        fragment.cityFound = cities.contains(s);
        fragment.cityView.updateError(fragment.cityFound);
        fragment.updateNextButton();
    }

    /**
     * Scans the street list with a case-insensitive comparison and stops at the first match; an
     * empty list always reports not found.
     */
    public static void checkStreetInput(UserDetailsFragment fragment, String s) {
        ArrayList<String> streets = fragment.addressRepository.getErrorList();
        boolean found = false;
        for (String street:streets) {
            if(street.equalsIgnoreCase(s)) {
                found = true;
                break;
            }
        }
        fragment.streetFound = found;
        fragment.streetView.updateError(fragment.streetFound);
        fragment.updateNextButton();
    }

    /**
     * Accessors for the field listeners of this package.
     */
    FibiFontEditText getFirstNameEditText() {
        // These package-private accessors and setters let the listener classes in this package
        // read the views and write the validity flags.
        return firstNameEditText;
    }

    FibiFontEditText getLastNameEditText() {
        return lastNameEditText;
    }

    FibiFontEditText getIdEditText() {
        return idEditText;
    }

    FibiFontTextView getFirstNameHint() {
        return firstNameHint;
    }

    FibiFontTextView getLastNameHint() {
        return lastNameHint;
    }

    FibiFontTextView getBirthHint() {
        return birthHint;
    }

    FibiFontTextView getIdHint() {
        return idHint;
    }

    FibiFontTextView getIssueDateHint() {
        return issueDateHint;
    }

    FibiFontTextView getFirstNameError() {
        return firstNameError;
    }

    FibiFontTextView getLastNameError() {
        return lastNameError;
    }

    FibiFontTextView getBirthError() {
        return birthError;
    }

    FibiFontTextView getIdError() {
        return idError;
    }

    FibiFontTextView getIssueDateError() {
        return issueDateError;
    }

    RalviLixEditText getCityView() {
        return cityView;
    }

    RalviLixEditText getStreetView() {
        return streetView;
    }

    UserDetailsListener getListener() {
        return listener;
    }

    SearchSuggestionAdapter getCityAdapter() {
        return cityAdapter;
    }

    SearchSuggestionAdapter getStreetsAdapter() {
        return streetsAdapter;
    }

    RecyclerView getCityListView() {
        return cityListView;
    }

    RecyclerView getStreetsListView() {
        return streetsListView;
    }

    Button getGenderMaleButton() {
        return genderMaleButton;
    }

    Button getGenderFemaleButton() {
        return genderFemaleButton;
    }

    Button getGenderOtherButton() {
        return genderOtherButton;
    }

    boolean isLastNameValid() {
        return lastNameValid;
    }

    /**
     * Callers must follow a validity setter with updateNextButton, since setting the flag alone
     * does not change the button.
     */
    void setLastNameValid(boolean lastNameValid) {
        this.lastNameValid = lastNameValid;
    }

    boolean isFirstNameValid() {
        return firstNameValid;
    }

    void setFirstNameValid(boolean firstNameValid) {
        this.firstNameValid = firstNameValid;
    }

    boolean isIdValid() {
        return idValid;
    }

    void setIdValid(boolean idValid) {
        this.idValid = idValid;
    }

    boolean isIssueDateValid() {
        return issueDateValid;
    }

    void setIssueDateValid(boolean issueDateValid) {
        this.issueDateValid = issueDateValid;
    }

    boolean isBirthValid() {
        return birthValid;
    }

    void setBirthValid(boolean birthValid) {
        this.birthValid = birthValid;
    }

    /**
     * The found flags are kept for the address views only; updateNextButton does not read them.
     */
    void setCityFound(boolean cityFound) {
        this.cityFound = cityFound;
    }

    void setStreetFound(boolean streetFound) {
        this.streetFound = streetFound;
    }

    /**
     * Setting one gender flag does not clear the other two; any true flag satisfies
     * updateNextButton.
     */
    void setGenderMaleSelected(boolean genderMaleSelected) {
        this.genderMaleSelected = genderMaleSelected;
    }

    void setGenderFemaleSelected(boolean genderFemaleSelected) {
        this.genderFemaleSelected = genderFemaleSelected;
    }

    void setGenderOtherSelected(boolean genderOtherSelected) {
        this.genderOtherSelected = genderOtherSelected;
    }
}
