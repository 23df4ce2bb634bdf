/*
 * Puts a fetched instrument list into an InstrumentListFragment. The body replaces its instruments
 * and, when present, setupList builds the list; a missing body shows a long error toast instead.
 */
package app.ui.listeners;

import android.widget.Toast;

import java.util.List;

import app.levent.NavigationHelper;
import app.intent.ViewUtils;
import app.model.Instrument;

public class SortedInstrumentsCallback implements retrofit2.Callback<List<Instrument>> {

	public final InstrumentListFragment owner;

	public SortedInstrumentsCallback(InstrumentListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(retrofit2.Call<List<Instrument>> call, retrofit2.Response<List<Instrument>> response) {
		NavigationHelper.getInstance().refresh();
		// Loading is shown on arrival and hidden after the refresh, or when the body
		// is null.
		InstrumentListFragment.activity.showLoading();
		InstrumentListFragment fragment = this.owner;
		fragment.instruments = response.body();
		if(fragment.instruments != null) {
			fragment.setupList();
			InstrumentListFragment.activity.hideLoading();
		} else {
			InstrumentListFragment.activity.hideLoading();
			ViewUtils.showToast(fragment, "א ניתן להשלים את הפעולה", Toast.LENGTH_LONG);
		}
	}

	/**
	 * A failure changes nothing here: this callback showed no loading indicator, and the previous
	 * list stays.
	 */
	@Override public void onFailure(retrofit2.Call<List<Instrument>> call, Throwable t) {
	}

}
