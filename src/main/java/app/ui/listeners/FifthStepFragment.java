/*
 * Shows the exit-condition step of a multi-step strategy builder and lets the user move on from
 * it. newInstance packs a ComplexStrategy and an after-summary flag into arguments, and onCreate
 * reads them back. onViewCreated binds views from its own layout and from the activity's shared
 * step header, restyles that header for this step, wires the cards to listener classes and fills
 * four summary lists. For each of the primary, secondary and tertiary strategies that has an
 * instrument and exit conditions, sortConditions sorts its exit conditions into price, profit,
 * loss and indicator buckets and lights the matching icons. buildGroup then wraps each bucket with
 * its instrument for SummaryAdapter, and static helpers such as goNext let the listener classes
 * read state and navigate.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.intent.ViewUtils;
import app.model.ComplexStrategy;
import app.model.Condition;
import app.model.ConditionGroup;
import app.model.Instrument;
import app.model.Strategy;
import app.strategy.list.SummaryAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class FifthStepFragment extends Fragment {

    public static final String TAG = "Pa";

    /**
     * One list per bucket made by sortConditions; a list keeps no adapter when its bucket is empty
     * across all three strategies.
     */
    public RecyclerView byPriceRecycler;
    public RecyclerView byProfitRecycler;
    public RecyclerView byLossRecycler;
    public RecyclerView byIndicatorRecycler;

    /**
     * Set from the arguments in onCreate and read throughout onViewCreated, so it must be present
     * before the view is built.
     */
    public ComplexStrategy strategy;
    /**
     * Picks goNext's target: true opens ProfileFragment, false starts again at FirstStepFragment.
     */
    public boolean isAfterSummary;

    /**
     * Step markers looked up in the activity, not in this fragment's layout, so they are shared
     * with the other step screens and this fragment overwrites their look.
     */
    public ImageView firstStepStatus;
    public ImageView secondStepStatus;
    public ImageView thirdStepStatus;
    public ImageView fourthStepStatus;
    public ImageView fifthStepStatus;

    /**
     * A second row of header markers that this step toggles by visibility rather than by
     * background.
     */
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

    public CardView cardByPrice;
    public CardView profitPriceCard;
    public CardView lossPriceCard;
    public CardView indicatorCard;
    public CardView exitTimeCard;

    public Button confirmButton;

    public TextView byPriceProfitText;
    public TextView byPriceLoseText;
    public TextView byIndicatorText;
    public TextView byVolumeText;

    public ImageView imageByPrice;
    public ImageView imageByIndicator;
    public ImageView imageByPriceLose;
    public ImageView imageByPriceProfit;
    public ImageView imageLossMinus;
    public ImageView addButton;

    public ImageView backButton;

    /**
     * Exit-time card, made visible only when the strategy has an expiry date.
     */
    public CardView cardExitTime;
    public TextView symbolExitText;
    public TextView compareValueExitText;
    public ImageView deleteExitButton;

    /**
     * Inputs go into the arguments Bundle so the framework can recreate the fragment with them;
     * the keys must match the ones read in onCreate.
     */
    public static FifthStepFragment newInstance(ComplexStrategy strategy, boolean isAfterSummary) {

        FifthStepFragment fragment = new FifthStepFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_AFTER_SUMMARY_EXTRA", isAfterSummary);
        args.putParcelable("STRATEGY_EXTRA", strategy);
        fragment.setArguments(args);

        return fragment;
    }

    public FifthStepFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so instances must come from newInstance.
        Bundle args = this.requireArguments();

        strategy = args.getParcelable("STRATEGY_EXTRA");
        isAfterSummary = args.getBoolean("IS_AFTER_SUMMARY_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false flag leaves attaching the view to the container, so the inflater must not
        // attach it too.
        return inflater.inflate(R.layout.levent_fifth_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        byPriceRecycler = view.findViewById(R.id.by_price_recycler);
        byProfitRecycler = view.findViewById(R.id.by_profit_recycler);
        byLossRecycler = view.findViewById(R.id.by_loss_recycler);
        byIndicatorRecycler = view.findViewById(R.id.by_indicator_recycler);
        // These activity lookups assume the host layout contains the step header; a missing id
        // yields null and the style calls below would throw.
        firstStepStatus = getActivity().findViewById(R.id.first_step_status);
        secondStepStatus = getActivity().findViewById(R.id.second_step_status);
        thirdStepStatus = getActivity().findViewById(R.id.third_step_status);
        fourthStepStatus = getActivity().findViewById(R.id.fourth_step_status);
        fifthStepStatus = getActivity().findViewById(R.id.fifth_step_status);
        secondTitle = getActivity().findViewById(R.id.second_title);
        stepsDivider1 = getActivity().findViewById(R.id.steps_divider1);
        stepsDivider2 = getActivity().findViewById(R.id.steps_divider2);
        stepsDivider3 = getActivity().findViewById(R.id.steps_divider3);
        stepsDivider4 = getActivity().findViewById(R.id.steps_divider4);
        byPriceProfitText = view.findViewById(R.id.by_price_profit_tv);
        byPriceLoseText = view.findViewById(R.id.by_price_lose_tv);
        byIndicatorText = view.findViewById(R.id.by_indicator_tv);
        byVolumeText = view.findViewById(R.id.by_volume_tv);
        confirmButton = view.findViewById(R.id.confirm_button);
        cardByPrice = view.findViewById(R.id.card_by_price);
        profitPriceCard = view.findViewById(R.id.profit_price);
        lossPriceCard = view.findViewById(R.id.loss_price);
        indicatorCard = view.findViewById(R.id.indicator);
        exitTimeCard = view.findViewById(R.id.exit_time);
        imageByPriceProfit = view.findViewById(R.id.image_by_price_profit);
        addButton = view.findViewById(R.id.add_button);


        firstStepStatus2 = getActivity().findViewById(R.id.first_step_status2);
        secondStepStatus2 = getActivity().findViewById(R.id.second_step_status2);
        thirdStepStatus2 = getActivity().findViewById(R.id.third_step_status2);
        fourthStepStatus2 = getActivity().findViewById(R.id.fourth_step_status2);
        fifthStepStatus2 = getActivity().findViewById(R.id.fifth_step_status2);

        imageByIndicator = view.findViewById(R.id.image_by_indicator);

        cardExitTime = view.findViewById(R.id.card_exit_time);

        symbolExitText = view.findViewById(R.id.symbol_exit_time);
        compareValueExitText = view.findViewById(R.id.compare_value_exit_time);
        deleteExitButton = view.findViewById(R.id.delete_condition_exit_time);

        imageByPriceLose = view.findViewById(R.id.image_by_price_lose);
        imageLossMinus = view.findViewById(R.id.image_loss_minus);
        imageByPrice = view.findViewById(R.id.image_by_price);
        backButton = getActivity().findViewById(R.id.back_button);




        // Steps one to four get the filled circle and step five, this step, gets the empty circle.
        firstStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        secondStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        thirdStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        fourthStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        fifthStepStatus.setBackgroundResource(R.drawable.levent_white_empty_circle);

        // In the second marker row only the first three stay visible.
        firstStepStatus2.setVisibility(View.VISIBLE);
        secondStepStatus2.setVisibility(View.VISIBLE);
        thirdStepStatus2.setVisibility(View.VISIBLE);
        fourthStepStatus2.setVisibility(View.INVISIBLE);
        fifthStepStatus2.setVisibility(View.INVISIBLE);

        // Dividers 1 to 3 take color t2 and divider 4 takes t1, setting this step apart in the
        // header.
        stepsDivider1.setBackgroundResource(R.color.t2);
        stepsDivider2.setBackgroundResource(R.color.t2);
        stepsDivider3.setBackgroundResource(R.color.t2);
        stepsDivider4.setBackgroundResource(R.color.t1);

        secondTitle.setText("מתי לעצור?");

        // Each card gets its own listener class, and every listener is given this fragment so it
        // can call back into its fields and static helpers.
        cardByPrice.setOnClickListener(new CreateStepElevenListener(this));
        profitPriceCard.setOnClickListener(new CreateStepNineteenListener(this));
        lossPriceCard.setOnClickListener(new CreateStepTwentyListener(this));
        indicatorCard.setOnClickListener(new IndicatorCardClickListener(this));
        exitTimeCard.setOnClickListener(new ExitTimeCardClickListener(this));

        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        backButton.setOnClickListener(new BackPressClickListener(this));

        Typeface typefaceReguler;
        // The font's asset path comes from a string resource, and createFromAsset throws if that
        // asset is missing.
        typefaceReguler = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.levent_reforma_regular));

        byVolumeText.setTypeface(typefaceReguler);
        byIndicatorText.setTypeface(typefaceReguler);
        byPriceProfitText.setTypeface(typefaceReguler);
        byPriceLoseText.setTypeface(typefaceReguler);
        confirmButton.setTypeface(typefaceReguler);
        secondTitle.setTypeface(typefaceReguler);

        // These lists collect groups from all three strategies, so one recycler can show groups
        // for several instruments.
        List<ConditionGroup> byPriceGroups = new ArrayList<>();
        List<ConditionGroup> profitPriceGroups = new ArrayList<>();
        List<ConditionGroup> lossPriceGroups = new ArrayList<>();
        List<ConditionGroup> byIndicatorGroups = new ArrayList<>();

        // The null checks guard sortConditions, which iterates exitConditions directly. Example:
        // two price conditions and one indicator condition give one price group with two
        // conditions and one indicator group.
        if (strategy.primary != null && strategy.primary.instrument != null && strategy.primary.exitConditions != null) {
            Strategy firstStrategy = strategy.primary;
            List<Condition> priceConditions = new ArrayList<>();
            List<Condition> profitConditions = new ArrayList<>();
            List<Condition> lossConditions = new ArrayList<>();
            List<Condition> indicatorConditions = new ArrayList<>();
            sortConditions(firstStrategy, profitConditions, lossConditions, indicatorConditions, priceConditions);

            // Price, profit and loss conditions of one strategy share one group per bucket. Empty
            // buckets are skipped so that no empty group reaches the adapter.
            if (!priceConditions.isEmpty()) {
                byPriceGroups.add(buildGroup(firstStrategy.instrument, priceConditions));
            }

            if (!profitConditions.isEmpty()) {
                profitPriceGroups.add(buildGroup(firstStrategy.instrument, profitConditions));
            }

            if (!lossConditions.isEmpty()) {
                lossPriceGroups.add(buildGroup(firstStrategy.instrument, lossConditions));
            }

            if (!indicatorConditions.isEmpty()) {
                // Indicator conditions get one group each, holding a single-element list from
                // Collections.singletonList, which cannot be changed in size. Example: three
                // indicator conditions give three groups.
                for (Condition condition : indicatorConditions) {
                    byIndicatorGroups.add(buildGroup(firstStrategy.instrument, Collections.singletonList(condition)));
                }
            }
        }

        // Same bucketing as for the primary strategy, appending the secondary strategy's groups
        // after the primary ones.
        if (strategy.secondary != null && strategy.secondary.instrument != null && strategy.secondary.exitConditions != null) {
            // This local is named firstStrategy but holds strategy.secondary.
            Strategy firstStrategy = strategy.secondary;
            List<Condition> priceConditions = new ArrayList<>();
            List<Condition> profitConditions = new ArrayList<>();
            List<Condition> lossConditions = new ArrayList<>();
            List<Condition> indicatorConditions = new ArrayList<>();
            sortConditions(firstStrategy, profitConditions, lossConditions, indicatorConditions, priceConditions);

            if (!priceConditions.isEmpty()) {
                byPriceGroups.add(buildGroup(firstStrategy.instrument, priceConditions));
            }

            if (!profitConditions.isEmpty()) {
                profitPriceGroups.add(buildGroup(firstStrategy.instrument, profitConditions));
            }

            if (!lossConditions.isEmpty()) {
                lossPriceGroups.add(buildGroup(firstStrategy.instrument, lossConditions));
            }

            if (!indicatorConditions.isEmpty()) {
                for (Condition condition : indicatorConditions) {
                    byIndicatorGroups.add(buildGroup(firstStrategy.instrument, Collections.singletonList(condition)));
                }
            }
        }

        // Tertiary strategy, appended last, so the order in each list is primary, secondary,
        // tertiary.
        if (strategy.tertiary != null && strategy.tertiary.instrument != null && strategy.tertiary.exitConditions != null) {
            // This local is named firstStrategy but holds strategy.tertiary.
            Strategy firstStrategy = strategy.tertiary;
            List<Condition> priceConditions = new ArrayList<>();
            List<Condition> profitConditions = new ArrayList<>();
            List<Condition> lossConditions = new ArrayList<>();
            List<Condition> indicatorConditions = new ArrayList<>();
            sortConditions(firstStrategy, profitConditions, lossConditions, indicatorConditions, priceConditions);

            if (!priceConditions.isEmpty()) {
                byPriceGroups.add(buildGroup(firstStrategy.instrument, priceConditions));
            }

            if (!profitConditions.isEmpty()) {
                profitPriceGroups.add(buildGroup(firstStrategy.instrument, profitConditions));
            }

            if (!lossConditions.isEmpty()) {
                lossPriceGroups.add(buildGroup(firstStrategy.instrument, lossConditions));
            }

            if (!indicatorConditions.isEmpty()) {
                for (Condition condition : indicatorConditions) {
                    byIndicatorGroups.add(buildGroup(firstStrategy.instrument, Collections.singletonList(condition)));
                }
            }
        }



        // bindRecycler skips empty lists, so a section with no conditions is left without an
        // adapter.
        bindRecycler(byPriceRecycler, byPriceGroups);
        bindRecycler(byProfitRecycler, profitPriceGroups);
        bindRecycler(byLossRecycler, lossPriceGroups);
        bindRecycler(byIndicatorRecycler, byIndicatorGroups);

        // The exit-time card appears only for a non-null expiryDate; otherwise it keeps its layout
        // visibility.
        if (strategy.expiryDate != null) {
            cardExitTime.setVisibility(View.VISIBLE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("iw"));
            try {
                simpleDateFormat.parse(strategy.expiryDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The displayed text comes from ViewUtils.formatDate applied to the raw expiryDate
            // string.
            symbolExitText.setText(app.intent.ViewUtils.formatDate(strategy.expiryDate));
            compareValueExitText.setText("שעה");
            // The delete button gets its handler only here, so without an expiry date it has none.
            deleteExitButton.setOnClickListener(new ClearButtonClickListener(this));
        }
    }

    /**
     * Sorts one strategy's exitConditions by indicator.type into the caller's lists and, as a side
     * effect, sets icon backgrounds, so the icon views must already be bound. Type 19 goes to
     * profit when sign is 0 and to loss otherwise, type 14 goes to price, and every other type
     * goes to indicators. Any condition with a null indicator would throw.
     */
    public final void sortConditions(Strategy strategy, List<Condition> profitConditions, List<Condition> lossConditions, List<Condition> indicatorConditions, List<Condition> priceConditions) {
        List<Condition> exitConditions = strategy.exitConditions;
        for (int i = 0; i < exitConditions.size(); i++) {
            int exitConditionCode = exitConditions.get(i).indicator.type;
            if (exitConditionCode == 19) {
                if (exitConditions.get(i).sign == 0) {
                    profitConditions.add(exitConditions.get(i));
                } else {
                    lossConditions.add(exitConditions.get(i));
                    // Loss conditions switch the local code to 20, so the icon checks below light
                    // the loss icons instead of the profit ones. Example: type 19 with sign 1 goes
                    // to the loss list and sets imageByPriceLose and imageLossMinus.
                    exitConditionCode = 20;
                }
            } else if (exitConditionCode == 14) {
                priceConditions.add(exitConditions.get(i));
            } else {
                // Inserting at size() appends, so the original order of the indicator conditions
                // is kept.
                indicatorConditions.add(indicatorConditions.size(), exitConditions.get(i));
            }

            // The icon checks run on the possibly rewritten code. Codes 4–7, 10–12, 15, 17 and 18
            // all set the same indicator icon, while other indicator codes, such as 8 or 9, are
            // listed but change no icon.
            if (exitConditionCode == 4) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }
            if (exitConditionCode == 5) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);

            }
            if (exitConditionCode == 6) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);

            }
            if (exitConditionCode == 7) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);

            }
            if (exitConditionCode == 10) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);

            }
            if (exitConditionCode == 11) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);

            }
            if (exitConditionCode == 12) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);

            }
            if (exitConditionCode == 14) {
                imageByPrice.setBackgroundResource(R.drawable.levent_ic_attach_money_blue_24dp);
            }
            if (exitConditionCode == 15) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }
            if (exitConditionCode == 17) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);

            }
            if (exitConditionCode == 18) {
                imageByIndicator.setBackgroundResource(R.drawable.levent_ic_my_location_blue_24dp);
            }
            // Only profit conditions reach this, because loss conditions now carry 20; it also
            // restyles the add button.
            if (exitConditionCode == 19) {
                imageByPriceProfit.setBackgroundResource(R.drawable.levent_ic_attach_money_blue_24dp);
                addButton.setBackgroundResource(R.drawable.levent_ic_add_blue_24dp);
            }
            if (exitConditionCode == 20) {
                imageByPriceLose.setBackgroundResource(R.drawable.levent_ic_attach_money_blue_24dp);
                imageLossMinus.setBackgroundResource(R.drawable.ic_remove_black_24dp);
            }
        }
    }

    /**
     * Returns a new ConditionGroup whose fields refer to the given instrument and list themselves;
     * later changes to that list show in the group.
     */
    public final ConditionGroup buildGroup(Instrument instrument, List<Condition> conditions) {
        ConditionGroup conditionGroup = new ConditionGroup();
        conditionGroup.instrument = instrument;
        conditionGroup.conditions = conditions;
        return conditionGroup;
    }

    public static CardView getExitTimeCard(FifthStepFragment fragment) {
        return fragment.cardExitTime;
    }

    public static boolean isOpenedAfterSummary(FifthStepFragment fragment) {
        return fragment.isAfterSummary;
    }

    /**
     * Does nothing for an empty list; otherwise it attaches a SummaryAdapter over the groups and
     * this fragment's strategy, a vertical LinearLayoutManager and the default animator.
     * getContext means it must run while the fragment is attached.
     */
    public final void bindRecycler(RecyclerView summaryRecycler, List<ConditionGroup> summaryItems) {
        if (!summaryItems.isEmpty()) {
            SummaryAdapter summaryAdapter = new SummaryAdapter(summaryItems, strategy, false, false, false);
            summaryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            summaryRecycler.setAdapter(summaryAdapter);
            summaryRecycler.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Static bridge so listener classes can navigate through openFragment.
     */
    public static void showFragment(FifthStepFragment host, Fragment fragment, String tag) {
        host.openFragment(fragment, tag);
    }

    /**
     * Adds the fragment on top of this one in steps_pager, using the tag both as fragment tag and
     * as back-stack name so that back removes it.
     */
    public final void openFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = ViewUtils.beginFragmentTransaction(FifthStepFragment.this);
        fragmentTransaction.add(R.id.steps_pager, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    public static void showSelectionError(FifthStepFragment fragment) {
        ViewUtils.showToast(fragment, "נא לבחור תנאי יציאה", 0);
    }

    /**
     * When opened after the summary, this opens ProfileFragment through openFragment; otherwise it
     * stacks a new FirstStepFragment, built with false, the same way inline. In both cases the new
     * screen is added on top rather than replacing this one.
     */
    public static void goNext(FifthStepFragment host) {
        if (host.isAfterSummary) {
            host.openFragment(ProfileFragment.newInstance(host.strategy, true, true), ProfileFragment.TAG);
        } else {
            FirstStepFragment fragment = FirstStepFragment.newInstance(host.strategy, false);
            FragmentTransaction fragmentTransaction = ViewUtils.beginFragmentTransaction(host);
            fragmentTransaction.add(R.id.steps_pager, fragment, FirstStepFragment.TAG);
            fragmentTransaction.addToBackStack(FirstStepFragment.TAG);
            fragmentTransaction.commit();
        }
    }
}
