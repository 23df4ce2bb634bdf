/*
 * Lists the instruments in the user's portfolio: onViewCreated requests them from the API,
 * SortedInstrumentsCallback receives them, and setupList turns them into rows of a RecyclerView.
 * The adapter also gets the strategy summary and the step fragment held in static fields, which
 * must be assigned before setupList runs.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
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

public class InstrumentListFragment extends Fragment {
    /**
     * Static, so one summary is shared by every instance and must be set from outside before the
     * list is built.
     */
    public static ComplexStrategy summary;
    public RecyclerView recyclerView;

    public InstrumentAdapter adapter;
    public List<Instrument> instruments;

    /**
     * Static like summary; handed to the adapter unchanged.
     */
    public static SecondStepFragment activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.levent_tab_item_second_step,
                container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View holder, @Nullable Bundle savedInstanceState) {

        recyclerView = holder.findViewById(R.id.items_rv);
        instruments = new ArrayList<>();
        // The list is emptied before the request, which runs asynchronously with the
        // "bymyportfolio" argument.
        ViewUtils.getApi(getContext()).getInstruments("bymyportfolio").enqueue(new SortedInstrumentsCallback(this));
    }

    /**
     * Needs recyclerView from onViewCreated; it builds a new layout manager and adapter on each
     * call.
     */
    public final void setupList() {

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);

        List<InstrumentItem> items = new ArrayList<>();

        // One row per instrument in the same order, carrying only the name, so row i matches
        // instruments.get(i).
        for (int i = 0; i < instruments.size(); i++) {
            InstrumentItem item = new InstrumentItem();
            item.name = instruments.get(i).name;
            items.add(item);
        }

        // Gets both the rows and the full instrument list, so row positions can be matched back to
        // instruments.
        adapter = new InstrumentAdapter(getActivity(), items, summary, instruments, activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
