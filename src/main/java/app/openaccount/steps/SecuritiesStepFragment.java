/*
 * Shows a single securities check box from the template data and switches the submit button
 * between two behaviours based on its state. Before data arrives, or when the template has no
 * securities, the button moves the wizard to step 9. Once the box exists, checking it relabels the
 * button and makes it report the item's PDF through onSecuritySelected; unchecking restores the
 * step 9 path. setDataV2Params then reports the box's value.
 */
package app.openaccount.steps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account2.OpenAccountViewModel;
import app.databinding2.OpenAccountSecuritiesBinding;
import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;

import com.evnenix.R;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;

import java.util.ArrayList;

import openaccount.checkbox.CheckBoxItemView;
import openaccount.checkbox.CheckBoxItemViewModel;

/**
 * Wizard step offering the securities activity check box.
 */
public class SecuritiesStepFragment extends OpenAccountStepFragment {

    /**
     * Set by onAttach and cleared by onDetach. Every handler checks it for null before calling.
     */
    public SecuritiesStepListener listener;

    public OpenAccountSecuritiesBinding binding;

    /**
     * The first securities entry from the template. It stays null until onTemplateLoaded finds
     * one, and SecuritiesNextClickListener reads its PDF.
     */
    public OpenAccountTemplateData.SecuritiesItem securitiesItem;
    public CheckBoxItemView securitiesView;

    public SecuritiesStepFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static SecuritiesStepFragment newInstance() {
        Bundle args = new Bundle();

        SecuritiesStepFragment fragment = new SecuritiesStepFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpenAccountSecuritiesBinding.inflate(inflater,container,false);
        // This is the default action until a template with securities loads: move to step 9.
        binding.submitButton.setOnClickListener(new SecuritiesButtonListener());
        return binding.getRoot();
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_10_b);
    }

    @Override
    public OpenAccountTemplateDataParams getTemplateDataParams() {
        OpenAccountTemplateDataParams templateDataParams = new OpenAccountTemplateDataParams();
        templateDataParams.setSecurities(true);

        return templateDataParams;
    }

    @Override
    public boolean needsTemplateData() {
        return false;
    }

    /**
     * The check box value is sent only if onTemplateLoaded created securitiesView.
     * The step marker "securities" is always sent as "true".
     */
    @Override
    public OpenAccountSetDataV2Params setDataV2Params() {
        OpenAccountSetDataV2Params setDataParams = new OpenAccountSetDataV2Params();
        ArrayList<OpenAccountSetDataV2Params.DataItem> items = new ArrayList<>();

        if (securitiesView != null) {
            OpenAccountSetDataV2Params.DataItem item = new OpenAccountSetDataV2Params.DataItem();
            item.setId(securitiesView.getItemId());
            item.setValue(String.valueOf(securitiesView.isChecked()));
            items.add(item);
        }

        OpenAccountSetDataV2Params.DataItem stepItem = new OpenAccountSetDataV2Params.DataItem();
        stepItem.setId("securities");
        stepItem.setValue("true");
        items.add(stepItem);

        setDataParams.setData(items);

        return setDataParams;
    }

    @Override
    public boolean needsSetData() {
        return true;
    }

    @Override
    public void submitSetData() {
        if (this.listener != null) {
            this.listener.onNextClicked();
        }
    }

    @Override
    public void onTemplateLoaded(OpenAccountTemplateData data) {
        // Null data or an empty securities list leaves the default button in place and adds no
        // box.
        if (data == null || data.getSecurities() == null || data.getSecurities().isEmpty()) {
            return;
        }

        // Only the first entry is shown; any further securities items are ignored.
        securitiesItem = data.getSecurities().get(0);
        CheckBoxItemViewModel model = new CheckBoxItemViewModel(securitiesItem);
        model.trackLabelResId = R.string.open_account_track_category_bank_activities;
        securitiesView = new CheckBoxItemView(getContext(), model);
        securitiesView.setListener(new SecuritiesCheckListener());
        securitiesView.hideDivider();

        // The button is set from the box's initial state, so a box that starts checked already has
        // the PDF action.
        if (securitiesView.isChecked()) {
            configureSecuritiesButton();
        } else {
            configureNonSecuritiesButton();
        }

        binding.contentLayout.addView(securitiesView);
    }

    /**
     * Relabels the button and replaces its click listener, so a tap reports the PDF instead of
     * changing step.
     */
    public final void configureSecuritiesButton() {
        binding.submitButton.setText(getString(R.string.open_account_step_activities_securities_button));
        binding.submitButton.setOnClickListener(new SecuritiesNextClickListener(this));
    }

    /**
     * Restores the non-securities label and the step 9 listener.
     */
    public final void configureNonSecuritiesButton() {
        binding.submitButton.setText(getString(R.string.open_account_step_activities_non_securities_button));
        binding.submitButton.setOnClickListener(new SecuritiesButtonListener());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement SecuritiesStepListener, attaching throws a
        // RuntimeException.
        if (context instanceof SecuritiesStepListener) {
            listener = (SecuritiesStepListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement RalviLixSecuritiesFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OpenAccountViewModel viewModel = (OpenAccountViewModel) ViewUtils.getViewModel(this, OpenAccountViewModel.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface SecuritiesStepListener extends StepListener {
        void onSecuritySelected(String pdfUrl);
    }

    /**
     * Read by SecuritiesNextClickListener, which is a separate class in the same package.
     */
    public SecuritiesStepListener getListener() {
        return listener;
    }

    public OpenAccountTemplateData.SecuritiesItem getSecuritiesItem() {
        return securitiesItem;
    }

    /**
     * Moves the wizard to step 9. It does nothing after detach has cleared the listener.
     */
    private class SecuritiesButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onStepChanged(9);
            }
        }
    }

    /**
     * Only check changes matter here: each toggle swaps the button between the two configurations.
     * The other callbacks do nothing.
     */
    private class SecuritiesCheckListener implements CheckBoxItemView.CheckBoxListener {
        @Override
        public void onCheckedChanged2(String itemId, boolean isChecked) {
            if (isChecked) {
                configureSecuritiesButton();
            } else {
                configureNonSecuritiesButton();
            }
        }

        @Override
        public void onContentClick(String itemId, CheckBoxItemView itemView) {

        }

        @Override
        public void onErrorClick(View v, String error) {

        }

        @Override
        public void onInfoClick(String itemId, CheckBoxItemView itemView) {

        }

        @Override
        public void onLinkClick(View v, String error) {

        }
    }

}
