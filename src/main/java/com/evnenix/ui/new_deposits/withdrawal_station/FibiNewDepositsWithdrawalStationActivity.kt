/*
 * Runs a multi-step withdrawal from a station deposit. onCreate gives the sugbaka and deposit
 * number to StationWithdrawalViewModel, loads step one, and observes that result as well as the
 * view model's result LiveData for errors. Each step observer builds the next fragment, attaches a
 * fresh FragmentListener, shows the fragment and hides the header progress bar. StationFragment
 * comes first, the details fragment is stacked over it, and the summary fragment comes last. Once
 * the summary is present, back and navigateBackToOverview open the deposits overview with a
 * refresh request.
 */
package com.evnenix.ui.new_deposits.withdrawal_station

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.databinding.BaseActivity
import app.account.AccountResponse
import app.network.result.NetworkResult
import app.deposits.station.summary.NewDepositsWithdrawalStepTwoFragment
import app.core.ui.deposits.station.StationFragment
import app.deposits.station.summary.StationSummaryFragment
import app.deposits.station.summary.StationWithdrawalViewModel
import androidx.lifecycle.Observer
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsOverviewActivity
import com.evnenix.ui.views.fibi_header.FibiHeader

class FibiNewDepositsWithdrawalStationActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the observers are registered.
     */
    private lateinit var withdrawalStationViewModel: StationWithdrawalViewModel

    private val stationFragmentTag = StationFragment::class.java.name
    /**
     * Tags are class names; DetailsObserver looks up the station fragment by tag and onBackPressed
     * looks up the confirm fragment.
     */
    private val detailsFragmentTag = NewDepositsWithdrawalStepTwoFragment::class.java.name
    private val confirmFragmentTag = StationSummaryFragment::class.java.name

    // Once the summary screen is shown, back leads to the deposits overview instead.
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag(confirmFragmentTag) == null) {
            // Before the summary exists, back pops the details fragment off the back stack, or
            // finishes the activity.
            super.onBackPressed()
        } else {
            navigateToOverview()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.title_activity)

        // Callers must use this key, which differs from the one the withdrawal-or-renew screen
        // reads.
        val depositNumber = intent.getStringExtra("EXTRA_DEPOSIT_NUMBER")
        val sugbaka = intent.getStringExtra("EXTRA_SUGBAKA")

        withdrawalStationViewModel = ViewModelProviders.of(this).get(StationWithdrawalViewModel::class.java)
        // Both extras are required: a missing one throws NullPointerException here. The sugbaka is
        // set before loadStep1 is called.
        withdrawalStationViewModel.setSugbakaId(sugbaka!!)
        withdrawalStationViewModel.loadStep1(savedInstanceState, depositNumber!!).observe(this, WithdrawalObserver())
        withdrawalStationViewModel.resultLiveData.observe(this, ErrorObserver())

            // Observers fire only after the activity starts, so the header is assigned by then.
            fibiHeader = findViewById<FibiHeader>(R.id.fibiHeader)
        fibiHeader.setTitle(getString(R.string.new_deposits_withdraw_station_header_title))


        fibiHeader.setSubtitle((application as FibiApplication).dataRepository.headerSubtitle)
        fibiHeader.setProgressBarVisibility(true)
    }

    private fun navigateToOverview() {
        val intent = Intent(this, FibiNewDepositsOverviewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(FibiNewDepositsOverviewActivity.getRefreshOverviewExtra(), true)
        startActivity(intent)
    }

    private inner class ErrorObserver : Observer<NetworkResult> {
        override fun onChanged(networkResult: NetworkResult) {
            fibiHeader.setErrorMessage(networkResult)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    private inner class WithdrawalObserver : Observer<AccountResponse> {
        override fun onChanged(accountResponse: AccountResponse?) {
            // Accepts a nullable value but throws if the LiveData emits null.
            val fragment = StationFragment.newInstance(accountResponse!!)
            fragment.listener = FragmentListener()
            showFragmentInMain(stationFragmentTag, fragment, false)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    inner class DetailsObserver : Observer<AccountResponse> {
        override fun onChanged(accountResponse: AccountResponse) {
            val fragment = NewDepositsWithdrawalStepTwoFragment.newInstance()
            fragment.stationListener = FragmentListener()
            val transaction = supportFragmentManager.beginTransaction()
            // Requires StationFragment to have been added already; reaching this step first
            // throws.
            val currentFragment = supportFragmentManager.findFragmentByTag(stationFragmentTag)!!
            // The station fragment is hidden rather than removed, so it keeps its state while the
            // details fragment is on top.
            transaction.hide(currentFragment)
            transaction.add(R.id.fragmentLayout, fragment, detailsFragmentTag)
            // The unnamed back-stack entry lets back undo this transaction and show the station
            // fragment again.
            transaction.addToBackStack(null as String?)
            transaction.commit()
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    inner class ConfirmObserver : Observer<AccountResponse> {
        override fun onChanged(accountResponse: AccountResponse) {
            val summaryFragment = StationSummaryFragment.newInstance()
            summaryFragment.setSummaryListener(FragmentListener())
            // Added under confirmFragmentTag, so from now on back goes to the overview.
            showFragment(confirmFragmentTag, summaryFragment)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    inner class FragmentListener
        : StationFragment.StationListener,
        NewDepositsWithdrawalStepTwoFragment.StationActivityCallbacks,
        StationSummaryFragment.StationSummaryListener {
        // Returns the enclosing activity, typed as this class, which is the parameter type
        // navigateBackToOverview takes.
        fun getActivity(): FibiNewDepositsWithdrawalStationActivity = this@FibiNewDepositsWithdrawalStationActivity
    }

    companion object {
        /** Leaves the finished flow for the deposits overview, which reloads. */
        @JvmStatic
        fun navigateBackToOverview(activity: FibiNewDepositsWithdrawalStationActivity) {
            // The companion gives outside callers access to the private navigateToOverview.
            activity.navigateToOverview()
        }
    }
}
