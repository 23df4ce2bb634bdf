/*
 * One pager page listing portfolio instruments. onViewCreated finds the RecyclerView and requests
 * the bymyportfolio instrument list. InstrumentsCallback stores the reply in instruments and calls
 * setupRecycler, which shows the list with an InstrumentListAdapter.
 */
package app.alert.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.intent.ViewUtils;

import app.model.Instrument;
import app.model.InstrumentItem;
import com.example.trade.app.list.InstrumentListAdapter;

import com.example.levent.levent.R;

import java.util.ArrayList;
import java.util.List;

public class PortfolioFragment extends Fragment {
    public RecyclerView recyclerView;
    public InstrumentListAdapter adapter;

    /**
     * Starts empty in onViewCreated and is replaced by the server list in InstrumentsCallback.
     */
    public List<Instrument> instruments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_tab_item_second_step, container, false);
    }

    /**
     * Requires recyclerView to have been set in onViewCreated and instruments to be non-null.
     */
    public final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        List<InstrumentItem> alertItems = new ArrayList<>();

        for (int i = 0; i < instruments.size(); i++) {
            InstrumentItem alertItem = new InstrumentItem();
            alertItem.name = instruments.get(i).name;
            alertItems.add(alertItem);
        }

        // The adapter receives the Instrument list itself.
        adapter = new InstrumentListAdapter(getActivity(), instruments);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.items_rv);

        instruments = new ArrayList<>();


        // The reply is handled in InstrumentsCallback, which builds the list once the body
        // arrives.
        ViewUtils.getApi(getContext())
                .getInstruments("bymyportfolio")
                .enqueue(new InstrumentsCallback(this));
    }
}
