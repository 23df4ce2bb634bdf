/*
 * Binds each card to a row that shows its image, name, number and a wallet status line. The image
 * comes from the CardImageViewModel, keyed by company code, card type and club code. A ready
 * bitmap is shown at once. A pending load shows a progress bar and observes the LiveData under the
 * stored LifecycleOwner, and an unknown card gets the default drawable. When an observed image
 * arrives, the observer rebinds every row, and the new bind finds the value present.
 */
package app.creditcard.controllers2;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.creditcard.transactions.CardImageViewModel;
import app.databinding2.CreditCardControllersCardImageItemBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditCardControllersData;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Adapter class for the images of the credit cards.
 */
public final class CardImageAdapter extends RecyclerView.Adapter {
    public List<CreditCardControllersData.Message.CardItem> cards;

    public CardImageViewModel imageViewModel;

    public LifecycleOwner lifecycleOwner;

    /**
     * Constructor.
     */
    public CardImageAdapter(List<CreditCardControllersData.Message.CardItem> cardsList,
                     CardImageViewModel imageViewModel,
                     LifecycleOwner fragment) {
        this.cards = cardsList;
        this.imageViewModel = imageViewModel;
        this.lifecycleOwner = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.credit_card_controllers_card_image_item,
                parent, false);

        return new CardImageAdapter.CardImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int cardPosition) {
        final CardImageViewHolder cardVH = (CardImageViewHolder) holder;
        CreditCardControllersData.Message.CardItem card = cards.get(cardPosition);
        // The row is reset to the loading state first because holders are recycled, and otherwise
        // it could keep the previous card's image.
        cardVH.binding.cardImage.setVisibility(View.GONE);
        cardVH.binding.progressBar.setVisibility(View.VISIBLE);
        // try to get the image from the view model
        LiveData<Bitmap> cardImage = imageViewModel.getCardImage(card.getCompanyCode(), card.getCardType(), card.getClubCode());
        // no image yet: wait for it if the view model knows this card
        if(cardImage == null || cardImage.getValue() == null){
            // A result of -1 sends the row to the default image, and any other value keeps the
            // progress bar while the image loads.
            int index = imageViewModel.
                    getCardImageState(card.getCompanyCode(), card.getCardType(), card.getClubCode());
            if(index != -1) {
                // If the view model tracks the card but returns no LiveData, nothing is observed
                // and the row stays on its progress bar until it is bound again.
                if(cardImage != null) {
                        // The observer is tied to lifecycleOwner, so it stops getting updates once
                        // that owner is destroyed.
                        cardImage.observe(lifecycleOwner, new ImageLoadObserver());
                }
            }
            // otherwise show the default card image
            else {
                cardVH.binding.cardImage.setImageResource(R.drawable.credit_card_general_big);
                cardVH.binding.progressBar.setVisibility(View.GONE);
                cardVH.binding.cardImage.setVisibility(View.VISIBLE);
            }
        }
        else{
            // This branch is reached only when the LiveData already holds a bitmap, for example on
            // the rebind after ImageLoadObserver fires.
            cardVH.binding.cardImage.setImageBitmap((Bitmap) cardImage.getValue());
            cardVH.binding.progressBar.setVisibility(View.GONE);
            cardVH.binding.cardImage.setVisibility(View.VISIBLE);
        }
        cardVH.binding.cardName.setText(card.getCardName());
        cardVH.binding.cardNum.setText(card.getCardNumber());
        // now check in which wallet the card is
        String inWalletFlag = "1";
        //  if the card is in both wallets
        if(inWalletFlag.equals(card.getInAppWallet()) &&
            inWalletFlag.equals(card.getInAppleWallet()) ){
            // Both flags must equal "1". Putting the constant first means a null flag simply fails
            // this test.
            cardVH.binding.cardInWalletMessage.setText(R.string.fibi_pay_card_in_both_wallets);
            cardVH.binding.cardInWalletMessage.setVisibility(View.VISIBLE);
        }
        else if(card.getInAppleWallet().equals(inWalletFlag)){
            // Only the second flag is "1" here, because the case where both are "1" was taken
            // above.
            cardVH.binding.cardInWalletMessage.setText(R.string.fibi_pay_card_in_apple_wallet);
            cardVH.binding.cardInWalletMessage.setVisibility(View.VISIBLE);
        }
        // otherwise, if the card is only in the app's own wallet
        else if(card.getInAppWallet().equals(inWalletFlag)) {
            // Only the app-wallet flag is "1".
            cardVH.binding.cardInWalletMessage.setText(R.string.fibi_pay_card_in_fibi_pay_wallet);
            cardVH.binding.cardInWalletMessage.setVisibility(View.VISIBLE);
        }
        else {
            // Neither flag is "1", for example both are "0". The message is hidden explicitly
            // because a recycled row may still show an earlier card's message.
            cardVH.binding.cardInWalletMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Implementation of the View-Holder.
     */
    public static final class CardImageViewHolder extends RecyclerView.ViewHolder {

        public CreditCardControllersCardImageItemBinding binding;

        /**
         * Constructor.
         */
        public CardImageViewHolder(View itemView) {
            super(itemView);
            this.binding = CreditCardControllersCardImageItemBinding.bind(itemView);
        }
    }

    /**
     * a class which acts as an observer of the card image loading
     */
    public final class ImageLoadObserver implements Observer {
        @Override
        public void onChanged(Object value) {
            Bitmap bitMapImage = (Bitmap)value;
            // The received bitmap is not set on a single row. Instead, all rows are rebound, and
            // each onBindViewHolder reads the now-filled LiveData value.
            CardImageAdapter.this.notifyDataSetChanged();
        }
    }
}
