/*
 * Shows the user's alerts in a RecyclerView backed by AlartAdapter and loads them from the server
 * when the view is created. reloadRunnable is the adapter's onChanged hook, so each successful
 * start, stop or delete fetches again through loadAlarts. AlartsCallback writes the result into
 * the adapter.
 */
package app.alert.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import app.intent.ViewUtils;

import com.example.levent.levent.R;

public class AlartListFragment extends Fragment {
    public static final String TAG = "j";

    public AlartAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Created along with the fragment so the adapter built in onViewCreated can receive it.
     */
    public Runnable reloadRunnable = new ReloadAlartsRunnable(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alart_main_fragment, container, false);
    }

    /**
     * Static so ReloadAlartsRunnable can call it with its stored fragment.
     */
    public static void loadAlarts(AlartListFragment fragment) {
        ViewUtils.getApi(fragment.getContext())
                .getAlarts()
                .enqueue(new AlartsCallback(fragment));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter must exist before the request below, because AlartsCallback reads it through
        // getAdapter.
        adapter = new AlartAdapter(getActivity(), reloadRunnable);

        recyclerView = view.findViewById(R.id.recycler_alerts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        ViewUtils.getApi(getContext())
                .getAlarts()
                .enqueue(new AlartsCallback(this));
    }

    public AlartAdapter getAdapter() {
        return adapter;
    }
}
