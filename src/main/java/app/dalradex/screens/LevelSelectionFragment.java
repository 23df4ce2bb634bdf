/*
 * Screen where the user picks a service level. Tabs select a level number, a list shows the
 * strings stored for that level in the data's levels map, and a continue button submits the
 * change. onCreate reads the data, onCreateView finds the views, onViewCreated configures the tabs
 * and onViewStateRestored builds the list. Tab changes swap the adapter's items, and continue is
 * enabled only when the chosen level differs from the current one.
 */
package app.dalradex.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import servicelevel.DalraDexRequest;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.update_service_level.DalraDexData;
import com.evnenix.ui.update_service_level.DalraDexMainActivity;
import com.evnenix.ui.update_service_level.views.DalraDexTabsView;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;

/**
 * Fragment displays the available service levels;
 * it includes a recycler view to display patterns for a single level,
 * a level list with tabs,
 * and a button to follow on.
 */
public class LevelSelectionFragment extends PermissionFragment {
    public DalraDexData levelData;
    public RecyclerView recyclerView;
    public LevelListAdapter adapter;

    public DalraDexTabsView tabsView;
    public FibiFontButton continueButton;

    public LevelSelectionCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an "EXTRA_DATA" parcelable in its arguments; without
        // arguments getArguments returns null and this line throws.
        this.levelData = (DalraDexData) getArguments().getParcelable("EXTRA_DATA");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.tabsView.setOnChangeListener(new TabChangeListener());
        this.continueButton.setOnClickListener(new ContinueClickListener());

        // first level number (1-4) present in the levels map, -1 if none
        int startNum = -1;
        // For a map with keys "2" and "3", the loop stops at i = 2, so the tabs start from 2; keys
        // outside 1 to 4 are never checked.
        for (int i = 1; i < 5; i++)
            if (this.levelData.getLevelsMap().containsKey("" + i)) {
                startNum = i;
                break;
            }
        this.tabsView.setStartFromNumber(startNum);

        // getCurrentLevel must hold an integer string here, or parseInt throws
        // NumberFormatException.
        this.tabsView.setCurrentLevel(Integer.parseInt(this.levelData.getCurrentLevel()));

        int chosenLevel;
        // On a fresh start the chosen tab is set to the current level; when state is being
        // restored, the chosen level is left as the tabs view holds it.
        if (savedInstanceState == null) {
            chosenLevel = Integer.parseInt(this.levelData.getCurrentLevel());
            this.tabsView.setChosenLevel(chosenLevel);
        }

        // One fewer tab button is revealed for a special level: a map of 4 entries gives a limit
        // of 3, or 4 when the level is not special.
        int bonus = this.levelData.isSpecialLevel() ? 1 : 0;
        this.tabsView.setButtonsRevealLimit(this.levelData.getLevelsMap().size() - bonus);
    }

    /**
     * Android calls this after onViewCreated, so the tabs already hold the chosen level, whether
     * it was set there or restored.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This is a level number used as a map key, not a list index.
        int position = this.tabsView.getChosenLevel();

        this.recyclerView.setHasFixedSize(true);
        //   use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        ArrayList<String> items = levelData.getCurrentLevel().contentEquals("5") ? new ArrayList<String>() : levelData.getLevelsMap().get("" + position);
        // A current level of "5" gives an empty list; otherwise the chosen level's entry is used,
        // so chosen level 2 reads key "2". A missing key returns null, which is replaced here so
        // the adapter never gets null.
        if (items == null) items = new ArrayList<String>();
        this.adapter = new LevelListAdapter(items);

        recyclerView.setAdapter(this.adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // With current level "3", tab 3 disables continue and tab 4 enables it.
        this.continueButton.setEnabled(
                !this.levelData.getCurrentLevel().contentEquals("" + this.tabsView.getChosenLevel()));
    }

    /**
     * The check inside repeats the button's enabled rule, so a click on the current level sends
     * nothing.
     */
    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String selected = "" + tabsView.getChosenLevel();
            if (!levelData.getCurrentLevel().contentEquals(selected)) {
                // Whoever shows this fragment must set callback to a ServiceLevelFragmentListener,
                // or this cast throws; it is the only route to the activity here.
                DalraDexMainActivity.ServiceLevelFragmentListener listener =
                        (DalraDexMainActivity.ServiceLevelFragmentListener) LevelSelectionFragment.this.callback;
                // The chosen level is stored on the activity as authCode and then sent as a
                // request parameter, together with the activity data's timestamp and current
                // level.
                listener.activity.authCode = selected;
                DalraDexRequest request =
                        new DalraDexRequest(listener.activity.new ErrorAwareCallback());
                request.setServiceLevelParams(
                        listener.activity.serviceLevelData.getTimestamp(),
                        listener.activity.authCode,
                        "I",
                        listener.activity.serviceLevelData.getCurrentLevel()
                );

                // The request is handed to the activity's presenter queue rather than being run
                // here.
                DalraDexMainActivity.getPresenter(listener.activity).enqueue(request);
            }
        }
    }

    /**
     * Keeps the list and the continue button in step with the tab the user picks.
     */
    public class TabChangeListener implements DalraDexTabsView.ChangeListener {

        @Override
        public void levelChanged(int level) {
            ArrayList<String> items = levelData.getLevelsMap().get("" + level);
            // The items field is replaced directly, so notifyDataSetChanged is needed to redraw; a
            // level with no map entry shows an empty list.
            adapter.items = items == null ? new ArrayList<String>() : items;
            adapter.notifyDataSetChanged();

            continueButton.setEnabled(!levelData.getCurrentLevel().contentEquals("" + level));
        }
    }

    // Default constructor to enable initialization.
    public LevelSelectionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the step 1 layout XML
        View view = inflater.inflate(R.layout.update_service_level_step1_fragment, container, false);

        // These fields must be set here because onViewCreated and onViewStateRestored use them
        // right after.
        this.recyclerView = view.findViewById(R.id.dalraDexStep_RecyclerView);
        this.tabsView = view.findViewById(R.id.dalraDexStep_TabsView);
        this.continueButton = view.findViewById(R.id.dalraDexStep1_continueButton);

        return view;
    }

    /**
     * Marker type; the continue handler casts the callback to ServiceLevelFragmentListener.
     */
    public interface LevelSelectionCallback {
    }
}
