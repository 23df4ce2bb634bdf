/*
 * Fourth step of the strategy editor, showing what will trigger the strategy. onViewCreated sets
 * the shared step header to this step's state and wires three category cards, a confirm button and
 * the back button. It then sorts the entry conditions of the primary, secondary and tertiary
 * strategies into price, volume and indicator lists. distributeSteps classifies each condition by
 * its indicator type and lights the matching category icon. createGroup wraps conditions with
 * their instrument, and setupRecycler shows each non-empty list in its recycler. advanceStep
 * chooses the next screen from the from-summary flag.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.Condition;
import app.model.ConditionGroup;
import app.model.Instrument;
import app.model.Strategy;
import app.model.ComplexStrategy;
import app.strategy.list.SummaryAdapter;
import app.intent.ViewUtils;

public class FourthStepFragment extends Fragment {
    public static final String TAG = "Rc";

    /**
     * Read from arguments in onCreate and shared by reference with summary adapters and later
     * steps.
     */
    public ComplexStrategy strategy;
    public boolean isFromSummary;

    public CardView cardByPrice;
    public CardView cardByVolume;
    public CardView cardByIndicator;
    public Button confirmButton;

    public RecyclerView byPriceRecycler;
    public RecyclerView byIndicatorRecycler;
    public RecyclerView byVolumeRecycler;

    public ImageView imageByPrice;
    public ImageView imageByIndicator;
    public ImageView imageByVolume;

    public TextView byPriceTv;
    public TextView byIndicatorTv;
    public TextView byVolumeTv;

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

    public ImageView backButton;

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Requires arguments carrying these two keys; no factory for this fragment appears here.
        strategy = getArguments().getParcelable("STRATEGY_EXTRA");
        isFromSummary = getArguments().getBoolean("IS_FROM_SUMMARY_EXTRA");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_fourth_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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

        secondTitle = getActivity().findViewById(R.id.second_title);

        stepsDivider1 = getActivity().findViewById(R.id.steps_divider1);
        stepsDivider2 = getActivity().findViewById(R.id.steps_divider2);
        stepsDivider3 = getActivity().findViewById(R.id.steps_divider3);
        stepsDivider4 = getActivity().findViewById(R.id.steps_divider4);

        cardByPrice = view.findViewById(R.id.card_by_price);
        cardByIndicator = view.findViewById(R.id.card_by_indicator);
        cardByVolume = view.findViewById(R.id.card_by_volume);

        confirmButton = view.findViewById(R.id.confirm_button);

        byIndicatorTv = view.findViewById(R.id.by_indicator_tv);
        byPriceTv = view.findViewById(R.id.by_price_tv);
        byVolumeTv = view.findViewById(R.id.by_volume_tv);

        imageByIndicator = view.findViewById(R.id.image_by_indicator);
        imageByPrice = view.findViewById(R.id.image_by_price);
        imageByVolume = view.findViewById(R.id.image_by_volume);

        byPriceRecycler = view.findViewById(R.id.by_price_recycler);
        byVolumeRecycler = view.findViewById(R.id.by_volume_recycler);
        byIndicatorRecycler = view.findViewById(R.id.by_indicator_recycler);

        backButton = getActivity().findViewById(R.id.back_button);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                getString(R.string.levent_reforma_regular));

        byVolumeTv.setTypeface(typeface);
        byPriceTv.setTypeface(typeface);
        byIndicatorTv.setTypeface(typeface);
        confirmButton.setTypeface(typeface);

        // Header state: the first three circles filled and the last two empty, the first two
        // second-layer images visible, and the first two dividers t2 with the rest t1.
        firstStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        secondStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        thirdStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        fourthStepStatus.setBackgroundResource(R.drawable.levent_white_empty_circle);
        fifthStepStatus.setBackgroundResource(R.drawable.levent_white_empty_circle);

        firstStepStatus2.setVisibility(View.VISIBLE);
        secondStepStatus2.setVisibility(View.VISIBLE);
        thirdStepStatus2.setVisibility(View.INVISIBLE);
        fourthStepStatus2.setVisibility(View.INVISIBLE);
        fifthStepStatus2.setVisibility(View.INVISIBLE);

        stepsDivider1.setBackgroundResource(R.color.t2);
        stepsDivider2.setBackgroundResource(R.color.t2);
        stepsDivider3.setBackgroundResource(R.color.t1);
        stepsDivider4.setBackgroundResource(R.color.t1);

        secondTitle.setText(R.string.levent_what_will_activate_your_strategy);

        // Each card, the confirm button and the shared back button get their own listener, each
        // holding this fragment.
        cardByPrice.setOnClickListener(new CardByPriceClickListener(this));
        cardByIndicator.setOnClickListener(new NextStepClickListener(this));
        cardByVolume.setOnClickListener(new ChartStepClickListener(this));
        confirmButton.setOnClickListener(new ValidateStepsClickListener(this));
        backButton.setOnClickListener(new BackButtonClickListener(this));

        // These lists collect groups across all three strategies, so each recycler can mix
        // instruments, in primary, secondary, tertiary order.
        List<ConditionGroup> priceGroups = new ArrayList<>();
        List<ConditionGroup> volumeGroups = new ArrayList<>();
        List<ConditionGroup> indicatorGroups = new ArrayList<>();

        // A strategy is skipped when it, its instrument or its entry conditions are missing or
        // empty, so only filled strategies add rows.
        if (strategy.primary != null && strategy.primary.instrument != null) {
            if (strategy.primary.entryConditions != null && !strategy.primary.entryConditions.isEmpty()) {

                List<Condition> priceConditions = new ArrayList<>();
                List<Condition> volumeConditions = new ArrayList<>();
                List<Condition> indicatorConditions = new ArrayList<>();

                distributeSteps(strategy.primary, priceConditions, volumeConditions, indicatorConditions);

                // All price conditions of one instrument share a single group, and likewise volume
                // conditions, so each instrument adds at most one price row and one volume row.
                if (!priceConditions.isEmpty()) {
                    priceGroups.add(createGroup(strategy.primary.instrument, priceConditions));
                }
                if (!volumeConditions.isEmpty()) {
                    volumeGroups.add(createGroup(strategy.primary.instrument, volumeConditions));
                }
                // Each indicator condition becomes its own single-condition group; for example
                // types 14, 14, 4 and 7 give one price group of two and two indicator groups.
                if (!indicatorConditions.isEmpty()) {
                    for (Condition indicatorCondition : indicatorConditions) {
                        indicatorGroups.add(createGroup(strategy.primary.instrument, Collections.singletonList(indicatorCondition)));
                    }
                }

            }
        }

        // Same sorting as the primary block, applied to the secondary strategy.
        if (strategy.secondary != null && strategy.secondary.instrument != null) {
            if (strategy.secondary.entryConditions != null && !strategy.secondary.entryConditions.isEmpty()) {

                List<Condition> priceConditions = new ArrayList<>();
                List<Condition> volumeConditions = new ArrayList<>();
                List<Condition> indicatorConditions = new ArrayList<>();

                distributeSteps(strategy.secondary, priceConditions, volumeConditions, indicatorConditions);

                if (!priceConditions.isEmpty()) {
                    priceGroups.add(createGroup(strategy.secondary.instrument, priceConditions));
                }
                if (!volumeConditions.isEmpty()) {
                    volumeGroups.add(createGroup(strategy.secondary.instrument, volumeConditions));
                }
                if (!indicatorConditions.isEmpty()) {
                    for (Condition indicatorCondition : indicatorConditions) {
                        indicatorGroups.add(createGroup(strategy.secondary.instrument, Collections.singletonList(indicatorCondition)));
                    }
                }

            }
        }

        // Same sorting again for the tertiary strategy.
        if (strategy.tertiary != null && strategy.tertiary.instrument != null) {
            if (strategy.tertiary.entryConditions != null && !strategy.tertiary.entryConditions.isEmpty()) {

                List<Condition> priceConditions = new ArrayList<>();
                List<Condition> volumeConditions = new ArrayList<>();
                List<Condition> indicatorConditions = new ArrayList<>();

                distributeSteps(strategy.tertiary, priceConditions, volumeConditions, indicatorConditions);

                if (!priceConditions.isEmpty()) {
                    priceGroups.add(createGroup(strategy.tertiary.instrument, priceConditions));
                }
                if (!volumeConditions.isEmpty()) {
                    volumeGroups.add(createGroup(strategy.tertiary.instrument, volumeConditions));
                }
                if (!indicatorConditions.isEmpty()) {
                    for (Condition indicatorCondition : indicatorConditions) {
                        indicatorGroups.add(createGroup(strategy.tertiary.instrument, Collections.singletonList(indicatorCondition)));
                    }
                }

            }
        }

        // A recycler whose list stayed empty is left without an adapter.
        setupRecycler(byPriceRecycler, priceGroups);
        setupRecycler(byVolumeRecycler, volumeGroups);
        setupRecycler(byIndicatorRecycler, indicatorGroups);

    }

    /**
     * Requires non-null entry conditions, each with a non-null indicator. Type 14 goes to price
     * and 13 to volume, and every other type, listed or not, goes to indicators. Icons change only
     * for the types tested below, so an indicator of an untested type such as 8 is listed without
     * lighting its card icon.
     */
    public final void distributeSteps(Strategy strategy, List<Condition> priceConditions, List<Condition> volumeConditions, List<Condition> indicatorConditions) {
        List<Condition> allConditions = strategy.entryConditions;
        for (int i = 0; i < allConditions.size(); i++) {

            int type = allConditions.get(i).indicator.type;

            // The icon updates only set backgrounds and never reset them, so a card stays lit once
            // any matching condition is seen across all strategies.
            if (type == 4) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            if (type == 5) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            if (type == 6) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            if (type == 7) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            if (type == 10) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            if (type == 11) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            if (type == 12) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            if (type == 13) {
                imageByVolume.setBackgroundResource(R.drawable.levent_ic_equalizer_blue_24dp);
            }

            if (type == 14) {
                imageByPrice.setBackgroundResource(R.drawable.levent_ic_attach_money_blue_24dp);
            }

            if (type == 15) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            if (type == 17) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            if (type == 18) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }

            // 14 marks a price condition and 13 a volume condition; every other type is an indicator
            if (type == 14) {
                priceConditions.add(allConditions.get(i));
            } else if (type == 13) {
                volumeConditions.add(allConditions.get(i));
            } else {
                // Inserting at size() appends, the same as add with no index.
                indicatorConditions.add(indicatorConditions.size(), allConditions.get(i));
            }
        }
    }

    /**
     * The group holds the given list itself; indicator groups get an immutable single-item list,
     * so their conditions cannot be added to through the group.
     */
    public final ConditionGroup createGroup(Instrument instrument, List<Condition> conditions) {
        ConditionGroup group = new ConditionGroup();
        group.instrument = instrument;
        group.conditions = conditions;
        return group;
    }

    /**
     * The fragment is added over the current one in steps_pager, not swapped for it, with a back
     * stack entry named by the tag.
     */
    public final void replaceStepFragment(Fragment fragment, String tag){
        androidx.fragment.app.FragmentTransaction fragmentManager = ViewUtils.beginFragmentTransaction(this);
        fragmentManager.add(R.id.steps_pager, fragment, tag);
        fragmentManager.addToBackStack(tag);
        fragmentManager.commit();
    }

    /**
     * Entered from the summary, the flow jumps straight to the profile step; otherwise it goes on
     * to the fifth step with the summary flag false.
     */
    public static void advanceStep(FourthStepFragment stepFragment) {
        if (stepFragment.isFromSummary) {
            ProfileFragment profileFragment = ProfileFragment.newInstance(stepFragment.strategy, true, true);
            stepFragment.replaceStepFragment(profileFragment, ProfileFragment.TAG);
        } else {
            FifthStepFragment fifthStepFragment = FifthStepFragment.newInstance(stepFragment.strategy, false);
            stepFragment.replaceStepFragment(fifthStepFragment, FifthStepFragment.TAG);
        }
    }

    /**
     * The adapter gets the whole strategy as well as the groups; the three boolean flags are fixed
     * for all three recyclers.
     */
    public final void setupRecycler(RecyclerView recyclerView, List<ConditionGroup> groups) {
        if (!groups.isEmpty()) {
            SummaryAdapter summaryAdapter = new SummaryAdapter(groups, strategy, false, false, true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(summaryAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

        }
    }

    /**
     * Static accessors for the listeners, which only hold a reference to this fragment.
     */
    public static boolean isFromSummary(FourthStepFragment fourthStepFragment) {
        return fourthStepFragment.isFromSummary;
    }

    public static ComplexStrategy getStrategy(FourthStepFragment fourthStepFragment) {
        return fourthStepFragment.strategy;
    }
}
