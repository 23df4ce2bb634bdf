package app.renvevio.overview

import com.evnenix.ui.stock.gto.renvevio.FibiGTORenvevioActivity

/**
 * Asks for the base assets again and observes them for [mode]; the view model's cached data is
 * dropped first, so the request really goes out.
 */
class ModeUpdater(private val activity: FibiGTORenvevioActivity, private val isFirstLoad: Boolean, private val mode: RenvevioMode)
    : Runnable {
    override fun run() {
        activity.renvevioViewModel.clearData()
        activity.renvevioViewModel.loadBaseAssets(null)
            .observe(activity, activity.BaseAssetsObserver(mode, isFirstLoad))
    }
}
