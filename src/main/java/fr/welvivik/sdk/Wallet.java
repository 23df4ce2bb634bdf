package fr.welvivik.sdk;

import android.content.Context;

import app.error.WalletCore;

import fr.welvivik.sdk.card.Card;
import fr.welvivik.sdk.card.CreateCardRequestBuilder;
import fr.welvivik.sdk.card.emvapplication.EmvApplication;
import fr.welvivik.sdk.exception.WalletValidationException;

import java.util.Map;

/**
 * The customer's wallet on this device, handed to the app once connected.
 */
public final class Wallet {
    public final WalletCore innerWallet;

    public Wallet(WalletCore innerWallet) {
        this.innerWallet = innerWallet;
    }

    /**
     * Lists the cards of the wallet by their identifiers.
     *
     * @param includeAll whether the cards not yet usable are listed too
     */
    public final Map<String, Card> cards(boolean includeAll) {
        return innerWallet.getCards(includeAll);
    }

    /** The wallet's identifier on the wallet server. */
    public final String getWalletId() {
        return innerWallet.getAccountId();
    }

    public final String getDefaultCardId() {
        return innerWallet.getDefaultCardId();
    }

    public final void setDefaultCard(String cardId) throws WalletValidationException {
        innerWallet.setDefaultCard(cardId);
    }

    /**
     * Adds a card to the wallet; the callback hears when the wallet server has enrolled it.
     */
    public final void createCard(Context context, CreateCardRequestBuilder builder, WelvivikCallback callback) throws WalletValidationException {
        innerWallet.createCard(context, builder, callback);
    }

    public final EmvApplication getEmvApplication(String emvApplicationId) throws WalletValidationException {
        return innerWallet.getEmvApplication(emvApplicationId);
    }
}
