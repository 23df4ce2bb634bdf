package app.renvevio.overview

import com.evnenix.data.capital_market_gto.ZalreVikGtoBaseAssetsData
import com.evnenix.ui.stock.gto.renvevio.FibiGTORenvevioActivity

/**
 * Shows the overview for the first base assets on the UI thread. Later deliveries go through the
 * observer's refresh branch, so the activity's first load is over.
 */
class BaseAssetsUpdater(private val observer: FibiGTORenvevioActivity.BaseAssetsObserver, private val baseAssets: ZalreVikGtoBaseAssetsData)
    : Runnable {
    override fun run() {
        val activity = observer.activity
        activity.showOverview(baseAssets, observer.selectedMode)
        activity.firstLoad = false
    }
}
