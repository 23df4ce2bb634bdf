package com.evnenix.ui.stock.gto.renvevio

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.renvevio.overview.BaseAssetsUpdater
import app.renvevio.overview.GtoDerivativesViewModel
import app.renvevio.overview.ModeUpdater
import app.renvevio.overview.RenvevioMode
import app.renvevio.overview.RenvevioOverviewFragment
import app.renvevio.overview.RenvevioOverviewUpdater
import app.renvevio.overview.RefreshTask
import app.navigation.NativeAction
import app.network.result.NetworkResult
import app.ui.base.BaseWorldActivity
import com.evnenix.R
import com.evnenix.data.capital_market_gto.ZalreVikGtoBaseAssetsData
import com.evnenix.data.capital_market_gto.ZalreVikGtoDerivativesData
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData
import java.util.Timer

/**
 * Loads the Renvevio data and passes it between the view model and the overview fragment:
 *
 *   - the base assets load first and show the overview. Picking an entry loads the
 *     main data, which in turn loads the derivatives on completion.
 *   - while the position param is "0" and the fragment's pendingFlag is set, a
 *     [RefreshTask] is scheduled to run after 5 seconds.
 */
class FibiGTORenvevioActivity : BaseWorldActivity() {

    lateinit var renvevioViewModel: GtoDerivativesViewModel
    var overviewFragment: RenvevioOverviewFragment? = null
    var timer: Timer? = null
    val fragmentTag: String = RenvevioOverviewFragment::class.java.name
    var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerTitleText.setText(R.string.gto_stock_renvevio_main_title)
        // Reset on every creation; BaseAssetsObserver copies the flag when it is built, so later
        // changes to this field do not reach an observer that already exists.
        firstLoad = true
        setProgressBarVisibile(true)
        renvevioViewModel = ViewModelProviders.of(this).get(GtoDerivativesViewModel::class.java)
        // savedInstanceState goes to the view model together with the observer, so a recreated
        // activity asks for its base assets again through the same path.
        renvevioViewModel.loadBaseAssets(savedInstanceState)
            .observe(this, BaseAssetsObserver(RenvevioMode(), firstLoad))
        renvevioViewModel.resultLiveData.observe(this, ErrorObserver())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled again here as well as in onStop, so no RefreshTask can fire after the activity
        // is gone.
        timer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Until the base assets have shown the overview, overviewFragment is null and no refresh
        // is scheduled. onStop cancels the timer, so each onStart restarts the refresh.
        overviewFragment?.let { scheduleRefresh(it.getSelectedPositionParam(), it.getSelectedMode()) }
    }

    override fun onStop() {
        super.onStop()
        // A pending refresh must not run while the screen is not visible; onStart schedules it
        // again.
        timer?.cancel()
    }

    override fun getContextMenuTitle(): String? = null

    override fun getCurrentAction(): NativeAction = NativeAction.ACTION_GTO_RENVEVIO

    override fun getContextMenuItemsRes(): Int = 0
    override fun getActionNamesRes(): Int = 0

    /**
     * On the first load shows the overview for the base assets; afterwards reloads the
     * main data for the current selection and hands the new base assets to the fragment.
     */
    inner class BaseAssetsObserver(
        val selectedMode: RenvevioMode,
        val isFirstLoad: Boolean
    ) : Observer<Any> {
        val activity get() = this@FibiGTORenvevioActivity

        override fun onChanged(data: Any?) {
            // A null or differently typed value throws here.
            val baseAssets = data as ZalreVikGtoBaseAssetsData
            if (isFirstLoad) {
                runOnUIThreadSafe(BaseAssetsUpdater(this, baseAssets))
            } else {
                // Both !! throw unless the fragment exists and has an entry and an expiration
                // selected.
                val entry = overviewFragment?.selectedEntry!!
                val periodDate = overviewFragment?.selectedExpiration?.date!!
                // The position param "0" keeps the refresh chain active, because scheduleRefresh
                // only acts on "0".
                observeMainData(this@FibiGTORenvevioActivity, entry, periodDate, "0", isFirstLoad)
                overviewFragment?.let {
                    it.baseAssetsData = null
                    it.baseAssetsData = baseAssets
                    it.bindUpToDate()
                }
            }
        }
    }

    /**
     * Creates the [RenvevioOverviewFragment] for the base assets, attaches an
     * [EntrySelectionListener] and shows it in the screen container.
     */
    @Suppress("UNCHECKED_CAST")
    fun showOverview(baseAssets: ZalreVikGtoBaseAssetsData, mode: RenvevioMode) {
        overviewFragment = RenvevioOverviewFragment.newInstance(baseAssets, mode)
        overviewFragment?.listener = EntrySelectionListener()
        // The same tag is used by MainDataObserver to find this fragment again.
        showFragmentInContainer(R.id.currentScreenLayout, fragmentTag, overviewFragment, false)
    }

    /** Runs a [ModeUpdater] for [mode] on the UI thread. */
    fun postModeUpdate(mode: RenvevioMode, isFirstLoad: Boolean) {
        runOnUIThreadSafe(ModeUpdater(this, isFirstLoad, mode))
    }

    /**
     * Schedules a [RefreshTask] after 5 seconds when the position param is "0" and the
     * overview fragment's pendingFlag is set.
     */
    fun scheduleRefresh(positionParam: String, mode: RenvevioMode) {
        val activity = this
        // The !! throws if this is called before showOverview has created the fragment.
        if ("0" == positionParam && activity.overviewFragment!!.pendingFlag) {
            // A cancelled java.util.Timer cannot schedule again, so a new Timer replaces it.
            // Cancelling first leaves at most one refresh pending.
            activity.timer?.cancel()
            activity.timer = Timer()
            // The delay is 5000 ms. RefreshTask runs on the Timer's background thread, not the UI
            // thread.
            activity.timer!!.schedule(RefreshTask(activity, mode), 5000)
        }
    }

    /** When an entry is picked, shows progress and loads the main data for it. */
    inner class EntrySelectionListener : RenvevioOverviewFragment.RenvevioCallback {
        override fun onEntrySelected(
            selectedEntry: ZalreVikGtoBaseAssetsData.Entry,
            selectedPeriodDate: String,
            selectedPositionParam: String
        ) {
            setProgressBarVisibile(true)
            observeMainData(
                this@FibiGTORenvevioActivity,
                selectedEntry,
                selectedPeriodDate,
                selectedPositionParam,
                true
            )
        }

        /** A new tab or a tap on the up-to-date bar reloads the derivatives of the expiration. */
        override fun onRefreshDerivatives(selectedPositionParam: String, date: String) {
            setProgressBarVisibile(true)
            observeDerivatives(this@FibiGTORenvevioActivity, date, selectedPositionParam, false)
        }
    }

    /** Binds the main data to the overview fragment, then loads the derivatives. */
    @Suppress("UNCHECKED_CAST")
    inner class MainDataObserver(
        val selectedPeriodDate: String,
        val selectedPositionParam: String,
        val isFirstLoad: Boolean
    ) : Observer<Any> {
        override fun onChanged(data: Any?) {
            val mainData = data as ZalreVikGtoMainData
            // The fragment is found through the fragment manager rather than the field. The
            // non-null cast throws if no fragment with this tag is attached.
            overviewFragment = supportFragmentManager
                .findFragmentByTag(fragmentTag) as RenvevioOverviewFragment
            overviewFragment!!.bindMainData(mainData)
            // Derivatives load only after the main data is bound, so the fragment has the main
            // data before RenvevioOverviewUpdater runs.
            observeDerivatives(
                this@FibiGTORenvevioActivity,
                selectedPeriodDate,
                selectedPositionParam,
                isFirstLoad
            )
        }
    }

    /**
     * Hands the derivatives to a [RenvevioOverviewUpdater] on the UI thread and
     * schedules the next refresh.
     */
    @Suppress("UNCHECKED_CAST")
    inner class DerivativesObserver(
        val selectedPositionParam: String,
        val isFirstLoad: Boolean
    ) : Observer<Any> {
        val activity get() = this@FibiGTORenvevioActivity

        override fun onChanged(data: Any?) {
            val derivativesData = data as ZalreVikGtoDerivativesData
            runOnUIThreadSafe(RenvevioOverviewUpdater(this, derivativesData))
            // Each delivery of derivatives schedules the next refresh. The cycle repeats every 5
            // seconds while the param is "0" and pendingFlag stays set.
            scheduleRefresh(selectedPositionParam, overviewFragment!!.getSelectedMode())
        }
    }

    /** Shows the error result reported by the view model. */
    inner class ErrorObserver : Observer<Any> {
        override fun onChanged(data: Any?) {
            setErrorMessage(data as NetworkResult)
        }
    }

    companion object {
        private fun observeMainData(
            activity: FibiGTORenvevioActivity,
            entry: ZalreVikGtoBaseAssetsData.Entry,
            periodDate: String,
            positionParam: String,
            isFirstLoad: Boolean
        ) {
            activity.renvevioViewModel
                .loadMainData(entry)
                ?.observe(activity, activity.MainDataObserver(periodDate, positionParam, isFirstLoad))
            activity.renvevioViewModel.resultLiveData.removeObservers(activity)
            activity.renvevioViewModel.resultLiveData.observe(activity, activity.ErrorObserver())
        }

        private fun observeDerivatives(
            activity: FibiGTORenvevioActivity,
            periodDate: String,
            positionParam: String,
            firstLoad: Boolean
        ) {
            // A pending refresh is cancelled so it cannot overlap the load started below.
            activity.timer?.cancel()
            val liveData = activity.renvevioViewModel.loadDerivatives(periodDate, positionParam)
            liveData?.observe(activity, activity.DerivativesObserver(positionParam, firstLoad))
            activity.renvevioViewModel.resultLiveData.removeObservers(activity)
            activity.renvevioViewModel.resultLiveData.observe(activity, activity.ErrorObserver())
        }
    }
}
