package app.ui.base;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.navigation_drawer.NavigationDrawerPresenter;
import app.databinding.BaseActivity;

import com.evnenix.R;

/**
 * An activity containing a navigation drawer.
 * In order to give required parameters, override {@link #createNavDrawerConfig()} and return
 * the desired parameters.
 * In order to determine which account mode should be shown, override {@link #getNavDrawerMode()}
 * and return the desired account mode.
 * Use {@link #setContentLayout(View)} or {@link #setContentLayoutRes(int)} to set your content view.
 */
public abstract class NavDrawerActivity extends BaseActivity {
    /**
     * Creates the configuration for the navigation drawer.
     * Override this method and return an instance of {@link app.navigation_drawer.NavigationDrawerPresenter.NavigationDrawerView}
     * that matches the requirements for your view.
     *
     * @return Return the desired configuration for the navigation drawer.
     */
    public abstract NavigationDrawerPresenter.NavigationDrawerView createNavDrawerConfig();

    /**
     * Returns the presenter class used for controlling the navigation drawer.
     * This method can be used in order to get a link to the presenter (in order
     * to change it's configuration) or to change its account mode.
     * @return The presenter class used for controlling the navigation drawer.
     */
    public NavigationDrawerPresenter getNavDrawerPresenter()
    {
        return navDrawerPresenter;
    }

    /**
     * Override this method to set the account mode of the nav drawer.
     * @return The account mode to be used here by the account presenter.
     */
    public NavigationDrawerPresenter.AccountMode getNavDrawerMode()
    {
        return NavigationDrawerPresenter.AccountMode.WITH_ACCOUNTS;
    }

    /**
     * Sets up the navigation drawer presenter with the required configuration for this activity.
     */
    public void setupNavDrawer()
    {
        boolean displayAccount = dataRepository != null && dataRepository.getLoginData() != null;
        navDrawerPresenter = new NavigationDrawerPresenter(this, createNavDrawerConfig(), displayAccount);
        navDrawerPresenter.setAccountMode(getNavDrawerMode());
    }

    /**
     * Sets the content layout to the given view.
     */
    public void setContentLayout(View view)
    {
        View baseLayout = LayoutInflater.from(this).inflate(R.layout.base_navigation_activity, null);

        // Append the given view (sub-class) to the content views of the base.
        (((ViewGroup)baseLayout.findViewById(R.id.drawerScreen_rootContentLayout))).addView(view, 0);
        progressBarView = baseLayout.findViewById(R.id.drawerScreen_progressBarView);
        setContentView(baseLayout);

        // Setup the NavigationDrawerPresenter for the nav bar.
        setupNavDrawer();
    }

    /**
     * Sets the content of the activity to the layout which the given id represent.
     * This method simply infers the layout and calls setContentLayout(view).
     */
    public void setContentLayoutRes(int layoutResId)
    {
        View view = LayoutInflater.from(this).inflate(layoutResId, null);
        setContentLayout(view);
    }

    // ----------------------------
    // Overrides
    // ----------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home icon was clicked. Open the drawer now.
                navDrawerPresenter.openDrawer();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // ---------------------------
    // Progress bar related logic
    // ---------------------------

    public View progressBarView;
    public NavigationDrawerPresenter navDrawerPresenter;

    public void setProgressBarVisibile(boolean visible) {
        // Show/hide the progress bar
        progressBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProgressBarVisibleAnimated(boolean visible) {
        progressBarView.clearAnimation();
        Animation animation = null;
        if (visible) {
            progressBarView.setVisibility(View.VISIBLE);
            animation = new AlphaAnimation(0f, 1f);
        } else {
            animation = new AlphaAnimation(1f, 0f);
            animation.setAnimationListener(new HideProgressAnimationListener());
        }

        animation.setDuration(300);
        animation.setFillBefore(true);
        progressBarView.startAnimation(animation);
    }

    private class HideProgressAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            getProgressBarView(NavDrawerActivity.this).setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    static public View getProgressBarView(NavDrawerActivity activity) {
        return activity.progressBarView;
    }
}
