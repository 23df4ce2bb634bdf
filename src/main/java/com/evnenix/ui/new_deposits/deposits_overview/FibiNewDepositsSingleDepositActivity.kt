/*
 * Shows the details screen for a single deposit. onCreate reads the deposit, the combined flag and
 * both coin names from the intent extras, builds a DepositIntentFactory from the deposit, and adds
 * a SingleDepositFragment to the screen container. The factory's action list feeds both the
 * context-menu labels and the action names, in the same order, and openAction2 launches the chosen
 * action through that same factory. Three inner observers take deposit lists, withdrawal lists and
 * network errors, and each one shows either an alert fragment or an error dialog.
 */
package com.evnenix.ui.new_deposits.deposits_overview

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import app.account.DepositSummaryResponse
import app.account.DepositsResponse
import app.account.WithdrawalsResponse
import app.navigation.NativeAction
import app.network.result.NetworkResult
import app.ui.base.BaseActivity
import app.deposit.action.BackClickListener
import app.deposit.action.DepositDetailsAlertFragment
import app.deposit.action.DepositIntentFactory
import app.deposit.action.InfoDialogListener
import app.deposit.action.NewDepositsViewModel
import app.deposit.action.SingleDepositFragment
import app.dialog.TwoButtonDialog
import com.evnenix.R

class FibiNewDepositsSingleDepositActivity : BaseActivity() {

    /**
     * Obtained in onCreate through ViewModelProviders and scoped to this activity, so it outlives
     * configuration changes.
     */
    lateinit var overviewViewModel: NewDepositsViewModel
    /**
     * Set only when the intent carries extras, so reading it on an intent without extras throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deposit: DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit
    private var isCombined = false
    private lateinit var actionsBuilder: DepositIntentFactory
    /**
     * The deposit and withdrawal alerts share this one tag, so both kinds are registered under the
     * same name.
     */
    private val fragmentTag = DepositDetailsAlertFragment::class.java.name
    var englishCoinName : String = ""
    var hebCoinName : String = ""

    /**
     * Labels come out in the factory's action order, so label i matches name i from
     * getActionNames. Both withdrawal-station actions map to one label.
     */
    override fun getContextMenuItems(): Array<String> {
        return actionsBuilder.actions.map {
            getString(
                when (it) {
                    NativeAction.ACTION_DEPOSIT_FREEZE -> R.string.new_deposits_deposit_action_freeze
                    NativeAction.ACTION_DEPOSIT_WITHDRAWAL_STATION, NativeAction.ACTION_DEPOSIT_WITHDRAWAL_STATION_OLD_541 -> R.string.new_deposits_deposit_action_withdrawal_station
                    NativeAction.ACTION_DEPOSIT_UPDATE -> R.string.new_deposits_deposit_action_update
                    NativeAction.ACTION_DEPOSIT_ADD_AMOUNT -> R.string.new_deposits_deposit_action_add_amount
                    NativeAction.ACTION_DEPOSIT_RENEWAL_UPDATE -> R.string.new_deposits_deposit_action_renewal_update
                    NativeAction.ACTION_DEPOSIT_RENEW_DEPOSITING -> R.string.new_deposits_deposit_action_renew_depositing
                    NativeAction.ACTION_DEPOSIT_CANCEL_WITHDRAWAL -> R.string.new_deposits_deposit_action_cancel_withdrawal
                    NativeAction.ACTION_DEPOSIT_WITHDRAWAL -> R.string.new_deposits_deposit_action_withdrawal
                    else -> 0
                }
            )
        }.toTypedArray()
    }

    /**
     * Uses the same action list and order as getContextMenuItems, so the names and the labels line
     * up by index.
     */
    override fun getActionNames(): Array<String> {
        return actionsBuilder.actions.map { it.actionStr }.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Each getParcelable and getString is forced with !!, so a missing key throws, while
        // getBoolean gives false when its key is absent.
        if (intent.extras != null) {
            val extras = intent.extras!!
            deposit =
                extras.getParcelable<DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit>(
                    "NewDepositKeyExtra"
                )!!
            isCombined = extras.getBoolean(
                "IsCombinedKeyExtra"
            )
            englishCoinName = extras.getString(
                "EnglishCoinNameKeyExtra"
            )!!
            hebCoinName = extras.getString(
                "HebCoinNameKeyExtra"
            )!!
            // Built before super.onCreate, so actionsBuilder is already set by the time the base
            // class runs.
            actionsBuilder = DepositIntentFactory(deposit)
        }
        super.onCreate(savedInstanceState)

        // Shown and hidden within the same synchronous call. The fragment commit below is
        // asynchronous, so the bar does not cover its loading.
        setProgressBarVisibile(true)

        overviewViewModel = ViewModelProviders.of(this).get(NewDepositsViewModel::class.java)
        // A single deposit does not depend on account selection, so the spinner is both disabled
        // and hidden.
        accountSpinner.setEnabled(false)
        // No Account Selection
        accountSpinner.visibility = View.GONE

        // Header title
        headerTitleText.text = getString(R.string.new_deposits_single_deposit_main_title)

        // The up arrow is turned off because back navigation goes through the left button and
        // BackClickListener instead.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        setLeftButton(
            R.drawable.back_arrow,
            getString(R.string.conDesc_back),
            BackClickListener(this)
        )

        val depositFragment =
            SingleDepositFragment.newInstance(deposit, isCombined, englishCoinName, hebCoinName)

        // The listener is set before the commit, so the fragment already has it when it attaches.
        depositFragment.listener = DepositFragmentListener()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.currentScreenLayout, depositFragment, null)
        transaction.commit()

        setProgressBarVisibile(false)
    }

    internal fun showErrorDialog(errorMessage: String) {
        val twoButtonDialog = TwoButtonDialog.newInstance(false)
        // requireArguments throws unless newInstance set an arguments bundle. The message is
        // passed under CONTENT_KEY.
        twoButtonDialog.requireArguments().putString("CONTENT_KEY", errorMessage)
        twoButtonDialog.setTitle(getString(R.string.release_password_error_title))
        twoButtonDialog.setSingleButtonText(getString(R.string.general_close))
        twoButtonDialog.primaryClickListener = InfoDialogListener(this)

        showFragmentInContainer(android.R.id.content, null, twoButtonDialog, true)
    }

    /**
     * true exposes both layouts to accessibility services. false hides them and all their
     * descendants, which is how the observers keep screen readers on an alert placed over the
     * screen.
     */
    fun setLayoutsAccessibility(accessibilityMode: Boolean) {
        headerAndScreenLayout.importantForAccessibility =
            if (accessibilityMode) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        contextMenuLayout.importantForAccessibility =
            if (accessibilityMode) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    inner class DepositListObserver : Observer<Any?> {
        override fun onChanged(data: Any?) {
            // Null data or a null message reaches the !! and throws. An empty list shows the
            // no-data dialog instead of the alert.
            val depositsResponse = data as DepositsResponse?
            val deps = (depositsResponse?.message as DepositsResponse.DepositsMessage?)?.deposits!!
            if (deps.size == 0) {
                showErrorDialog(resources.getString(R.string.gto_no_data))
            } else {
                val newTransferFragment =
                    DepositDetailsAlertFragment.newDepositInstance(true, deps)
                showFragmentInContainer(android.R.id.content, fragmentTag, newTransferFragment, true)
            }
            setProgressBarVisibile(false)
            setLayoutsAccessibility(false)
        }
    }

    inner class ErrorObserver : Observer<Any?> {
        override fun onChanged(data: Any?) {
            // Null data throws at the !!, and no error dialog is shown in that case.
            val result = data as NetworkResult?
            showErrorDialog(result!!.message)
            setProgressBarVisibile(false)
        }
    }

    inner class CoinListObserver : Observer<Any?> {
        override fun onChanged(data: Any?) {
            val withdraws = (data as WithdrawalsResponse?)?.message as WithdrawalsResponse.WithdrawalsMessage?
            val wds = withdraws?.withdrawals
            // Only a null list counts as no data here. An empty list still opens the withdrawal
            // alert, unlike DepositListObserver, which also checks the size.
            if (wds == null) {
                showErrorDialog(resources.getString(R.string.gto_no_data))
            } else {
                val fragment = DepositDetailsAlertFragment.newWithdrawalInstance(wds)
                showFragmentInContainer(android.R.id.content, fragmentTag, fragment, true)
            }
            setProgressBarVisibile(false)
            setLayoutsAccessibility(false)
        }
    }


    /**
     * A null action is ignored. Otherwise the factory's intent starts with request code 10.
     */
    override fun openAction2(action: NativeAction?) {
        action?.let {
            startActivityForResult(
                actionsBuilder.createIntent(action, this),
                10
            )
        }
    }

    inner class DepositFragmentListener : SingleDepositFragment.DepositListener {
        @JvmField val activity = this@FibiNewDepositsSingleDepositActivity

    }

    override fun getContextMenuTitle(): String {
        return resources.getString(R.string.new_deposits_single_deposit_content_menu_title)
    }

    /**
     * Always reports the deposit-and-saving action, whichever deposit is shown.
     */
    override fun getCurrentAction(): NativeAction {
        return NativeAction.ACTION_DEPOSIT_AND_SAVING
    }

    override fun getContextMenuItemsRes(): Int {
        return 0
    }

    override fun getActionNamesRes(): Int {
        return 0
    }
}
