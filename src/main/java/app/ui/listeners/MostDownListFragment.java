/*
 * Shows the instruments fetched with the "bymostdown" query in a RecyclerView. Creating the view
 * puts the shared SecondStepFragment into its loading state and queues the request, handled by
 * MostDownCallback. reloadList builds one InstrumentItem per instrument and hands both lists, the
 * shared strategy and the SecondStepFragment to a new InstrumentAdapter.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.model.Instrument;
import app.model.InstrumentItem;
import app.model.ComplexStrategy;
import app.strategy.list.InstrumentAdapter;

import com.example.levent.levent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a list of the instruments that dropped the most.
 */
public class MostDownListFragment extends androidx.fragment.app.Fragment {

	/**
	 * Static, so every instance shares one strategy; it must be set before populateList runs.
	 */
	public static ComplexStrategy strategy;

	public RecyclerView recyclerView;
	public InstrumentAdapter adapter;
	/**
	 * Static, and it must be set before onViewCreated, which calls showLoading on it.
	 */
	public static SecondStepFragment dataStore;
	public List<Instrument> items;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.levent_tab_item_second_step, parent, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		this.recyclerView = view.findViewById(R.id.items_rv);

		dataStore.showLoading();

		// Empty until the response replaces it.
		items = new ArrayList<>();

		ViewUtils.getApi(getContext()).getInstruments("bymostdown").enqueue(new MostDownCallback(this));
	}






	public final void populateList() {
		RecyclerView.LayoutManager layout = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layout);

		List<InstrumentItem> templates = new ArrayList<>();
		// Each template carries only the id and keeps the order of items, so position i refers to
		// the same instrument in both lists.
		for(int i = 0; i< items.size(); i++) {
			InstrumentItem ins = new InstrumentItem();
			ins.id = items.get(i).id;
			templates.add(ins);
		}

		this.adapter = new InstrumentAdapter(getActivity(), templates, strategy, items, dataStore);
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
	}


	public static void reloadList(MostDownListFragment fragment) {
	      fragment.populateList();
	  }


}
