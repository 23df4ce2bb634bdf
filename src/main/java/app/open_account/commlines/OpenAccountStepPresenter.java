/*
 * Loads the three inputs of the commlines step (CMS commlines, CMS services and the template) and
 * hands them to a callback together once all have arrived. Each load returns LiveData from the
 * view model, observed on the activity's lifecycle. On every emission, its observer decrements the
 * shared pendingLoads counter, stores a good result and calls tryBindIfReady. A missing or failed
 * result is reported through onDataLoaded instead and is not stored, so binding does not happen.
 * The activity passed in must be a LifecycleOwner, because each load casts it.
 */
package app.open_account.commlines;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.account2.OpenAccountViewModel;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;
import com.ralvilix.data.open_account.cms_data.OACMSServicesData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;

public class OpenAccountStepPresenter {

	// number of loads still running; the data is bound once all of them have answered
	public int pendingLoads = 0;
	public Activity activity;
	public ResultCallback callback;

	public OpenAccountViewModel viewModel;
	public OACMSCommlinesData commlinesData;
	public OACMSServicesData servicesData;
	public OpenAccountTemplateData templateData;

	// region - Logic
	public void loadCommlines(){
		LiveData<OACMSCommlinesData> liveData = viewModel.loadCommlines();
		// The observer lives as long as the activity, not the fragment that created this
		// presenter.
		liveData.observe((LifecycleOwner) activity, new CommlinesObserver());
	}

	public void loadServices(){
		LiveData<OACMSServicesData> liveData = viewModel.loadServices();
		liveData.observe((LifecycleOwner) activity, new ServicesObserver());
	}

	public void loadData() {
		OpenAccountTemplateDataParams params = new OpenAccountTemplateDataParams();
		// Asks the template for both its commlines and its services lists, which bindCommlines and
		// bindServices read.
		Boolean requested = true;
		params.setCommlines(requested);
		params.setServices(requested);
		LiveData<OpenAccountTemplateData> liveData = viewModel.fetchTemplate(params);
		liveData.observe((LifecycleOwner) activity, new TemplateObserver());
	}

	public final void tryBindIfReady() {
		// Arrival order does not matter. For example, commlines takes the counter from 3 to 2,
		// template from 2 to 1 and services from 1 to 0, and only that last call binds.
		if (callback != null && pendingLoads == 0 && commlinesData != null && servicesData != null && templateData != null)
			callback.onBindData(commlinesData, servicesData, templateData);
	}
	// endregion - Logic

	// region - Observers
	class TemplateObserver implements Observer<OpenAccountTemplateData> {
		@Override
		public void onChanged(OpenAccountTemplateData templateResponseData) {
			pendingLoads--;
			// A template counts as failed when it is null, has an error, or lacks commlines; it is
			// passed to onDataLoaded as is, possibly null.
			if(templateResponseData == null || templateResponseData.getError() != null || templateResponseData.getCommlines() == null) {
				if(callback != null)
					callback.onDataLoaded(templateResponseData);
			} else {
				templateData = templateResponseData;
				tryBindIfReady();
			}
		}
	}

	class ServicesObserver implements Observer<OACMSServicesData> {
		@Override
		public void onChanged(OACMSServicesData servicesResponse) {
			pendingLoads--;
			if(servicesResponse != null) {
				servicesData = servicesResponse;
				tryBindIfReady();
			} else {
				if(callback != null)
					callback.onDataLoaded(null);
			}
		}
	}

	class CommlinesObserver implements Observer<OACMSCommlinesData> {
		@Override
		public void onChanged(OACMSCommlinesData commlinesResponse) {
			pendingLoads--;
			if(commlinesResponse != null) {
				commlinesData = commlinesResponse;
				tryBindIfReady();
			} else {
				if(callback != null)
					callback.onDataLoaded(null);
			}
		}
	}
	// endregion - Observers

	public OpenAccountStepPresenter(Activity activity, OpenAccountViewModel viewModel, ResultCallback callback){
		this.activity = activity;
		this.viewModel = viewModel;
		this.callback = callback;
		// Matches the three load calls; each observer emission takes one off.
		this.pendingLoads = 3;
	}

	public interface ResultCallback {
		void onDataLoaded(BaseOpenAccountResponseData result);
		void onBindData(OACMSCommlinesData commlinesData, OACMSServicesData servicesData, OpenAccountTemplateData templateResponseData);
	}

}
