/*
 * Runs a multi-step flow for adding an amount to a deposit: step one, then step two, then a
 * summary. onCreate sets up the header with its progress bar showing, gets the activity-scoped
 * view model, and asks it for step-one data for the deposit number passed in the intent. Each
 * observer casts the value it gets, builds that step's fragment, attaches a new listener, shows
 * the fragment and hides the progress bar. An error stream observed separately puts messages on
 * the same header. Back behaves differently once the summary is on screen: it and returnToOverview
 * both go to the overview, which reloads.
 */
package com.evnenix.ui.new_deposits.add_amount

import android.content.Intent
import android.os.Bundle
import app.databinding.BaseFibiActivity
import app.account.DepositResponse
import app.network.result.NetworkResult
import app.deposits.addamount.AddAmountStepTwoFragment
import app.deposits.addamount.AddAmountViewModel
import app.deposits.addamount.DepositSummaryFragment
import app.deposits.addamount.DepositWithdrawalStepOneFragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.Observer
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsOverviewActivity

class FibiNewDepositsAddAmountActivity : BaseFibiActivity() {

    /**
     * Each tag is the fragment's fully qualified class name, so findFragmentByTag finds exactly
     * the fragment added under that same tag.
     */
    private val addAmountFragmentTag = DepositWithdrawalStepOneFragment::class.java.name
    private val depositFragmentTag = AddAmountStepTwoFragment::class.java.name
    private val reviewFragmentTag = DepositSummaryFragment::class.java.name

    private lateinit var addAmountViewModel: AddAmountViewModel

    override fun onBackPressed() {
        // Once the summary step is shown, back returns to the deposits overview
        if (supportFragmentManager.findFragmentByTag(reviewFragmentTag) == null) {
            // The dispatcher pops the back-stack entry pushed for step two, which shows the hidden
            // step one again, or otherwise does the default back action.
            onBackPressedDispatcher.onBackPressed()
        } else {
            openOverview()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.title_activity)
        // The provider is scoped to this activity, so the same view model instance is returned
        // after a configuration change.
        addAmountViewModel = ViewModelProviders.of(this).get(AddAmountViewModel::class.java)

        fibiHeader = findViewById(R.id.fibiHeader)
        fibiHeader.title = getString(R.string.new_deposits_add_amount_header_title)
        fibiHeader.subtitle = (application as FibiApplication).dataRepository.headerSubtitle
        // The progress bar stays visible until an observer below gets either a result or an error.
        fibiHeader.setProgressBarVisibility(true)

        // This is null when the extra is absent, and it is passed to the view model unchecked.
        val depositNumber = intent.getStringExtra("EXTRA_DEPOSIT_NUMBER")
        addAmountViewModel.loadStep1Result(savedInstanceState, depositNumber).observe(this, AddAmountViewModelObserver())
        addAmountViewModel.resultLiveData.observe(this, AddAmountErrorObserver())
    }


    private inner class AddAmountViewModelObserver: Observer<Any?> {
        override fun onChanged(rsp: Any?) {
            // A null value fails at the !! below, and any type other than DepositResponse fails
            // here with a ClassCastException.
            val result = (rsp as DepositResponse?)
            val fragment = DepositWithdrawalStepOneFragment.newInstance(result!!)
            fragment.listener = AddAmountChildListener()
            showFragmentInMain(addAmountFragmentTag, fragment, false)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    /**
     * The class body is empty, so it compiles only if every member of these three interfaces has a
     * default body.
     */
    inner class AddAmountChildListener: DepositWithdrawalStepOneFragment.ContinueListener,
        AddAmountStepTwoFragment.Callback, DepositSummaryFragment.SummaryCallback {

    }

    inner class AddAmountDepositObserver: Observer<Any?> {
        override fun onChanged(rsp: Any?) {
            val result = (rsp as DepositResponse?)
            val fragment = AddAmountStepTwoFragment.newInstance()
            fragment.callback = AddAmountChildListener()
            val transaction = supportFragmentManager.beginTransaction()
            val addAmount = supportFragmentManager.findFragmentByTag(addAmountFragmentTag)
            // Step one must already have been added under its tag, or the !! throws. It is hidden
            // rather than removed so that its state survives and popping the back stack shows it
            // again.
            transaction.hide(addAmount!!)
            // 1 is the add operation
            transaction.add(R.id.fragmentLayout, fragment, depositFragmentTag)
            // The unnamed entry lets default back handling undo this add-and-hide as a single
            // step.
            transaction.addToBackStack(null as String?)
            transaction.commit()
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    inner class AddAmountReviewObserver: Observer<Any?> {
        override fun onChanged(rsp: Any?) {
            val result = (rsp as DepositResponse?)
            val fragment = DepositSummaryFragment.newInstance()
            fragment.callback = AddAmountChildListener()
            showFragment(reviewFragmentTag, fragment)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    private inner class AddAmountErrorObserver: Observer<Any?> {
        override fun onChanged(rsp: Any?) {
            val result = (rsp as NetworkResult?)
            fibiHeader.setErrorMessage(result)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    private fun openOverview() {
        val overviewIntent = Intent(this, FibiNewDepositsOverviewActivity::class.java)
        overviewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The key comes from the overview class itself, so this extra matches what the overview
        // reads; with CLEAR_TOP, an overview already in the task is brought forward and the
        // activities above it are finished.
        overviewIntent.putExtra(FibiNewDepositsOverviewActivity.getRefreshOverviewExtra(), true)
        startActivity(overviewIntent)
    }

    companion object {
        /** Leaves the finished flow for the deposits overview, which reloads. */
        @JvmStatic
        fun returnToOverview(activity: FibiNewDepositsAddAmountActivity) {
            activity.openOverview()
        }
    }
}
