/*
 * First step of a multi-step strategy editor, where the user names a ComplexStrategy. The strategy
 * and a from-summary flag come from fragment arguments in onCreate. onViewCreated then styles the
 * step header shared in the activity layout and wires the continue button, the back button and the
 * keyboard Done action. Both Done and the continue path end in saveNameAndContinue. It settles the
 * label, falling back to a timestamp-based default, and stacks the profile step on the steps
 * pager. The strategy object is shared by reference with the next fragment.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.levent.levent.R;

import app.model.ComplexStrategy;
import app.intent.ViewUtils;

public class FirstStepFragment extends Fragment {
    public static final String TAG = "Ta";

    public Button firstStepButton;
    public EditText nameEditText;
    public ComplexStrategy strategy;
    public ImageView firstStepStatus;
    public ImageView secondStepStatus;
    public ImageView thirdStepStatus;
    public ImageView fourthStepStatus;
    public ImageView fifthStepStatus;
    public ImageView firstStepStatus2;
    public ImageView secondStepStatus2;
    public ImageView thirdStepStatus2;
    public ImageView fourthStepStatus2;
    public ImageView fifthStepStatus2;
    public TextView secondTitle;
    public View stepsDivider1;
    public View stepsDivider2;
    public View stepsDivider3;
    public View stepsDivider4;
    /**
     * Passed unchanged to the profile step so later steps know how the flow was entered.
     */
    public boolean isFromSummary;

    /**
     * Arguments are stored under the same keys onCreate reads back, so the two must stay in step.
     */
    public static FirstStepFragment newInstance(ComplexStrategy strategy, boolean isFromSummary) {
        FirstStepFragment f = new FirstStepFragment();
        ViewUtils.setParcelableAndBooleanArguments("STRATEGY_EXTRA", strategy, "IS_FROM_SUMMARY_EXTRA", isFromSummary, f);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_first_step, container, false);
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Assumes the fragment was built by newInstance; without arguments getArguments returns
        // null here.
        strategy = getArguments().getParcelable("STRATEGY_EXTRA");
        isFromSummary = getArguments().getBoolean("IS_FROM_SUMMARY_EXTRA");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Step indicators, dividers, title and back button live in the activity layout rather than
        // this fragment's view, so they are looked up through the activity.
        firstStepStatus = getActivity().findViewById(R.id.first_step_status);
        secondStepStatus = getActivity().findViewById(R.id.second_step_status);
        thirdStepStatus = getActivity().findViewById(R.id.third_step_status);
        fourthStepStatus = getActivity().findViewById(R.id.fourth_step_status);
        fifthStepStatus = getActivity().findViewById(R.id.fifth_step_status);

        firstStepStatus2 = getActivity().findViewById(R.id.first_step_status2);
        secondStepStatus2 = getActivity().findViewById(R.id.second_step_status2);
        thirdStepStatus2 = getActivity().findViewById(R.id.third_step_status2);
        fourthStepStatus2 = getActivity().findViewById(R.id.fourth_step_status2);
        fifthStepStatus2 = getActivity().findViewById(R.id.fifth_step_status2);

        nameEditText = view.findViewById(R.id.firs_step_et);
        secondTitle = getActivity().findViewById(R.id.second_title);
        firstStepButton = view.findViewById(R.id.first_step_button);

        stepsDivider1 = getActivity().findViewById(R.id.steps_divider1);
        stepsDivider2 = getActivity().findViewById(R.id.steps_divider2);
        stepsDivider3 = getActivity().findViewById(R.id.steps_divider3);
        stepsDivider4 = getActivity().findViewById(R.id.steps_divider4);

        ImageView stepsBackButton = getActivity().findViewById(R.id.back_button);
        stepsBackButton.setOnClickListener(new FirstStepBackListener(this));

        // Loaded from an asset path held in a string resource; the same face is applied to the
        // title, button and name field.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                getString(R.string.levent_reforma_regular));

        secondTitle.setTypeface(typeface);
        firstStepButton.setTypeface(typeface);
        nameEditText.setTypeface(typeface);

        secondTitle.setText(R.string.levent_name_strategy);

        // Header state for this step: all five circles filled, the first four second-layer images
        // visible and the fifth hidden, and all four dividers in colour t2.
        firstStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        secondStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        thirdStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        fourthStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        fifthStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);

        firstStepStatus2.setVisibility(View.VISIBLE);
        secondStepStatus2.setVisibility(View.VISIBLE);
        thirdStepStatus2.setVisibility(View.VISIBLE);
        fourthStepStatus2.setVisibility(View.VISIBLE);
        fifthStepStatus2.setVisibility(View.INVISIBLE);

        stepsDivider1.setBackgroundResource(R.color.t2);
        stepsDivider2.setBackgroundResource(R.color.t2);
        stepsDivider3.setBackgroundResource(R.color.t2);
        stepsDivider4.setBackgroundResource(R.color.t2);

        // The continue button and the Done action below are two separate entry points into the
        // same flow.
        firstStepButton.setOnClickListener(new DismissClickListener(this));

        nameEditText.setOnEditorActionListener(new FirstStepEditorListener(this, view));

        // An existing label is shown as editable text; otherwise only a hint is shown, so an
        // untouched field stays empty and saveNameAndContinue later applies the default name.
        if (strategy.label != null) {
            nameEditText.setText(strategy.label);
        } else {
            // The date part is everything before the first 'T'; a timestamp with 'T' at index 10
            // gives a hint of "My Strategy (" plus its first 10 characters plus ")".
            int t = strategy.timestamp.indexOf("T");
            nameEditText.setHint(new StringBuilder().append("My Strategy (")
                    .append(strategy.timestamp
                            .substring(0, t))
                    .append(")")
                    .toString());
        }

    }

    /**
     * Typed text becomes the label when a strategy exists; an empty field gets the same
     * timestamp-based default as the hint. The strategy is then handed to the profile step.
     */
    public final void saveNameAndContinue() {
        if (strategy != null && nameEditText.getText().length() > 0) {
            strategy.label = nameEditText.getText().toString();
        } else if (nameEditText.getText().length() == 0) {
            int t = strategy.timestamp.indexOf("T");
            strategy.label = "My Strategy (" + strategy.timestamp.substring(0, t) + ")";
        }

        ProfileFragment profileFragment = ProfileFragment.newInstance(strategy, true, isFromSummary);

        // The next step is added on top of this one in steps_pager rather than replacing it, and
        // the back stack entry lets back return here.
        androidx.fragment.app.FragmentTransaction fragmentManager = ViewUtils.beginFragmentTransaction(this);
        fragmentManager.add(R.id.steps_pager, profileFragment, ProfileFragment.TAG);
        fragmentManager.addToBackStack(ProfileFragment.TAG);
        fragmentManager.commit();
    }

    /**
     * Static entry point for listeners that only hold a fragment reference.
     */
    public static void proceedWithName(FirstStepFragment fragment) {
        fragment.saveNameAndContinue();
    }

    /**
     * The field is made unfocusable and disabled before advancing, so the submitted name cannot be
     * edited again from this screen.
     */
    public static void lockNameInput(FirstStepFragment firstStepFragment, View v) {
        firstStepFragment.nameEditText.setFocusable(false);
        firstStepFragment.nameEditText.setEnabled(false);
        InputMethodManager imm = (InputMethodManager) firstStepFragment
                .getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder windowToken = v.getWindowToken();
        // Flag 0 requests a plain hide with no extra conditions.
        imm.hideSoftInputFromWindow(windowToken, 0);
        firstStepFragment.saveNameAndContinue();
    }
}
