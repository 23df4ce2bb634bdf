/*
 * Runs a flow for opening a new deposit. onCreate reads the intent extras, picks deposit-to-saving
 * or deposit-to-deposit from sugbaka, and asks DepositToDepositViewModel to open the deposit;
 * DepositResultObserver then puts a DepositingFragment into fragmentLayout. ErrorObserver watches
 * both view models' resultLiveData and writes any error into the header. Interest requests, from
 * DepositActionHandler or the companion helpers, go through InterestResultObserver, which lays
 * InterestPopupFragment over the content on the back stack. onBackPressed closes overlays before
 * it finishes the activity, and the companion opens private members to callers outside the class.
 */
package com.evnenix.ui.new_deposits.depositing

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding.BaseFibiActivity
import app.account.DepositParams
import app.account.InterestResponse
import app.account.SuggestionResponse
import app.network.result.NetworkResult
import app.deposits.depositing.DepositStepTwoFragment
import app.deposits.depositing.DepositSummaryFragment
import app.deposits.depositing.DepositToDepositViewModel
import app.deposits.depositing.DepositingFragment
import app.deposits.ui.interest.InterestDepositViewModel
import app.deposits.ui.interest.InterestPopupFragment
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants
import com.evnenix.ui.views.fibi_header.FibiHeader

class FibiNewDepositsDepositingActivity : BaseFibiActivity() {

    // activity arguments
    private var sugbaka: String? = null
    private var mutzarNumber: String? = null
    private var sugPik: String? = null
    /**
     * Ranked item whose fullName titles the interest popup; every InterestResultObserver this
     * activity creates receives it.
     */
    private var pik: SuggestionResponse.SuggestionMessage.RankedItem? = null

    // child view models
    private lateinit var viewModel: DepositToDepositViewModel
    /**
     * Set in onCreate, so the companion helpers that read it must run after onCreate, or the
     * lateinit access throws.
     */
    private lateinit var interestViewModel: InterestDepositViewModel

    // fragments tags
    private val depositFragmentTag = DepositingFragment::class.java.getName()
    /**
     * Used by no code in this class except getDepositActionFragmentTag in the companion.
     */
    private val depositActionFragmentTag = DepositStepTwoFragment::class.java.getName()
    /**
     * A visible summary fragment marks the end of the flow, so back press finishes the activity
     * there instead of popping.
     */
    private val amountFragmentTag = DepositSummaryFragment::class.java.getName()
    private val interestFragmentTag = InterestPopupFragment::class.java.getName()

    override fun onBackPressed() {
        // While the header shows an error, back press always finishes the activity, whatever the
        // back stack holds.
        val emptyData = fibiHeader.isErrorMessageShown

        if (!emptyData && supportFragmentManager.backStackEntryCount > 0) {
            val amountFragment = supportFragmentManager.findFragmentByTag(amountFragmentTag)
            val tooltipFragment = supportFragmentManager.findFragmentByTag("tooltipFrag")
            val interestFragment = supportFragmentManager.findFragmentByTag(interestFragmentTag)

            // Overlays are checked before the summary. With the interest popup open over a visible
            // summary, the first back press pops the popup and the second finishes the activity.
            when {
                tooltipFragment != null && tooltipFragment.isVisible -> {
                    onBackPressedDispatcher.onBackPressed()
                }
                interestFragment != null && interestFragment.isVisible -> {
                    onBackPressedDispatcher.onBackPressed()
                }
                amountFragment != null && amountFragment.isVisible -> {
                    finish()
                }
                else -> {
                    // Any other fragment on the back stack is popped normally.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.title_activity)
        refreshHeaderCallbacks()
        fibiHeader = findViewById(R.id.fibiHeader)
        fibiHeader.title = getString(R.string.new_deposits_depositing_header_title)

        // update header subtitle from the data repository
        val updateTime = (application as FibiApplication).dataRepository.headerSubtitle
        fibiHeader.apply {
            subtitle = updateTime
            // The progress bar stays on until a deposit result or an error arrives and hides it.
            setProgressBarVisibility(true)
        }

        // get viewModels
        viewModel = ViewModelProviders.of(this).get(DepositToDepositViewModel::class.java)
        // Both view models report failures through the same ErrorObserver logic, so either one can
        // put the header into its error state.
        viewModel.resultLiveData.observe(this, ErrorObserver())
        interestViewModel = ViewModelProviders.of(this).get(InterestDepositViewModel::class.java)
        interestViewModel.resultLiveData.observe(this, ErrorObserver())

        // get arguments from intent
        sugbaka = intent?.extras?.getString("EXTRA_SUGBAKA")
        mutzarNumber = intent?.extras?.getString("EXTRA_MISPAR_MUTZAR")
        sugPik = intent?.extras?.getString("EXTRA_SUGPIK")
        pik = intent?.extras?.getParcelable("EXTRA_PIK")

        // Only these two sugbaka values start a request. Any other value, or a missing extra, runs
        // neither branch. Both branches assert mutzarNumber and sugPik with !!, so those extras
        // must be present when sugbaka matches.
        if (sugbaka == FibSugbakaConstants.NEW_DEPOSITS_DEPOSIT_TO_SAVING_SUGBAKA.toString()) {
            // The third argument is false for saving and true for deposit-to-deposit, the same
            // flag that DepositResultObserver receives. If openDeposit returns null, nothing is
            // observed.
            viewModel.openDeposit(mutzarNumber!!, sugPik!!, false)?.observe(this, DepositResultObserver(false))
        } else if (sugbaka == FibSugbakaConstants.NEW_DEPOSITS_DEPOSIT_TO_DEPOSIT_SUGBAKA.toString()) {
            viewModel.openDeposit(mutzarNumber!!, sugPik!!, true)?.observe(this, DepositResultObserver(true))
        }
    }

    private inner class ErrorObserver : Observer<Any?> {
        override fun onChanged(result: Any?) {
            // A null result reaches setErrorMessage unchanged.
            val error = result as NetworkResult?
            fibiHeader.apply {
                setErrorMessage(error)
                setProgressBarVisibility(false)
                // Error state hides the back button; the success path in DepositResultObserver
                // turns it on.
                setIsBackButton(false)
            }
        }
    }

    private inner class DepositResultObserver(private val isDeposit: Boolean) : Observer<Any?> {
        override fun onChanged(result: Any?) {
            val params = result as DepositParams?
            viewModel.newDepositResult?.removeObserver(this)

            // The flag is written into the params before newInstance, so the fragment is built
            // already knowing which kind of deposit it is.
            params?.isDepositToDeposit = isDeposit
            // create the depositing fragment from the params
            val depositingFragment = DepositingFragment.newInstance(params!!)
            // The listener has no overrides, so it uses the defaults of
            // DepositingFragment.DepositingCallback.
            depositingFragment.callback = DepositFragmentListener()

            // put the fragment on the fragmentLayout view in the activity
            showFragmentInContainer(R.id.fragmentLayout, depositFragmentTag, depositingFragment, false)

            fibiHeader.apply {
                setIsBackButton(true)
                setProgressBarVisibility(false)
            }
        }
    }

    private inner class InterestResultObserver(private val pik: SuggestionResponse.SuggestionMessage.RankedItem?) : Observer<Any?> {
        override fun onChanged(result: Any?) {
            // show the interest popup over the content and add it to the back stack
            val interest = result as InterestResponse?
            val interestFragment = InterestPopupFragment.newInstance(pik?.fullName, interest)
            // The popup's onSelected calls this activity's onBackPressed. That call finds the
            // popup visible and pops the back stack, which removes it.
            interestFragment.callback = BackPressListener(pik)
            val t = supportFragmentManager.beginTransaction()
            // Added to android.R.id.content, not fragmentLayout, so the popup covers the whole
            // screen content. addToBackStack under its tag lets back press pop it.
            t.add(android.R.id.content, interestFragment, interestFragmentTag)
            t.addToBackStack(interestFragmentTag)
            t.commit()
        }
    }

    private inner class BackPressListener(pik: SuggestionResponse.SuggestionMessage.RankedItem?) : InterestPopupFragment.Callback {
        override fun onSelected() {
            onBackPressed()
        }
    }

    ///////////////////////////////// Customer wants to deposit actions ///////////////////////////////////////////

    private inner class DepositActionHandler : DepositStepTwoFragment.StepTwoListener, DepositSummaryFragment.DepositSummaryListener {

        override fun observeDeposit(mutzarType: String, mutzarId: String, accountTypeCod: String) {
            // Requests interest without an amount. InterestResultObserver shows the result titled
            // by pik.
            interestViewModel.loadInterestDepositsByType(mutzarType, mutzarId, accountTypeCod)
                ?.observe(this@FibiNewDepositsDepositingActivity, InterestResultObserver(pik))
        }

        override fun observeDepositWithAmount(mutzarType: String, mutzarId: String, accountTypeCod: String, depositAmount: String) {
            // Same as observeDeposit, but also sends the deposit amount to loadInterestDeposits.
            interestViewModel.loadInterestDeposits(mutzarType, mutzarId, accountTypeCod, depositAmount)
                ?.observe(this@FibiNewDepositsDepositingActivity, InterestResultObserver(pik))
        }
    }

    private inner class DepositFragmentListener : DepositingFragment.DepositingCallback

    companion object {
        /** The listener the deposit's step two reports to: this activity's deposit actions. */
        @JvmStatic
        fun newStepTwoListener(activity: FibiNewDepositsDepositingActivity): DepositStepTwoFragment.StepTwoListener =
            activity.DepositActionHandler()

        /**
         * These JvmStatic accessors expose private fields of the given activity to other classes.
         * They read the activity's current values, so lateinit fields must already be set.
         */
        @JvmStatic
        fun getDepositFragmentTag(activity: FibiNewDepositsDepositingActivity): String = activity.depositFragmentTag

        @JvmStatic
        fun getDepositActionFragmentTag(activity: FibiNewDepositsDepositingActivity): String =
            activity.depositActionFragmentTag

        @JvmStatic
        fun getInterestViewModel(activity: FibiNewDepositsDepositingActivity): InterestDepositViewModel =
            activity.interestViewModel

        @JvmStatic
        fun getMutzarNumber(activity: FibiNewDepositsDepositingActivity): String? = activity.mutzarNumber

        @JvmStatic
        fun getPik(activity: FibiNewDepositsDepositingActivity): SuggestionResponse.SuggestionMessage.RankedItem? =
            activity.pik

        /** Shows the interest that arrives in the interest popup, titled by the product. */
        @JvmStatic
        fun newInterestObserver(activity: FibiNewDepositsDepositingActivity,
                                pik: SuggestionResponse.SuggestionMessage.RankedItem?): Observer<Any?> =
            activity.InterestResultObserver(pik)

        /** The summary's interest link: the product's interest for the amount and interest type. */
        @JvmStatic
        fun showInterest(activity: FibiNewDepositsDepositingActivity, productCode: String?, amount: String?,
                         interestCode: String?) {
            // The three arguments go to loadInterestDepositsByType in the order given. The popup
            // is titled by the activity's own pik.
            activity.interestViewModel.loadInterestDepositsByType(productCode, amount, interestCode)
                ?.observe(activity, activity.InterestResultObserver(activity.pik))
        }

        /** The summary's interest link for an indexed deposit, which also sends the index. */
        @JvmStatic
        fun showIndexedInterest(activity: FibiNewDepositsDepositingActivity, productCode: String?, amount: String?,
                                index: String?, interestCode: String?) {
            // The index goes to loadInterestDeposits between the amount and the interest code. As
            // in showInterest, nothing is observed when the call returns null.
            activity.interestViewModel.loadInterestDeposits(productCode, amount, index, interestCode)
                ?.observe(activity, activity.InterestResultObserver(activity.pik))
        }
    }
}
