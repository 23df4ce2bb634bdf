/*
 * Lists the most-active instruments in a tab. When the view is created, items starts empty, the
 * tab host shows loading, and the "bymostactive" instruments are requested. InstrumentsCallback
 * stores the result and calls updateAdapter, which turns each Instrument into a named
 * InstrumentItem and installs a new InstrumentAdapter. tabHost and selectedItem are static, so
 * every instance shares them, and both must be set before the view is created.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Instrument;
import app.model.InstrumentItem;
import app.model.ComplexStrategy;
import app.intent.ViewUtils;
import app.strategy.list.InstrumentAdapter;

import com.example.levent.levent.R;

import java.util.ArrayList;
import java.util.List;

public class MostActiveListFragment extends androidx.fragment.app.Fragment {
    /**
     * Must be non-null before onViewCreated runs, since it is called there at once.
     */
    public static SecondStepFragment tabHost;
    public RecyclerView recyclerView;
    public InstrumentAdapter adapter;
    public List<Instrument> items;
    public static ComplexStrategy selectedItem;

    /**
     * Builds a parallel list in which entry i holds the name of items[i]. For example, three
     * instruments give three InstrumentItems in the same order. Both lists, the static selection
     * and the tab host go to the adapter.
     */
    public final void setupAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        List<InstrumentItem> instrumentItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            InstrumentItem instrumentItem = new InstrumentItem();
            instrumentItem.name = items.get(i).name;
            instrumentItems.add(instrumentItem);
        }
        adapter = new InstrumentAdapter(getActivity(), instrumentItems, selectedItem, items, tabHost);
        recyclerView.setAdapter(adapter);
        androidx.recyclerview.widget.DefaultItemAnimator defaultItemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
        recyclerView.setItemAnimator(defaultItemAnimator);
    }

    public static void updateAdapter(MostActiveListFragment fragment) {
        fragment.setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_tab_item_second_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.items_rv);
        // An empty placeholder until the response replaces it, so items is never null while the
        // request is pending.
        items = new ArrayList<>();
        tabHost.showLoading();
        // Asynchronous: the list fills in only when InstrumentsCallback gets a non-null body.
        ViewUtils.getApi(getContext()).getInstruments("bymostactive")
                .enqueue(new InstrumentsCallback(this));
    }
}
