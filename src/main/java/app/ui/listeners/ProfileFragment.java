package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.levent.levent.R;
import com.example.levent.levent.activities.CreateStrategyActivity;

import app.model.ComplexStrategy;

/**
 * The wizard's summary step: shows the strategy's steps as cards, each opening its step again (the
 * name and start time cards show the strategy's own), and saves the strategy (with the toggle's
 * and the check box's state) through its activity.
 * Written from its callers (newInstance, TAG, the step listeners); the layout holds the views
 * bound here and the cards' titles.
 */
public class ProfileFragment extends Fragment {
    public static final String TAG = ProfileFragment.class.getSimpleName();

    public ComplexStrategy strategy;
    public boolean isEditable;
    public boolean isEdited;
    public CheckBox checkBox;
    public ImageView toggle;

    /**
     * Guess: the two flags are the keys CreateStrategyActivity.showEditStep also writes
     * (EDITABLE_EXTRA, IS_EDITED_EXTRA).
     */
    public static ProfileFragment newInstance(ComplexStrategy strategy, boolean isEditable, boolean isEdited) {
        ProfileFragment f = new ProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("STRATEGY_EXTRA", strategy);
        arguments.putBoolean("EDITABLE_EXTRA", isEditable);
        arguments.putBoolean("IS_EDITED_EXTRA", isEdited);
        f.setArguments(arguments);
        return f;
    }

    public static ComplexStrategy getStrategy(ProfileFragment f) {
        return f.strategy;
    }

    public static CheckBox getCheckBox(ProfileFragment f) {
        return f.checkBox;
    }

    /** Stores the toggle's state in the strategy and shows it. */
    public static void setToggleState(ProfileFragment f, int state) {
        f.strategy.toggleState = state;
        f.toggle.setSelected(state != 0);
    }

    /** Guess: called while the toggle is off (state 0): turns it on, one past the given state. */
    public static void clearToggleState(ProfileFragment f, int state) {
        setToggleState(f, state + 1);
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        strategy = getArguments().getParcelable("STRATEGY_EXTRA");
        isEditable = getArguments().getBoolean("EDITABLE_EXTRA");
        isEdited = getArguments().getBoolean("IS_EDITED_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_profile_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.profile_name_card).setOnClickListener(new OpenSummaryClickListener(this));
        view.findViewById(R.id.profile_start_time_card).setOnClickListener(new OpenStrategyStepListener(this));
        view.findViewById(R.id.profile_stock_card).setOnClickListener(new OpenAfterSummaryStepListener(this));
        view.findViewById(R.id.profile_entry_card).setOnClickListener(new OpenFromSummaryStepListener(this));
        view.findViewById(R.id.profile_exit_card).setOnClickListener(new PageOpenClickListener(this));
        ((TextView) view.findViewById(R.id.profile_name)).setText(strategy.label);
        ((TextView) view.findViewById(R.id.profile_start_time)).setText(strategy.startTime);
        toggle = view.findViewById(R.id.profile_toggle);
        toggle.setSelected(strategy.toggleState != 0);
        toggle.setOnClickListener(new ProfileToggleClickListener(this));
        checkBox = view.findViewById(R.id.profile_check_box);
        checkBox.setChecked(strategy.checked);
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
        view.findViewById(R.id.confirm_button).setOnClickListener(v -> ((CreateStrategyActivity) getActivity()).saveStrategy(strategy));
    }
}
