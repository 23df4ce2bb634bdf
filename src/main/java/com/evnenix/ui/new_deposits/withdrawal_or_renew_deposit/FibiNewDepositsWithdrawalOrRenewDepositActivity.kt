/*
 * Runs one screen flow that either withdraws from a deposit or renews it, chosen by a boolean
 * intent extra. onCreate reads the deposit number, sugbaka and that flag, starts step one on
 * DepositViewModel, and observes both the step result and the view model's result LiveData. The
 * header's progress bar stays on until one of the observers hides it. When the account status
 * arrives, WithdrawalObserver shows the first fragment. Once the summary fragment has been added,
 * back and navigateBackToOverview both go to the deposits overview and ask it to refresh.
 */
package com.evnenix.ui.new_deposits.withdrawal_or_renew_deposit

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.databinding.BaseActivity
import app.account.AccountStatusResponse
import app.network.result.NetworkResult
import app.deposit.withdrawal.DepositSummaryFragment
import app.deposit.withdrawal.DepositViewModel
import app.deposit.withdrawal.WithdrawalOrRenewDepositFragment
import androidx.lifecycle.Observer
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsOverviewActivity
import com.evnenix.ui.views.fibi_header.FibiHeader

class FibiNewDepositsWithdrawalOrRenewDepositActivity: BaseActivity() {

    /**
     * Assigned in onCreate before any observer is registered, so observers can use it.
     */
    private lateinit var depositViewModel: DepositViewModel
    /**
     * Tags are the fragment class names; onBackPressed finds the summary fragment by
     * renewFragmentTag.
     */
    private val withdrawalFragmentTag = WithdrawalOrRenewDepositFragment::class.java.name
    private val renewFragmentTag = DepositSummaryFragment::class.java.name

    /**
     * Defaults to false when the extra is missing, which gives the withdrawal title and mode.
     */
    private var isRenewDeposit = false
    // Once the summary screen is shown, back leads to the deposits overview instead.
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag(renewFragmentTag) == null) {
            // Until the summary fragment exists, normal back handling applies: pop the fragment
            // back stack, else finish.
            super.onBackPressed()
        } else {
            navigateToOverview()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.title_activity)

        // Either extra may be null if the caller omitted it; both go to the view model unchecked.
        val depositNumber = intent.getStringExtra("EXTRA_DEPOSIT_NUMBER_FOR_WITHDRAWAL")
        val sugbaka = intent.getStringExtra("EXTRA_SUGBAKA")
        isRenewDeposit = intent.getBooleanExtra("EXTRA_IS_RENEW_DEPOSIT", false)
        // ViewModelProviders keeps the same DepositViewModel across recreation, and both observers
        // are registered again on each onCreate.
        depositViewModel = ViewModelProviders.of(this).get(DepositViewModel::class.java)
        depositViewModel.startStep1(savedInstanceState, sugbaka, depositNumber, isRenewDeposit).observe(this, WithdrawalObserver())
        depositViewModel.resultLiveData.observe(this, ErrorObserver())

            // LiveData delivers only once the activity is started, after onCreate returns, so the
            // header is set before any observer uses it.
            fibiHeader = findViewById<FibiHeader>(R.id.fibiHeader)
        fibiHeader.setTitle(
                getString(
                    if (isRenewDeposit) {
                        R.string.new_deposits_deposit_renew_deposit_header_title
                    } else {
                        R.string.new_deposits_withdraw_from_deposit_header_title
                    }
                )
            )


        fibiHeader.setSubtitle((application as FibiApplication).dataRepository.headerSubtitle)
        fibiHeader.setProgressBarVisibility(true)
    }

    private fun navigateToOverview() {
        val intent = Intent(this, FibiNewDepositsOverviewActivity::class.java)
        // CLEAR_TOP finishes the activities above an existing overview in the task, this one
        // included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(FibiNewDepositsOverviewActivity.getRefreshOverviewExtra(), true)
        startActivity(intent)
    }

    private inner class ErrorObserver : Observer<NetworkResult> {
        override fun onChanged(networkResult: NetworkResult) {
            // Errors go only to the header; the shown fragment is left as is.
            fibiHeader.setErrorMessage(networkResult)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    inner class WithdrawalObserver : Observer<AccountStatusResponse> {
        override fun onChanged(accountStatusResponse: AccountStatusResponse) {
            // One fragment class serves both modes, told apart by isRenewDeposit.
            val fragment = WithdrawalOrRenewDepositFragment.newInstance(accountStatusResponse, isRenewDeposit)
            // Being inner, each FragmentListener holds a reference to this activity.
            fragment.listener = FragmentListener()
            showFragmentInMain(withdrawalFragmentTag, fragment, false)
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    inner class RenewObserver : Observer<AccountStatusResponse> {
        override fun onChanged(accountStatusResponse: AccountStatusResponse) {
            val fragment = DepositSummaryFragment.newInstance()
            fragment.activityCallback = FragmentListener()
            // Added under renewFragmentTag, which is what onBackPressed checks for.
            showFragment(renewFragmentTag, fragment)
            fibiHeader.setProgressBarVisibility(false)
        }

    }

    inner class FragmentListener
        : WithdrawalOrRenewDepositFragment.WithdrawalActionListener,
    DepositSummaryFragment.ActivityCallback

    companion object {
        /** Leaves the finished flow for the deposits overview, which reloads. */
        @JvmStatic
        fun navigateBackToOverview(activity: FibiNewDepositsWithdrawalOrRenewDepositActivity) {
            // Lets code outside the class reach the private navigateToOverview.
            activity.navigateToOverview()
        }
    }
}
