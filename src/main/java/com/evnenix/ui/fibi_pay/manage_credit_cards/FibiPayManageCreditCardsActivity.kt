/*
 * Shows the payment wallet's cards and handles removing a card, locking and unlocking the wallet,
 * the terms screen and wallet errors. Card data comes from the launching intent or, failing that,
 * from the view model. Either way it leads to performWalletAction, which builds a WalletManager
 * whose listener is given the requested action string and drives the next step. Listener and
 * runnable classes outside this class act on it only through the companion's static getters and
 * setters, so fields such as wallet, walletManager, cards and cardToRemove must be set before
 * those callbacks read them. Dialogs are fragments added to the back stack, and their listeners
 * either pop them or finish the activity.
 */
package com.evnenix.ui.fibi_pay.manage_credit_cards

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Pair
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.data.CreditCardPayData
import com.evnenix.data.FibiPayCreditCardsData
import com.evnenix.network.requests.FibiCreditCardPayRequest
import com.evnenix.ui.fibi_pay.FibiPayMainActivity
import com.evnenix.ui.fibi_pay.FibiWalletNotificationService
import app.session.AnalyticsTracker
import app.session.PreferencesStore
import app.network.result.NetworkResult
import app.ui.base.BaseActivity
import app.ui.alert.ButtonsDialog
import app.ui.alert.ResultAlertFragment
import app.creditcard.controllers.CreditCardViewModel
import app.core.ui.pay.PaymentErrorFragment as ErrorDialogFragment
import app.creditcards.adapter.CardRemovalCallback
import app.creditcards.adapter.ManageCreditCardsFragment as ManageCardsFragment
import app.creditcards.adapter.ResetLockReasonRunnable
import app.creditcards.adapter.ShowErrorFragmentRunnable
import app.creditcards.adapter.ShowTermsRunnable
import app.creditcards.adapter.UnlockErrorRunnable
import app.creditcards.adapter.WalletManagerListener
import app.creditcards.adapter.WalletProvisioningListener
import app.navigation.Bank
import app.navigation.NativeAction
import app.navigation.SpannableTextBuilder
import app.intent.ViewUtils
import app.navigation.AmountFormatter
import fr.welvivik.sdk.WelvivikError
import fr.welvivik.sdk.WelvivikErrorCode
import fr.welvivik.sdk.Wallet
import fr.welvivik.sdk.WalletLockReason
import fr.welvivik.sdk.WalletManager
import fr.welvivik.sdk.WalletProvisioning
import fr.welvivik.sdk.card.Card
import fr.welvivik.sdk.card.CardStatus
import fr.welvivik.sdk.card.emvapplication.EmvApplication
import fr.welvivik.sdk.card.emvapplication.EmvApplicationGroup
import fr.welvivik.sdk.exception.WalletValidationException
import java.util.ArrayList
import java.util.Arrays

class FibiPayManageCreditCardsActivity : BaseActivity() {
	
	/**
	 * Compared in showCardAgreement with the type of the card's first EMV application to choose
	 * between the two terms addresses below.
	 */
	val cardTypeHce = "HceVts"
	val termsUrlCal = "https://apps.bank.example/native/Native_Terms/cal.pdf"
	val termsUrlIsr = "https://apps.bank.example/native/Native_Terms/isr.pdf"
	
	/**
	 * Passed to performWalletAction and to WalletManagerListener. performWalletAction matches them
	 * by string equality, so any other string does nothing.
	 */
	val actionCreateWallet = "ACTION_CREATE_WALLET"
	val actionDeleteWallet = "ACTION_DELETE_WALLET"
	val actionConnectLockWallet = "ACTION_CONNECT_TO_LOCK_WALLET"
	val actionLockWallet = "ACTION_LOCK_WALLET"
	
	/**
	 * Filled by the SDK callbacks through setCards. showRemoveCardDialog asserts it is non-null
	 * and uses its size to tell whether the card is the last one.
	 */
	var cards: Map<String, Card>? = null
	/**
	 * Set to true only in showRemoveCardDialog, when one card is left, and never reset here. It
	 * decides the success popup's button label and whether returnToCardList leaves for the
	 * controllers screen.
	 */
	var isSingleCardWallet: Boolean = false
	lateinit var wallet: Wallet
	/**
	 * Card ids read once in onCreate from the comma-separated "walletCards" preference. removeCard
	 * saves the new list but does not update this array.
	 */
	lateinit var cardsInWallet: Array<String>
	/**
	 * Null until loadCardsData runs, and stays null when the server message has no walletCards. In
	 * that case showWalletCardsFragment shows nothing.
	 */
	var cardsData: ArrayList<FibiPayCreditCardsData.MessageBean.WalletCardsBean>? = null
	lateinit var walletManager: WalletManager
	lateinit var walletProvisioning: WalletProvisioning
	lateinit var sharedPreferences: PreferencesStore
	lateinit var viewModel: CreditCardViewModel
	var walletCardsFragment: ManageCardsFragment? = null
	
	/**
	 * Set by removeCard before the SDK deletion starts, so that showRemoveSuccess and the removal
	 * callback can read the card. Reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var cardToRemove: Card
	
	var isUnlocking: Boolean = false
	/**
	 * While true, the next unlock server result only clears this flag and skips its follow-up
	 * runnable.
	 */
	var hasPendingRemoval: Boolean = false
	
	/**
	 * Checked in onActivityResult. Outside code reads it through getUnlockRequestCode to start the
	 * authentication screen with the same code.
	 */
	val unlockRequestCode = 1
	
	/**
	 * Tag under which showRemoveSuccess adds its popup. onBackPressed looks the popup up by this
	 * tag.
	 */
	val successPopupTag = "SuccessRemoveCardPopUp"
	/**
	 * The same tag is used for both the full cards fragment and the locked-state fragment shown in
	 * onResume and handleWalletError.
	 */
	val walletCardsFragmentName: String = ManageCardsFragment::class.java.name
	
	override fun getScreenTagPair(): Pair<String, String> {
		val englishName = getString(R.string.fibi_pay_manage_cards_english_name)
		val hebrewName = getString(R.string.fibi_pay_manage_cards_hebrew_name)
		// The English name gets a leading slash, so a name "Cards" becomes the pair ("/Cards",
		// hebrewName).
		return Pair("/$englishName", hebrewName)
	}
	
	override fun getContextMenuItemsRes(): Int = 0
	
	override fun getActionNamesRes(): Int = 0
	
	override fun getContextMenuTitle(): String? = null
	
	override fun getCurrentAction(): NativeAction = NativeAction.ACTION_CREDIT_CARD_FIBI_PAY
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		headerTitleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fibipay_logo_white, 0, 0, 0)
		
		sharedPreferences = PreferencesStore(this)
		
		viewModel = ViewModelProviders.of(this).get(CreditCardViewModel::class.java)
		
		val savedCardsString = PreferenceManager.getDefaultSharedPreferences(sharedPreferences.context)
				.getString("walletCards", "")
        // Splitting on commas turns "A,B" into ["A","B"]. An empty saved value gives one empty
        // string, not an empty array.
        cardsInWallet = savedCardsString!!.split(",".toRegex()).toTypedArray()
		
		accountSpinner.visibility = View.GONE
		
		// Set drawable and onClick listener of Questions and Answer button
		setLeftButton(R.drawable.fibipay_q_and_a_icon_small, getString(R.string.fibi_pay_q_and_a_title), QuestionAnswersClickListener())
		
		// With data in EXTRA_DATA, the wallet connects at once. Otherwise every emission of the
		// view model's LiveData calls loadCardsData and so starts a new wallet connection.
		val cardsData = intent.getParcelableExtra<FibiPayCreditCardsData>("EXTRA_DATA")
		if (cardsData == null) {
			viewModel.getCreditCardsData()!!.observe(this, CardsDataObserver())
		} else {
			loadCardsData(cardsData)
		}
		
	}
	
	override fun onResume() {
		super.onResume()
		// A locked wallet shows the cards screen in its locked state
		if (FibiWalletNotificationService.walletLockReason == WalletLockReason.StopService) {
			val fragment = ManageCardsFragment.newInstance()
			fragment.callback = WalletCardsListener()
			showFragmentInContainer(R.id.currentScreenLayout, walletCardsFragmentName, fragment, false)
		}
	}
	
	/**
	 * While the removal success popup is showing, Back behaves like its buttons: it goes through
	 * returnToCardList instead of only popping the popup.
	 */
	override fun onBackPressed() {
		if (supportFragmentManager.findFragmentByTag(successPopupTag) != null) {
			returnToCardList()
		} else {
			super.onBackPressed()
		}
	}
	
	/**
	 * Pops the top back-stack entry, normally the success popup. If the removed card was the last
	 * one, it opens the controllers screen; otherwise it reconnects the wallet so the card list is
	 * built again.
	 */
	internal fun returnToCardList() {
		supportFragmentManager.popBackStack()
		if (isSingleCardWallet) {
			openAction(NativeAction.ACTION_CREDIT_CARD_CONTROLLERS, null, 0L)
		} else {
			performWalletAction(actionCreateWallet)
		}
	}
	
	private inner class CardsDataObserver : Observer<FibiPayCreditCardsData> {
		override fun onChanged(data: FibiPayCreditCardsData?) {
			loadCardsData(data)
		}
	}
	
	/**
	 * Posts ShowErrorFragmentRunnable with the given icon and title through runOnUIThreadSafe, so
	 * it can be called from SDK callback threads.
	 */
	internal fun showProgressAsync(icon: Int, title: Int) {
		runOnUIThreadSafe(ShowErrorFragmentRunnable(this, icon, title))
	}
	
	internal fun loadCardsData(cardsData: FibiPayCreditCardsData?) {
		// The non-null assertion throws on null data. The beans are copied into a new ArrayList
		// before the wallet connection starts.
		this.cardsData = cardsData!!.message.walletCards?.let { ArrayList(it) }
		performWalletAction(actionCreateWallet)
	}
	
	/**
	 * Action to finish this activity
	 */
	inner class FinishOnDismissListener : ErrorDialogFragment.PaymentErrorListener, ResultAlertFragment.ResultCallback {
		override fun onConfirm() {
			finish()
		}
	}
	
	/**
	 * The create and connect-to-lock actions both call connect and differ only in the listener's
	 * action. Delete also builds a new manager. Lock reuses the existing walletManager, so a
	 * connect must have set it first or lateinit access throws. A WalletValidationException from
	 * any branch shows the not-eligible alert, whose confirm finishes the screen.
	 */
	fun performWalletAction(action: String) {
		try {
			val walletManagerListener = WalletManagerListener(this, action)
			if (action == actionCreateWallet || action == actionConnectLockWallet) {
				walletManager = WalletManager(this, walletManagerListener, null)
				walletManager.connect()
			
			} else if (action == actionDeleteWallet) {
				walletManager = WalletManager(this, walletManagerListener, null)
				walletManager.delete()
			} else if (action == actionLockWallet) {
				walletManager.lock(WalletLockReason.StopService)
			}
		} catch (e: WalletValidationException) {
			e.printStackTrace()
			showDeviceNotEligibleError(this, R.string.fibi_pay_wallet_internal_error_title, R.string.fibi_pay_wallet_internal_error_subtitle)
		}
	}
	
	inner class WalletCardsListener : ManageCardsFragment.ManageCardsCallback
	{
		// Gives callers of the cards fragment's callback a way to reach this activity.
		val activity: FibiPayManageCreditCardsActivity
			get() = this@FibiPayManageCreditCardsActivity
	}
	
	/**
	 * Removes the result alert found under its canonical class name, and does nothing if none is
	 * showing.
	 */
	inner class UnlockDismissListener : ResultAlertFragment.ResultCallback {
		override fun onConfirm() {
			val alertFragment = supportFragmentManager.findFragmentByTag(ResultAlertFragment::class.java.canonicalName)
			if (alertFragment != null) {
				ViewUtils.removeFragment(this@FibiPayManageCreditCardsActivity, alertFragment)
			}
		}
	}
	
	/**
	 * Receives the result of the "unlock" wallet request sent from onActivityResult. Both outcomes
	 * are logged to analytics. If a removal is pending, only the flag is cleared; otherwise the
	 * matching runnable runs on the UI thread.
	 */
	inner class CreditCardPayCallback : FibiCreditCardPayRequest.CreditCardPayCallback {
		/**
		 * A plain JVM field so that ResetLockReasonRunnable and UnlockErrorRunnable, which get
		 * this callback, can read the activity directly.
		 */
		@JvmField val activity: FibiPayManageCreditCardsActivity = this@FibiPayManageCreditCardsActivity

		override fun onSuccess(data: CreditCardPayData) {
			
			val action = getString(R.string.fibi_pay_unlock_wallet_success)
			AnalyticsTracker.getInstance().sendEvent("ארנק דוגמה",
					"ServerResult",
					action, 0f)
			
			if (hasPendingRemoval) {
				hasPendingRemoval = false
			} else {
				runOnUIThreadSafe(ResetLockReasonRunnable(this))
			}
		}
		
		override fun onError(error: NetworkResult) {
			
			val action = getString(R.string.fibi_pay_unlock_wallet_fail)
			AnalyticsTracker.getInstance().sendEvent("ארנק דוגמה",
					"ServerResult",
					action, 0f)
			
			if (hasPendingRemoval) {
				hasPendingRemoval = false
			} else {
				runOnUIThreadSafe(UnlockErrorRunnable(this))
			}
		}
	}
	
	/**
	 * If constructing WalletProvisioning throws, nothing is launched. If launch throws, the
	 * exception is only printed and no alert is shown.
	 */
	internal fun launchWalletProvisioning() {
		val walletProvisioningListener = WalletProvisioningListener(this)
		try {
			walletProvisioning = WalletProvisioning(this, walletProvisioningListener, null)
		} catch (e: WalletValidationException) {
			"HceValidationException : ${e.message}"
			e.printStackTrace()
			return
		}
		
		try {
			// Launch the wallet provisioning
			walletProvisioning.launch(null, null, "none", null)
		} catch (e: WalletValidationException) {
			e.printStackTrace()
		}
		
	}
	
	/**
	 * A fragment is built only when cardsData is loaded; otherwise walletCardsFragment is cleared
	 * and the screen is left unchanged. Building it reads wallet, so setWallet must have run
	 * first.
	 */
	internal fun showWalletCardsFragment() {
		val cardsBeans = cardsData
		walletCardsFragment = if (cardsBeans != null) {
			ManageCardsFragment.newInstance(wallet, dataRepository, cardsBeans)
		} else {
			null
		}
		
		val fragment = walletCardsFragment
		if (fragment != null) {
			fragment.callback = WalletCardsListener()
			showFragmentInContainer(R.id.currentScreenLayout, walletCardsFragmentName, fragment, false)
		}
	}
	
	/**
	 * Hides the progress bar, then shows the delete error in baseWorldLayout with FinishListener,
	 * so confirming ends the activity. Because the alert is on the back stack, Back pops only the
	 * alert.
	 */
	internal fun showRemoveError() {
		setProgressBarVisibile(false)
		
		val alert = ErrorDialogFragment.newInstance(
				this,
				R.drawable.fibipay_error_x,
				R.string.fibi_pay_delete_card_error_title,
				R.string.fibi_pay_delete_card_error_subtitle,
				FinishListener())
		
		val ft = supportFragmentManager.beginTransaction()
		ft.add(R.id.baseWorldLayout, alert, ButtonsDialog::class.java.canonicalName)
		ft.addToBackStack(ButtonsDialog::class.java.canonicalName)
		ft.commit()
	}
	
	/**
	 * The button label depends on isSingleCardWallet, which showRemoveCardDialog set. The title is
	 * formatted with cardToRemove's last digits.
	 */
	internal fun showRemoveSuccess() {
		val alertTitle = getString(R.string.fibi_pay_removal_success)
		val buttonId: Int
		if (isSingleCardWallet) {
			buttonId = R.string.fibi_pay_manage_cards_remove_card_to_card_options
		} else {
			buttonId = R.string.fibi_pay_manage_cards_remove_card_negative
		}
		
		setProgressBarVisibile(false)
		
		val alert = ButtonsDialog.newInstance(0, R.drawable.transmit_mobileapprove_popup, false, false, false,
				0, 0, buttonId, 0)
		alert.title = resources.getString(R.string.fibi_pay_manage_cards_remove_card_success, cardToRemove.lastDigits)
		alert.listener = RemoveSuccessListener()
		val ft = supportFragmentManager.beginTransaction()
		ft.add(R.id.currentScreenLayout, alert, successPopupTag)
		ft.addToBackStack(successPopupTag)
		ft.commit()
	}
	
	/**
	 * Asks the user to confirm removing the card; RemoveCardListener performs the removal on the
	 * upper button.
	 */
	internal fun showRemoveCardDialog(card: Card) {
		
		val alert = ButtonsDialog.newInstance(R.drawable.fibipay_delete_big, false, false, true, 0, 0,
				R.string.fibi_pay_manage_cards_remove_card_positive,
				R.string.fibi_pay_manage_cards_remove_card_negative)
		alert.arguments!!.putInt("HEADER_KEY", 0)
		alert.listener = RemoveCardListener(card)
		alert.title = resources.getString(R.string.fibi_pay_manage_cards_remove_card_title, card.lastDigits)
		
		
		// With exactly one card left, removing it removes the wallet. The subtitle then warns
		// about this, and its first boldLength characters get the medium font: a bold string of 12
		// characters styles range 0 to 12 of the warning. The analytics label records whether a
		// wallet or a card is being removed.
		val isLastCard = cards!!.size == 1
		val removeButton: String
		if (isLastCard) {
			this@FibiPayManageCreditCardsActivity.isSingleCardWallet = true
			val spannableStringBuilder = SpannableTextBuilder(getString(R.string.fibi_pay_manage_cards_remove_card_warning_subtitle))
			val boldLength = getString(R.string.fibi_pay_manage_cards_remove_card_warning_subtitle_bold).length
			spannableStringBuilder.SpanRange(0, boldLength)
					.applyFont(this@FibiPayManageCreditCardsActivity, getString(R.string.reforma_medium))
			
			alert.subtitleText = spannableStringBuilder.text
			removeButton = getString(R.string.fibi_pay_remove_wallet)
			
		} else {
			removeButton = getString(R.string.fibi_pay_remove_card)
		}
		AnalyticsTracker.getInstance().sendEvent("ארנק דוגמה",
				"Button",
				removeButton, 0f)
		val ft = supportFragmentManager.beginTransaction()
		ft.add(R.id.baseWorldLayout, alert, ButtonsDialog::class.java.name)
		ft.addToBackStack(ButtonsDialog::class.java.name)
		ft.commit()
	}
	
	
	/**
	 * The lower and exit buttons only close the dialog. The upper button closes it, shows progress
	 * and removes the card with the success popup enabled.
	 */
	inner class RemoveCardListener constructor(var card: Card) : ButtonsDialog.ButtonsDialogListener {
		
		override fun onLowerClicked() {
			supportFragmentManager.popBackStack()
		}
		
		override fun onExitClicked() {
			supportFragmentManager.popBackStack()
		}
		
		override fun onUpperClicked() {
			supportFragmentManager.popBackStack()
			setProgressBarVisibile(true)
			removeCard(card, true)
		}
	}
	
	/**
	 * Both buttons leave through returnToCardList, while exit only closes the popup.
	 */
	private inner class RemoveSuccessListener : ButtonsDialog.ButtonsDialogListener {
		
		override fun onLowerClicked() {
			returnToCardList()
		}
		
		override fun onExitClicked() {
			supportFragmentManager.popBackStack()
		}
		
		override fun onUpperClicked() {
			returnToCardList()
		}
	}
	
	
	/**
	 * Action to finish this activity
	 */
	private inner class FinishListener : ErrorDialogFragment.PaymentErrorListener, ButtonsDialog.ButtonsDialogListener {
		override fun onLowerClicked() {
			finish()
		}
		
		override fun onExitClicked() {
		}
		
		override fun onUpperClicked() {
			finish()
		}
		
		override fun onConfirm() {
			finish()
		}
	}
	
	
	// Manage the action when the user attempts to remove the selected card
	internal fun removeCard(card: Card, showSuccess: Boolean) {
		// Stored before anything else so that the removal callback and showRemoveSuccess can read
		// this card.
		cardToRemove = card
		
		FibiPayMainActivity.walletCardsUpdated = false
		
		// A mutable copy, because cardsInWallet stays as it was read in onCreate.
		val cardsIdsInWallet = ArrayList(Arrays.asList(*cardsInWallet))
		
		var stringToDelete = card.id
		
        // Removes the first matching id. The break is needed because the loop's iterator would
        // throw ConcurrentModificationException on its next step after the list changes.
        for (s in cardsIdsInWallet) {
            if (s == stringToDelete) {
                cardsIdsInWallet.remove(stringToDelete)
                break
            }
        }
		
		// When the default card is removed, the first active and unlocked card becomes the default
		if (cardsInWallet.isNotEmpty() && card.id == wallet.defaultCardId) {
			var defaultCardSet = false
			// Walks the original array but edits the copy. The first other id that is in
			// wallet.cards(true) and not Locked becomes the default, and ids missing from that map
			// are dropped. Example: removing default A from [A,B,C], with B active but locked and
			// C active and unlocked, makes C the default and saves "B,C".
			for (s in cardsInWallet) {
				if (s == card.id) continue
				var defaultCardLocked = false
				var cardActive = false
				
				if (wallet.cards(true).containsKey(s))
                    cardActive = true
				if (wallet.cards(true) != null) {
					val cardToSetAsDefault = wallet.cards(true)[s] as Card?
					if (cardToSetAsDefault?.status == CardStatus.Locked) {
						defaultCardLocked = true
					}
				} else {
					defaultCardLocked = true
				}
				
				if (!defaultCardLocked && cardActive) {
					if (!defaultCardSet) {
						wallet.setDefaultCard(s)
						defaultCardSet = true
					}
				}
				
				if (!cardActive) {
					cardsIdsInWallet.remove(s)
				}
			}
		}
		
		
		// Joins the remaining ids with commas, so [B,C] becomes "B,C". The list is saved before
		// the deletion call is made.
		stringToDelete = AmountFormatter.join(cardsIdsInWallet, ",")
		sharedPreferences.setString("walletCards", stringToDelete)
		
		try {
			
			// CardRemovalCallback carries showSuccess for the asynchronous result. A
			// WalletValidationException thrown here shows the remove error at once instead.
			card.delete(this@FibiPayManageCreditCardsActivity,
					CardRemovalCallback(this@FibiPayManageCreditCardsActivity, showSuccess)
			)
		} catch (e: WalletValidationException) {
			val error = "removeCreditCard exception: ${e.message}"
			
			showRemoveError()
		}
		
	}
	
	
	/**
	 * Asserts the error is non-null. WalletLocked stores the StopService reason in the shared
	 * service field, so onResume shows the locked screen again, and shows that screen now.
	 * WalletDeleted offers a call to support. Any other code shows the internal error, whose
	 * confirm finishes the screen.
	 */
	internal fun handleWalletError(welvivikError: WelvivikError?) {
		when (welvivikError!!.code) {
			WelvivikErrorCode.WalletLocked -> {
				FibiWalletNotificationService.walletLockReason = WalletLockReason.StopService

				val fragment = ManageCardsFragment.newInstance()
				fragment.callback = WalletCardsListener()
				showFragmentInContainer(R.id.currentScreenLayout, this@FibiPayManageCreditCardsActivity.walletCardsFragmentName, fragment, false)
			}
			
			WelvivikErrorCode.WalletDeleted -> {
				val alertFragment = ButtonsDialog.newInstance(R.drawable.fibipay_support_icon,
						false,
						false,
						false,
						R.string.fibi_pay_wallet_internal_error_title,
						R.string.fibi_pay_wallet_support_subtitle,
						R.string.fibi_pay_wallet_support_button, 0)
				
				alertFragment.listener = DialSupportListener()
				
				val ft = supportFragmentManager.beginTransaction()
				ft.add(R.id.currentScreenLayout, alertFragment, ButtonsDialog::class.java.canonicalName)
				ft.addToBackStack(ButtonsDialog::class.java.canonicalName)
				ft.commit()
				
			}
			
			else -> {
				val alert = ErrorDialogFragment.newInstance(this@FibiPayManageCreditCardsActivity, R.drawable.fibipay_error_x, R.string.fibi_pay_wallet_internal_error_title,
						R.string.fibi_pay_wallet_internal_error_subtitle, FinishListener())
				
				val ft = this@FibiPayManageCreditCardsActivity.supportFragmentManager.beginTransaction()
				ft.add(R.id.currentScreenLayout, alert, ButtonsDialog::class.java.canonicalName)
				ft.addToBackStack(ButtonsDialog::class.java.canonicalName)
				ft.commit()
			}
		}
	}
	
	
	/**
	 * The lower and exit buttons log a "no" and close the dialog. The upper button logs a "yes",
	 * closes the dialog, removes the cards fragment if it is current, shows progress and connects
	 * with the connect-to-lock action.
	 */
	inner class LockWalletDialogListener : ButtonsDialog.ButtonsDialogListener {
		override fun onLowerClicked() {
			val action = getString(R.string.fibi_pay_lock_wallet_no)
			
			AnalyticsTracker.getInstance().sendEvent("ארנק דוגמה",
					"POPUP",
					action, 0f)
			this@FibiPayManageCreditCardsActivity.supportFragmentManager.popBackStack()
		}
		
		override fun onExitClicked() {
			val action = getString(R.string.fibi_pay_lock_wallet_no)
			
			AnalyticsTracker.getInstance().sendEvent("ארנק דוגמה",
					"POPUP",
					action, 0f)
			this@FibiPayManageCreditCardsActivity.supportFragmentManager.popBackStack()
		}
		
		override fun onUpperClicked() {
			val action = getString(R.string.fibi_pay_lock_wallet_yes)
			
			AnalyticsTracker.getInstance().sendEvent("ארנק דוגמה",
					"POPUP",
					action, 0f)
			
			this@FibiPayManageCreditCardsActivity.supportFragmentManager.popBackStack()
			
			val fragment = supportFragmentManager.findFragmentById(R.id.currentScreenLayout)
			if (fragment is ManageCardsFragment)
				ViewUtils.removeFragment(this@FibiPayManageCreditCardsActivity, fragment)
			setProgressBarVisibile(true)

			performWalletAction(actionConnectLockWallet)
		}
	}
	
	/**
	 * Only the upper button acts: it finishes this screen and opens the dialer.
	 */
	private inner class DialSupportListener : ButtonsDialog.ButtonsDialogListener {
		override fun onLowerClicked() {
		}
		
		override fun onExitClicked() {
		}
		
		override fun onUpperClicked() {
			finish()
			
			// The support number is chosen by the bank that the application code maps to, with the
			// general technical support number as the fallback.
			val supportPhoneNumber = when (Bank.getBankByNumber(FibiApplication.getAppContext().getAppCode())) {
				Bank.OTSAR -> getString(R.string.fibi_pay_support_phone_number_otsar)
				Bank.MASSAD -> getString(R.string.fibi_pay_support_phone_number_massad)
				else -> getString(R.string.technical_support_phone_number)
			}
			val intent = Intent(Intent.ACTION_DIAL)
			// The number is trimmed and URI-encoded before being appended to the tel: scheme.
			intent.data = Uri.parse("tel:" + Uri.encode(supportPhoneNumber.trim()))
			// A new task flag, because the dialer is started after finish has been called.
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			startActivity(intent)
		}
	}
	
	private inner class QuestionAnswersClickListener : View.OnClickListener {
		/**
		 * Acts as a toggle: if any fragment occupies baseWorldLayout, such as an open dialog, that
		 * fragment is removed and nothing else happens. Otherwise the button is logged and the
		 * main activity opens with the QuestionAnswersProcess extra.
		 */
		override fun onClick(view: View) {
			
			val alertFragment = supportFragmentManager.findFragmentById(R.id.baseWorldLayout)
			if (alertFragment != null) {
				ViewUtils.removeFragment(this@FibiPayManageCreditCardsActivity, alertFragment)
				return
			}
			
			val action = getString(R.string.fibi_pay_q_and_a)
			
			AnalyticsTracker.getInstance().sendEvent("דף נחיתה ארנק", "Button",
					action, 0f)
			
			
			val screenIntent = Intent(this@FibiPayManageCreditCardsActivity, FibiPayMainActivity::class.java)
			screenIntent.putExtra("QuestionAnswersProcess", true)
			startActivity(screenIntent)
		}
	}

	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		
		val unlockMessage = "unlock: walletID - ${PreferenceManager.getDefaultSharedPreferences(sharedPreferences.context)
				.getString("walletID", "")}"
		
		
		// Request code for unlock authentication was success
		if (requestCode == unlockRequestCode && resultCode == Activity.RESULT_OK) {
			
			val action = getString(R.string.fibi_pay_unlock_wallet_otp_success)
			AnalyticsTracker.getInstance()
					.sendEvent("ארנק דוגמה", "Button",
							action, 0f)
			
			setProgressBarVisibile(true)
			
			val walletId = PreferenceManager.getDefaultSharedPreferences(sharedPreferences.context)
					.getString("walletID", "")
			// The unlock request is sent only when a wallet id is saved, and the empty default
			// means none is.
			if (walletId != "") {
				viewModel.sendWalletRequest("unlock", walletId, CreditCardPayCallback())
			}
			
		}
		
	}
	
	internal fun findCardBean(card: Card): FibiPayCreditCardsData.MessageBean.WalletCardsBean? {
		// Matches by the last four digits, as the add-cards list does, and returns null when no bean
		// holds this card. cardsData must already be loaded.
		return cardsData!!.firstOrNull { it.last4 == card.lastDigits }
	}
	
	/**
	 * Shows progress and logs the card's id and last digits. It then picks the terms address from
	 * the first application of the first group; a card with no groups or applications throws here.
	 * Finally it starts ShowTermsRunnable with the application code on a new background thread.
	 */
	internal fun showCardAgreement(card: Card) {
		
		setProgressBarVisibile(true)
		
		val action = getString(R.string.fibi_pay_agreement,
				"(${card.id}, ${card.lastDigits})")
		
		AnalyticsTracker.getInstance().sendEvent("הסכם ארנק",
				"POPUP", action, 0f)
		
		
		val applications = card.groups().values.toTypedArray<EmvApplicationGroup>()[0].emvApplications().values.toTypedArray<EmvApplication>()
		val termsUrl =
				if (applications[0].type.toString() == cardTypeHce) {
					termsUrlCal
				} else {
					termsUrlIsr
				}
		
		Thread(ShowTermsRunnable(this@FibiPayManageCreditCardsActivity, FibiApplication.getAppContext().getAppCode())).start()
	}
	

	/**
	 * Retries after a wallet error: the error alert is removed and the wallet is connected again.
	 */
	inner class ErrorRetryListener : ErrorDialogFragment.PaymentErrorListener {
		override fun onConfirm() {
			supportFragmentManager.popBackStack()
			performWalletAction(actionCreateWallet)
		}
	}

	/**
	 * Entry points for the wallet SDK callbacks (app.creditcards.adapter), which act on this
	 * activity from outside it.
	 */
	companion object {
		/**
		 * Throws UninitializedPropertyAccessException if called before setWallet.
		 */
		@JvmStatic fun getWallet(activity: FibiPayManageCreditCardsActivity): Wallet = activity.wallet
		@JvmStatic fun setWallet(activity: FibiPayManageCreditCardsActivity, wallet: Wallet) {
			activity.wallet = wallet
		}
		@JvmStatic fun setCards(activity: FibiPayManageCreditCardsActivity, cards: Map<String, Card>?) {
			activity.cards = cards
		}
		@JvmStatic fun getCardsInWallet(activity: FibiPayManageCreditCardsActivity): Array<String> = activity.cardsInWallet
		@JvmStatic fun getCardToRemove(activity: FibiPayManageCreditCardsActivity): Card = activity.cardToRemove
		/**
		 * Valid only after performWalletAction has built a manager through a create,
		 * connect-to-lock or delete action.
		 */
		@JvmStatic fun getWalletManager(activity: FibiPayManageCreditCardsActivity): WalletManager = activity.walletManager
		@JvmStatic fun getWalletProvisioning(activity: FibiPayManageCreditCardsActivity): WalletProvisioning = activity.walletProvisioning
		@JvmStatic fun getPreferences(activity: FibiPayManageCreditCardsActivity): PreferencesStore = activity.sharedPreferences
		@JvmStatic fun getPreferencesStore(activity: FibiPayManageCreditCardsActivity): PreferencesStore = activity.sharedPreferences
		@JvmStatic fun getViewModel(activity: FibiPayManageCreditCardsActivity): CreditCardViewModel = activity.viewModel
		@JvmStatic fun getUnlockRequestCode(activity: FibiPayManageCreditCardsActivity): Int = activity.unlockRequestCode
		@JvmStatic fun isSingleCardWallet(activity: FibiPayManageCreditCardsActivity): Boolean = activity.isSingleCardWallet
		@JvmStatic fun isUnlocking(activity: FibiPayManageCreditCardsActivity): Boolean = activity.isUnlocking
		@JvmStatic fun setUnlocking(activity: FibiPayManageCreditCardsActivity, unlocking: Boolean) {
			activity.isUnlocking = unlocking
		}
		@JvmStatic fun setRemovalPending(activity: FibiPayManageCreditCardsActivity, pending: Boolean) {
			activity.hasPendingRemoval = pending
		}
		@JvmStatic fun getCreateWalletAction(activity: FibiPayManageCreditCardsActivity): String = activity.actionCreateWallet
		@JvmStatic fun getDeleteWalletAction(activity: FibiPayManageCreditCardsActivity): String = activity.actionDeleteWallet
		@JvmStatic fun getConnectLockAction(activity: FibiPayManageCreditCardsActivity): String = activity.actionConnectLockWallet
		@JvmStatic fun getLockWalletAction(activity: FibiPayManageCreditCardsActivity): String = activity.actionLockWallet
		/**
		 * Runs the named action through performWalletAction, including its not-eligible alert on
		 * validation failure.
		 */
		@JvmStatic fun connectWallet(activity: FibiPayManageCreditCardsActivity, action: String) {
			activity.performWalletAction(action)
		}
		@JvmStatic fun findCardBean(activity: FibiPayManageCreditCardsActivity, card: Card): FibiPayCreditCardsData.MessageBean.WalletCardsBean? =
				activity.findCardBean(card)
		@JvmStatic fun handleWalletError(activity: FibiPayManageCreditCardsActivity, welvivikError: WelvivikError?) {
			activity.handleWalletError(welvivikError)
		}
		@JvmStatic fun showWalletCardsFragment(activity: FibiPayManageCreditCardsActivity) {
			activity.showWalletCardsFragment()
		}
		@JvmStatic fun showRemoveSuccess(activity: FibiPayManageCreditCardsActivity) {
			activity.showRemoveSuccess()
		}
		@JvmStatic fun callShowRemoveError(activity: FibiPayManageCreditCardsActivity) {
			activity.showRemoveError()
		}
		@JvmStatic fun callLaunchWalletProvisioning(activity: FibiPayManageCreditCardsActivity) {
			activity.launchWalletProvisioning()
		}
		/** Tells that the device can't hold the wallet; closing the alert closes the screen. */
		@JvmStatic fun showDeviceNotEligibleError(activity: FibiPayManageCreditCardsActivity, title: Int, subtitle: Int) {
			// Hides the progress bar, since a wallet action may have shown it, then adds the alert
			// to the back stack under the ButtonsDialog name.
			activity.setProgressBarVisibile(false)
			val alert = ErrorDialogFragment.newInstance(activity, R.drawable.fibipay_error_x, title, subtitle,
					activity.FinishListener())
			val ft = activity.supportFragmentManager.beginTransaction()
			ft.add(R.id.currentScreenLayout, alert, ButtonsDialog::class.java.canonicalName)
			ft.addToBackStack(ButtonsDialog::class.java.canonicalName)
			ft.commit()
		}
	}
}
