/*
 * Feeds a RecyclerView with one row per card in the wallet, matching each Card to the server-side
 * WalletCardsBean that has the same last four digits. The constructor takes a snapshot of the
 * wallet's card map and of a comma-separated card id list from the default shared preferences.
 * onCreateViewHolder appends the map's cards to cardsList; onBindViewHolder reads that list by
 * position, while getItemCount reports the map's size. Each bind sets the default-card marker, the
 * name and image, and any lock or activation warning, then attaches click listeners. Card images
 * come from CardImageViewModel as LiveData, and an image that arrives late triggers a redraw of
 * the whole list.
 */
package app.creditcards.adapter

import android.content.Context
import android.graphics.Bitmap
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressItemBinding
import app.creditcard.transactions.CardImageViewModel
import app.session.PreferencesStore
import app.navigation.NativeAction
import com.evnenix.R
import com.evnenix.data.FibiPayCreditCardsData
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity
import fr.welvivik.sdk.Wallet
import fr.welvivik.sdk.card.Card
import fr.welvivik.sdk.card.CardStatus
import fr.welvivik.sdk.exception.WalletValidationException
import unnamed.SetPrimaryCardClickListener

/**
 * The wallet's cards are read once here, so cards added to or removed from the wallet later do not
 * change this adapter's rows.
 */
class CreditCardsAdapter(wallet: Wallet,
                         walletCards: ArrayList<FibiPayCreditCardsData.MessageBean.WalletCardsBean>,
                         imageViewModel: CardImageViewModel,
                         lifecycleOwner: LifecycleOwner,
                         fibiSharedPreferences: PreferencesStore)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String = "ManageCardsAdapter"

    /**
     * Used as the lifecycle for observing card image LiveData, so those observers stop when this
     * owner is destroyed.
     */
    protected var lifecycleOwner: LifecycleOwner

    private var imageViewModel: CardImageViewModel? = null

    /** holds the wallet reference */
    var wallet: Wallet? = null

    /**
     * Server data for the cards, matched to wallet cards only by last four digits.
     * onBindViewHolder dereferences it with !!, so it must not be null.
     */
    protected var walletCards: ArrayList<FibiPayCreditCardsData.MessageBean.WalletCardsBean>? = null

    /** holds the cards list */
    private val cards: MutableMap<String, Card>
    /**
     * Filled in onCreateViewHolder, not in init, so it is empty until the RecyclerView asks for
     * its first holder; onBindViewHolder indexes it by adapter position.
     */
    private var cardsList: ArrayList<Card>
    /**
     * Assigned in onBindViewHolder, and only when the wallet has no default card; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var defaultCardId: String
    /**
     * Card ids from the "walletCards" preference in stored order; element 0 is used as the
     * fallback default card.
     */
    private val savedCards: Array<String>
    private val savedCardsString: String?

    /** holds the sharedPreferences reference */
    private var sharedPreferences: PreferencesStore? = null

    /** holds the callback object reference */
    var listener: CardSelectionListener? = null

    /** holds the context reference */
    lateinit var context: Context

    /**
     * The preferences are opened through the PreferencesStore's context, so that store must be
     * non-null and already hold a context when the adapter is built.
     */
    init {
        this.wallet = wallet;
        cards = wallet.cards(true);
        cardsList = ArrayList<Card> ();
        this.walletCards = walletCards;

        sharedPreferences = fibiSharedPreferences;

        val prefs = PreferenceManager.getDefaultSharedPreferences(sharedPreferences!!.context)
        savedCardsString = prefs.getString("walletCards", "");
        // For example, a stored value "a1,b2" gives savedCards ["a1", "b2"], which makes "a1" the
        // fallback default.
        savedCards = savedCardsString!!.split(Regex(",")).toTypedArray();

        this.lifecycleOwner = lifecycleOwner;
        this.imageViewModel = imageViewModel
    }

    /**
     * Also saves the parent's context into the adapter-wide context field, which the bind code
     * later uses to load resources.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        // Runs on every holder creation and appends all map entries each time.
        for (cardMapEntry: MutableMap.MutableEntry<String, Card> in cards)
        {
            val value = cardMapEntry.value
            val lastDigits: String = value.lastDigits
            cardsList.add(value);
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<ProgressItemBinding>(inflater, R.layout.fibi_pay_credit_cards_list_item_layout, parent, false)

        return CardViewHolder(binding);
    }

    /**
     * Rebuilds every part of the row on each bind, because recycled holders keep whatever
     * visibility, text and listeners the previous card left on them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder: CardViewHolder = holder as CardViewHolder
        val card: Card = cardsList.get(position)

        // Wallet card data of the card, if there is one
        var matchingCard: FibiPayCreditCardsData.MessageBean.WalletCardsBean? = null

        // find the wallet card data with the same last digits as the card
        for (cardItem in walletCards!!)
        {
            // Only the first bean with equal last digits is used, so two cards that share their
            // last four digits both show that bean's name and image.
            if(card.lastDigits == cardItem.last4)
            {
                matchingCard = cardItem;
                break;
            }
        }

        // Hides any actions menu that a previous card left open on this recycled row.
        cardHolder.listItemBinding.popUpActionsMenu.visibility = View.GONE

        // With a single card there is no choice of default, so the row always gets the plain arrow
        // and the medium font, whatever the card's default state.
        if(cardHolder.outer.cards.size == 1)
        {
            cardHolder.listItemBinding.arrowImage.setImageResource(R.drawable.path)
            cardHolder.listItemBinding.hintText.setFont(cardHolder.outer.context.resources.getString(R.string.reforma_medium))
        } else {
            val isDefaultCard: Boolean

            // For example, with no wallet default and savedCards ["a1", "b2"], the row for card
            // "a1" is marked default and setDefaultCard("a1") is called, while card "b2" is drawn
            // as non-default.
            if(cardHolder.outer.wallet!!.defaultCardId == null && cardHolder.outer.savedCards.isNotEmpty())
            {
                // Without a default card in the wallet, the first saved card id is the default
                cardHolder.outer.defaultCardId = cardHolder.outer.savedCards[0]
                isDefaultCard = cardHolder.outer.defaultCardId == card.id

                if(isDefaultCard)
                {
                    try {
                        // If this throws WalletValidationException, the stack trace is printed and
                        // the row is still drawn as the default.
                        cardHolder.outer.wallet!!.setDefaultCard(card.id)

                        val logMessage = "updateDefaultAndCardsList: Default CardId is: " + cardHolder.outer.wallet!!.defaultCardId
                    }
                    catch (exception: WalletValidationException)
                    {
                        exception.printStackTrace()
                        val logMessage = "updateDefaultAndCardsList: Default setting failed: $exception"
                    }
                }
            }
            else
            {
                // Also covers the case where the wallet has no default and savedCards is empty:
                // then no card id equals null, so no row is marked default.
                isDefaultCard = card.id == cardHolder.outer.wallet!!.defaultCardId
            }

            if(isDefaultCard)
            {
                cardHolder.listItemBinding.arrowImage.setImageResource(R.drawable.fibipay_default_selected_circle)
                cardHolder.listItemBinding.hintText.setFont(cardHolder.outer.context.resources.getString(R.string.reforma_medium))
            }
            else
            {
                cardHolder.listItemBinding.arrowImage.setImageResource(R.drawable.yellow_circle)
                cardHolder.listItemBinding.hintText.setFont(cardHolder.outer.context.resources.getString(R.string.reforma_regular))
            }
        }

        cardHolder.listItemBinding.labelText.setText(card.lastDigits)

        // Cards with no matching server bean show the SDK label and the generic card drawable,
        // with no progress bar.
        if (matchingCard == null)
        {
            cardHolder.listItemBinding.valueText.setText(card.getLabel())
            cardHolder.listItemBinding.iconImage.setImageDrawable(cardHolder.outer.context.resources.getDrawable(R.drawable.credit_card_general_big))
            cardHolder.listItemBinding.progressBar.visibility = View.GONE
            cardHolder.listItemBinding.iconImage.visibility = View.VISIBLE
        }
        else
        {
            cardHolder.listItemBinding.valueText.setText(matchingCard.cardName)

            // The image is looked up by company code, card type and club code, so cards that share
            // all three get the same image stream.
            val cardImageObservable: LiveData<Bitmap>? = cardHolder.outer.imageViewModel!!.getCardImage(matchingCard.companykod, matchingCard.cardType, matchingCard.clubCode)

            // A value already cached in the LiveData is drawn at once; otherwise the code either
            // waits for it or falls back to the generic icon.
            if (cardImageObservable == null || cardImageObservable.value == null) {
                // While waiting, the progress bar is left as the layout or a previous bind set it.
                // When getCardImageState returns -1, nothing is observed and the generic icon is
                // shown.
                if (cardHolder.outer.imageViewModel!!.getCardImageState(matchingCard.companykod, matchingCard.cardType, matchingCard.clubCode) != -1) {
                    cardImageObservable?.observe(cardHolder.outer.lifecycleOwner, cardHolder.CardImageObserver());
                } else {
                    cardHolder.listItemBinding.iconImage.setImageDrawable(cardHolder.outer.context.resources.getDrawable(R.drawable.credit_card_general_big));
                    cardHolder.listItemBinding.progressBar.visibility = View.GONE;
                    cardHolder.listItemBinding.iconImage.visibility = View.VISIBLE;
                }
            } else {
                val cardBitmap: Bitmap? = cardImageObservable.value
                cardHolder.listItemBinding.iconImage.setImageBitmap(cardBitmap);
                cardHolder.listItemBinding.progressBar.visibility = View.GONE;
                cardHolder.listItemBinding.iconImage.visibility = View.VISIBLE;
            }
        }

        val cardStatus: CardStatus? = card.status;

        // Defaults for a normal card; the two status checks below override them, so a recycled row
        // does not keep a warning from an earlier card.
        cardHolder.listItemBinding.footerLayout.visibility = View.VISIBLE;
        cardHolder.listItemBinding.container.visibility = View.GONE;
        cardHolder.listItemBinding.detailText.visibility = View.GONE;

        // Locked and ActivationRequired use the same layout swap and differ only in the warning
        // text.
        if(cardStatus != null && cardStatus == CardStatus.Locked)
        {
            cardHolder.listItemBinding.footerLayout.visibility = View.GONE;
            cardHolder.listItemBinding.container.visibility = View.VISIBLE;
            cardHolder.listItemBinding.detailText.setText(R.string.fibi_pay_manage_cards_warning_locked);
            cardHolder.listItemBinding.detailText.visibility = View.VISIBLE;
        }

        if(cardStatus != null && cardStatus == CardStatus.ActivationRequired) {
            cardHolder.listItemBinding.footerLayout.visibility = View.GONE;
            cardHolder.listItemBinding.container.visibility = View.VISIBLE;
            cardHolder.listItemBinding.detailText.setText(R.string.fibi_pay_manage_cards_warning_activation_required);
            cardHolder.listItemBinding.detailText.visibility = View.VISIBLE;
        }

        // Both the status icon and the arrow get a SetPrimaryCardClickListener for this card, one
        // created with 0 and the other with 1.
        cardHolder.listItemBinding.statusIcon.setOnClickListener(
            SetPrimaryCardClickListener(
                0,
                cardHolder,
                kotlin.jvm.internal.Ref.ObjectRef<Card>().apply { element = card }
            )
        );

        // A tap anywhere on the row is handed to PopUpMenuClickListener with this holder.
        cardHolder.listItemBinding.root.setOnClickListener(
            PopUpMenuClickListener(
                cardHolder
            )
        );

        cardHolder.listItemBinding.arrowImage.setOnClickListener(
            SetPrimaryCardClickListener(
                1,
                cardHolder,
                kotlin.jvm.internal.Ref.ObjectRef<Card>().apply { element = card }
            )
        );
    }

    /**
     * The count comes from the card map, not from cardsList, so positions up to cards.size - 1 are
     * looked up in cardsList.
     */
    override fun getItemCount(): Int = cards.size

    /**
     * Listener Interface which is used to pass a click event back to the Fragment
     */
    interface CardSelectionListener

    /**
     * Custom View Holder Class
     */
    inner class CardViewHolder(listItemBinding: ProgressItemBinding) : RecyclerView.ViewHolder(listItemBinding.root) {
        // Allows for accessing data outside of view holder
        val outer: CreditCardsAdapter
            get() = this@CreditCardsAdapter
        /**
         * Kept as a property so that the observer and the menu listeners can reach this row's
         * views.
         */
        val listItemBinding: ProgressItemBinding = listItemBinding;

        /**
         * A listener to catch card image when available
         */
        inner class CardImageObserver : Observer<Bitmap> {
            /**
             * Redraws every row rather than just this one; the next bind then finds the bitmap in
             * the LiveData and shows it.
             */
            override fun onChanged(cardBitmap: Bitmap?) {
                this@CreditCardsAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Shows the card's actions menu, or hides it when it is already shown.
         */
        fun toggleActionsMenu(card: Card)
        {
            // Each opening attaches new listeners bound to the given card, so the menu always acts
            // on the card it was opened for.
            if (listItemBinding.popUpActionsMenu.visibility == View.GONE) {
                listItemBinding.popUpActionsMenu.visibility = View.VISIBLE
                listItemBinding.titleText.setOnClickListener(CardMenuClickListener(1, card))
                listItemBinding.subtitleText.setOnClickListener(CardMenuClickListener(2, card))
            } else {
                listItemBinding.popUpActionsMenu.visibility = View.GONE
            }
        }

        /**
         * Listener class for the Card Selection Menu Actions
         *
         */
        private inner class CardMenuClickListener(private val actionId: Int, private val card: Card) : View.OnClickListener {
            /**
             * The listener and its callback are cast without checks, so a listener or callback of
             * any other type throws ClassCastException; if there is no listener, only the menu is
             * hidden.
             */
            override fun onClick(v: View?) {
                this@CreditCardsAdapter.listener?.let { listener: CardSelectionListener ->
                    val callback = (listener as ManageCreditCardsFragment.CardItemActionRelay).callback
                    if (callback != null) {
                        val cardsListener = callback as FibiPayManageCreditCardsActivity.WalletCardsListener
                        // Action 1 is used by the title text for removing the card, and action 2
                        // by the subtitle text for the card agreement.
                        when (actionId) {
                            1 -> {
                                cardsListener.activity.showRemoveCardDialog(card)
                            }
                            2 -> {
                                cardsListener.activity.showCardAgreement(card)
                            }
                            3 -> {
                                cardsListener.activity.openAction(NativeAction.ACTION_CREDIT_CARDS, null, 0L)
                            }
                        }
                    }
                }
                // Runs after any action, so the menu closes even when there is no listener.
                listItemBinding.popUpActionsMenu.visibility = View.GONE
            }
        }
    }
}
