package app.renvevio.overview

import android.view.View
import com.evnenix.R
import com.evnenix.data.capital_market_gto.ZalreVikGtoDerivativesData
import com.evnenix.ui.stock.gto.renvevio.FibiGTORenvevioActivity
import com.evnenix.ui.stock.gto.renvevio.FibiGTORenvevioOverviewFragment

/**
 * Copies derivatives data into the overview fragment's views, so it must run on the main thread.
 */
class RenvevioOverviewUpdater(private val holder: FibiGTORenvevioActivity.DerivativesObserver, private val derivativesData: ZalreVikGtoDerivativesData)
    : Runnable {
    override fun run() {
        val activity = holder.activity
        // Expects a fragment under the activity's tag. If none is found, the cast of null throws.
        activity.supportFragmentManager.findFragmentByTag(FibiGTORenvevioActivity.getFragmentTag(holder.activity)).let { FibiGTORenvevioActivity.setOverviewFragment(activity, it as FibiGTORenvevioOverviewFragment) }
        val overview = FibiGTORenvevioActivity.getOverviewFragment(holder.activity)!!
        val accountNumber = holder.accountNumber
        val selectedMode = FibiGTORenvevioActivity.getOverviewFragment(holder.activity)!!.getSelectedMode()!!
        val animate = holder.animate

        overview.derivativesData = null
        overview.derivativesData = derivativesData
        val data = overview.derivativesData!!
        overview.isUpToDate = data.isUpToDate()
        if (overview.isUpToDate) {
            overview.mainBinding.renvevioUpToDateLayout.infoIcon.visibility = View.INVISIBLE
        } else {
            // Not up to date: show the info icon with its tooltip
            overview.mainBinding.renvevioUpToDateLayout.infoIcon.visibility = View.VISIBLE
            overview.mainBinding.tooltipText.text = overview.getString(R.string.gto_stock_renvevio_is_online_info)
            // The tooltip is about 55% of screen width. For example, 1080 / 1.8 = 600 px.
            overview.mainBinding.tooltipText.layoutParams.width = (overview.screenWidth / 1.8).toInt()
            overview.mainBinding.renvevioUpToDateLayout.infoIcon.setOnClickListener(InfoIconClickListener(overview))
        }
        if (animate) {
            // Posting to contentLayout delays the animation until after the views queued above are
            // handled.
            overview.mainBinding.contentLayout.post(ModeAnimationRunnable(overview, selectedMode))
        }
        // The switch and applySwitchState both follow the selected mode, so they stay in
        // agreement.
        overview.mainBinding.renvevioSwitchBox.isChecked = selectedMode.isSwitchedOn()
        overview.applySwitchState(selectedMode.isSwitchedOn(), accountNumber)
        overview.mainBinding.renvevioOverviewLayout.dataItem2.stockPercentage.text = data.secondItemPercentage()
        overview.mainBinding.renvevioOverviewLayout.dataItem3.stockPercentage.text = data.thirdItemPercentage()

        // The progress bar is hidden only after all fields are filled.
        holder.activity.setProgressBarVisibile(false)
    }
}
