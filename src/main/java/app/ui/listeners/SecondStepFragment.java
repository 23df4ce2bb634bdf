/*
 * Hosts the instrument-picking step of the strategy wizard. It builds or restores a
 * ComplexStrategy with a primary and a secondary position, shows tabbed instrument lists or search
 * results, and opens a buy, sell or short-sell order dialog per instrument. Small listener classes
 * do most of the wiring and call back through the static helpers here, which read and write the
 * public fields. The draft and the pressed and goToFirst flags survive recreation through
 * onSaveInstanceState and onCreate. Moving on requires at least one position, promotes a lone
 * secondary to primary and pushes the start time step.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.intent.ViewUtils;
import app.model.Instrument;
import app.model.InstrumentItem;
import app.model.OrderSide;
import app.model.Strategy;
import app.model.ComplexStrategy;
import app.strategy.list.InstrumentAdapter;
import app.strategy.list.StepsPagerAdapter;
import levent.ui.dialog.SellEditDialog;

import com.example.levent.levent.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Second step of the strategy wizard.
 */
public class SecondStepFragment extends Fragment {
    public static final String TAG = "Ga";

    private static final String IS_AFTER_SUMMARY_EXTRA = "IS_AFTER_SUMMARY_EXTRA";
    /**
     * One key serves both the incoming argument and the saved state bundle, so the strategy is
     * read back under the same name either way.
     */
    private static final String CREATE_STRATEGY_EXTRA = "CREATE_STRATEGY_EXTRA";
    private static final String IS_PRESSED_EXTRA = "IS_PRESSED_EXTRA";
    private static final String IS_TO_FIRST_EXTRA = "IS_TO_FIRST_EXTRA";

    /**
     * The draft being edited; it is handed to the pager adapter, the instrument adapter,
     * SellEditDialog's argument bundle and the next steps.
     */
    public ComplexStrategy strategy;
    public boolean isAfterSummary;
    public boolean pressed;
    public ViewPager viewPager;

    public LinearLayout hideView;
    public TabLayout tabLayout;

    public ProgressBar progressBar;
    public ImageView firstStepStatus, secondStepStatus, thirdStepStatus, fourthStepStatus, fifthStepStatus, firstStepStatus2, secondStepStatus2,
            thirdStepStatus2, fourthStepStatus2, fifthStepStatus2;
    public TextView symbolTitle, secondTitle, symbolTitleSecond;
    public View stepsDivider1, stepsDivider2, stepsDivider3, stepsDivider4, firstStatus, secondStatus;
    public RecyclerView searchRecycler;
    public Button confirmButton;
    public EditText searchToolbar;
    public ImageView backButton;
    /**
     * Latest search results, replaced through setInstruments and read by populateSearchList; it
     * starts as an empty list in onViewCreated.
     */
    public List<Instrument> instructions;
    public LinearLayout sellEditPress, buyEditPress;
    /**
     * Picks the header slot the next confirmed order animates into. True fills symbolTitle with
     * the secondStatus bar; false fills symbolTitleSecond with the firstStatus bar. Each animation
     * flips the flag, and a new draft starts at true.
     */
    public boolean goToFirst;
    /**
     * Supplies the density used to size the header bar animations.
     */
    public DisplayMetrics displayMetrics;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_second_step, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();
        this.isAfterSummary = extras.getBoolean(IS_AFTER_SUMMARY_EXTRA);

        if (savedInstanceState == null) {
            // When isAfterSummary is true, the strategy passed to newInstance is used as is.
            // Otherwise any passed strategy is ignored and a blank one is made.
            this.strategy = this.isAfterSummary ? (ComplexStrategy) extras.getParcelable(CREATE_STRATEGY_EXTRA) : new ComplexStrategy();
            // A new draft is stamped with its making time, which the name step's default name reads.
            if (!this.isAfterSummary) {
                this.strategy.timestamp = StartTimeFragment.DATE_TIME_FORMAT.format(new Date());
            }
            this.pressed = false;
            this.goToFirst = true;
        } else {
            this.strategy = savedInstanceState.getParcelable(CREATE_STRATEGY_EXTRA);
            this.pressed = savedInstanceState.getBoolean(IS_PRESSED_EXTRA);
            this.goToFirst = savedInstanceState.getBoolean(IS_TO_FIRST_EXTRA);
        }
        // Kept for its density, which animateTitleAndDismiss multiplies view widths by.
        this.displayMetrics = getResources().getDisplayMetrics();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the header titles whenever the step returns to the foreground, such as after
        // a later step is popped off the back stack.
        updateSelectedTitles();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.progressBar = (ProgressBar) view.findViewById(R.id.prog);
        this.hideView = (LinearLayout) view.findViewById(R.id.hide_view);

        // The step indicators, dividers, second title and back button are looked up through
        // getActivity(), so they belong to the activity layout and this step restyles views
        // outside its own layout.
        firstStepStatus = (ImageView) getActivity().findViewById(R.id.first_step_status);
        firstStepStatus2 = (ImageView) getActivity().findViewById(R.id.first_step_status2);
        secondStepStatus = (ImageView) getActivity().findViewById(R.id.second_step_status);
        thirdStepStatus = (ImageView) getActivity().findViewById(R.id.third_step_status);
        fourthStepStatus = (ImageView) getActivity().findViewById(R.id.fourth_step_status);
        fifthStepStatus = (ImageView) getActivity().findViewById(R.id.fifth_step_status);
        secondStepStatus2 = (ImageView) getActivity().findViewById(R.id.second_step_status2);
        thirdStepStatus2 = (ImageView) getActivity().findViewById(R.id.third_step_status2);
        fourthStepStatus2 = (ImageView) getActivity().findViewById(R.id.fourth_step_status2);
        fifthStepStatus2 = (ImageView) getActivity().findViewById(R.id.fifth_step_status2);

        secondTitle = (TextView) getActivity().findViewById(R.id.second_title);

        stepsDivider1 = getActivity().findViewById(R.id.steps_divider1);
        stepsDivider2 = getActivity().findViewById(R.id.steps_divider2);
        stepsDivider3 = getActivity().findViewById(R.id.steps_divider3);
        stepsDivider4 = getActivity().findViewById(R.id.steps_divider4);
        symbolTitle = (TextView) view.findViewById(R.id.symbol_title_dialog);
        symbolTitleSecond = (TextView) view.findViewById(R.id.symbol_title_dialog_second);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        confirmButton = (Button) view.findViewById(R.id.confirm_privacy_button);
        searchToolbar = (EditText) view.findViewById(R.id.search_toolbar);
        firstStatus = view.findViewById(R.id.first_status);
        secondStatus = view.findViewById(R.id.second_status);
        backButton = (ImageView) getActivity().findViewById(R.id.back_button);
        sellEditPress = (LinearLayout) view.findViewById(R.id.sell_edit_press);
        buyEditPress = (LinearLayout) view.findViewById(R.id.buy_edit_press);
        searchRecycler = (RecyclerView) view.findViewById(R.id.search_adapter);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.levent_reforma_regular));
        confirmButton.setTypeface(myTypeface);
        symbolTitle.setTypeface(myTypeface);
        symbolTitleSecond.setTypeface(myTypeface);
        searchToolbar.setTypeface(myTypeface);

        // Because the indicator strip belongs to the activity, this step rewrites every indicator,
        // the second indicator row and all four dividers rather than only its own.
        secondTitle.setText(R.string.levent_what_is_your_stock);
        firstStepStatus.setBackgroundResource(R.drawable.levent_steps_circle);
        secondStepStatus.setBackgroundResource(R.drawable.levent_white_empty_circle);
        thirdStepStatus.setBackgroundResource(R.drawable.levent_white_empty_circle);
        fourthStepStatus.setBackgroundResource(R.drawable.levent_white_empty_circle);
        fifthStepStatus.setBackgroundResource(R.drawable.levent_white_empty_circle);

        firstStepStatus2.setVisibility(View.INVISIBLE);
        secondStepStatus2.setVisibility(View.INVISIBLE);
        thirdStepStatus2.setVisibility(View.INVISIBLE);
        fourthStepStatus2.setVisibility(View.INVISIBLE);
        fifthStepStatus2.setVisibility(View.INVISIBLE);

        stepsDivider1.setBackgroundResource(R.color.t1);
        stepsDivider2.setBackgroundResource(R.color.t1);
        stepsDivider3.setBackgroundResource(R.color.t1);
        stepsDivider4.setBackgroundResource(R.color.t1);

        // A zero-height indicator hides the underline under the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);

        // TabLayoutOnPageChangeListener selects tabs by page index, so these four tabs must line
        // up with the pages StepsPagerAdapter supplies.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.levent_my_portfolio));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.levent_most_volatile));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.levent_top_gainers));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.levent_most_active));

        sellEditPress.setOnClickListener(new SettingsClickListener(this));
        buyEditPress.setOnClickListener(new BuyEditClickListener(this));
        backButton.setOnClickListener(new BackButtonClickListener(this));
        // Starting with an empty list lets populateSearchList iterate safely before the first
        // search returns.
        instructions = new ArrayList<>();

        searchToolbar.addTextChangedListener(new SearchTextWatcher(this));
        StepsPagerAdapter adapter = new StepsPagerAdapter(getChildFragmentManager(), this, strategy, true);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));
        // Forces left-to-right so the tab order does not flip under a right-to-left locale.
        tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Opens on the last tab: with four tabs that is index 3.
        viewPager.setCurrentItem(tabLayout.getTabCount() - 1);
        confirmButton.setOnClickListener(new ToggleVisibilityListener(this));
        // The loading overlay starts hidden; showLoading and hideLoading toggle it.
        hideLoading();
        updateSelectedTitles();
    }

    /**
     * The tab pager and the search results share one area, and this and showSearchResults keep
     * exactly one of them visible.
     */
    public static void showTabs(SecondStepFragment fragment) {
        fragment.tabLayout.setVisibility(View.VISIBLE);
        fragment.viewPager.setVisibility(View.VISIBLE);
        fragment.searchRecycler.setVisibility(View.GONE);
    }

    public static void showSearchResults(SecondStepFragment fragment) {
        fragment.tabLayout.setVisibility(View.GONE);
        fragment.viewPager.setVisibility(View.GONE);
        fragment.searchRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the profile step with the current strategy and pushes it under ProfileFragment.TAG, so
     * Back returns here.
     */
    public static void showProfileStep(SecondStepFragment fragment) {
        ProfileFragment profileFragment = ProfileFragment.newInstance(fragment.strategy, true, fragment.isAfterSummary);
        FragmentTransaction transaction = ViewUtils.beginFragmentTransaction(fragment);
        transaction.replace(R.id.steps_pager, profileFragment, ProfileFragment.TAG);
        transaction.addToBackStack(ProfileFragment.TAG);
        transaction.commit();
    }

    /**
     * With neither position chosen, it shows a toast and stays on this step. Otherwise it
     * normalizes the strategy and replaces the pager content with the start time step on the back
     * stack.
     */
    public static void showNextStep(SecondStepFragment fragment) {
        ComplexStrategy current = fragment.strategy;
        if (current.primary == null && current.secondary == null) {
            ViewUtils.showToast(fragment,
                    "\u05d9\u05e9 \u05dc\u05de\u05dc\u05d0 \u05d0\u05ea \u05e2\u05e8\u05da \u05d1\u05db\u05d3\u05d9 \u05dc\u05d4\u05de\u05e9\u05d9\u05da",
                    1);
        } else {
            ComplexStrategy selected = fragment.strategy;
            // a lone second position becomes the first one
            if (selected.primary == null) {
                // After this, primary is non-null whenever any position was chosen, so the start
                // time step always receives a primary.
                Strategy second = selected.secondary;
                if (second != null) {
                    selected.primary = second;
                    selected.secondary = null;
                }
            }
            StartTimeFragment nextStep = StartTimeFragment.newInstance(fragment.strategy, false);
            FragmentTransaction transaction = ViewUtils.beginFragmentTransaction(fragment);
            transaction.replace(R.id.steps_pager, nextStep, StartTimeFragment.TAG);
            transaction.addToBackStack(StartTimeFragment.TAG);
            transaction.commit();
        }
    }

    public static void searchInstruments(SecondStepFragment fragment, String query) {
        // enqueue queues the request and returns at once. Results reach
        // SecondStepInstrumentsCallback, which holds this fragment, rather than the caller.
        ViewUtils.getApi(fragment.getContext()).searchInstrument(query, false).enqueue(new SecondStepInstrumentsCallback(fragment));
    }

    /**
     * Builds a full-screen order dialog for one instrument. The layout follows the order side, the
     * price, change and position texts come from the instrument, and listeners handle the share
     * amount, closing, the info toggle and confirmation.
     */
    public void showOrderDialog(OrderSide type, Instrument comp) {

        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close the dialog; closing is left to the listeners that are given
        // it.
        dialog.setCanceledOnTouchOutside(false);

        // 0 = buy, 1 = sell, anything else = short sell
        View orderLayout;
        // Depends on the declaration order of OrderSide, so reordering its constants changes which
        // layout opens.
        switch (type.ordinal()) {
            case 0:
                orderLayout = View.inflate(getContext(), R.layout.levent_buy_dialog, null);
                break;
            case 1:
                orderLayout = View.inflate(getContext(), R.layout.levent_sell_dialog, null);
                break;
            default:
                orderLayout = View.inflate(getContext(), R.layout.levent_short_sell_dialog, null);
        }

        // All three layouts must define every id read here; a missing one yields null and the
        // calls below throw.
        ImageView closeDialogButton = (ImageView) orderLayout.findViewById(R.id.closing_icon);
        TextView percentOfHigh = (TextView) orderLayout.findViewById(R.id.percent_of_high);
        ImageView arrowOfHigh = (ImageView) orderLayout.findViewById(R.id.arrow_of_high);
        TextView priceOfBuyIls = (TextView) orderLayout.findViewById(R.id.price_of_buy);
        TextView priceOfBuyUsd = (TextView) orderLayout.findViewById(R.id.price_of_buy_usd);
        TextView expectedValueIls = (TextView) orderLayout.findViewById(R.id.expected_value_value);
        TextView expectedValueUsd = (TextView) orderLayout.findViewById(R.id.expected_value_usd);
        TextView currentPositionValue = (TextView) orderLayout.findViewById(R.id.current_position_value);
        TextView symbolTitleDialog = (TextView) orderLayout.findViewById(R.id.symbol_title_dialogs);

        String buyPriceString = comp.price;
        String currentPositionString = comp.currentPosition;

        percentOfHigh.setText(ViewUtils.getPercentText(comp));
        arrowOfHigh.setBackgroundResource(ViewUtils.getArrowResource(comp));

        priceOfBuyIls.setText(buyPriceString);
        // INVISIBLE hides the USD price but keeps its space in the layout.
        priceOfBuyUsd.setVisibility(View.INVISIBLE);
        // expectedValueIls starts at "0" and is also handed to the amount watcher and the confirm
        // listener.
        expectedValueIls.setText("0");
        expectedValueUsd.setText(comp.usdValue);

        currentPositionValue.setText(currentPositionString);
        // The price is parsed once, before the dialog shows. A price text that is not a plain
        // number throws NumberFormatException, and a null one throws NullPointerException.
        double buyPrice = Double.valueOf(buyPriceString);
        EditText amountOfSharesEdit = (EditText) orderLayout.findViewById(R.id.amount_of_shares_edit);
        amountOfSharesEdit.addTextChangedListener(new PriceConverterWatcher(this, comp, buyPrice, expectedValueIls));
        closeDialogButton.setOnClickListener(new DialogDismissClickListener(this, dialog));

        symbolTitleDialog.setText(comp.symbol);

        TextView pleaseNote = (TextView) orderLayout.findViewById(R.id.please_note);
        View questionIcon = orderLayout.findViewById(R.id.question_icon);
        questionIcon.setOnClickListener(new ToggleVisibilityClickListener(this, pleaseNote));

        Button confirmBtn = (Button) orderLayout.findViewById(R.id.confirm_privacy_button);
        confirmBtn.setOnClickListener(new ValidatePhoneClickListener(this, amountOfSharesEdit, comp, expectedValueIls, type, confirmBtn, dialog, orderLayout));

        dialog.setContentView(orderLayout);
        dialog.setOnShowListener(new EmptyShowListener(this));
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        // The size is applied after show(). The current attributes are copied first, so only width
        // and height change and the dialog fills the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Animates a confirmed order into the header, then closes the dialog. goToFirst picks the
     * slot, and each call flips it, so successive orders alternate between the two slots.
     */
    public static void animateTitleAndDismiss(SecondStepFragment fragment, Dialog dialog, OrderSide type) {
        if (fragment.goToFirst) {
            // The target is the view's current pixel width times density, truncated to int: 100 px
            // at density 2.0 gives 200.
            int dpWeight = (int) (fragment.secondStatus.getWidth() * fragment.displayMetrics.density);
            ValueAnimator anim = ValueAnimator.ofInt(0, dpWeight);
            // The animator runs from 0 to the target over 2000 ms, passing each value to
            // BarWidthAnimator along with the order side.
            anim.addUpdateListener(new BarWidthAnimator(fragment, type));
            anim.setDuration(2000);
            Animation textAnimation = new AlphaAnimation(0, 1);
            textAnimation.setAnimationListener(new SymbolTitleAnimationListener(fragment));
            // The text fade starts 700 ms in and lasts 2000 ms, so it ends 700 ms after the bar.
            textAnimation.setStartOffset(700);
            textAnimation.setDuration(2000);

            Strategy firstSymbol = fragment.strategy.primary;
            // Shows "---" when no primary position exists.
            String symbolTitleValue = firstSymbol == null ? "---" : firstSymbol.instrument.symbol;
            fragment.symbolTitle.setText(symbolTitleValue);
            fragment.symbolTitle.setAnimation(textAnimation);
            fragment.symbolTitle.setVisibility(View.VISIBLE);

            anim.start();
            fragment.goToFirst = false;
        } else {
            int dpWeight = (int) (fragment.firstStatus.getWidth() * fragment.displayMetrics.density);
            ValueAnimator anim = ValueAnimator.ofInt(0, dpWeight);
            anim.addUpdateListener(new WidthAnimatorListener(fragment, type));
            anim.setDuration(2000);
            Animation textAnimation = new AlphaAnimation(0, 1);
            textAnimation.setAnimationListener(new SymbolTitleSecondAnimationListener(fragment));
            textAnimation.setStartOffset(700);
            textAnimation.setDuration(2000);

            // Shows the second position's symbol when it exists, otherwise the first
            // position's symbol.
            Instrument firstInstrument = fragment.strategy.secondary != null
                    ? fragment.strategy.secondary.instrument : fragment.strategy.primary.instrument;
            String symbolTitleValue = firstInstrument.symbol;
            fragment.symbolTitleSecond.setText(symbolTitleValue);
            fragment.symbolTitleSecond.setAnimation(textAnimation);
            fragment.symbolTitleSecond.setVisibility(View.VISIBLE);

            anim.start();
            fragment.goToFirst = true;
        }
        // The dialog is dismissed at once; the animations keep running on the fragment's header
        // views.
        dialog.dismiss();
    }

    /**
     * Does nothing unless the position has an instrument. SellEditDialog gets the position under
     * the "instrument" key and a direct reference back to this fragment through detailScreen.
     */
    public final void showInstrumentDialog(Strategy s) {
        if (s != null && s.instrument != null) {
            SellEditDialog dialog = new SellEditDialog();
            Bundle instrumentBundle = ViewUtils.bundleParcelable("instrument", s);
            dialog.detailScreen = this;
            dialog.setArguments(instrumentBundle);
            dialog.show(getActivity().getFragmentManager(), "");
        }
    }

    /**
     * Both values go into the arguments, which are kept across recreation. The strategy is only
     * read when isAfterSummary is true, so null is fine otherwise.
     */
    public static SecondStepFragment newInstance(boolean isAfterSummary, @Nullable ComplexStrategy strategy) {
        SecondStepFragment instance = new SecondStepFragment();
        Bundle arguments = new Bundle();

        arguments.putBoolean(IS_AFTER_SUMMARY_EXTRA, isAfterSummary);
        arguments.putParcelable(CREATE_STRATEGY_EXTRA, strategy);

        instance.setArguments(arguments);
        return instance;
    }

    /**
     * These static helpers are how the listener classes read and change this fragment's fields;
     * none of them checks its input.
     */
    public static ComplexStrategy getStrategy(SecondStepFragment fragment) {
        return fragment.strategy;
    }

    /**
     * Storing a list does not touch the recycler; refreshSearchList must follow to rebuild the
     * adapter.
     */
    public static List setInstruments(SecondStepFragment fragment, List list) {
        fragment.instructions = list;
        return list;
    }

    public static void showDialogAfterLayout(SecondStepFragment fragment, Dialog dialog, ViewGroup root, OrderSide type) {
        fragment.postDialogTask(dialog, root, type);
    }

    public static void startPendingTask(SecondStepFragment fragment, View view) {
        fragment.postPendingTask(view);
    }

    public static void startCollapseAnimation(SecondStepFragment fragment, View view, Runnable endAction) {
        fragment.animateCollapse(view, endAction);
    }

    public static void openInstrumentDialog(SecondStepFragment fragment, Strategy s) {
        fragment.showInstrumentDialog(s);
    }

    public static boolean setPressed(SecondStepFragment fragment, boolean pressed) {
        fragment.pressed = pressed;
        return pressed;
    }

    public static boolean isPressed(SecondStepFragment fragment) {
        return fragment.pressed;
    }

    public static View getFirstStatusView(SecondStepFragment fragment) {
        return fragment.firstStatus;
    }

    public static View getSecondStatus(SecondStepFragment fragment) {
        return fragment.secondStatus;
    }

    public static ViewPager getViewPager(SecondStepFragment fragment) {
        return fragment.viewPager;
    }

    public static boolean isAfterSummaryOf(SecondStepFragment fragment) {
        return fragment.isAfterSummary;
    }

    public static List getInstruments(SecondStepFragment fragment) {
        return fragment.instructions;
    }

    public static void refreshSearchList(SecondStepFragment fragment) {
        fragment.populateSearchList();
    }

    /**
     * Primary goes to symbolTitle with the secondStatus bar, and secondary to symbolTitleSecond
     * with the firstStatus bar. Each bar is colored t10 when buySell is 0 and t9 otherwise. A
     * position without an instrument leaves its views unchanged, since nothing is hidden here. It
     * needs the views bound in onViewCreated.
     */
    public final void updateSelectedTitles() {
        if (this.strategy != null) {
            if (this.strategy.primary != null && this.strategy.primary.instrument != null) {
                Strategy s = this.strategy.primary;
                String symbolTitleVal = s.instrument.symbol;
                int buySell = s.buySell;
                this.symbolTitle.setText(symbolTitleVal);
                this.symbolTitle.setVisibility(View.VISIBLE);
                this.secondStatus.setVisibility(View.VISIBLE);
                this.secondStatus.setBackgroundColor(buySell == 0 ? getResources().getColor(R.color.t10) : getResources().getColor(R.color.t9));
            }

            if (this.strategy.secondary != null && this.strategy.secondary.instrument != null) {
                Strategy s = this.strategy.secondary;
                String symbolTitleVal = s.instrument.symbol;
                int buySell = s.buySell;
                this.symbolTitleSecond.setText(symbolTitleVal);
                this.symbolTitleSecond.setVisibility(View.VISIBLE);
                this.firstStatus.setVisibility(View.VISIBLE);
                this.firstStatus.setBackgroundColor(buySell == 0 ? getResources().getColor(R.color.t10) : getResources().getColor(R.color.t9));
            }
        }
    }

    /**
     * hideView and progressBar are toggled together here and in showLoading, acting as one loading
     * overlay.
     */
    public void hideLoading() {
        this.hideView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Each call installs a new layout manager and a new InstrumentAdapter. Each InstrumentItem
     * copies only the symbol, one per instrument in order, so item i matches entry i of the full
     * list the adapter also receives. An empty list gives an empty adapter.
     */
    public final void populateSearchList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.searchRecycler.setLayoutManager(layoutManager);
        List<InstrumentItem> instruments = new ArrayList<>();
        InstrumentItem instrumentModel;
        for (int i = 0; i < this.instructions.size(); i++) {
            instrumentModel = new InstrumentItem();
            instrumentModel.symbol = this.instructions.get(i).symbol;
            String value = this.instructions.get(i).usdValue;
            instruments.add(instrumentModel);
        }
        InstrumentAdapter instrumentAdapter = new InstrumentAdapter(getActivity(), instruments, this.strategy, this.instructions, this);
        this.searchRecycler.setAdapter(instrumentAdapter);
    }

    public void showBankEmployeeDialog() {
        final Dialog dialog = new Dialog(getContext());
        // Cancelable, so Back closes it as well as the close icon.
        dialog.setCancelable(true);
        View layout = getActivity().getLayoutInflater().inflate(R.layout.levent_bank_employee_dialog, null);
        ImageView closeDialog = (ImageView) layout.findViewById(R.id.closing_icon);
        closeDialog.setOnClickListener(new DialogDismissClickListener(this, dialog));

        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.show();
    }

    public void showLoading() {
        this.hideView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public final void postDialogTask(final Dialog dialog, ViewGroup root, final OrderSide type) {
        // View.post runs DelayedDialogTask later on the UI thread rather than within this call.
        root.post(new DelayedDialogTask(this, root, dialog, type));
    }

    /**
     * After 200 ms, CardBackgroundTask runs on the outer card, the content fades over 500 ms, and
     * the whole view scales to 50% width and 20% height while fading out. It is pinned at its top
     * edge, and at its right edge when goToFirst is true or its left edge otherwise.
     */
    public final void animateCollapse(View v, Runnable endAction) {
        CardView outerCard = (CardView) v.findViewById(R.id.outer_card);
        outerCard.postDelayed(new CardBackgroundTask(this, outerCard), 200);
        View contentContainer = v.findViewById(R.id.content_container);
        contentContainer.animate().setStartDelay(200).setDuration(500).alpha(0).start();
        v.setPivotX(goToFirst ? v.getWidth() : 0);
        v.setPivotY(0);

        // withEndAction runs endAction when this animation finishes, 200 + 500 = 700 ms after it
        // starts.
        v.animate().setStartDelay(200).setDuration(500).scaleX(0.5f).scaleY(0.2f).alpha(0).translationY(0).withEndAction(endAction).start();
    }

    public final void postPendingTask(View dialog) {
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, normally the UI thread. The 1 ms delay only defers PendingTaskRunnable to
        // a later pass of that looper.
        final Handler handler = new Handler();
        handler.postDelayed(new PendingTaskRunnable(this, dialog), 1L);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the draft and both flags under the keys onCreate reads back. isAfterSummary needs
        // no saving because the arguments bundle is kept across recreation.
        outState.putParcelable(CREATE_STRATEGY_EXTRA, this.strategy);
        outState.putBoolean(IS_PRESSED_EXTRA, this.pressed);
        outState.putBoolean(IS_TO_FIRST_EXTRA, this.goToFirst);
    }
}
