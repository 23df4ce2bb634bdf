/*
 * Builds one editable contact line (cell phone, email, home phone or work phone) from an inflated
 * layout that holds a country code field, a prefix view, a number field and an error label. Each
 * constructor reads the type name from layout attributes, maps it to a ContactType, then inflates
 * and wires the children. setContactData fills the fields and picks Israeli or foreign mode, which
 * sets field visibility, input length limits and whether the country code can be edited.
 * validateInput and getParamsAndValues read the fields back, show or hide the error label, and
 * turn the line into request parameters. Child view state and the label texts are saved and
 * restored through a custom Parcelable.
 */
package com.evnenix.ui.views.update_contact_details;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.navigation.AmountFormatter;
import app.ui.contact.ContactDetailLineCreator;

import com.evnenix.R;

import java.util.HashMap;
import java.util.List;

/**
 * All state is held in public fields, several of which the static updateIsraeliState and the inner
 * handlers read and write directly.
 */
public class ContactDetailLineView extends RelativeLayout {

    public View rootView;

    /** Parts of fibi_contact_detail_line_view.
     */
    public LinearLayout leftPart;
    public ImageView leftHelpButton;
    public EditText countryCodeEditText;
    public PhonePrefixEditView phonePrefixView;
    public AlwaysHintedEditText phoneNumberEditText;
    public TextView errorTextView;

    public View countryCodeSeparator;
    public View phonePrefixSeparator;
    /** Resolved contact type.
     */
    public ContactType contactType;

    ///Detail type name from the layout attributes, e.g. "cellphone".
    public String contactTypeName;
    /**Hint text shown in the number field.
     */
    public String hintText = "";
    /**
     * True when setContactData got a non-empty main value; it decides the top padding of the left
     * part.
     */
    public boolean hasValue;
    // Listener for help icon click.
    public HelpClickListener helpClickListener;
    // Listener for editing
    public EditingListener editingListener;

    public String helpTitle;

    /**
     * Values passed to setContactData; for foreign numbers buildValueMap falls back to them when
     * the number field is left empty.
     */
    public String initialCountryCode;
    /**
     * Israeli mode flag: it picks the prefix widget mode, the 7 or 9 digit length limit and how an
     * empty number is reported in buildValueMap. initFromAttributes starts it as true.
     */
    public boolean isIsraeli;
    /**
     * False for a foreign country code, which then locks the country code field against edits.
     */
    public boolean countryCodeEnabled;
    public String initialPrefix;
    public String initialMainValue;
    /**
     * Set by enableHintColon; it must be set before setContactData for the hint to end in a colon.
     */
    public boolean withColon;

    /**
     * With no attributes the line defaults to the cell phone type.
     */
    public ContactDetailLineView(Context context) {
        super(context);    
        initFromAttributes(null);
        resolveContactType();
        initViews(null, context);
    }

    /**
     * The three steps must run in this order: the attribute name is needed to resolve the type,
     * and the views are inflated last.
     */
    public ContactDetailLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
        resolveContactType();
        initViews(attrs, context);
    }

    public ContactDetailLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
        resolveContactType();
        initViews(attrs, context);
    }

    public void hideError() {
        errorTextView.setVisibility(GONE);
    }

    /**
     * Reads the first attribute of the ContactDetailLineView styleable as the type name and
     * recycles the TypedArray afterwards; with no attributes the name is the string form of
     * CELL_PHONE, "cellphone".
     */
    public void initFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ContactDetailLineView);
            contactTypeName = a.getString(0);
            a.recycle();
        }
        else {
            contactTypeName = ContactType.CELL_PHONE.toString();
        }
        hasValue = false; 
        isIsraeli = true;
    }

    public void initViews(AttributeSet attrs, Context context) {
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.fibi_contact_detail_line_view, this, true);
        leftPart = (LinearLayout) rootView.findViewById(R.id.leftPartWrapper);
        leftHelpButton = (ImageView) rootView.findViewById(R.id.leftHelpButton);
        countryCodeEditText = (EditText) rootView.findViewById(R.id.countryCodeEditText);
        phonePrefixView = (PhonePrefixEditView) rootView.findViewById(R.id.phonePrefixEditView);
        phoneNumberEditText = (AlwaysHintedEditText)
            rootView.findViewById(R.id.phoneNumberHintedEditText);
        errorTextView = (TextView) rootView.findViewById(R.id.contactDetailLineErrorTextView);

        countryCodeSeparator = rootView.findViewById(R.id.countryCodeSeparator);
        phonePrefixSeparator = rootView.findViewById(R.id.phonePrefixSeparator);

        // Listeners are attached only outside the layout editor preview, where isInEditMode is
        // true.
        if (!isInEditMode()) {
            leftHelpButton.setOnClickListener(new HelpClickHandler());
            countryCodeEditText.setOnFocusChangeListener(new FocusChangeHandler());
            phonePrefixView.setPhonePrefixEditListener(new PhonePrefixHandler());
            phoneNumberEditText.setOnEditTextSendEventsListener(new SendEventsHandler());
            //Set default visibility:
            errorTextView.setVisibility(GONE);
        }
    }

    /**
     * Call after enableHintColon and before reading any values back.
     */
    public void setContactData(String helpTitle, List<String> prefixList,
            String countryCode, String prefix, String mainValue) {
        this.helpTitle = helpTitle;
        this.initialCountryCode = countryCode;
        this.initialPrefix = prefix;
        this.initialMainValue = mainValue;
        hasValue = (mainValue != null && mainValue.length() > 0);
        // Padding depends on hasValue, so it is updated only after hasValue is set.
        updateTopPadding();

        String hintTitle = withColon ? ":" : "";
        // A missing, empty or "972" code selects Israeli mode with an editable country code and
        // stores "972" as the initial code. Any other code, e.g. "44", selects foreign mode and
        // disables the field. This must come before the switch, because setupPhoneFields applies
        // isIsraeli through updateInputFilters.
        if (countryCode == null || countryCode.isEmpty()
                || "972".equals(countryCode)) {
            isIsraeli = true;
            countryCodeEnabled = true;
            initialCountryCode = "972";
        } else {
            isIsraeli = false;
            countryCodeEnabled = false;
        }

        // Email fills only the text field; home and work phone also show the country code field.
        switch (contactType) {
            case CELL_PHONE:
                setupPhoneFields(prefixList, prefix, mainValue);
                hintText = getResources().getString(R.string.contact_details_cellphone_hint) + hintTitle;
                break;
            case EMAIL:
                setComponentsForEmail(mainValue);
                hintText = getResources().getString(R.string.contact_details_email_hint) + hintTitle;
                break;
            case HOME_PHONE:
                hintText = getResources().getString(R.string.contact_details_home_hint) + hintTitle;
                setupPhoneFieldsWithCountry(prefixList, countryCode,  prefix, mainValue);
                break;
            case WORK_PHONE:
                hintText = getResources().getString(R.string.contact_details_work_hint) + hintTitle;
                setupPhoneFieldsWithCountry(prefixList, countryCode,  prefix, mainValue);
                break;
            default:
                break;
        }
        // hintText is also passed to the help listener as its content.
        phoneNumberEditText.setHintText(hintText);
    }

    /**
     * The prefix view's mode is set inside updateInputFilters, so setValue below must run after
     * it: in each mode setValue writes to a different widget, either the spinner label or the
     * free-text prefix.
     */
    public final void setupPhoneFields(List<String> prefixList, String prefix, String mainValue) {
        leftHelpButton.setVisibility(VISIBLE);
        countryCodeEditText.setVisibility(GONE);
        phonePrefixView.setVisibility(VISIBLE);
        phonePrefixView.setPrefsList(prefixList);

        phoneNumberEditText.setText(mainValue);
        phoneNumberEditText.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        updateInputFilters();

        phonePrefixView.setValue(prefix);
        countryCodeSeparator.setVisibility(GONE);
        phonePrefixSeparator.setVisibility(VISIBLE);
    }

    /**
     * Shows the country code: "972" in Israeli mode, which covers a null or empty code, or the
     * given code otherwise.
     */
    public final void setupPhoneFieldsWithCountry(List<String> prefixList, String countryCode,  String prefix, String mainValue) {
        setupPhoneFields(prefixList, prefix, mainValue);

        countryCodeEditText.setVisibility(VISIBLE);
        countryCodeEditText.setText(isIsraeli ? "972" : countryCode);
        countryCodeEditText.setEnabled(countryCodeEnabled);

        countryCodeSeparator.setVisibility(VISIBLE);
        phonePrefixSeparator.setVisibility(VISIBLE);
    }

    /**
     * The help icon is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private void setComponentsForEmail(String initialValue) {
        leftHelpButton.setVisibility(INVISIBLE);
        //  Hide the prefix component and use a plain text input:
        countryCodeEditText.setVisibility(GONE);
        phonePrefixView.setVisibility(GONE);
        phoneNumberEditText.setText(initialValue);
        phoneNumberEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT |
        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        countryCodeSeparator.setVisibility(GONE);
        phonePrefixSeparator.setVisibility(GONE);
    }

    /**
     * Fails when the number is shorter than 7 characters, starts with '0' or '1', or has an empty
     * prefix. The length test runs first, so an empty number never reaches charAt. Example:
     * "5123456" with prefix "050" passes and "0512345" fails. With the 7-character limit of
     * Israeli mode, an Israeli number must have exactly 7 digits.
     */
    public final boolean isCellPhoneValid() {
        boolean result = true;
        String phoneText = getMainValue();
        //  Validate input:
        if (phoneText.length() < 7 ||
                phoneText.charAt(0) == '0' || phoneText.charAt(0) == '1') {
            result = false;
        }
        String prefix = phonePrefixView.getValue();
        if (prefix.length() == 0) {
            result = false;
        }
        return result;
    }

    /**
     * Home and work phones also need a non-empty country code.
     */
    public final boolean isPhoneValid() {
        return isCellPhoneValid() && getPhoneCountryCodeValue().length() > 0;
    }

    /**
     * Same concatenation as toString.
     */
    public String getText() {
        return toString();
    }
    
    public String getPhonePrefixValue() {
        return phonePrefixView.getValue();
    }

    public String getPhoneCountryCodeValue() {
        return countryCodeEditText.getText().toString();
    }

    public String getMainValue() {
        return phoneNumberEditText.getText();
    }

    /**
     * Returns an empty map when validation fails; validateInput also shows the error label as a
     * side effect. An empty line passes validation and still produces its keys.
     */
    public HashMap<String, String> getParamsAndValues() {
        if (!validateInput()) {
            return new HashMap<String, String>();
        }
        
        HashMap<String, String> paramsAndValues = new HashMap<String, String>();

        switch (contactType) {
            case CELL_PHONE:
            {
                // The indicator is "1" when no number was entered and "0" otherwise; with no
                // number the prefix is sent blank.
                String cellnumPresenceValue =
                    (getMainValue() == null || getMainValue().isEmpty()) ? "1" : "0";
                paramsAndValues.put("IN-CELL-NUM", getMainValue());
                String prefixValue = getMainValue().isEmpty() ? "" : getPhonePrefixValue();
                paramsAndValues.put("IN-CELL-PREF", prefixValue);
                paramsAndValues.put("IN-NO-CELL-IND", cellnumPresenceValue);
                break;
            }
            case EMAIL:
            {
                paramsAndValues.put("IN-EMAIL-ADDR", getMainValue());
                break;
            }
            case HOME_PHONE:
            {
                // Home and work phone keys differ only in the stem, e.g. "IN-TEL-NUM" against
                // "IN-TELW-NUM".
                String paramKey = "IN-TEL";
                paramsAndValues.putAll(buildValueMap(paramKey + "-CTRY-PREF", paramKey + "-PREF-S",
                        paramKey + "-PREF-T", paramKey + "-NUM"));
                break;
            }
            case WORK_PHONE:
            {
                String paramKey = "IN-TELW";
                paramsAndValues.putAll(buildValueMap(paramKey + "-CTRY-PREF", paramKey + "-PREF-S",
                        paramKey + "-PREF-T", paramKey + "-NUM"));
                break;
            }
        }
        return paramsAndValues;
    }

    /**
     * The same prefix is written under both prefix keys. When the number field is empty, an
     * Israeli line sends all four values blank. A foreign line instead sends the initial prefix,
     * number and country code given to setContactData, not the current fields.
     */
    public final HashMap<String, String> buildValueMap(String paramCountryPrefixKey, String paramPrefixSKey,
            String paramPrefixTKey, String paramNumKey) {
        HashMap<String, String> result = new HashMap<>();
        
        String mainValue = getMainValue();
        String prefixValue = getPhonePrefixValue();
        String countryValue = getPhoneCountryCodeValue();

        if (mainValue.isEmpty()) {
            if (isIsraeli) {
                prefixValue = "";
                countryValue = "";
            } else {
                prefixValue = initialPrefix;
                mainValue = initialMainValue;
                countryValue = initialCountryCode;
            }
        }

        result.put(paramNumKey, mainValue);
        result.put(paramPrefixSKey, prefixValue);
        result.put(paramPrefixTKey, prefixValue);
        result.put(paramCountryPrefixKey, countryValue);
        return result;
    }

    /**
     * An empty number counts as valid and clears the error. Otherwise the check depends on the
     * contact type, and a failure shows that type's error text.
     */
    public boolean validateInput() {
        boolean result = true;
        String errorMessage = "";
        String mainValue = getMainValue();

        if (mainValue == null || getMainValue().isEmpty()) {
            hideError();
            return result;
        }

        switch (contactType) {
            case CELL_PHONE:
                result = isCellPhoneValid();
                errorMessage = getResources().getString(R.string.cellphone_error);
                break;
            case WORK_PHONE:
                result = isPhoneValid();
                errorMessage = getResources().getString(R.string.contact_details_workphone_error);
                break;
            case HOME_PHONE:
                result = isPhoneValid();
                errorMessage = getResources().getString(R.string.contact_details_homephone_error);
                break;
            case EMAIL:
                result = AmountFormatter.isValidEmail(getMainValue());
                errorMessage = getResources().getString(R.string.contact_details_email_error);
                break;

            default:
                break;
        }

        if (!result) {
            setErrorMessage(errorMessage);
        } else {
            hideError();
        }

        return result;
    }

    /**
     * Affects only hints built by later setContactData calls.
     */
    public void enableHintColon() {
        withColon = true;
    }

    public void setHelpClickListener(HelpClickListener listener) {
        helpClickListener = listener;
    }

    public void setEditingListener(EditingListener listener) {
        editingListener = listener;
    }

    public EditingListener getLineListener() {
        return editingListener;
    }

    public void setHasValue(boolean hasValue) {
        this.hasValue = hasValue;
    }

    /**Resolve contact type by string.
     */
    public void resolveContactType() {
        // In the layout editor preview contactType stays null.
        if (isInEditMode()) {
            return;
        }
        // Matches against each constant's name through the ContactType equals(String) overload; a
        // name that matches none leaves contactType unchanged.
        if (contactTypeName != null && contactTypeName.length() > 0) {
            if (ContactType.CELL_PHONE.equals(contactTypeName)) {
                contactType = ContactType.CELL_PHONE;
            }
            else if (ContactType.EMAIL.equals(contactTypeName)) {
                contactType = ContactType.EMAIL;
            }
            else if (ContactType.HOME_PHONE.equals(contactTypeName)) {
                contactType = ContactType.HOME_PHONE;
            }
            else if (ContactType.WORK_PHONE.equals(contactTypeName)) {
                contactType = ContactType.WORK_PHONE;
            }
        }
    }

    /**
     * Does nothing if the label has not been cached.
     */
    public void setErrorMessage(String errorLabel) {
        if (errorTextView == null) return;
        errorTextView.setVisibility(VISIBLE);
        errorTextView.setText(errorLabel);
    }

    /**
     * Switches the prefix view to the matching mode and limits the number field to 7 characters in
     * Israeli mode, 9 otherwise. Setting a new filter array replaces any filters the field already
     * had.
     */
    public final void updateInputFilters() {
        phonePrefixView.setIsIsraeliNumber(isIsraeli);
        int maxLength = isIsraeli ? 7 : 9;
        InputFilter[] inFilters = 
            new InputFilter[] {new InputFilter.LengthFilter(maxLength)};
        phoneNumberEditText.getEditText().setFilters(inFilters);
    }

    /**
     * Top padding is the edit-mode dimension when the line has a value, otherwise 0.
     */
    public final void updateTopPadding() {
        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.edit_contact_details_top_padding_in_edit);
        int height = hasValue ? defaultHeight : 0;
        leftPart.setPadding(0, height, 0, 0);
    }

    @Override
    public String toString() {
        // Country code, prefix and number joined with no separators, e.g. "972" + "050" +
        // "1234567".
        return getPhoneCountryCodeValue() + getPhonePrefixValue() + getMainValue();
    }

    /**
     * Sends the current hint text and help title to the registered listener; without a listener a
     * click does nothing.
     */
    private class HelpClickHandler implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (helpClickListener != null) {
                helpClickListener.onHelpIconClicked(hintText, helpTitle);
            }
        }
    }

    class SendEventsHandler implements AlwaysHintedEditText.SendEventsListener {

        public final ContactDetailLineView lineView = ContactDetailLineView.this;

    }

    /**Handle the change in focus per control.
     *When we have the country code edit (+972) - if is edit after we lose the focus we need to check isIsraeliNumber flag.
     */
    private class FocusChangeHandler implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                updateIsraeliState(ContactDetailLineView.this);
            }
        }
    }

    // Re-evaluates the Israeli flag from the country code; a change clears the number fields.
    public static void updateIsraeliState(ContactDetailLineView contactDetailLineView) {
        // Does nothing while the line fails validation. Otherwise an empty or "972" code means
        // Israeli. If the flag flips, the number and the free-text prefix are both cleared, so
        // text entered under one mode's rules is not kept in the other. updateInputFilters then
        // applies the new mode and length limit.
        if (!contactDetailLineView.validateInput()) {
            return;
        }

        String newCountryCodeValue = contactDetailLineView.getPhoneCountryCodeValue();
        boolean oldIsraeliFlag = contactDetailLineView.isIsraeli;
        contactDetailLineView.isIsraeli = newCountryCodeValue.equals("972") || newCountryCodeValue.isEmpty();
        if (contactDetailLineView.isIsraeli != oldIsraeliFlag) {
            contactDetailLineView.phoneNumberEditText.setText("");
            contactDetailLineView.phonePrefixView.setText("");
        }

        contactDetailLineView.updateInputFilters();

    }

    /**
     * Revalidates the whole line whenever the prefix view reports that it lost focus.
     */
    public class PhonePrefixHandler implements PhonePrefixEditView.PhonePrefixEditListener {

        public final ContactDetailLineView lineView = ContactDetailLineView.this;

        @Override
        public void onFocusLost() {
            validateInput();
        }
    }

    /**
     * Parcel order is super state, country code text, error text, prefix state, then number state;
     * the Parcel constructor reads in the same order that writeToParcel writes.
     */
    public static class ContactDetailLineSavedState extends BaseSavedState {

        public String countryCodeText;
        public String errorText;
        public PhonePrefixEditView.PhonePrefixSavedState prefixState;
        public AlwaysHintedEditText.HintSavedState phoneNumberState;

        public ContactDetailLineSavedState(Parcel source) {
            super(source);
            countryCodeText = source.readString();
            errorText = source.readString();
            this.prefixState = source.readParcelable(PhonePrefixEditView.PhonePrefixSavedState.class.getClassLoader());
            this.phoneNumberState = source.readParcelable(AlwaysHintedEditText.HintSavedState.class.getClassLoader());
        }

        /**
         * Captures each child's state through its own onSaveInstanceState; the casts assume those
         * views return their custom saved-state types.
         */
        public ContactDetailLineSavedState(ContactDetailLineView view, Parcelable superState) {
            super(superState);
            countryCodeText = view.countryCodeEditText.getText().toString();
            errorText = view.errorTextView.getText().toString();
            this.prefixState = (PhonePrefixEditView.PhonePrefixSavedState) view.phonePrefixView.onSaveInstanceState();
            this.phoneNumberState = (AlwaysHintedEditText.HintSavedState)view.phoneNumberEditText.onSaveInstanceState();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(countryCodeText);
            out.writeString(errorText);
            out.writeParcelable(prefixState, flags);
            out.writeParcelable(phoneNumberState, flags);
        }

        public static final Parcelable.Creator<ContactDetailLineSavedState> CREATOR =
                new ContactDetailLineCreator();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new ContactDetailLineSavedState(this, super.onSaveInstanceState());
    }

    /**
     * A state of any other type goes to the superclass unchanged. Otherwise the children are
     * restored from the nested states, then the country code and error texts are set back.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ContactDetailLineSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ContactDetailLineSavedState ss = (ContactDetailLineSavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        phonePrefixView.onRestoreInstanceState(ss.prefixState);
        phoneNumberEditText.onRestoreInstanceState(ss.phoneNumberState);
        countryCodeEditText.setText(ss.countryCodeText);
        errorTextView.setText(ss.errorText);
    }

    /**
     * Each constant carries the type name used in layout attributes. toString returns it, which
     * lets the default in initFromAttributes resolve back to CELL_PHONE.
     */
    public static enum ContactType {
        CELL_PHONE("cellphone"),
        EMAIL("email"),
        HOME_PHONE("home_phone"),
        WORK_PHONE("work_phone");

        public final String name;

        ContactType(String axisEnummName){
            name = axisEnummName;
        }

        /**
         * An overload, not an override of Object.equals: it compares this type's name to a string
         * and is false for null.
         */
        public boolean equals(String otherName){
            return (otherName == null) ? false : name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    /**Listener invoked when the help icon is clicked.
     */
    public static interface HelpClickListener {
        void onHelpIconClicked(String helpContent, String helpTitle);
    }

    public static interface EditingListener {}
}
