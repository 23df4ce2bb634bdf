/*
 * Pairs one card with the list of foreign cards linked to it, and lets both travel through an
 * Android Parcel. The getters return the fields themselves, not copies. writeToParcel and the
 * Parcel constructor must use the same order: the linked list first, then the single card.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.credit_cards.CreditCardsData;

import java.util.ArrayList;

/**
 * Entity representing a local card and its corresponding list of linked foreign cards
 *
 */
public class LocalCard implements Parcelable {

    public CreditCardsData.Card localCard;
    public ArrayList<CreditCardsData.Card> linkedForeignCards;

    public LocalCard(CreditCardsData.Card localCard, ArrayList<CreditCardsData.Card> linkedForeignCards) {
        this.localCard = localCard;
        this.linkedForeignCards = linkedForeignCards;
    }

    public LocalCard(Parcel in) {
        // The read order must match writeToParcel. The list is rebuilt through Card.CREATOR, while
        // the single card is read through Card's class loader.
        linkedForeignCards = in.createTypedArrayList(CreditCardsData.Card.CREATOR);
        localCard = in.readParcelable(CreditCardsData.Card.class.getClassLoader());
    }

    public static final Creator<LocalCard> CREATOR = new Creator<LocalCard>() {
        @Override
        public LocalCard createFromParcel(Parcel in) {
            return new LocalCard(in);
        }

        @Override
        public LocalCard[] newArray(int size) {
            return new LocalCard[size];
        }
    };

    public ArrayList<CreditCardsData.Card> getLinkedForeignCards() {
        return linkedForeignCards;
    }

    public CreditCardsData.Card getLocalCard() {
        return localCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(linkedForeignCards);
        dest.writeParcelable(localCard, 0);
    }
}
