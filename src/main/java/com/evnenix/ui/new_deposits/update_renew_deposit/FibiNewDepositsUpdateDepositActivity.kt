/*
 * Runs the update or renew-and-update deposit flow and chooses the mode from the sugbaka intent
 * extra: isUpdateOnly, derived from that extra, picks the header title and is passed to the first
 * and second step fragments. onCreate asks UpdateDepositViewModel for step-one data using the
 * deposit number; DepositObserver shows the first step when the data arrives, and ErrorObserver
 * sends network results to the header. FragmentSwapObserver and ExtraFragmentObserver build the
 * second step and the summary; they are public and are not registered in onCreate. Once the
 * summary tag is present, back and openOverview both return to a refreshed deposits overview.
 */
package com.evnenix.ui.new_deposits.update_renew_deposit

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding.BaseActivity
import app.account.DepositResponse
import app.network.result.NetworkResult
import app.ui.newdeposits.withdrawal.UpdateDepositStepOneFragment
import app.ui.newdeposits.withdrawal.DepositUpdateViewModel as UpdateDepositViewModel
import app.ui.newdeposits.withdrawal.WithdrawalStepTwoFragment
import app.ui.newdeposits.withdrawal.WithdrawalSummaryFragment
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsOverviewActivity

class FibiNewDepositsUpdateDepositActivity : BaseActivity() {

    private val firstFragmentTag = UpdateDepositStepOneFragment::class.java.name
    private val secondFragmentTag = WithdrawalStepTwoFragment::class.java.name
    private val thirdFragmentTag = WithdrawalSummaryFragment::class.java.name
    private lateinit var updateDepositViewModel: UpdateDepositViewModel
    /**
     * Set in onCreate before anything reads isUpdateOnly; reading that property any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sugbaka: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.title_activity)
        updateDepositViewModel = ViewModelProviders.of(this).get(UpdateDepositViewModel::class.java)
        val depositNumber = intent.getStringExtra("EXTRA_DEPOSIT_NUMBER")
        // Both extras are required here: a missing sugbaka or deposit number throws at its !!
        // before the view model is asked for anything.
        sugbaka = intent.getStringExtra("EXTRA_SUGBAKA")!!
        updateDepositViewModel.loadStep1(
            savedInstanceState,
            sugbaka,
            depositNumber!!
        ).observe(this, DepositObserver())
        updateDepositViewModel.resultLiveData.observe(this, ErrorObserver())
        // The header is bound after the observers are registered; this works because LiveData
        // delivers to an observer only once the activity is at least started, which happens after
        // onCreate returns.
        fibiHeader = findViewById(R.id.fibiHeader)
        val title: String
        // For the plain update code the title is just the update string; for any other code the
        // renew string is placed directly in front of it, with no separator added here.
        title = if (isUpdateOnly) {
            getString(R.string.new_deposits_update_deposit_header_title)
        } else {
            getString(R.string.new_deposits_renew_deposit_title) + getString(R.string.new_deposits_update_deposit_header_title)
        }
        fibiHeader.setTitle(title)
        fibiHeader.setSubtitle((application as FibiApplication).dataRepository.headerSubtitle)
        fibiHeader.setProgressBarVisibility(true)
    }


    // Once the summary screen is shown, back leads to the deposits overview instead.
    override fun onBackPressed() {
        if(supportFragmentManager.findFragmentByTag(thirdFragmentTag)==null) {
            onBackPressedDispatcher.onBackPressed()
        }else{
            navigateToOverview()
        }
    }


    // Only the plain update flow counts; renew-and-update is treated as a renewal.
    private val isUpdateOnly: Boolean
        /**
         * Compares against each constant's string form; renew-and-update, and any code that
         * matches neither constant, both give false.
         */
        private get() = when {
            sugbaka == FibSugbakaConstants.NEW_DEPOSITS_UPDATE_DEPOSIT_SUGBAKA.toString() -> true
            sugbaka == FibSugbakaConstants.NEW_DEPOSITS_RENEW_AND_UPDATE_DEPOSIT_SUGBAKA.toString() -> false
            else -> false
        }

    private fun navigateToOverview(){
        val overviewIntent = Intent(this, FibiNewDepositsOverviewActivity::class.java)
        overviewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        overviewIntent.putExtra(
            FibiNewDepositsOverviewActivity.getRefreshOverviewExtra(),
            true
        )
        startActivity(overviewIntent)
    }

    private inner class DepositObserver :
        Observer<DepositResponse> {
        override fun onChanged(step1Response: DepositResponse?) {
            val fragment =
                UpdateDepositStepOneFragment.newInstance(
                    step1Response!!,
                    isUpdateOnly
                )
            fragment.listener = FragmentCallbacks()
            showFragmentInMain(
                firstFragmentTag,
                fragment,
                false
            )
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    inner class FragmentSwapObserver :
        Observer<DepositResponse> {
        override fun onChanged(step2Response: DepositResponse?) {
            val fragment =
                WithdrawalStepTwoFragment.newInstance(isUpdateOnly)
            fragment.callback = FragmentCallbacks()
            val transaction = supportFragmentManager.beginTransaction()
            // Step one must still be under its tag or the !! throws; the remove and the add share
            // one back-stack entry, so back from step two restores step one.
            transaction.remove(supportFragmentManager.findFragmentByTag(firstFragmentTag)!!)
            transaction.add(R.id.fragmentLayout, fragment, secondFragmentTag)
            transaction.addToBackStack(null)
            transaction.commit()
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    /**
     * The body is empty, so each member of the three interfaces needs a default implementation.
     */
    inner class FragmentCallbacks : UpdateDepositStepOneFragment.DepositUpdateListener,
        WithdrawalStepTwoFragment.Callback, WithdrawalSummaryFragment.Callback {}

    inner class ExtraFragmentObserver :
        Observer<DepositResponse> {
        override fun onChanged(extraFragmentResponse: DepositResponse?) {
            val fragment =
                WithdrawalSummaryFragment.newInstance()
            fragment.callback = FragmentCallbacks()
            showFragment(thirdFragmentTag, fragment)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    private inner class ErrorObserver :
        Observer<NetworkResult> {
        override fun onChanged(networkResult: NetworkResult?) {
            fibiHeader.setErrorMessage(networkResult)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    companion object {
        /** Leaves the finished flow for the deposits overview, which reloads. */
        @JvmStatic
        fun openOverview(activity: FibiNewDepositsUpdateDepositActivity) {
            activity.navigateToOverview()
        }
    }
}
