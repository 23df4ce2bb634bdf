/*
 * Hosts a five-step flexible-deposit flow in the shared title layout: onCreate sets up the header,
 * then places only the first step fragment, wired to a FragmentCallbacks listener.
 * FragmentCallbacks implements the listener interfaces of all five step fragments, so one kind of
 * object can serve every step, and it exposes the owning activity as a field. The companion
 * methods hand out each step's tag and forward to the activity's showFragment, so callers that
 * hold only the activity can move the flow on.
 */
package com.evnenix.ui.new_deposits.flexible_depositing

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.databinding.BaseActivity
import app.deposit.flexible.DepositSummaryFragment
import app.deposit.flexible.FlexDepositingStep2Fragment
import app.deposit.flexible.FlexStep1Fragment
import app.deposit.flexible.FlexStep2Fragment
import app.deposit.flexible.WithdrawalStepTwoFragment
import com.evnenix.FibiApplication
import com.evnenix.R

class FibiNewDepositsFlexibleDepositingActivity : BaseActivity() {

    /**
     * Each tag is the step fragment's fully qualified class name, so the five tags differ and stay
     * the same when the activity is recreated.
     */
    private val firstFragmentTag: String = FlexStep1Fragment::class.java.name
    private val secondFragmentTag: String = FlexStep2Fragment::class.java.name
    private val thirdFragmentTag: String = FlexDepositingStep2Fragment::class.java.name
    private val fourthFragmentTag: String = WithdrawalStepTwoFragment::class.java.name
    private val fifthFragmentTag: String = DepositSummaryFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.title_activity)
        refreshHeaderCallbacks()
        fibiHeader = findViewById(R.id.fibiHeader)
        fibiHeader.setTitle(getString(R.string.new_deposits_flex_depositing_header_title))
        fibiHeader.setSubtitle((application as FibiApplication).dataRepository.headerSubtitle)
        // The progress bar is switched on here and off again at the end of this same onCreate,
        // after the first step has been placed.
        fibiHeader.setProgressBarVisibility(true)
        val fragment: FlexStep1Fragment = FlexStep1Fragment.newInstance()
        fragment.stepListener = FragmentCallbacks()
        replaceFragment(R.id.fragmentLayout, firstFragmentTag, fragment, false)
        fibiHeader.setIsBackButton(true)
        fibiHeader.setProgressBarVisibility(false)
    }

    inner class FragmentCallbacks : FlexStep1Fragment.StepListener,
        FlexStep2Fragment.AmountStepListener,
        FlexDepositingStep2Fragment.DepositingCallback, WithdrawalStepTwoFragment.WithdrawalCallback,
        DepositSummaryFragment.SummaryCallback {
        @JvmField val activity = this@FibiNewDepositsFlexibleDepositingActivity
    }

    companion object {
        // The steps' tags, read by the continue listeners (written in Java) of app.deposit.flexible.
        @JvmStatic fun getStep1Tag(activity: FibiNewDepositsFlexibleDepositingActivity) = activity.firstFragmentTag
        @JvmStatic fun getStep2Tag(activity: FibiNewDepositsFlexibleDepositingActivity) = activity.secondFragmentTag
        @JvmStatic fun getThirdFragmentTag(activity: FibiNewDepositsFlexibleDepositingActivity) = activity.thirdFragmentTag
        @JvmStatic fun getFourthFragmentTag(activity: FibiNewDepositsFlexibleDepositingActivity) = activity.fourthFragmentTag
        @JvmStatic fun getFifthFragmentTag(activity: FibiNewDepositsFlexibleDepositingActivity) = activity.fifthFragmentTag

        @JvmStatic
        fun showFragment(activity: FibiNewDepositsFlexibleDepositingActivity, tag: String, fragment: Fragment) =
            activity.showFragment(tag, fragment)
    }
}
