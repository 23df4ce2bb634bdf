/*
 * Runs a three-screen freeze-deposit flow backed by FreezeDepositViewModel. onCreate reads the
 * deposit number from the intent and asks the view model for step-one data; DepositObserver shows
 * the first step when that data arrives, while ErrorObserver sends network results to the header.
 * FragmentSwapObserver swaps step one for step two and ExtraFragmentObserver shows the summary;
 * unlike the other two, they are public and are not registered in onCreate. Every observer
 * switches the header's progress bar off after acting. Once the summary is present, back and
 * openOverview both reopen the deposits overview with a refresh flag.
 */
package com.evnenix.ui.new_deposits.freeze_deposit

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding.BaseActivity
import app.account.DepositResponse
import app.network.result.NetworkResult
import app.deposits.withdrawal.FreezeDepositSummaryFragment
import app.deposits.withdrawal.FreezeDepositViewModel
import app.deposits.withdrawal.WithdrawalStepOneFragment
import app.deposits.withdrawal.WithdrawalStepTwoFragment
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsOverviewActivity

class FibiNewDepositsFreezeDepositActivity : BaseActivity() {

    private val firstFragmentTag = WithdrawalStepOneFragment::class.java.name
    private val secondFragmentTag = WithdrawalStepTwoFragment::class.java.name
    private val thirdFragmentTag = FreezeDepositSummaryFragment::class.java.name

    private lateinit var freezeDepositViewModel: FreezeDepositViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.title_activity)
        fibiHeader = findViewById(R.id.fibiHeader)
        fibiHeader.setTitle(getString(R.string.new_deposits_freeze_deposit_header_title))
        fibiHeader.setSubtitle((application as FibiApplication).dataRepository.headerSubtitle)
        fibiHeader.setProgressBarVisibility(true)

        freezeDepositViewModel = ViewModelProviders.of(this).get(FreezeDepositViewModel::class.java)
        // The deposit number is read without a null check and passed on as it is, so a missing
        // extra reaches fetchStep1Data as null.
        val depositNumber = intent.getStringExtra("EXTRA_DEPOSIT_NUMBER")
        freezeDepositViewModel.fetchStep1Data(
            savedInstanceState,
            depositNumber
        )
            .observe(this, DepositObserver())
        freezeDepositViewModel.resultLiveData.observe(this, ErrorObserver())
    }

    // Once the summary screen is shown, back leads to the deposits overview instead.
    override fun onBackPressed() {
        // A null lookup means the summary is not in the fragment manager, so back goes through the
        // dispatcher's default handling.
        if(supportFragmentManager.findFragmentByTag(thirdFragmentTag)==null) {
            onBackPressedDispatcher.onBackPressed()
        }else{
            navigateToOverview()
        }
    }


    private fun navigateToOverview(){
        val overviewIntent = Intent(this, FibiNewDepositsOverviewActivity::class.java)
        // With CLEAR_TOP, if an overview is already in the task, every activity above it, this one
        // included, is closed instead of a new screen being stacked on top.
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
                WithdrawalStepOneFragment.newInstance(
                    step1Response!!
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
                WithdrawalStepTwoFragment.newInstance()
            fragment.listener = FragmentCallbacks()
            val transaction = supportFragmentManager.beginTransaction()
            // Step one must still be present under its tag or the !! throws; the removal and the
            // addition share one back-stack transaction, so popping it brings step one back.
            transaction.remove(supportFragmentManager.findFragmentByTag(firstFragmentTag)!!)
            transaction.add(R.id.fragmentLayout, fragment, secondFragmentTag)
            transaction.addToBackStack(null)
            transaction.commit()
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    inner class ExtraFragmentObserver :
        Observer<DepositResponse> {
        override fun onChanged(extraFragmentResponse: DepositResponse?) {
            val fragment = FreezeDepositSummaryFragment.newInstance()
            fragment.host = FragmentCallbacks()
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

    /**
     * The body is empty, so every member of the three interfaces must already have a default
     * implementation; each observer creates its own fresh instance.
     */
    inner class FragmentCallbacks : WithdrawalStepOneFragment.WithdrawalStepOneListener,
        WithdrawalStepTwoFragment.WithdrawalStepTwoListener, FreezeDepositSummaryFragment.FragmentHost {}

    companion object {
        /** Leaves the finished flow for the deposits overview, which reloads. */
        @JvmStatic
        fun openOverview(activity: FibiNewDepositsFreezeDepositActivity) {
            activity.navigateToOverview()
        }
    }
}
