package app.core.ui.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.update_contact_details.UpdateContactDetailsData;
import com.evnenix.ui.update_contact_details.UpdateContactDetailsActivity;
import com.evnenix.ui.views.update_contact_details.ContactDetailLineView;

import java.util.HashMap;

/**
 * The client's contact details (mobile, home and work phones, e-mail, mail and SMS preferences).
 * They start read only; the button first asks the activity to load them for editing, and in edit
 * mode it sends the changes as an update.
 */
public class Step2EditFragment extends PermissionFragment {

    public EditListener editListener;
    public UpdateContactDetailsData data;
    public boolean editMode;

    public ContactDetailLineView cellLine;
    public ContactDetailLineView homeLine;
    public ContactDetailLineView workLine;
    public ContactDetailLineView emailLine;
    public CheckBox mailCheck;
    public CheckBox smsCheck;
    public CheckBox confirmCheck;
    public Button actionButton;

    public interface EditListener {
        void onProceed();
    }

    /**
     * Given to each line, which reports through it when its value is checked.
     */
    public class LineListener implements ContactDetailLineView.EditingListener {
        public final Step2EditFragment fragment = Step2EditFragment.this;
    }

    public static Step2EditFragment newInstance(UpdateContactDetailsData data) {
        Step2EditFragment fragment = new Step2EditFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_DATA", data);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = getArguments().getParcelable("EXTRA_DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);

        cellLine = createLine(layout, ContactDetailLineView.ContactType.CELL_PHONE);
        cellLine.setContactData(data.getCellHelp(), data.getCelularPrefs(), null, data.getCellPref(), data.getCellNum());
        homeLine = createLine(layout, ContactDetailLineView.ContactType.HOME_PHONE);
        homeLine.setContactData(data.getTelHelp(), data.getCityPrefs(), data.getTelCountryPref(), data.getTelPref(), data.getTelNum());
        workLine = createLine(layout, ContactDetailLineView.ContactType.WORK_PHONE);
        workLine.setContactData(data.getWorkHelp(), data.getCityPrefs(), data.getWorkCountryPref(), data.getWorkPref(), data.getWorkNum());
        emailLine = createLine(layout, ContactDetailLineView.ContactType.EMAIL);
        emailLine.setContactData(null, null, null, null, data.getEmail());

        mailCheck = new CheckBox(getActivity());
        mailCheck.setChecked(data.isMailIshi());
        layout.addView(mailCheck);
        smsCheck = new CheckBox(getActivity());
        smsCheck.setChecked(data.isSmsIshi());
        layout.addView(smsCheck);

        confirmCheck = new CheckBox(getActivity());
        confirmCheck.setText(R.string.general_confirm_agreement_description);
        confirmCheck.setOnCheckedChangeListener((button, checked) -> updateContinueButton(true, checked));
        layout.addView(confirmCheck);

        actionButton = new Button(getActivity());
        actionButton.setText(R.string.general_continue);
        actionButton.setOnClickListener(v -> {
            UpdateContactDetailsActivity activity = (UpdateContactDetailsActivity) getActivity();
            if (!editMode) {
                activity.loadContactDetails();
            } else {
                HashMap<String, String> fields = getUpdatedFields();
                if (!fields.isEmpty()) {
                    activity.updatedFields = fields;
                    activity.updateContactDetails();
                }
            }
        });
        layout.addView(actionButton);

        setEditMode(editMode);
        return scrollView;
    }

    public final ContactDetailLineView createLine(LinearLayout layout, ContactDetailLineView.ContactType type) {
        ContactDetailLineView line = new ContactDetailLineView(getActivity());
        line.contactType = type;
        line.enableHintColon();
        line.setEditingListener(new LineListener());
        layout.addView(line);
        return line;
    }

    public CheckBox getCheckBox() {
        return confirmCheck;
    }

    /**
     * In edit mode the changes can be sent only with valid values and the confirmation checked.
     */
    public void updateContinueButton(boolean valid, boolean checked) {
        actionButton.setEnabled(!editMode || (valid && checked));
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (cellLine == null) {
            return;
        }
        cellLine.setEnabled(editMode);
        homeLine.setEnabled(editMode);
        workLine.setEnabled(editMode);
        emailLine.setEnabled(editMode);
        mailCheck.setEnabled(editMode);
        smsCheck.setEnabled(editMode);
        confirmCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        updateContinueButton(true, confirmCheck.isChecked());
    }

    /**
     * All the lines' values with the two preferences; empty when a line does not validate, its
     * error then showing under it.
     */
    public HashMap<String, String> getUpdatedFields() {
        HashMap<String, String> fields = new HashMap<>();
        for (ContactDetailLineView line : new ContactDetailLineView[]{cellLine, homeLine, workLine, emailLine}) {
            HashMap<String, String> values = line.getParamsAndValues();
            if (values.isEmpty()) {
                return new HashMap<>();
            }
            fields.putAll(values);
        }
        fields.put("IN-MAIL-ISHI", mailCheck.isChecked() ? "1" : "0");
        fields.put("IN-SMS-ISHI", smsCheck.isChecked() ? "1" : "0");
        return fields;
    }
}
