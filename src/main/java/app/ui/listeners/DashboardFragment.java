/*
 * Strategies appear in a RecyclerView, and alerts appear as an AlartListFragment placed in the
 * activity's notification_pager container. Two flags steer the screen: isStrategyMode picks which
 * list reloads and which search hint shows, and isSearching tracks the expanded search bar. Both
 * survive recreation through the saved instance state. Strategy data comes from an asynchronous
 * API call whose ReloadCallback gets an optional follow-up runnable. A delayed refreshTask is
 * posted on start and removed on stop. The many static helpers let the package's listener and
 * callback classes read and write the fragment's fields.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.alert.ui.AlartListFragment;
import app.levent.ScreenType;
import app.model.ComplexStrategy;
import app.intent.ViewUtils;
import app.strategy.list.StrategyAdapter;

import com.example.levent.levent.R;
import com.example.levent.levent.activities.NotificationActivity;
import com.example.levent.levent.alart.AlartActivity;
import com.ixvevio.charting.visuals.IxveVioSurface;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard that shows either the strategy list or the alert list in the notification pager. It is
 * its own swipe refresh listener, so a swipe calls onRefresh().
 */
public class DashboardFragment extends androidx.fragment.app.Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "gb";

    /**
     * Created with the constructing thread's looper; it runs refreshTask, which onStart posts and
     * onStop removes.
     */
    public final Handler handler = new Handler();
    /**
     * Posted 30 seconds after each onStart and by scheduleRefresh; onStop removes any pending post
     * of it.
     */
    public Runnable refreshTask = new RefreshTask(this);
    /**
     * True while the search bar is expanded. toggleSearch flips it, onRefresh ignores swipes while
     * it is set, and it is restored from IS_SEARCH_EXTRA.
     */
    public boolean isSearching;
    /**
     * Comes from the SEARCH_QUERY argument, or an empty string when that key is absent. It is
     * passed to the alert search only for the SearchAlert screen type.
     */
    public String searchQuery;

    public RecyclerView strategyList;
    public SharedPreferences prefs;
    public StrategyAdapter adapter;
    /**
     * Chooses between the strategy and alert views. It sets the search hint and what
     * onActivityResult reloads. It starts true on a fresh creation and is restored from
     * IS_STRATEGY_EXTRA after recreation.
     */
    public boolean isStrategyMode;
    public Spinner titleSpinner;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout hidePart;
    public FrameLayout notificationPager;
    /**
     * Set through setStrategies. setupList hands it to StrategyAdapter, and openNotifications
     * casts it to ArrayList, so the stored list must be an ArrayList when notifications open.
     */
    public List<ComplexStrategy> strategies;
    public ScreenType screenType;
    /**
     * Registered on defaultPrefs in onViewCreated and unregistered in onDetach.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener prefListener;
    public SharedPreferences defaultPrefs;
    public ImageView bellIcon;
    public ImageView searchIcon;
    public SearchView searchView;

    /**
     * Posts refreshTask once, 30 * 1000 = 30000 ms from now. A post does not repeat by itself, so
     * each further refresh needs another call.
     */
    public static void scheduleRefresh(DashboardFragment dashboardFragment) {
        dashboardFragment.handler.postDelayed(dashboardFragment.refreshTask, 30 * DateUtils.SECOND_IN_MILLIS);
    }

    /**
     * Searches the activity's fragment manager, because the alert list is placed there rather than
     * in this fragment's child manager. Returns null when the container holds no fragment.
     */
    public static androidx.fragment.app.Fragment getNotificationFragment(DashboardFragment dashboardFragment) {
        return dashboardFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.notification_pager);
    }

    public static void checkPermission(DashboardFragment dashboardFragment) {
        // Returns at once; ProfilePermissionsCallback receives the response or failure later.
        ViewUtils.getApi(dashboardFragment.getContext()).getPermission().enqueue(new ProfilePermissionsCallback(dashboardFragment));
    }

    public static void openNotifications(DashboardFragment dashboardFragment) {
        // hidePart is hidden before NotificationActivity starts, and the strategies go with it
        // under the "model" extra.
        dashboardFragment.hidePart.setVisibility(View.GONE);
        Intent intent = new Intent(dashboardFragment.getActivity(), NotificationActivity.class);
        intent.putParcelableArrayListExtra("model", (ArrayList<ComplexStrategy>) dashboardFragment.strategies);
        dashboardFragment.startActivity(intent, null);
    }

    /**
     * Strategy view: the list and bell show, the pager hides, and swipe refresh is enabled. Any
     * alert fragment found by its tag is then removed, so it does not stay attached behind the
     * hidden pager.
     */
    public static void showStrategies(DashboardFragment dashboardFragment) {
        dashboardFragment.strategyList.setVisibility(View.VISIBLE);
        dashboardFragment.bellIcon.setVisibility(View.VISIBLE);
        dashboardFragment.notificationPager.setVisibility(View.GONE);
        dashboardFragment.refreshLayout.setEnabled(true);
        androidx.fragment.app.Fragment alertFragment = dashboardFragment.getActivity().getSupportFragmentManager().findFragmentByTag(AlartListFragment.TAG);
        if (alertFragment != null) {
            androidx.fragment.app.FragmentTransaction transaction = dashboardFragment.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(alertFragment);
            transaction.commit();
        }
    }

    /**
     * Mirror of showStrategies: the list and bell hide, the pager shows, and swipe refresh is
     * disabled. A fresh alert list then replaces whatever the pager held.
     */
    public static void showEmptyState(DashboardFragment dashboardFragment) {
        dashboardFragment.strategyList.setVisibility(View.GONE);
        dashboardFragment.bellIcon.setVisibility(View.GONE);
        dashboardFragment.notificationPager.setVisibility(View.VISIBLE);
        dashboardFragment.refreshLayout.setEnabled(false);
        dashboardFragment.showNotificationsFragment();
    }

    @Override
    public void onRefresh() {
        // While searching, a swipe only stops the spinner. Otherwise an alert list in the pager
        // reloads through its own reloadRunnable. Any other case, including an empty pager, shows
        // the spinner and fetches strategies with StopRefreshTask as the follow-up runnable.
        if (!isSearching) {
            androidx.fragment.app.Fragment pagerFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.notification_pager);
            if (pagerFragment instanceof AlartListFragment) {
                ((AlartListFragment) pagerFragment).reloadRunnable.run();
            } else {
                refreshLayout.setRefreshing(true);
                fetchStrategies(new StopRefreshTask(this));
            }
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    public final void showNotificationsFragment() {
        // Replace rather than add, so repeated calls leave one alert list in the container. The
        // tag lets showStrategies find and remove it. The arguments bundle is empty but non-null.
        androidx.fragment.app.Fragment alertFragment = new AlartListFragment();
        alertFragment.setArguments(new Bundle());
        androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.notification_pager, alertFragment, AlartListFragment.TAG);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored, so any returning activity reloads the current
        // list. Strategy mode fetches with no follow-up runnable; alert mode installs a new alert
        // fragment.
        if (isStrategyMode) {
            fetchStrategies(null);
        } else {
            showNotificationsFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments. screenType is null when its key is absent.
        Bundle arguments = this.requireArguments();
        screenType = (ScreenType) arguments.getSerializable("SCREEN_TYPE_EXTRA");
        searchQuery = arguments.getString("SEARCH_QUERY", "");
        // A fresh creation starts in strategy mode with search closed. After recreation both flags
        // come from onSaveInstanceState.
        if (savedInstanceState == null) {
            isStrategyMode = true;
            isSearching = false;
            // Opened with a paper's search flag (ScreenType.SearchAlert): the alert search opens
            // with it as its query.
            if (screenType == ScreenType.SearchAlert) {
                AlartActivity.startWithSearch(this, 0, searchQuery);
            }
        } else {
            isStrategyMode = savedInstanceState.getBoolean("IS_STRATEGY_EXTRA");
            isSearching = savedInstanceState.getBoolean("IS_SEARCH_EXTRA");
        }

        // The chart license key is set on every creation. A failure is only printed, so the
        // fragment still finishes creating.
        String chart_s1_access_key = getString(R.string.ixvevio_graph_license);
        try {
            IxveVioSurface.setRuntimeLicenseKey(chart_s1_access_key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the registration made in onViewCreated.
        defaultPrefs.unregisterOnSharedPreferenceChangeListener(prefListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // One refresh is scheduled 30 seconds after each start; onStop cancels it if it has not
        // run yet.
        handler.postDelayed(refreshTask, 30 * DateUtils.SECOND_IN_MILLIS);
    }

    @Override
    public void onStop() {
        // Removing pending posts keeps the refresh from running while the fragment is stopped.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        super.onStop();
    }

    /**
     * Animates the search bar between the icon width and the full display width, and swaps the
     * toolbar controls. ViewWidthAnimatorListener receives each animated width for the view.
     */
    public static void toggleSearch(DashboardFragment dashboardFragment, View view) {
        Resources resources = dashboardFragment.getResources();
        final int startWidth = resources.getDimensionPixelSize(R.dimen.levent_search_bar_icon);
        WindowManager windowManager = dashboardFragment.getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int endWidth = size.x;
        ValueAnimator valueAnimator;

        if (!dashboardFragment.isSearching) {
            // Opening goes from the current measured width to the display width. For example, on a
            // 1080 px wide display a 120 px bar grows to 1080 px over 500 ms.
            valueAnimator = ValueAnimator.ofInt(view.getMeasuredWidth(), endWidth);
            valueAnimator.addUpdateListener(new ViewWidthAnimatorListener(dashboardFragment, view));

            valueAnimator.setDuration(500);
            valueAnimator.start();

            // The flag changes as soon as the animation starts, so a second tap during the 500 ms
            // animation starts the closing animation from the width reached so far.
            dashboardFragment.isSearching = true;
            dashboardFragment.searchView.setVisibility(View.VISIBLE);
            // The hint depends on the mode: one text for strategy search, another for alert
            // search.
            if (dashboardFragment.isStrategyMode)
                dashboardFragment.searchView.setQueryHint("חיפוש אסטרטגיה");
            else
                dashboardFragment.searchView.setQueryHint("חיפוש התראה");
            dashboardFragment.titleSpinner.setVisibility(View.GONE);
            dashboardFragment.searchIcon.setVisibility(View.GONE);

            Display defaultDisplay2 = dashboardFragment.getActivity().getWindowManager().getDefaultDisplay();
            Point point2 = new Point();
            defaultDisplay2.getSize(point2);
        } else {
            // Closing shrinks back to the levent_search_bar_icon dimension, twice as fast at 250
            // ms, and restores the spinner and search icon.
            valueAnimator = ValueAnimator.ofInt(view.getMeasuredWidth(), startWidth);
            valueAnimator.addUpdateListener(new ViewWidthAnimatorListener(dashboardFragment, view));

            valueAnimator.setDuration(250);
            valueAnimator.start();

            dashboardFragment.isSearching = false;
            dashboardFragment.searchView.setVisibility(View.GONE);
            dashboardFragment.titleSpinner.setVisibility(View.VISIBLE);
            dashboardFragment.searchIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call builds a new adapter from the strategies reference held at call time, so it must
     * run after setStrategies for new data to show. The layout is a vertical, non-reversed list.
     */
    public final void setupList(Context context) {
        adapter = new StrategyAdapter(context, strategies, this);
        strategyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        strategyList.setAdapter(adapter);
        androidx.recyclerview.widget.DefaultItemAnimator defaultItemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
        strategyList.setItemAnimator(defaultItemAnimator);
        adapter.notifyDataSetChanged();
    }

    /**
     * The static setters store a value and return it, so a caller can assign and use the value in
     * one expression. The getters just read fields for the package's helper classes.
     */
    public static SharedPreferences setPrefs(DashboardFragment dashboardFragment, SharedPreferences prefs) {
        dashboardFragment.prefs = prefs;
        return prefs;
    }

    /**
     * Raw List parameter: any list is accepted unchecked and later read as ComplexStrategy items.
     */
    public static List setStrategies(DashboardFragment dashboardFragment, List strategies) {
        dashboardFragment.strategies = strategies;
        return strategies;
    }

    public static void initList(DashboardFragment dashboardFragment, Context context) {
        dashboardFragment.setupList(context);
    }

    public static boolean setStrategyMode(DashboardFragment dashboardFragment, boolean isStrategyMode) {
        dashboardFragment.isStrategyMode = isStrategyMode;
        return isStrategyMode;
    }

    public static SharedPreferences getPrefs(DashboardFragment dashboardFragment) {
        return dashboardFragment.prefs;
    }

    public static StrategyAdapter getAdapter(DashboardFragment dashboardFragment) {
        return dashboardFragment.adapter;
    }

    public static SwipeRefreshLayout getRefreshLayout(DashboardFragment dashboardFragment) {
        return dashboardFragment.refreshLayout;
    }

    public static LinearLayout getHidePart(DashboardFragment dashboardFragment) {
        return dashboardFragment.hidePart;
    }

    public static ScreenType getScreenType(DashboardFragment dashboardFragment) {
        return dashboardFragment.screenType;
    }

    public static void requestReload(DashboardFragment dashboardFragment) {
        dashboardFragment.reloadStrategies();
    }

    public static String getSearchQuery(DashboardFragment dashboardFragment) {
        return dashboardFragment.searchQuery;
    }

    public static boolean isInStrategyMode(DashboardFragment dashboardFragment) {
        return dashboardFragment.isStrategyMode;
    }

    public final void reloadStrategies() {
        // HideViewTask is handed to ReloadCallback as the follow-up runnable for this fetch.
        fetchStrategies(new HideViewTask(this));
    }

    public final void fetchStrategies(Runnable runnable) {
        // Asynchronous: enqueue returns at once, and ReloadCallback receives the response together
        // with the runnable. The runnable can be null, as onActivityResult passes.
        ViewUtils.getApi(getContext()).getUserStrategies().enqueue(new ReloadCallback(this, runnable));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.levent_main_levent_fragment, viewGroup, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These two flags are what onCreate reads back after recreation.
        outState.putBoolean("IS_SEARCH_EXTRA", isSearching);
        outState.putBoolean("IS_STRATEGY_EXTRA", isStrategyMode);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Every view field is looked up here, before any listener is attached. The show and toggle
        // helpers dereference these fields, so they must run only after this method.
        strategyList = view.findViewById(R.id.dashboard_recycler_view);
        searchView = view.findViewById(R.id.search_text_edit);
        titleSpinner = view.findViewById(R.id.toolbar_title);
        hidePart = view.findViewById(R.id.hide_part);
        bellIcon = view.findViewById(R.id.toolbar_bell_icon);

        refreshLayout = view.findViewById(R.id.refresh);
        searchIcon = view.findViewById(R.id.search_icon);
        notificationPager = view.findViewById(R.id.notification_pager);

        // Default preferences of the activity. The listener registered on them stays active until
        // onDetach.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        prefListener = new TokenPrefListener(this);

        defaultPrefs.registerOnSharedPreferenceChangeListener(prefListener);

        titleSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
        // This fragment is its own swipe listener, so a swipe calls onRefresh.
        refreshLayout.setOnRefreshListener(this);

        // The font's asset path comes from a string resource. The same typeface is applied to the
        // three tutorial texts below.
        Typeface custom_font_1 = Typeface.createFromAsset(getContext().getAssets(), getString(R.string.levent_reforma_regular));

        final TextView initialize = view.findViewById(R.id.tutorial_title);
        final TextView watchOut = view.findViewById(R.id.tutorial_remind_button);
        final TextView skipButton = view.findViewById(R.id.tutorial_skip_button);

        initialize.setTypeface(custom_font_1);
        watchOut.setTypeface(custom_font_1);
        skipButton.setTypeface(custom_font_1);

        // Search, bell and create buttons each get a helper listener that holds this fragment.
        view.findViewById(R.id.search_button).setOnClickListener(new ViewClickListener(this));
        bellIcon.setOnClickListener(new OpenNotificationsClickListener(this));
        view.findViewById(R.id.create_new_strategy).setOnClickListener(new CreateOrAlertClickListener(this));

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }
}
