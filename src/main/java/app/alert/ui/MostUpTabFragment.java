/*
 * Shows the instruments the server returns for the "bymostup" query in a vertical RecyclerView.
 * onViewCreated binds the list view, seeds an empty list and enqueues the request.
 * MostUpInstrumentsCallback then stores the response body in the public instruments field and, if
 * it is non-null, calls refreshList. refreshList rebuilds the layout manager, adapter and animator
 * through setupRecycler. The fields are public so the callback can read and replace them.
 */
package app.alert.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.example.trade.app.list.InstrumentListAdapter;

import app.model.Instrument;
import app.model.InstrumentItem;

import com.example.levent.levent.R;

import java.util.ArrayList;
import java.util.List;

public class MostUpTabFragment extends Fragment {

    public RecyclerView recyclerView;

    public List<Instrument> instruments;
    public InstrumentListAdapter adapter;

    public MostUpTabFragment() {
        // Required empty public constructor
    }

    /**
     * Needs recyclerView and instruments to be non-null, so it can run only after onViewCreated
     * and after a non-null response. Each call creates a new layout manager and adapter instead of
     * updating the existing ones.
     */
    public final void setupRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // Built but not handed to the adapter, which takes the instruments directly
        final List<InstrumentItem> items = new ArrayList<>();
        for (int i = 0; i < instruments.size(); i++) {
            final Instrument instrument = instruments.get(i);
            final InstrumentItem item = new InstrumentItem();
            item.instrument = instrument.name;
            items.add(item);
        }

        adapter = new InstrumentListAdapter(getActivity(), instruments);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Static entry point used by the callback; it only forwards to setupRecycler.
     */
    public static void refreshList(@NonNull final MostUpTabFragment fragment) {
        fragment.setupRecycler();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework.
        return inflater.inflate(R.layout.levent_tab_item_second_step, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.items_rv);
        // An empty list, not null, is in place until the response arrives.
        instruments = new ArrayList<>();
        ViewUtils.getApi(getContext()).getInstruments("bymostup").enqueue(new MostUpInstrumentsCallback(this));
    }
}
