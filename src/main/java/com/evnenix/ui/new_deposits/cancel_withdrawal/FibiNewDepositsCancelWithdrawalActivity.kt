/*
 * Runs a two-step flow for cancelling a deposit: a cancel step, then a summary. onCreate shows the
 * header's progress bar, registers the error observer, and then asks the view model for step-one
 * data for the deposit number in the intent. Each step observer casts the value it gets, builds
 * its fragment, attaches a new listener, shows the fragment and hides the progress bar. Once the
 * summary is shown, back and returnToOverview open the deposits overview with a refresh flag.
 */
package com.evnenix.ui.new_deposits.cancel_withdrawal

import android.content.Intent
import android.os.Bundle
import app.databinding.BaseFibiActivity
import app.account.DepositResponse
import app.network.result.NetworkResult
import app.deposits.cancelwithdrawal.CancelDepositFragment
import app.deposits.cancelwithdrawal.CancelDepositSummaryFragment
import app.deposits.cancelwithdrawal.CancelDepositViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.Observer
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsOverviewActivity

class FibiNewDepositsCancelWithdrawalActivity : BaseFibiActivity() {

    private val cancelFragmentTag = CancelDepositFragment::class.java.name
    /**
     * The tag is a class name, so onBackPressed can tell whether the summary step has been added.
     */
    private val cancelDepositFragmentTag = CancelDepositSummaryFragment::class.java.name

    private lateinit var cancelWithdrawalViewModel: CancelDepositViewModel

    override fun onBackPressed() {
        // Once the summary step is shown, back returns to the deposits overview
        if (supportFragmentManager.findFragmentByTag(cancelDepositFragmentTag) == null) {
            // The dispatcher handles back normally, either popping fragment back-stack entries or
            // doing the default back action.
            onBackPressedDispatcher.onBackPressed()
        } else {
            openOverview()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.title_activity)
        cancelWithdrawalViewModel = ViewModelProviders.of(this)
            .get(CancelDepositViewModel::class.java)

        fibiHeader = findViewById(R.id.fibiHeader)
        fibiHeader.title = getString(R.string.new_deposits_cancel_deposit_title)
        fibiHeader.subtitle = (application as FibiApplication).dataRepository.headerSubtitle
        fibiHeader.setProgressBarVisibility(true)
        // The value is null when the extra is missing and goes to the view model as is.
        val depositNumber = intent.getStringExtra("EXTRA_DEPOSIT_NUMBER")

        // Errors arrive on their own stream and only update the header.
        cancelWithdrawalViewModel.resultLiveData.observe(this, CancelErrorObserver())
        cancelWithdrawalViewModel.loadStep1(savedInstanceState, depositNumber)
            .observe(this, CancelWithdrawalObserver())
    }

    inner class CancelWithdrawalObserver: Observer<Any?> {
        override fun onChanged(o: Any?) {
            // If a null value is emitted, the !! below throws; any type other than DepositResponse
            // fails at this cast.
            val depositResponse = (o as DepositResponse?)
            val fragment = CancelDepositFragment.newInstance(depositResponse!!)
            fragment.listener = CancelChildListener()
            showFragmentInMain(cancelFragmentTag, fragment, false)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    /**
     * The body is empty, so both interfaces must give every member a default body for this class
     * to compile.
     */
    inner class CancelChildListener: CancelDepositFragment.Listener,
        CancelDepositSummaryFragment.Step2ActivityListener  {

    }

    inner class CancelDepositObserver: Observer<Any?> {
        override fun onChanged(o: Any?) {
            val depositResponse = (o as DepositResponse?)
            val fragment = CancelDepositSummaryFragment.newInstance()
            fragment.listener = CancelChildListener()
            // After the summary has been added, onBackPressed sends the user to the overview
            // instead of the cancel step.
            showFragment(cancelDepositFragmentTag, fragment)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    private inner class CancelErrorObserver: Observer<Any?> {
        override fun onChanged(o: Any?) {
            val result = (o as NetworkResult?)
            fibiHeader.setErrorMessage(result)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    private fun openOverview() {
        val overviewIntent = Intent(this, FibiNewDepositsOverviewActivity::class.java)
        overviewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // This extra asks the overview to reload. FLAG_ACTIVITY_CLEAR_TOP finishes the activities
        // above an existing overview in the task, including this one.
        overviewIntent.putExtra(FibiNewDepositsOverviewActivity.getRefreshOverviewExtra(), true)
        startActivity(overviewIntent)
    }

    companion object {
        /** Leaves the finished flow for the deposits overview, which reloads. */
        @JvmStatic
        fun returnToOverview(activity: FibiNewDepositsCancelWithdrawalActivity) {
            // This gives outside callers, including Java ones through JvmStatic, a way to use the
            // private openOverview.
            activity.openOverview()
        }
    }
}
