/*
 * Shows a deposit's progress toward its goal as a bar, with a value label, a goal title and marker
 * views placed along the bar. setProgressValues fills the bar and the labels, and swaps in a
 * separate layout once the value reaches 100. The positioning methods compute pixel offsets from
 * the bar's measured width, so they give useful results only after layout.
 */
package com.evnenix.ui.new_deposits.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.NewDepositsProgressBarOver100ViewLayoutBinding as FibiProgressBarOver100Binding
import app.databinding2.ProgressBinding
import deposit.listeners.MaxValueLabelRunnable
import deposit.listeners.ProgressUpdateRunnable
import app.navigation.AmountFormatter
import com.evnenix.R
import com.evnenix.ui.views.FibiProgressBar
import kotlin.math.max
import kotlin.math.min

class FibiNewDepositsProgressBarView : LinearLayout {

    lateinit var mainBinding: ProgressBinding
    /**
     * Kept from construction because setProgressValues uses it later to inflate the over-100
     * layout.
     */
    lateinit var inflater: LayoutInflater

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_progress_bar_view_layout, this, true)
    }

    fun setProgressValues(depositGoal: String, startingAmount: String) {
        val progress = AmountFormatter.parseAmountInt(startingAmount)
        if (progress < 100) {
            // The bar is drawn inverted: a value of 30 sets the bar to 70 out of 100, and that
            // same inverted value goes to the posted runnable.
            val inverseProgress = 100 - progress
            mainBinding.chartBar.progress = inverseProgress
            mainBinding.chartBar.max = 100
            mainBinding.chartBar.progressDrawable = resources.getDrawable(R.drawable.new_deposits_progress_bar)
            // Posted rather than run at once, so the runnable executes on a later main-thread pass
            // after this call returns.
            mainBinding.chartBar.post(ProgressUpdateRunnable(this, inverseProgress))
        } else {
            // Empties the container before the over-100 layout is inflated into it, so the bar is
            // then looked up by id inside the container to reach the newly inflated one.
            mainBinding.progressBarLayout.removeAllViewsInLayout()
            val chartBar: FibiProgressBarOver100Binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_progress_bar_over_100_view_layout, mainBinding.progressBarLayout, true)
            // From 100 upward the bar shows a fixed 10 out of 100, whatever the actual value.
            mainBinding.progressBarLayout.findViewById<FibiProgressBar>(R.id.chartBar)!!.progress = 10
            mainBinding.progressBarLayout.findViewById<FibiProgressBar>(R.id.chartBar)!!.max = 100
            mainBinding.progressBarLayout.findViewById<FibiProgressBar>(R.id.chartBar)!!.progressDrawable = resources.getDrawable(R.drawable.new_deposits_progress_bar_over_100_bg)
            mainBinding.progressBarLayout.findViewById<FibiProgressBar>(R.id.chartBar)!!.post(MaxValueLabelRunnable(this))
        }
        mainBinding.progressValue.text = resources.getString(R.string.new_deposits_progress_bar_progress_value, progress.toString())
        // The goal is parsed and turned back into a string, then formatted again when the title is
        // set.
        setDepositGoalTitle(AmountFormatter.parseAmount(depositGoal).toString())
    }

    private fun setDepositGoalTitle(depositGoal:String){
        mainBinding.progressGoalTitle.text = resources.getString(R.string.new_deposits_progress_bar_progress_goal, AmountFormatter.formatAmount(depositGoal))
    }

    fun positionTarget(target: View) {
        val lp = target.layoutParams as ViewGroup.MarginLayoutParams
        // Looked up by id, so after an over-100 swap this measures the replacement bar; the width
        // is 0 until the bar has been laid out.
        val chartBarWidth = mainBinding.progressBarLayout.findViewById<FibiProgressBar>(R.id.chartBar)!!.width
        // the target is centered on the point at 12.5% of the chart bar's width
        val idealTarget = (12.5 * chartBarWidth * 0.01f).toInt()
        val maxTargetOffset = (mainBinding.progressBarLayout.findViewById<FibiProgressBar>(R.id.chartBar)!!.width - target.width)
        val targetOffset = idealTarget - target.width / 2
        // Clamped to the range 0 to bar width minus target width: with a 400 px bar and a 40 px
        // target, 50 - 20 gives a left margin of 30.
        lp.leftMargin = max(0, min(maxTargetOffset, targetOffset))
        target.layoutParams = lp
        target.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Static form of positionTarget, callable from Java without the companion instance.
         */
        @JvmStatic
        fun positionTargetView(view: FibiNewDepositsProgressBarView, target: View) {
            view.positionTarget(target)
        }

        /**
         * Shifts the target by translationX so its center sits at progress percent of the bar's
         * width, while the whole target stays inside the bar. With a 400 px bar, progress 70 and a
         * 40 px target, 280 - 20 gives 260; at progress 100 it is capped at 360.
         */
        @JvmStatic
        fun alignMarkerEnd(view: FibiNewDepositsProgressBarView, progress: Int, target: View) {
            val parent = view.mainBinding.chartBar
            val parentWidth = parent.width
            val parentLeftMargin = (parentWidth * progress * 0.01f).toInt()
            val minRightMarginNeeded = target.width
            val allowedRightMargin = view.mainBinding.chartBar.width

            val rightMargin = max(0, min(allowedRightMargin - minRightMarginNeeded, parentLeftMargin - target.width / 2))
            target.translationX = rightMargin.toFloat()
            target.visibility = View.VISIBLE
        }

        /**
         * Same as alignMarkerEnd except the upper limit is the bar width minus half the target
         * width, so the target can overhang the right end by half its width: at 100 it reaches
         * 380, not 360.
         */
        @JvmStatic
        fun alignMarkerCentered(view: FibiNewDepositsProgressBarView, progress: Int, target: View) {
            val parent = view.mainBinding.chartBar
            val parentWidth = parent.width
            val parentLeftMargin = (parentWidth * progress * 0.01f).toInt()
            val minRightMarginNeeded = target.width / 2
            val allowedRightMargin = view.mainBinding.chartBar.width

            val rightMargin = max(0, min(allowedRightMargin - minRightMarginNeeded, parentLeftMargin - target.width / 2))
            target.translationX = rightMargin.toFloat()
            target.visibility = View.VISIBLE
        }
    }
}
