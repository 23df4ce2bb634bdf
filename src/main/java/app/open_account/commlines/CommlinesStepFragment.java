/*
 * Shows the account-opening step where the user picks communication lines and extra services, and
 * builds the data sent for that step. On view creation a presenter starts three loads: CMS
 * commlines, CMS services and the template. Once all three have answered, the callback binds a
 * checkbox row for each template item that has a CMS entry with a matching id. Checking a row
 * re-evaluates the OK button, and tapping a commline row opens a level-picker activity whose
 * result is written back onto the row last tapped. setDataV2Params later reads every row's checked
 * state and chosen level, and the host activity must implement CommlinesStepListener.
 */
package app.open_account.commlines;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import app.openaccount.base.OpenAccountStepFragment;
import openaccount.checkbox.CheckBoxItemView;
import openaccount.checkbox.CheckBoxItemViewModel;
import app.account2.OpenAccountViewModel;
import app.databinding2.OpenAccountCommentLinesBinding;

import com.evnenix.R;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;
import com.ralvilix.data.open_account.cms_data.OACMSServicesData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.data.open_account.template.commnlines.CommlinesItem;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;
import com.ralvilix.ui.main.open_account_steps.commnlines.RalviLixCommnlinesServicesLevelsActivity;
import com.ralvilix.ui.main.open_account_steps.commnlines.RalviLixServicesInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommlinesStepFragment extends OpenAccountStepFragment implements CheckBoxItemView.CheckBoxListener {

	/**
	 * Set from the host activity in onAttach and cleared in onDetach, so every use checks it for
	 * null first.
	 */
	public CommlinesStepListener listener;
	/**
	 * Scoped to this fragment rather than the activity, as obtained in onCreate.
	 */
	public OpenAccountViewModel viewModel;
	public OpenAccountCommentLinesBinding binding;

	public OpenAccountStepPresenter presenter;
	/**
	 * Rows built by bindCommlines; isValid looks only at these, so checking services alone never
	 * enables the OK button.
	 */
	public ArrayList<CheckBoxItemView> commlineItems;
	public ArrayList<CheckBoxItemView> serviceItems;
	/**
	 * Keyed by the template item's content id, which is also the row id passed back by the
	 * checkbox callbacks; onActivityResult replaces entries by the returned commline's id.
	 */
	public HashMap<String, OACMSCommlinesData.Commline> commlineMap;
	public HashMap<String, OACMSServicesData.ServiceItem> serviceMap;

	/**
	 * Row whose level picker was opened last; onActivityResult writes the chosen level and
	 * subtitle into it, so it must be set before openServiceLevels starts the activity.
	 */
	public CheckBoxItemView currentItemView;

	// region - Lifecycle
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails fast when the host cannot receive step callbacks, since the rest of the class
		// reaches the host only through listener.
		if(context instanceof CommlinesStepListener)
			listener = (CommlinesStepListener) context;
		else throw new RuntimeException(context.toString()+" must implement RalviLixStepFragmentCommnlinesListener");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = ViewModelProviders.of(this).get(OpenAccountViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = OpenAccountCommentLinesBinding.inflate(inflater, container, false);
		// The OK button asks the host to move to step 10 directly.
		binding.okButton.setOnClickListener(view -> {
			if(listener != null)
				listener.onStepChanged(10);
		});

		// The presenter observes its loads on the activity's lifecycle and reports back through
		// ParentCallback, which fills this binding with rows.
		presenter = new OpenAccountStepPresenter(getActivity(), viewModel, new ParentCallback());
		presenter.loadCommlines();
		presenter.loadServices();
		presenter.loadData();
		// Reported as soon as loading starts, before any data has arrived; rows appear later
		// through ParentCallback.onBindData.
		if(listener != null)
			listener.onStepReady();
		return binding.getRoot();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}
	// endregion

	// region - Step Overrides
	@Override
	public void loadStep() { }

	@Override
	public OpenAccountSetDataV2Params setDataV2Params() {
		// Flattens the rows into id/value pairs: one boolean per commline and per service, an
		// extra level entry for each commline that has one, and finally a fixed commlines=true
		// marker. For example, a checked commline a with level gold and an unchecked service b
		// give a=true, a_level=gold, b=false, commlines=true. Rows not yet bound are simply
		// absent.
		OpenAccountSetDataV2Params dataV2Params = new OpenAccountSetDataV2Params();
		ArrayList<OpenAccountSetDataV2Params.DataItem> data = new ArrayList<>();
		if(commlineItems != null && !commlineItems.isEmpty())
			for(CheckBoxItemView itemView : commlineItems) {
				OpenAccountSetDataV2Params.DataItem item = new OpenAccountSetDataV2Params.DataItem();
				item.setId(itemView.getItemId());
				item.setValue(String.valueOf(itemView.isChecked()));
				data.add(item);
				item = new OpenAccountSetDataV2Params.DataItem();
				// the chosen service level is sent as a separate "<id>_level" entry
				if(itemView.getData() != null && !itemView.getData().isEmpty()) {
					item.setId(itemView.getItemId() + "_level");
					item.setValue(itemView.getData());
					data.add(item);
				}
			}
		if(serviceItems != null && !serviceItems.isEmpty())
			for(CheckBoxItemView itemView : serviceItems) {
				OpenAccountSetDataV2Params.DataItem item = new OpenAccountSetDataV2Params.DataItem();
				item.setId(itemView.getItemId());
				item.setValue(String.valueOf(itemView.isChecked()));
				data.add(item);
			}
		OpenAccountSetDataV2Params.DataItem item = new OpenAccountSetDataV2Params.DataItem();
		item.setId("commlines");
		item.setValue("true");
		data.add(item);
		dataV2Params.setData(data);
		return dataV2Params;
	}

	@Override
	public void fetchGetData() {
		// Fetching this step's data is handed to the host as a submit click.
		if(listener != null)
			listener.onSubmitClicked();
	}

	@Override
	public void submitSetData() {
		// Sending this step's data is handed to the host as a next click.
		if(listener != null)
			listener.onNextClicked();
	}

	@Override
	public boolean needsTemplateData() {
		return false;
	}

	@Override
	public boolean needsGetData() {
		return true;
	}

	@Override
	public boolean needsSetData() {
		return true;
	}

	@Override
	public boolean isOptional() {
		return true;
	}

	@Override
	public String getTrackScreenName() {
		return getString(R.string.open_account_track_step_11);
	}
	// endregion - Step Overrides

	// region - Logic
	public final void openServiceLevels(OACMSCommlinesData.Commline commline, boolean openInfo) {
		// Both this level picker and the service info screen use request code 232, and
		// onActivityResult treats any OK result with that code as a returned commline. The
		// more-info flag and a window size of 800 are added only in info mode.
		Intent startActivityIntent = new Intent(getActivity(), RalviLixCommnlinesServicesLevelsActivity.class);
		startActivityIntent.putExtra("SERVICES_DATA_PARAMS_BUNDLE_KEY", commline);
		if(openInfo) {
			startActivityIntent.putExtra("IS_MORE_INFO", openInfo);
			startActivityIntent.putExtra("WINDOW_SIZE_BUNDLE_KEY", 800);
		}
		startActivityForResult(startActivityIntent, 232);
	}

	public final boolean isValid() {
		// True as soon as one commline row is checked; no rows, or only checked services, give
		// false and keep the OK button disabled.
		if(commlineItems != null && !commlineItems.isEmpty())
			for(CheckBoxItemView itemView : commlineItems)
				if(itemView.isChecked())
					return true;
		return false;
	}

	public final void updateNextButton(boolean isValid){
		binding.okButton.setEnabled(isValid);
	}
	// endregion - Logic

	// region - Bind Data
	public final void bindCommlines(OpenAccountTemplateData templateResponseData, OACMSCommlinesData commlinesResponse) {
		// Null template or CMS data, or an empty template commline list, leave the earlier rows
		// and map untouched, but the button is still refreshed below.
		if(templateResponseData != null && commlinesResponse != null) {
			List<OpenAccountTemplateData.CommlinesItem> commlines = templateResponseData.getCommlines();
			if(commlines != null && !commlines.isEmpty()) {
				commlineMap = new HashMap<>();
				commlineItems = new ArrayList<>();
				// Each template item is looked up in the CMS list by content id, and the first
				// match wins. A template level, when present, overwrites that CMS commline's
				// service level, so the row and the later picker start from it. Template items
				// with no CMS match get no row.
				for(OpenAccountTemplateData.CommlinesItem commlinesItem : commlines)
					if(commlinesItem != null) {
						OACMSCommlinesData.Commline commline = null;
						if(commlinesResponse.getCommlines() != null)
							for(OACMSCommlinesData.Commline tempCommline : commlinesResponse.getCommlines()) {
								if(commlinesItem.getContentId().equals(tempCommline.getId())) {
									commline = tempCommline;
									if(commlinesItem.getLevel() != null && !commlinesItem.getLevel().isEmpty())
										commline.setServiceLevel(commlinesItem.getLevel());
									break;
								}
							}
						if(commline != null) {
							CommlinesItem item = new CommlinesItem(commline, commlinesItem);
							CheckBoxItemViewModel viewModel = new CheckBoxItemViewModel(item);
							viewModel.setTrackLabelResId(R.string.open_account_track_category_bank_services);
							CheckBoxItemView itemView = new CheckBoxItemView(getContext(), viewModel);
							itemView.setListener(this);
							// Commline rows are appended to bottomLayout in template order.
							binding.bottomLayout.addView(itemView);
							commlineItems.add(itemView);
							commlineMap.put(commlinesItem.getContentId(), commline);
						}
					}
			}
		}
		// Runs even when nothing was bound, so the button always reflects the current rows.
		updateNextButton(isValid());
	}

	public final void bindServices(OpenAccountTemplateData templateResponseData, OACMSServicesData servicesResponse) {
		// Uses the same matching as bindCommlines, but against the template's services list and
		// with no level handling; rows go to contentLayout.
		if(templateResponseData != null && servicesResponse != null) {
			List<OpenAccountTemplateData.CommlinesItem> commlines = templateResponseData.getServices();
			if(commlines != null && !commlines.isEmpty()) {
				serviceMap = new HashMap<>();
				serviceItems = new ArrayList<>();
				for(OpenAccountTemplateData.CommlinesItem commlinesItem : commlines)
					if(commlinesItem != null) {
						OACMSServicesData.ServiceItem service = null;
						if(servicesResponse.getServices() != null)
							for(OACMSServicesData.ServiceItem tempService : servicesResponse.getServices())
								if(commlinesItem.getContentId().equals(tempService.getId())) {
									service = tempService;
									break;
								}
						if(service != null) {
							CommlinesItem item = new CommlinesItem(service, commlinesItem);
							CheckBoxItemViewModel viewModel = new CheckBoxItemViewModel(item);
							viewModel.setTrackLabelResId(R.string.open_account_track_category_bank_services);
							CheckBoxItemView itemView = new CheckBoxItemView(getContext(), viewModel);
							itemView.setListener(this);
							binding.contentLayout.addView(itemView);
							serviceItems.add(itemView);
							serviceMap.put(commlinesItem.getContentId(), service);
						}
					}
			}
		}
		updateNextButton(isValid());
	}
	// endregion - Bind Data

	// region - CheckBox Listener
	@Override
	public void onCheckedChanged2(String itemId, boolean newVal) {
		// Only the button state changes here; checked values are read from the rows when
		// setDataV2Params runs.
		updateNextButton(isValid());
	}

	@Override
	public void onErrorClick(View view, String itemId) { }

	@Override
	public void onInfoClick(String itemId, CheckBoxItemView commlineItemView) {
		// Remembers the tapped row so the picker's result can be written back to it.
		if(commlineMap != null) {
			currentItemView = commlineItemView;
			OACMSCommlinesData.Commline commline = commlineMap.get(itemId);
			if(commline != null)
				openServiceLevels(commline, false);
		}
	}

	@Override
	public void onContentClick(String itemId, CheckBoxItemView itemView) {
		// A content tap first opens the service info screen when the id is a service, then the
		// level picker in info mode when the id is a commline; an id present in both maps starts
		// both activities.
		if(serviceMap != null) {
			OACMSServicesData.ServiceItem service = serviceMap.get(itemId);
			if(service != null) {
				Intent startActivityIntent = new Intent(getActivity(), RalviLixServicesInfoActivity.class);
				startActivityIntent.putExtra("SERVICES_DATA_PARAMS_BUNDLE_KEY", service);
				startActivityIntent.putExtra("WINDOW_SIZE_BUNDLE_KEY", 800);
				startActivityForResult(startActivityIntent, 232);
			}
		}
		if(commlineMap != null) {
			currentItemView = itemView;
			OACMSCommlinesData.Commline commline = commlineMap.get(itemId);
			if(commline != null)
				openServiceLevels(commline, true);
		}
	}

	@Override
	public void onLinkClick(View view, String linkUrl) { }
	// endregion - CheckBox Listener

	// region - Activity Results
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only OK results with request code 232 that carry a commline are applied; anything else
		// is ignored.
		if(requestCode == 232
		   && resultCode== Activity.RESULT_OK && data != null) {

			OACMSCommlinesData.Commline commlineActivityResponse = data.getParcelableExtra("SERVICES_DATA_PARAMS_BUNDLE_KEY");
			if(commlineActivityResponse != null) {
				// Replacing the map entry makes the next picker open from the returned state.
				commlineMap.put(commlineActivityResponse.getId(), commlineActivityResponse);
				// A non-empty new level wins over the current one; for example, a new level of ""
				// and a current level of GOLD give GOLD. The value becomes the row's data, which
				// setDataV2Params sends as the level entry.
				String serviceLevel = commlineActivityResponse.getServiceLevelNew() == null || commlineActivityResponse.getServiceLevelNew().isEmpty() ? commlineActivityResponse.getServiceLevel() : commlineActivityResponse.getServiceLevelNew();
				currentItemView.setData(serviceLevel);

				String description = "";
				List<OACMSCommlinesData.Commline.ServiceLevels> serviceLevels = commlineActivityResponse.getServiceLevels();
				// The subtitle is the title of the level whose code matches case-insensitively, so
				// GOLD matches gold; with no match or no levels, the subtitle is cleared to an
				// empty string.
				if(serviceLevels != null && !serviceLevels.isEmpty())
					for(OACMSCommlinesData.Commline.ServiceLevels level : serviceLevels)
						if(level.getServiceLevel().equalsIgnoreCase(serviceLevel)) {
							description = level.getTitle();
							break;
						}
				currentItemView.setSubtitle(description);
			}
		}
    }
	// endregion - Activity Results

	// region - Listeners
	public interface CommlinesStepListener extends OpenAccountStepFragment.StepListener {
		/**
		 * Receives the failing template response, or null when a CMS load returned nothing.
		 */
		void onStepDataLoaded(BaseOpenAccountResponseData result);
		void onStepReady();
	}
	// endregion - Listeners

	class ParentCallback implements OpenAccountStepPresenter.ResultCallback {
		@Override
		public void onDataLoaded(BaseOpenAccountResponseData result) {
			if(listener != null)
				listener.onStepDataLoaded(result);
		}

		@Override
		public void onBindData(OACMSCommlinesData commlinesData, OACMSServicesData servicesData, OpenAccountTemplateData templateResponseData) {
			// Runs only after all three loads succeeded; commlines are bound before services, and
			// onSkipClicked is then sent to the host.
			binding.topLayout.setVisibility(View.VISIBLE);
			bindCommlines(templateResponseData, commlinesData);
			bindServices(templateResponseData, servicesData);
			if(listener != null)
				listener.onSkipClicked();
		}
	}

}
