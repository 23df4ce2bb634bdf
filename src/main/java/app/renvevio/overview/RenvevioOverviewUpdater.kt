/*
 * Runnable that pushes newly received derivatives data into the overview fragment, reading the
 * account, first-load flag and activity from the DerivativesObserver holder. It re-resolves the
 * fragment by tag, stores the data on it, shows or hides the info icon based on online status,
 * syncs the switch and the loaded derivatives with the selected mode, fills two percent fields and
 * finally hides the activity's progress bar.
 */
package app.renvevio.overview

import android.view.View
import com.evnenix.R
import com.evnenix.data.capital_market_gto.ZalreVikGtoDerivativesData
import com.evnenix.ui.stock.gto.renvevio.FibiGTORenvevioActivity

class RenvevioOverviewUpdater(private val holder: FibiGTORenvevioActivity.DerivativesObserver, private val derivativesData: ZalreVikGtoDerivativesData)
    : Runnable {
    override fun run() {
        val activity = holder.activity
        // The cast throws if no fragment carries activity.fragmentTag or if it is not a
        // RenvevioOverviewFragment.
        activity.supportFragmentManager.findFragmentByTag(activity.fragmentTag).let { activity.overviewFragment = it as RenvevioOverviewFragment }
        val overview = activity.overviewFragment!!
        val accountNumber = holder.selectedPositionParam
        val selectedMode = activity.overviewFragment!!.getSelectedMode()
        val animate = holder.isFirstLoad

        overview.derivativesData = null
        overview.derivativesData = derivativesData
        val data = overview.derivativesData!!
        // The account's online flag alone decides whether the info icon and footer text are shown.
        overview.isUpToDate = data.isOnlineAccount
        if (overview.isUpToDate) {
            overview.mainBinding.sectionFour.iconImage.visibility = View.INVISIBLE
        } else {
            // Not up to date: show the info icon with its tooltip
            overview.mainBinding.sectionFour.iconImage.visibility = View.VISIBLE
            overview.mainBinding.footerText.text = overview.getString(R.string.gto_stock_renvevio_is_online_info)
            // The footer takes the screen width divided by 1.8, e.g. 1080 px gives 600 px.
            overview.mainBinding.footerText.layoutParams.width = (overview.screenWidth / 1.8).toInt()
            overview.mainBinding.sectionFour.iconImage.setOnClickListener(InfoIconClickListener(overview))
        }
        if (animate) {
            // Runs only on first load, posted so the animation starts after the content layout's
            // pending layout pass.
            overview.mainBinding.contentLayout.post(ModeAnimationRunnable(overview, selectedMode))
        }
        // The switch and loadDerivativesForSelection both follow the selected mode, so they stay
        // in agreement.
        overview.mainBinding.switchView.isChecked = selectedMode.checked
        overview.loadDerivativesForSelection(selectedMode.checked, accountNumber)
        overview.mainBinding.sectionTwo.secondItem.percentText.text = data.changePercentage
        overview.mainBinding.sectionTwo.thirdItem.percentText.text = data.galumRateChangePercent

        // Hidden last, after every view above has been updated.
        holder.activity.setProgressBarVisibile(false)
    }
}
