/*
 * Shows a credit card picker above a horizontal list of card detail pages, and lets the user
 * switch card controls and open card actions. Controller data arrives once through
 * CreditCardViewModel. It is mapped into CreditCardScreenData and feeds two adapters that stay in
 * step through currentPosition, the index shared by swipes, scroll callbacks and status updates. A
 * control whose state is not ON opens a web view, and a RESULT_OK from it sends the change. An ON
 * control opens a confirmation dialog instead. Both paths end in changeCardStatus, whose one-shot
 * StatusObserver updates the card in place or shows an error dialog.
 */
package app.creditcard.controllers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import app.databinding.ErrorListener
import app.databinding2.PagerNotificationBaseBinding
import app.navigation.NativeAction
import app.network.NetworkManager
import app.network.result.NetworkResult
import app.ui.base.PermissionFragment
import app.creditcard.transactions.CardImageViewModel
import app.creditcard.controllers.CreditCardControlOption.*
import app.creditcard.controllers.ControllerStatus.*
import app.creditcard.controllers.CreditCardMenuItem.*
import app.creditcard.controllers2.CardImageAdapter
import app.creditcard.controllers2.CardsAdapter
import app.dialog.TwoButtonDialog
import app.ui.alert.ButtonsDialog
import app.intent.ViewUtils
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.data.credit_cards.CreditCardControllersData
import com.evnenix.data.credit_cards.CreditCardsData
import com.evnenix.data.credit_cards.CreditCardsData.CreditCompany.*
import com.evnenix.ui.credit_cards.credit_card_controllers.CreditCardActivity
import com.evnenix.ui.webview.FibiWebViewActivity
import com.evnenix.utils.TransmitSecondAuthenticationActivity
import com.yarolegovich.discretescrollview.DiscreteScrollView

class CreditCardMainFragment : PermissionFragment() {

  private lateinit var binding: PagerNotificationBaseBinding

  lateinit var viewModel: CreditCardViewModel

  private lateinit var imageViewModel: CardImageViewModel

  /**
   * Last controllers response; it stays null until CardsDataObserver delivers it, and handleAction
   * reads its timestamp.
   */
  private var creditCardData: CreditCardControllersData? = null

  /**
   * Screen models for the content list, rebuilt by populateCards; updateCard replaces entries by
   * index, so their order must match the response's cardItems.
   */
  private lateinit var cardsList: ArrayList<CreditCardScreenData>

  private lateinit var cardsImagesAdapter: CardImageAdapter

  private lateinit var contentAdapter: CardsAdapter

  /**
   * Control the user last tapped; changeCardStatus reads it after the web view or confirmation
   * dialog returns, so it must stay set in between.
   */
  private var selectedAction: ControllerState? = null

  /**
   * Index of the card shown by both the picker and the content list, and the index at which status
   * responses are read.
   */
  private var currentPosition: Int = 0

  /**
   * Set by newInstance, or in onCreate from the hosting activity when the fragment is created
   * without newInstance.
   */
  private lateinit var fragmentListener: CardControllersListener

  /**
   * Request code for the control web view; onActivityResult only acts on this value.
   */
  private val requestCode = 1

  companion object {

    @JvmStatic fun newInstance(listener: CardControllersListener): CreditCardMainFragment {

      return CreditCardMainFragment().apply {
        arguments = Bundle()
        // The listener is not stored in the arguments bundle, so a recreated fragment depends on
        // onCreate to supply it.
        fragmentListener = listener
      }
    }

    /**
     * These static accessors let code outside the class reach the private adapter and private
     * handlers of a given fragment instance.
     */
    @JvmStatic fun getImagesAdapter(fragment: CreditCardMainFragment): CardImageAdapter = fragment.cardsImagesAdapter

    @JvmStatic fun handleActionFor(fragment: CreditCardMainFragment, action: CreditCardMenuItem?) {
      fragment.handleAction(action)
    }

    @JvmStatic fun selectAction(fragment: CreditCardMainFragment, controller: ControllerState?) {
      fragment.onSelectAction(controller)
    }
  }

  interface CardControllersListener : ErrorListener

  private fun scrollToPosition(position: Int) {

    binding.cardsPicker.smoothScrollToPosition(position)
  }

  /**
   * Maps every card item, picks the starting card and wires both lists. It touches binding, so it
   * must run after onCreateView. The lifecycle-bound observer in onCreate ensures this, because
   * LiveData delivers only once the fragment is started.
   */
  private fun populateCards() {

    val defaultCard = creditCardData?.outCurrCrd

    cardsList = ArrayList<CreditCardScreenData>()

    val cardItems = creditCardData?.cardItems

    if (cardItems != null) {

      cardItems.forEach {

        val card = it.toCardItem()

        cardsList.add(it.toCardItem())

        // The starting card is the last one whose subtitle2 contains outCurrCrd. For three cards
        // where the second and third match, currentPosition ends at 2. With no default card,
        // currentPosition keeps its previous value.
        if (TextUtils.isEmpty(defaultCard).not()) {

          if (card.subtitle2.contains(defaultCard!!)) {

            currentPosition = cardsList.size - 1
          }
        }
      }
      cardsImagesAdapter = CardImageAdapter(creditCardData?.cardItems, imageViewModel, this)

      imageViewModel.getCardImageContents().observe(this, ImageContentsObserver<Any>(this))

      binding.cardsPicker.setOnTouchListener(CardsTouchListener())

      binding.cardsPicker.adapter = cardsImagesAdapter

      binding.cardsPicker.addOnItemChangedListener(CardsScrollListener())

      binding.cardsPicker.setItemTransitionTimeMillis(150)

      binding.cardsPicker.setItemTransformer(

        ScaleTransformer().apply {

          // With minScale = 1f, maxMinDiff works out to 1f - 1f = 0f.
          minScale = 1f

          maxMinDiff = 1f - minScale
        }
      )

      contentAdapter = CardsAdapter(cardsList, ContentAdapterListener())

      binding.contentRV.adapter = contentAdapter

      // reverseLayout is true, so the pages are laid out from right to left.
      binding.contentRV.layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true) {}

      scrollToPosition(currentPosition)
    } else {

      // A response without cardItems is reported through the listener, and neither adapter is
      // created.
      fragmentListener.showFibiError(NetworkResult(creditCardData))
    }
  }

  /**
   * A control that is ON is cancelled and any other state is activated. So the web view path
   * always asks for ACTIVATE, and the confirmation dialog path asks for CANCEL.
   */
  private fun changeCardStatus() {

    fragmentListener.indicateLoading(true)

    val controller = selectedAction?.controller?.index

    val switchAction = if (selectedAction?.state == SwitchState.ON)
      CardActivationAction.CANCEL
    else CardActivationAction.ACTIVATE

    viewModel.changeControllerStatus(currentPosition, controller, switchAction)?.observe(this, StatusObserver())
  }

  inner class CardsScrollListener : DiscreteScrollView.OnItemChangedListener<CardImageAdapter.CardImageViewHolder> {

    override fun onCurrentItemChanged(currentItemHolder: CardImageAdapter.CardImageViewHolder?, adapterPosition: Int) {


      // Comparing against the old currentPosition decides the slide direction. Moving from 1 to 2
      // passes left = true and loads the slide-to-left animation. currentPosition is updated last
      // so that the comparison still sees the previous index.
      if (adapterPosition != currentPosition) {

        binding.contentRV.layoutAnimation = createLayoutAnimation(adapterPosition > currentPosition)

        binding.contentRV.scrollToPosition(adapterPosition)

        binding.contentRV.scheduleLayoutAnimation()

        currentPosition = adapterPosition
      }
    }
  }

  /**
   * The default detector is built from activity!!, so this listener can only be created while the
   * fragment is attached. onTouch returns the detector's result, so touches the detector handles
   * are consumed.
   */
  inner class CardsTouchListener(detector: GestureDetector = GestureDetector(activity!!, SwipeGestureListener())) :
    View.OnTouchListener {

    private val gestureDetector: GestureDetector

    init {

      gestureDetector = detector
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {

      return gestureDetector.onTouchEvent(event!!)
    }
  }

  inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

    private val minDistance = 100

    private val minVelocity = 100

    /**
     * Returning true from onDown is what lets GestureDetector go on to report onFling for the same
     * gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {

      return true
    }

    override fun onFling(
      event1: MotionEvent?, event2: MotionEvent,
      velocityX: Float, velocityY: Float
    ): Boolean {

      val deltaY = event2!!.y - event1!!.y

      val deltaX = event2.x - event1.x

      // A horizontal swipe moves to the previous or next card
      return if (Math.abs(deltaX) > Math.abs(deltaY)
        && Math.abs(deltaX) > minDistance
        && Math.abs(velocityX) > minVelocity
      ) {

        // A swipe counts only if horizontal travel beats vertical travel and both distance and
        // speed exceed 100. For deltaX = 150, deltaY = 40, velocityX = 300 and currentPosition =
        // 2, the finger moved right and the picker scrolls to card 1. At either end of the list
        // the gesture is still consumed, without scrolling.
        if (deltaX > 0) {

          if (currentPosition > 0) {

            scrollToPosition(currentPosition - 1)
          }
        } else {

          if (currentPosition < cardsList.size - 1) {

            scrollToPosition(currentPosition + 1)
          }
        }
        true
      } else false

    }
  }

  /**
   * Gives CardsAdapter callbacks access to the enclosing fragment instance.
   */
  inner class ContentAdapterListener : CardsAdapter.CardsListener {

    val fragment: CreditCardMainFragment
      get() = this@CreditCardMainFragment
  }

  /**
   * Both layout animations are loaded on every call and the unselected one is discarded; left =
   * true selects the slide-to-left resource.
   */
  private fun createLayoutAnimation(left: Boolean): LayoutAnimationController? {

    val animationRight = AnimationUtils.loadLayoutAnimation(activity, R.anim.amin_slide_to_left)

    val animationLeft = AnimationUtils.loadLayoutAnimation(activity, R.anim.amin_slide_to_right)


    return if (left) animationRight else animationLeft
  }

  /**
   * It unregisters itself on the first value, so later emissions of the controllers LiveData do
   * not rebuild the lists.
   */
  inner class CardsDataObserver : Observer<Any?> {

    override fun onChanged(data: Any?) {

      // A null value passes this cast and leads populateCards into its error branch.
      creditCardData = data as CreditCardControllersData?

      viewModel.getControllersLiveData()?.removeObserver(this)

      fragmentListener.indicateLoading(false)

      populateCards()
    }
  }

  /**
   * Turns the activation result code into a timed notification. Both success codes get a check
   * icon, both failure codes get no icon, and any other code shows nothing. It removes itself
   * after the first value.
   */
  inner class ActivationObserver : Observer<Any?> {

    override fun onChanged(data: Any?) {

      val activationData = data as CreditCardControllersData?

      fragmentListener.indicateLoading(false)

      viewModel.getActivationData()?.removeObserver(this)

      val status = ControllerStatus.Companion.fromCode(activationData?.outNotifOtp)

      when (status) {

        CARD_ACTIVATION_SUCCESS, CARD_ACTIVATION_ALREADY_SUCCESS -> {

          showStatus(status?.message, R.drawable.ic_check)
        }

        CARD_ACTIVATION_FAILED, CARD_ACTIVATION_REJECTED -> {

          showStatus(status?.message, 0)
        }
        else -> {

        }
      }
    }

    private fun showStatus(text: Int?, image: Int) {

      binding.notificationView.apply {

        setTitle(text)

        setIcon(image)

        show()

        hide(true, 3L)
      }
    }
  }

  /**
   * One-shot observer for changeControllerStatus. On a success code it replaces the card at
   * currentPosition with the fresh item from the response. Any other code opens the general error
   * dialog. Loading is cleared in both cases.
   */
  inner class StatusObserver : Observer<Any?> {

    override fun onChanged(data: Any?) {

      val activationData = data as CreditCardControllersData?

      viewModel.getControllerStatusData()?.removeObserver(this)

      when (ControllerStatus.Companion.fromCode(activationData?.outNotifOtp)) {

        ALERT_OFF_SUCCESS, BLOCK_OFF_SUCCESS, ALERT_ON_SUCCESS, BLOCK_ON_SUCCESS -> {

          updateCard(activationData?.cardItems?.get(currentPosition))
        }

        else -> {

          showErrorDialog()
        }
      }

      fragmentListener.indicateLoading(false)
    }
  }

  private fun updateCard(cardItem: CreditCardControllersData.Message.CardItem?) {

    // The response item must be non-null and exist at index currentPosition; notifyItemChanged
    // redraws only that page.
    cardsList[currentPosition] = cardItem!!.toCardItem()

    contentAdapter.notifyItemChanged(currentPosition)
  }

  /**
   * Builds the screen model from the response's flags, adding one entry for each flag equal to
   * SwitchState.ON.value. DETAILS_OF_CHARGES is always first in the menu, and four other flags
   * fill errorController. Each flag is force-unwrapped, so a null flag throws.
   */
  private fun CreditCardControllersData.Message.CardItem.toCardItem(): CreditCardScreenData {

    val menu = ArrayList<CreditCardMenuItem>()

    val leftController = ArrayList<ControllerState>()

    val rightController = ArrayList<ControllerState>()

    val errorController: ArrayList<CreditCardMenuItem> = ArrayList<CreditCardMenuItem>()

    menu.add(DETAILS_OF_CHARGES)

    if (mtgSecurityCode!!.equals(SwitchState.ON.value)) {

      menu.add(RECOVER_SECURITY_CODE)
    }

    if (mtgChangeCoin!!.equals(SwitchState.ON.value)) {

      errorController.add(CHANGE_CURRENCY)
    }

    if (mtgChangeBillingDate!!.equals(SwitchState.ON.value)) {

      errorController.add(CHANGE_CHARGE_DAY)
    }

    if (mtgSetBillingDate!!.equals(SwitchState.ON.value)) {

      errorController.add(FIX_BILLING)
    }
    if (mtgActiveCard!!.equals(SwitchState.ON.value)) {

      errorController.add(ACTIVATE_CARD)
    }

    // mtgCtrls alone gates all five switches. When it is ON, the card gets three left switches and
    // two right switches, each in the state parsed from its own field; otherwise both lists stay
    // empty.
    if (mtgCtrls!!.equals(SwitchState.ON.value)) {

      leftController.add(
        ControllerState(
          BLOCK_INTERNET_TRANSACTIONS_IN_ISRAEL, SwitchState.Companion.fromValue(
            blockInternetIsrael!!
          )
        )
      )
      leftController.add(ControllerState(BLOCK_INTERNET_TRANSACTIONS_IN_OTHER_COUNTRY, SwitchState.Companion.fromValue(blockInternetOverseas!!)))
      leftController.add(ControllerState(BLOCK_TRANSACTIONS_IN_OTHER_COUNTRY, SwitchState.Companion.fromValue(blockOverseasBusinesses!!)))

      rightController.add(ControllerState(ALERT_USING_85_PERCENT_OF_THE_FRAME, SwitchState.Companion.fromValue(useMoreThan85Precent!!)))
      rightController.add(ControllerState(ALERT_INTERNET_TRANSACTIONS, SwitchState.Companion.fromValue(onlineTransactionAlert!!)))
    }

    val card =
      CreditCardScreenData(this.companyCode, this.cardNumber, this.cardName, menu, leftController, rightController, errorController)

    // Only this error code changes the title; any other cardError value leaves the title
    // untouched.
    if (cardError == ControllerStatus.NETWORK_ERROR_MAX_SERVERS.value) {

      card.title = this@CreditCardMainFragment.getString(R.string.credit_card_controller_card_network_error_with_max_servers)
    }

    return card
  }

  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, state: Bundle?): View? {

    binding =
      DataBindingUtil.inflate(inflater, R.layout.credit_card_controllers_main_fragment_layout, group, false) as PagerNotificationBaseBinding

    return binding.root
  }

  /**
   * Single-button error dialog added over android.R.id.content and pushed on the back stack under
   * its class name, so a back press removes it. commitAllowingStateLoss lets it commit even after
   * the state is saved.
   */
  private fun showErrorDialog() {

    val dialog: TwoButtonDialog = TwoButtonDialog.newInstance(false)

    dialog.setContent(getString(R.string.error_general_message))

    dialog.setSingleButtonText(getString(R.string.dialog_positive_button))

    dialog.primaryClickListener = BackClickListener(this)

    activity?.supportFragmentManager?.let {

      val transaction: FragmentTransaction = it.beginTransaction()

      transaction.add(android.R.id.content, dialog)

      transaction.addToBackStack(dialog.javaClass.getName())

      transaction.commitAllowingStateLoss()
    }
  }

  /**
   * Both native actions return early. Any other action falls through and starts an activity that
   * uses the string form of the id as its intent action.
   */
  private fun handleAction(action: CreditCardMenuItem?) {

    val id = action?.action

    if (id != null) {

      when (id) {

        NativeAction.ACTION_CREDIT_CARD_ACTIVATION -> {

          // The timestamp from the last controllers response goes to the second-authentication
          // screen; it is null if no data has arrived yet.
          val timeStamp = if (this@CreditCardMainFragment.creditCardData != null

          ) this@CreditCardMainFragment.creditCardData?.outTimeStamp else

            null

          val index = currentPosition

          (fragmentListener as CreditCardActivity.ContentListener).run {

            // These casts require the listener to be the activity's ContentListener and the host
            // to be CreditCardActivity. The pending index is stored on the activity before launch,
            // and the result is delivered to the activity, not to this fragment's
            // onActivityResult.
            val creditCardActivity = this@CreditCardMainFragment.activity as CreditCardActivity

            CreditCardActivity.setPendingCode(creditCardActivity, index)

            creditCardActivity.setProgressBarVisibile(true)

            creditCardActivity.startActivityForResult(

              Intent(creditCardActivity, TransmitSecondAuthenticationActivity::class.java).apply {

                putExtra("JORNEY_ID", "CreditCardActivation")

                putExtra("TIME_STAMP", timeStamp)

                putExtra("SCREEN_TYPE", "TransmitAuthFull")
              },

              CreditCardActivity.getRequestCode(creditCardActivity)
            )
          }
          return
        }

        NativeAction.ACTION_CREDIT_CARD_CODE_RECOVERY -> {

          // The card's subtitle must hold a numeric company code. It maps to a company and then to
          // a password-renewal URL resource; a company without one opens nothing.
          val company = CreditCardsData.CreditCompany.toEnum(Integer.valueOf(this@CreditCardMainFragment.cardsList[currentPosition].subtitle!!))

          val codeId: Int? =

            when (company) {

              ISRACARD_A, ISRACARD_B -> R.string.url_isracart_password_renewal

              VISA_A, VISA_B, DINERS -> R.string.url_cal_password_renewal

              AMERICAN_EXPRESS -> R.string.url_american_express_password_renewal

              MAX -> R.string.url_max_password_renewal

              else -> null
            }

          val codeUrl = if (codeId != null) getString(codeId) else null

          if (codeUrl != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(codeUrl)), null)
          return
        }

        else -> {

        }
      }
    }

    startActivity(Intent(id.toString()))
  }

  private fun onSelectAction(controller: ControllerState?) {

    selectedAction = controller

    // Any state other than ON opens the control's web page for a result, and only a RESULT_OK
    // there, handled in onActivityResult, sends the change. An ON control asks for confirmation
    // first.
    if (controller?.state != SwitchState.ON) {

      activity!!.run {

        var url = selectedAction?.controller?.url?.let { this@CreditCardMainFragment.getString(it) }

        // Outside production the test host is used
        if ((application as FibiApplication).networkManager.environment != NetworkManager.Environment.FIBI_MOBILE_NATIVE_PROD) {

          url = url?.replace("online.", "ponlineq.")
        }

        this@CreditCardMainFragment.startActivityForResult(Intent(this, FibiWebViewActivity::class.java).apply {

          putExtra("URL", url)

          putExtra("TITLE", selectedAction?.controller?.title?.let { this@CreditCardMainFragment.getString(it) })

          putExtra("CLOSE_TEXT", this@CreditCardMainFragment.getString(R.string.general_ok))
        },
          requestCode,
          null
        )
      }

      return
    }

    // The dialog takes its title from the controller's cancelPopupTitle. It is committed like the
    // error dialog, so a back press dismisses it.
    val dialog = selectedAction?.controller?.run {

      ButtonsDialog.newInstance(

        true,
        cancelPopupTitle,
        R.string.credit_card_controller_cancel_popup_confirm_btn,
        R.string.credit_card_controller_cancel_popup_cancel_btn

      )
    }?.apply { listener = ConfirmDialogListener() }

    activity?.run {

      supportFragmentManager?.let {

        val transaction: FragmentTransaction = it.beginTransaction()

        transaction.add(android.R.id.content, dialog!!)

        transaction.addToBackStack(ButtonsDialog::class.java.name)

        transaction.commitAllowingStateLoss()
      }
    }
  }

  inner class ConfirmDialogListener : ButtonsDialog.ButtonsDialogListener {

    /**
     * Pops the dialog first, then sends the cancel request for selectedAction; the other two
     * buttons only dismiss it and leave the switch as it was.
     */
    override fun onUpperClicked() {

      activity?.onBackPressed()

      changeCardStatus()
    }

    override fun onLowerClicked() {

      activity?.onBackPressed()
    }

    override fun onExitClicked() {

      activity?.onBackPressed()
    }


  }

  override fun onDestroyView() {

    super.onDestroyView()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    // Results carrying other request codes, or any result code other than RESULT_OK, change
    // nothing.
    if ((requestCode == this@CreditCardMainFragment.requestCode)

      && (resultCode == Activity.RESULT_OK)
    ) {

      changeCardStatus()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)

    // Both view models are requested against the activity with a fixed key string, so activity!!
    // requires the fragment to be attached here.
    viewModel = ViewUtils.getViewModelWithKey(
      activity!!,
      CreditCardViewModel::class.java,
      "ViewModelProviders.of(ac\u2026ardViewModel::class.java)"
    ) as CreditCardViewModel

    imageViewModel = ViewUtils.getViewModelWithKey(
      activity!!,
      CardImageViewModel::class.java,
      "ViewModelProviders.of(ac\u2026ageViewModel::class.java)"
    ) as CardImageViewModel

    // Skipped when newInstance has already set the listener.
    if (!::fragmentListener.isInitialized) {
      (activity as? CreditCardActivity)?.let { fragmentListener = it.ContentListener() }
    }

    // Data arriving here goes to CardsDataObserver, which triggers the whole screen build in
    // populateCards.
    viewModel.getControllersLiveData()?.observe(this, CardsDataObserver())
  }
}
