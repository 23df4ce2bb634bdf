/*
 * Activities wizard step. It inflates its layout and hands it to an ActivitiesController, which
 * builds the check boxes once template data arrives. The fragment then turns their checked state
 * into set-data parameters. The host activity must implement ActivitiesStepListener, and it
 * receives navigation and next-step calls until detach clears the reference.
 */
package app.openaccount.steps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account2.OpenAccountViewModel;
import app.databinding2.OpenAccountBankActivitiesBinding;
import app.openaccount.base.OpenAccountStepFragment;

import com.evnenix.R;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;

import java.util.ArrayList;

import app.intent.ViewUtils;
import openaccount.checkbox.CheckBoxItemView;

public class ActivitiesStepFragment extends OpenAccountStepFragment {

    /**
     * Set in onAttach and cleared in onDetach. The continue click handler and submitSetData check
     * it for null before calling.
     */
    public ActivitiesStepListener listener;

   public OpenAccountBankActivitiesBinding binding;

   public ActivitiesController activitiesController;
   public OpenAccountViewModel viewModel;

    public ActivitiesStepFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpenAccountBankActivitiesBinding.inflate(inflater, container, false);

        binding.continueButton.setOnClickListener(new ActivitiesNextClickListener(this));
        // viewModel comes from onCreate, which runs before onCreateView in the fragment lifecycle,
        // so the controller receives a value that is already set.
        activitiesController = new ActivitiesController(viewModel, binding, getActivity());

        return binding.getRoot();
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_10);
    }

    @Override
    public OpenAccountTemplateDataParams getTemplateDataParams() {
        OpenAccountTemplateDataParams templateDataParams = new OpenAccountTemplateDataParams();
        templateDataParams.setActivities(true);

        return templateDataParams;
    }

    @Override
    public boolean needsTemplateData() { return false; }

    /**
     * Sends one item per check box with its id and "true" or "false", followed by the step marker.
     * For example, with bank card checked and deposits unchecked the result is
     * activities_bank_card=true, activities_deposits=false, activities=true. With no boxes, only
     * the marker is sent.
     */
    @Override
    public OpenAccountSetDataV2Params setDataV2Params() {
        OpenAccountSetDataV2Params setDataParams = new OpenAccountSetDataV2Params();
        ArrayList<OpenAccountSetDataV2Params.DataItem> items = new ArrayList<>();

        if (activitiesController.items != null && !activitiesController.items.isEmpty()) {
            for (CheckBoxItemView checkBoxItemView: activitiesController.items) {
                OpenAccountSetDataV2Params.DataItem item = new OpenAccountSetDataV2Params.DataItem();
                item.setId(checkBoxItemView.getItemId());
                item.setValue(String.valueOf(checkBoxItemView.isChecked()));
                items.add(item);
            }
        }

        OpenAccountSetDataV2Params.DataItem stepItem = new OpenAccountSetDataV2Params.DataItem();
        stepItem.setId("activities");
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
        if (listener != null) {
            listener.onNextClicked();
        }
    }

    @Override
    public void onTemplateLoaded(OpenAccountTemplateData data) {
        // The content is shown even when data is null, but boxes are built only from non-null
        // data.
        binding.contentLayout.setVisibility(View.VISIBLE);

        if (activitiesController != null) {
            if (data != null)
                activitiesController.populateItems(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement ActivitiesStepListener, attaching fails with a
        // RuntimeException.
        if (context instanceof ActivitiesStepListener) {
            listener = (ActivitiesStepListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement StepFragmentActivitiesListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (OpenAccountViewModel) ViewUtils.getViewModel(this, OpenAccountViewModel.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface ActivitiesStepListener extends StepListener {
    }

}
