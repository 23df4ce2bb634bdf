/*
 * Builds and drives an activity's side navigation drawer. The constructor finds the drawer's views
 * and sets up the list, its divider and the drawer listeners. setAccountMode then fills the header
 * and calls populateMenu, which rebuilds the menu list and a new adapter from resource arrays and
 * login data. Opening the drawer reapplies the stored account mode, so the header and menu are
 * rebuilt on each open. The adapter gets DrawerActionCallback as its child listener; it forwards
 * each call to the view and logs an analytics event labelled by account mode.
 */
package app.navigation_drawer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.databinding.ErrorListener;
import app.core.data.user.SearchResolver;
import app.dialog.DividerItemDecoration;
import app.navigation.Bank;
import app.navigation.NativeAction;
import app.navigation.SpannableTextBuilder;
import app.session.AnalyticsTracker;
import app.session.PreferencesStore;
import app.ui.base.AccountSpinnerAdapter;
import app.ui.base.AccountSpinnerPresenter;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.LoginData;
import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * An object that controls and initializes the navigation drawer screen.
 */
public class NavigationDrawerPresenter {

    /**
     * Stored by setAccountMode and read on each drawer open and on each child click, to pick the
     * header layout and the analytics label.
     */
    public enum AccountMode {
        NO_ACCOUNTS_MODE,
        WITH_ACCOUNTS
    }

    /**
     * A callback interface that a navigation drawer views must implement.
     */
    public interface NavigationDrawerView extends
            ErrorListener, DrawerLayout.DrawerListener, NavigationDrawerAdapter.ChildClickListener, AccountSpinnerPresenter.AccountSpinnerView
    {
        void onExitClicked();
    }

    /**
     * Obtained from the application's auth manager and passed to each new adapter.
     */
    public final PreferencesStore appComponent;
    public final Context context;
    public final Resources resources;
    public final RecyclerView recyclerView;
    public final DrawerLayout drawerLayout;
    public final ImageButton closeMenuButton;
    public final View menuShadowLayout;
    public final LinearLayout navigationDrawerLayout;
    public final FibiFontTextView greetingsText;
    public final FibiSpinner accountSpinner;
    public final FibiFontTextView exitText;
    public final ImageView exitIcon;

    public final NavigationDrawerView listener;
    /**
     * When true, the first entry of every drawer resource array is skipped; the flag is also
     * passed to the adapter.
     */
    public final boolean skipFirstItem;
    public AccountMode accountMode;
    public AccountSpinnerPresenter accountSpinnerController;
    public NavigationDrawerAdapter adapter;

    /**
     * After populateMenu both fields name the same list. The divider logic reads visibleMenuItems
     * by position.
     */
    public LinkedList<NavigationItem> menuItems;
    public LinkedList<NavigationItem> visibleMenuItems;

    /**
     * A menu code in this list keeps the ACTION_DUCHIFAT entry visible after login; any other
     * code, or none, hides it.
     */
    public static final ArrayList<String> ignoredAccountIds = new ArrayList(Arrays.asList("22", "522", "142", "262", "462"));

    public NavigationDrawerPresenter(Activity activity, NavigationDrawerView listener, boolean skipFirstItem)
    {
        this.context = activity;
        this.resources = this.context.getResources();
        this.listener = listener;
        this.skipFirstItem = skipFirstItem;
        this.recyclerView = (RecyclerView)activity.findViewById(R.id.drawerScreen_recycler);
        this.drawerLayout = (DrawerLayout)activity.findViewById(R.id.drawerScreen_root);
        this.closeMenuButton = (ImageButton)activity.findViewById(R.id.drawerScreen_closeMenuButton);
        this.menuShadowLayout = activity.findViewById(R.id.drawerScreen_menuShadowLayout);
        this.navigationDrawerLayout = (LinearLayout)activity.findViewById(R.id.drawerScreen_navigationDrawerLayout);
        this.greetingsText = (FibiFontTextView)this.navigationDrawerLayout.findViewById(R.id.navDrawerHeader_greetings);
        this.accountSpinner = (FibiSpinner)this.navigationDrawerLayout.findViewById(R.id.navDrawerHeader_accountSpinner);
        this.exitText = (FibiFontTextView)this.navigationDrawerLayout.findViewById(R.id.navDrawerHeader_exit);
        this.exitIcon = (ImageView)this.navigationDrawerLayout.findViewById(R.id.navDrawerHeader_exitIcon);

        appComponent = ((FibiApplication) activity.getApplication()).getAuthManager();

        this.recyclerView.setLayoutManager((LinearLayoutManager)(new LinearLayoutManager(this.context)));
        this.recyclerView.setHasFixedSize(false);
        // Keeps at most one recycled view of view type 3 in the pool; other view types use the
        // pool's default limit.
        this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 1);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        Drawable dividerDrawable = this.resources.getDrawable(R.drawable.navigation_drawer_divider);
        // The divider is inset by the same margin on the left and right only, so it is shorter
        // than the row by twice the margin.
        final int margins = this.resources.getDimensionPixelSize(R.dimen.navigationDrawer_ItemDecoration_margins);
        dividerItemDecoration.setDrawable(new InsetDrawable(dividerDrawable, margins, 0, margins, 0));
        // Expanded groups get no divider
        dividerItemDecoration.sizeProvider = (view, dividerBounds, parent) -> {
            NavigationItem item = visibleMenuItems.get(parent);
            if (item instanceof GroupItem) {
                return ((GroupItem)item).expanded? 0 : dividerBounds;
            }
            else {
                return 0;
            }
        };
        // Draws a divider after the last row as well.
        dividerItemDecoration.showLastDivider = true;
        this.recyclerView.addItemDecoration(dividerItemDecoration);

        //Drawer listeners
        this.drawerLayout.setDrawerElevation((float) 0);
        // A zero scrim color leaves the content behind the drawer undimmed; the shadow view's
        // alpha is instead set from the slide offset in DrawerStateListener.
        this.drawerLayout.setScrimColor(0);
        // Posted so it runs after layout, when getWidth is known; before layout the width reads
        // zero. With a 1080 px root and a 120 px margin the drawer becomes 960 px wide.
        this.drawerLayout.post(() -> {
            DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) (this.navigationDrawerLayout.getLayoutParams());
            layoutParams.width = this.drawerLayout.getWidth() - this.resources.getDimensionPixelSize(R.dimen.navigationDrawer_margin);
            this.navigationDrawerLayout.setLayoutParams(layoutParams);
        });
       // Both the view and the internal state listener receive every drawer event.
       this.drawerLayout.addDrawerListener((DrawerLayout.DrawerListener)this.listener);
       this.drawerLayout.addDrawerListener(new DrawerStateListener());

       // closeDrawer does nothing unless the drawer is open, so extra taps are harmless.
       this.closeMenuButton.setOnClickListener(view -> closeDrawer());
    }

    // displays the appropriate layout according to the account mode (no accounts vs. with accounts)
    public void setAccountMode(AccountMode mode)
    {
        // Stored first so that the drawer-open listener and DrawerActionCallback see the latest
        // mode.
        this.accountMode = mode;

        // Installs the shared insets listener again on every call; setting the same instance again
        // adds nothing.
        ViewCompat.setOnApplyWindowInsetsListener(navigationDrawerLayout, DrawerInsetsListener.INSTANCE);
        // A null mode throws NullPointerException here. onDrawerOpened passes the stored mode, so
        // this must be called before the drawer first opens.
        switch(mode) {
            case WITH_ACCOUNTS:
                this.exitIcon.setOnClickListener(view -> listener.onExitClicked());
                this.exitText.setOnClickListener(view -> listener.onExitClicked());

                // Each call in this mode builds a fresh spinner presenter and refreshes it,
                // replacing the previous one.
                accountSpinnerController = new AccountSpinnerPresenter(this.accountSpinner, this.listener, AccountSpinnerAdapter.HeaderStyle.HEADER_WITH_ACCOUNT_NAME);
                accountSpinnerController.refresh();
                break;
            case NO_ACCOUNTS_MODE:
                // INVISIBLE hides these views but keeps their space in the header.
                this.accountSpinner.setVisibility(View.INVISIBLE);
                this.exitIcon.setVisibility(View.INVISIBLE);
                this.exitText.setVisibility(View.INVISIBLE);
                break;
        }

        SearchResolver currentUser = FibiApplication.instance.getNetworkManager().getCurrentUser();
        // With no current user, the greeting is built from an empty name.
        String name = ViewUtils.getGreeting(this.context, currentUser != null ? currentUser.getDisplayName() : "");
        SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(name);
        // The whole greeting text gets the span built from the string resource named here.
        spannableTextBuilder.fullRange().addStringRes(this.context, R.string.reforma_medium);
        this.greetingsText.setText(spannableTextBuilder.text);
        // Every mode change, and so every drawer open, ends by rebuilding the menu and its
        // adapter.
        populateMenu();
    }

    // generate menu items
    public void populateMenu()
    {
        // A new list is made each time, so earlier GroupItem objects, with whatever state they
        // held, are replaced.
        this.menuItems = new LinkedList();
        // These arrays are parallel: index i of each describes the same top-level entry. Each must
        // have at least as many entries as collapsedList.
        TypedArray subListsNames = this.resources.obtainTypedArray(R.array.navigationDrawer_subLists_names);
        TypedArray subListsActions = this.resources.obtainTypedArray(R.array.navigationDrawer_subLists_actions);
        TypedArray subListsCustomLogos = this.resources.obtainTypedArray(R.array.navigationDrawer_subLists_custom_logos);
        String[] collapsedList = this.resources.getStringArray(R.array.navigationDrawer_collapsedList);
        TypedArray collapsedListIcons = this.resources.obtainTypedArray(R.array.navigationDrawer_collapsedList_icons);
        TypedArray collapsedListIsNew = this.resources.obtainTypedArray(R.array.navigationDrawer_collapsedList_isNew);

        // Starting at 1 drops the first entry of every array at once when skipFirstItem is set.
        for (int i = skipFirstItem? 1 : 0; i < collapsedList.length; ++i) {
            GroupItem groupItem = null;
            int menuIcon = collapsedListIcons.getResourceId(i, -1);
            int nestedListId = subListsNames.getResourceId(i, -1);
            // Each names entry must point to a string array; the -1 default for a missing
            // reference makes getStringArray throw Resources.NotFoundException.
            String[] nestedListItems = this.resources.getStringArray(nestedListId);
            boolean isNew = collapsedListIsNew.getBoolean(i, false);

            // An empty nested list makes the group itself a leaf, with its action taken from the
            // actions array's string. Otherwise the group gets resource ids for its child names,
            // actions and logos.
            if (nestedListItems.length == 0) {
                NativeAction action = NativeAction.getFibiActionByActionName(subListsActions.getString(i));
                groupItem = new GroupItem(collapsedList[i], menuIcon, action, isNew);
            } else {
                // Entries without a resource reference fall back to R.id.none.
                int nestedListNames = subListsNames.getResourceId(i, R.id.none);
                int nestedListActions = subListsActions.getResourceId(i, R.id.none);
                int nestedListLogos = subListsCustomLogos.getResourceId(i, R.id.none);

                groupItem = new GroupItem(collapsedList[i], menuIcon, nestedListNames, nestedListActions, nestedListLogos, isNew);
            }

            this.menuItems.add(groupItem);
        }

        subListsActions.recycle();
        subListsNames.recycle();
        collapsedListIcons.recycle();
        collapsedListIsNew.recycle();

        // An alias, not a copy: both fields name the same list.
        visibleMenuItems = menuItems;
        // Child clicks from the adapter come back through DrawerActionCallback; group toggles go
        // to a listener that ignores them.
        adapter = new NavigationDrawerAdapter(context, visibleMenuItems, this.new DrawerActionCallback(), skipFirstItem, appComponent);
        adapter.groupListener = this.new NoOpPositionListener();

        FibiDataRepository dataRepository = FibiApplication.instance.getDataRepository();
        LoginData loginResponse = dataRepository.getLoginData();
        LinkedList<NativeAction> hiddenActions = new LinkedList();

        // Without login data both gated entries are hidden; with it, each entry is checked on its
        // own. Example: a bank code equal to the OTSAR value, branch "321" and a menu code in
        // ignoredAccountIds leaves hiddenActions empty.
        if (loginResponse != null) {
            String loginResponseId = loginResponse.getKodMenu();
            if (loginResponseId == null || !ignoredAccountIds.contains(loginResponseId)) {
                hiddenActions.add(NativeAction.ACTION_DUCHIFAT);
            }
            //Factoring is only offered at Otsar branch 321
            String branchNumber = dataRepository.getCurrentBranchNumber();
            String bankCode = dataRepository.getBankCode();
            // Both values must be non-null after login, since equals is called on them.
            if (!bankCode.equals(Bank.OTSAR.associatedValue) || !branchNumber.equals("321"))
                hiddenActions.add(NativeAction.ACTION_FACTORING);

        }
        else {
            //hide duchifat and factoring options before login
            hiddenActions.add(NativeAction.ACTION_DUCHIFAT);
            hiddenActions.add(NativeAction.ACTION_FACTORING);
        }
        // Set after the adapter is built but before setAdapter, so the list is in place when the
        // RecyclerView first binds rows.
        adapter.hiddenActions = hiddenActions;
        this.recyclerView.setAdapter(adapter);
    }

    // Applies the top window inset as the header's top padding
    public static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets)
    {
        // The header root is found by id beneath the given view. Its top padding is replaced, not
        // added to, so repeated inset passes keep a single inset; the left, right and bottom
        // padding are kept.
        View headerRoot = view.findViewById(R.id.navDrawerHeader_rootLayout);
        headerRoot.setPadding(headerRoot.getPaddingLeft(), insets.getSystemWindowInsetTop(), headerRoot.getPaddingRight(), headerRoot.getPaddingBottom());
        return insets;
    }

    /**
     * Registered once in the constructor; it ties drawer motion to the shadow view and to the
     * header refresh.
     */
    private class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
        // Reapplies the current account mode
        @Override
        public void onDrawerOpened(View drawerView) {
            // Rebuilds the header and menu each time the drawer finishes opening, so user and
            // login data are read fresh.
            setAccountMode(accountMode);
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            menuShadowLayout.setVisibility(View.VISIBLE);
            // Shadow opacity follows the drawer: an offset of 0.5, meaning half open, gives alpha
            // 0.5.
            menuShadowLayout.setAlpha(slideOffset);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // Hidden only once the drawer is fully closed; any later slide makes it visible again.
            menuShadowLayout.setVisibility(View.GONE);
        }

    }

    //Closes the drawer if it is currently opened
    public void closeDrawer()
    {
        if(drawerLayout.isDrawerOpen(this.navigationDrawerLayout))
            drawerLayout.closeDrawer(this.navigationDrawerLayout);
    }

    public void openDrawer()
    {
        // A drawer locked closed, as setMenuEnabled(false) leaves it, is not opened.
        boolean isClosed = drawerLayout.getDrawerLockMode(this.navigationDrawerLayout) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        if (!drawerLayout.isDrawerOpen(navigationDrawerLayout) && !isClosed)
            drawerLayout.openDrawer(navigationDrawerLayout);
    }

    public boolean isDrawerOpen()
    {
        return drawerLayout.isDrawerOpen(navigationDrawerLayout);
    }

    public void setMenuEnabled(boolean enabled)
    {
        // Disabling the menu also keeps the drawer shut.
        drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Static accessors that read a presenter's fields directly, with no checks.
     */
    public static AccountMode getAccountMode(NavigationDrawerPresenter presenter) {
        return presenter.accountMode;
    }

    public static Context getContext(NavigationDrawerPresenter presenter) {
        return presenter.context;
    }

    public static LinkedList<NavigationItem> getMenuItems(NavigationDrawerPresenter presenter) {
        return presenter.menuItems;
    }

    public static RecyclerView getRecyclerView(NavigationDrawerPresenter presenter) {
        return presenter.recyclerView;
    }

    /**
     * Given to the adapter as its group listener; group selections are ignored.
     */
    class NoOpPositionListener implements NavigationDrawerAdapter.GroupToggleListener {
        public final NavigationDrawerPresenter presenter = NavigationDrawerPresenter.this;

        public void onIndexSelected(int groupPosition) {
        }
    }

    public class DrawerActionCallback implements NavigationDrawerAdapter.ChildClickListener {
        @Override
        public void onChildClick(NativeAction action, String actionName) {
            // The view always gets an empty label. The actionName received is used only to build
            // the analytics label.
            NavigationDrawerPresenter.this.listener.onChildClick(action, "");
            // Comparing names gives the same result as comparing the enum values; a null
            // accountMode throws here.
            boolean loggedIn = accountMode.name().equals(AccountMode.WITH_ACCOUNTS.name());
            String piwikLabel = loggedIn?
                                context.getString(R.string.piwik_login_side_menu_after_login, actionName) :
                                context.getString(R.string.piwik_login_side_menu_before_login, actionName);
            AnalyticsTracker.getInstance().sendEvent(
                                "InAppNavigation",
                                "Button",
                                piwikLabel,
                                0f);
        }
    }
}
